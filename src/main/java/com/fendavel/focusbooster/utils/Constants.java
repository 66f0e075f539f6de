/*
 * Shared title and message text for telling the user there is no internet connection.
 */
package com.fendavel.focusbooster.utils;

public class Constants {

    public static String NO_INTERNET_TITLE = "No internet connection!";
    public static String NO_INTERNET_MSG = "Please check your internet connection and try again.";
}
