/*
 * Connects a LabelsActivity to its layout. bind looks up eight required views by resource id and
 * casts each into the matching activity field. It also gives the done and addLabel views debounced
 * click listeners that call the activity's done() and addLabel(). The returned InnerUnbinder keeps
 * the target and those two clickable views. Its unbind nulls every bound field and detaches both
 * listeners, and it may run only once.
 */
package com.fendavel.focusbooster.ui.activities;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fendavel.focusbooster.R;
import com.github.silvestrpredko.dotprogressbar.DotProgressBar;

public class LabelsActivity$$ViewBinder<T extends LabelsActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when source has no view with this id, and the description string
    // names the field in Butter Knife's error message. castView then checks that the view fits the
    // field's declared type.
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.tool_text, "field 'tool_text'");
    target.tool_text = finder.castView(view, R.id.tool_text, "field 'tool_text'");
    view = finder.findRequiredView(source, R.id.done, "field 'btDone' and method 'done'");
    target.btDone = finder.castView(view, R.id.done, "field 'btDone'");
    // Kept on the unbinder so unbind can still reach this view after target.btDone has been
    // nulled.
    unbinder.doneView = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on a later
    // main-thread pass, so a quick double tap calls done() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.done();
      }
    });
    view = finder.findRequiredView(source, R.id.addLabel, "field 'ivLabel' and method 'addLabel'");
    target.ivLabel = finder.castView(view, R.id.addLabel, "field 'ivLabel'");
    unbinder.addLabelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.addLabel();
      }
    });
    view = finder.findRequiredView(source, R.id.search, "field 'searchText'");
    target.searchText = finder.castView(view, R.id.search, "field 'searchText'");
    view = finder.findRequiredView(source, R.id.yourCircularProgressbar, "field 'searchProgressBar'");
    target.searchProgressBar = finder.castView(view, R.id.yourCircularProgressbar, "field 'searchProgressBar'");
    view = finder.findRequiredView(source, R.id.text_dot_loader, "field 'dotLoader'");
    target.dotLoader = finder.castView(view, R.id.text_dot_loader, "field 'dotLoader'");
    return unbinder;
  }

  /**
   * Protected factory hook: a subclassing binder can return its own InnerUnbinder subtype that
   * clears extra bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends LabelsActivity> implements Unbinder {
    /**
     * Set to null by the first unbind(); a later call sees null and throws instead of clearing
     * twice.
     */
    private T target;

    View doneView;

    View addLabelView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears the same eight fields that bind assigned. The listeners are removed through doneView
     * and addLabelView because the target's own view fields are already null at this point.
     */
    protected void unbind(T target) {
      target.recyclerView = null;
      target.toolbar = null;
      target.tool_text = null;
      target.btDone = null;
      target.ivLabel = null;
      target.searchText = null;
      target.searchProgressBar = null;
      target.dotLoader = null;
      doneView.setOnClickListener(null);
      addLabelView.setOnClickListener(null);
    }
  }
}
