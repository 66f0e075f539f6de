/*
 * Declares a class with no fields and no methods.
 */
package com.fendavel.focusbooster.api.model;

public class SerialiazationToJson {

}
