package com.fendavel.focusbooster.api.model;

/**
 * Only the type of an unused field in the services; it has no members.
 */
public class CountDownTimer {
}
