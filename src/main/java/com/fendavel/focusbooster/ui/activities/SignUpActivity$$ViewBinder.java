/*
 * Looks up each of the ten views of SignUpActivity's layout by id, stores it in the matching
 * field, and returns an unbinder that nulls those same fields. bind() fills the fields through the
 * Finder in a fixed order, passing each lookup a description naming the field, which the Finder
 * uses when a view is missing or of the wrong type. The returned InnerUnbinder keeps the activity
 * only until unbind() runs, and unbind() may be called once.
 */
package com.fendavel.focusbooster.ui.activities;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fendavel.focusbooster.R;

public class SignUpActivity$$ViewBinder<T extends com.fendavel.focusbooster.ui.activities.SignUpActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup and receives only the target, so it does not
    // depend on which views were found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each pair of calls reuses the local view: findRequiredView fails rather than returning null
    // when the id is absent, so bind only returns once every field has been set.
    view = (View) finder.findRequiredView(source, R.id.tvSignin, "field 'tvSignin'");
    target.tvSignin = (TextView) finder.castView(view, R.id.tvSignin, "field 'tvSignin'");
    view = (View) finder.findRequiredView(source, R.id.etFullname, "field 'etFullname'");
    target.etFullname = (EditText) finder.castView(view, R.id.etFullname, "field 'etFullname'");
    view = (View) finder.findRequiredView(source, R.id.etEmail, "field 'etEmail'");
    target.etEmail = (EditText) finder.castView(view, R.id.etEmail, "field 'etEmail'");
    view = (View) finder.findRequiredView(source, R.id.etUserName, "field 'etUserName'");
    target.etUserName = (EditText) finder.castView(view, R.id.etUserName, "field 'etUserName'");
    view = (View) finder.findRequiredView(source, R.id.etPassword, "field 'etPassword'");
    target.etPassword = (EditText) finder.castView(view, R.id.etPassword, "field 'etPassword'");
    view = (View) finder.findRequiredView(source, R.id.btnSignup, "field 'btnSignup'");
    target.btnSignup = (Button) finder.castView(view, R.id.btnSignup, "field 'btnSignup'");
    view = (View) finder.findRequiredView(source, R.id.cbTermsConditions, "field 'cbTermsConditions'");
    target.cbTermsConditions = (CheckBox) finder.castView(view, R.id.cbTermsConditions, "field 'cbTermsConditions'");
    view = (View) finder.findRequiredView(source, R.id.tvTermsConditions, "field 'tvTermsConditions'");
    target.tvTermsConditions = (TextView) finder.castView(view, R.id.tvTermsConditions, "field 'tvTermsConditions'");
    view = (View) finder.findRequiredView(source, R.id.cbEmailSub, "field 'cbEmailSub'");
    target.cbEmailSub = (CheckBox) finder.castView(view, R.id.cbEmailSub, "field 'cbEmailSub'");
    view = (View) finder.findRequiredView(source, R.id.tvEmailSub, "field 'tvEmailSub'");
    target.tvEmailSub = (TextView) finder.castView(view, R.id.tvEmailSub, "field 'tvEmailSub'");
    return unbinder;
  }

  /**
   * Protected factory, so a subclass binder can return its own InnerUnbinder subclass.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the bound activity until unbind; a null target records that the bindings were already
   * cleared.
   */
  protected static class InnerUnbinder<T extends com.fendavel.focusbooster.ui.activities.SignUpActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled below, so a second unbind() call reaches this check and throws
      // IllegalStateException.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears the same ten fields that bind() set, so the activity no longer holds references to
     * its views.
     */
    protected void unbind(T target) {
      target.tvSignin = null;
      target.etFullname = null;
      target.etEmail = null;
      target.etUserName = null;
      target.etPassword = null;
      target.btnSignup = null;
      target.cbTermsConditions = null;
      target.tvTermsConditions = null;
      target.cbEmailSub = null;
      target.tvEmailSub = null;
    }
  }
}
