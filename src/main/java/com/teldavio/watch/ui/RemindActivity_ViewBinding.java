/*
 * Binds RemindActivity's RecyclerView field and routes clicks on the toolbar subtitle to
 * onViewClicked through a debouncing listener. unbind clears both once and throws if called again.
 */
package com.teldavio.watch.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldavio.watch.R;

public class RemindActivity_ViewBinding implements Unbinder {
  private RemindActivity target;

  private View subtitleClick;

  public RemindActivity_ViewBinding(RemindActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RemindActivity_ViewBinding(final RemindActivity target, View source) {
    this.target = target;

    View view;
    // Throws during construction if the id is missing or the view is not a RecyclerView.
    target.rc_clock = Utils.findRequiredViewAsType(source, R.id.rc_clock, "field 'rc_clock'", RecyclerView.class);
    // The subtitle gets only a click binding, but it must still exist under the source root or
    // construction throws.
    view = Utils.findRequiredView(source, R.id.toolbar_subtitle, "method 'onViewClicked'");
    subtitleClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RemindActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rc_clock = null;

    // Removing the listener releases the anonymous object that holds target.
    subtitleClick.setOnClickListener(null);
    subtitleClick = null;
  }
}
