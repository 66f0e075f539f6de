/*
 * Runtime-retained scope annotation shared by the activity and service components.
 */
package com.fendavel.focusbooster.injection;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface PerActivity {
}
