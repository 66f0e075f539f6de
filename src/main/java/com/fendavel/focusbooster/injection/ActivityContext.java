/*
 * Runtime-retained qualifier that tells an activity-level Context binding apart from other Context
 * bindings.
 */
package com.fendavel.focusbooster.injection;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface ActivityContext {
}
