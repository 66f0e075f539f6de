package com.fendavel.focusbooster.api.model.user;

/**
 * The profile's "onboarding" object. Nothing reads its members, so none are mapped.
 */
public class Onboarding {
}
