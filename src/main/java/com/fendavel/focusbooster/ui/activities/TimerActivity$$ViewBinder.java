/*
 * Wires TimerActivity's views by id. bind finds each required view in the source, casts it into
 * the matching field on the target, and gives the play view a debounced click that calls
 * onButtonClicked. The InnerUnbinder it returns holds the target and the play view, so unbind can
 * null the fields and remove that listener, once only.
 */
package com.fendavel.focusbooster.ui.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fendavel.focusbooster.R;

public class TimerActivity$$ViewBinder<T extends TimerActivity> implements ViewBinder<T> {

    /**
     * findRequiredView reports a missing id and castView reports a view of the wrong type, both
     * with the quoted field description, so a layout that no longer matches fails here at bind
     * time.
     */
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = (View) finder.findRequiredView(source, R.id.settings, "field 'settings'");
        target.settings = (ImageView) finder.castView(view, R.id.settings, "field 'settings'");
        view = (View) finder.findRequiredView(source, R.id.user, "field 'user'");
        target.user = (ImageView) finder.castView(view, R.id.user, "field 'user'");
        view = (View) finder.findRequiredView(source, R.id.saveLayout, "field 'llSaveLayout'");
        target.llSaveLayout = (LinearLayout) finder.castView(view, R.id.saveLayout, "field 'llSaveLayout'");
        view = (View) finder.findRequiredView(source, R.id.llParentlayout, "field 'llParentlayout'");
        target.llParentlayout = (LinearLayout) finder.castView(view, R.id.llParentlayout, "field 'llParentlayout'");
        view = (View) finder.findRequiredView(source, R.id.savLayout, "field 'llSavLayout'");
        target.llSavLayout = (LinearLayout) finder.castView(view, R.id.savLayout, "field 'llSavLayout'");
        // The play view is kept in the unbinder because unbind has to clear its click listener
        // later; the other views live only in the target's fields.
        unbinder.imPlayView = view = (View) finder.findRequiredView(source, R.id.imPlay, "method 'onButtonClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onButtonClicked();
            }
        });
        return unbinder;
    }

    /**
     * Protected factory, so a subclass binder can return its own InnerUnbinder subclass.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends TimerActivity> implements Unbinder {
        private T target;

        View imPlayView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // After the first unbind the target is null, so a second call throws instead of
            // clearing fields twice.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Does the clearing for the target passed in; the final unbind() calls it once and then
         * drops the reference.
         */
        protected void unbind(T target) {
            target.settings = null;
            target.user = null;
            target.llSaveLayout = null;
            target.llParentlayout = null;
            target.llSavLayout = null;
            imPlayView.setOnClickListener(null);
        }
    }
}
