/*
 * Connects the activity's layout to its fields and click handlers. bind looks up each required
 * view in source through the Finder, casts it and stores it in the target's field, and puts
 * debouncing click listeners on the done and addLabel views that call target.done() and
 * target.addLabel(). The returned InnerUnbinder keeps those two clickable views so that unbind can
 * later remove their listeners and null the target's view fields. Once unbind has run, a second
 * call throws.
 */
package com.fendavel.focusbooster.ui.activities;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fendavel.focusbooster.R;

public class ClientsActivity$$ViewBinder<T extends ClientsActivity> implements ViewBinder<T> {
  /**
   * Each lookup is required, so a missing id makes the Finder fail with the quoted description
   * instead of leaving a field null.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.tool_text, "field 'tool_text'");
    target.tool_text = finder.castView(view, R.id.tool_text, "field 'tool_text'");
    view = finder.findRequiredView(source, R.id.search, "field 'searchText'");
    target.searchText = finder.castView(view, R.id.search, "field 'searchText'");
    view = finder.findRequiredView(source, R.id.done, "field 'btDone' and method 'done'");
    target.btDone = finder.castView(view, R.id.done, "field 'btDone'");
    // The view is kept on the unbinder before its listener is set, so unbind can remove this exact
    // listener later without the target's field.
    unbinder.doneView = view;
    // DebouncingOnClickListener drops clicks that come right after another, so a fast double tap
    // calls done() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.done();
      }
    });
    // The addLabel view has no field on the target, so the unbinder holds the only reference to
    // it.
    view = finder.findRequiredView(source, R.id.addLabel, "method 'addLabel'");
    unbinder.addLabelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addLabel();
      }
    });
    return unbinder;
  }

  /**
   * This factory is protected so a subclass binder can return its own InnerUnbinder subclass.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends ClientsActivity> implements Unbinder {
    View doneView;

    View addLabelView;

    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target also acts as the "still bound" flag: it is set to null after the first unbind, so a
      // repeated call lands here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Listeners are taken off the two stored views, and each bound field on the activity is set to
     * null.
     */
    protected void unbind(T target) {
      target.recyclerView = null;
      target.toolbar = null;
      target.tool_text = null;
      target.searchText = null;
      doneView.setOnClickListener(null);
      target.btDone = null;
      addLabelView.setOnClickListener(null);
    }
  }
}
