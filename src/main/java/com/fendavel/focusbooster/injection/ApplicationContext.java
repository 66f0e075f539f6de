/*
 * Runtime-retained qualifier marking the application-wide Context, as used on
 * ApplicationComponent.context().
 */
package com.fendavel.focusbooster.injection;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface ApplicationContext {
}
