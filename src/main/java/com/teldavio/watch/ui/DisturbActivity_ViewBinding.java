/*
 * Binds DisturbActivity in the Butter Knife style. The constructor looks up the two time text
 * views and the no-remind image in the given root view, assigns them to the activity's fields, and
 * routes clicks on the image and on both time rows to target.onViewClicked through debouncing
 * listeners. unbind() reverses this once, nulling the fields and detaching the listeners. The row
 * views are held here only so that their listeners can be removed later.
 */
package com.teldavio.watch.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldavio.watch.R;

public class DisturbActivity_ViewBinding implements Unbinder {
  private DisturbActivity target;

  private View viewStartTime;

  private View viewEndTime;

  private View viewNoremind;

  public DisturbActivity_ViewBinding(DisturbActivity target) {
    // Uses the window's decor view as the root, so setContentView must already have run or the
    // required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  public DisturbActivity_ViewBinding(final DisturbActivity target, View source) {
    this.target = target;

    View view;
    target.tv_start_time = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tv_start_time'", TextView.class);
    target.tv_end_time = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tv_end_time'", TextView.class);
    // findRequiredView throws if the id is absent from the layout; the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.iv_noremind, "field 'iv_noremind' and method 'onViewClicked'");
    target.iv_noremind = Utils.castView(view, R.id.iv_noremind, "field 'iv_noremind'", ImageView.class);
    viewNoremind = view;
    // DebouncingOnClickListener ignores further debounced clicks until the current one is handled,
    // so a double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.re_start_time, "method 'onViewClicked'");
    viewStartTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.re_end_time, "method 'onViewClicked'");
    viewEndTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DisturbActivity target = this.target;
    // A second unbind() throws instead of passing silently, because target is cleared on the next
    // line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_start_time = null;
    target.tv_end_time = null;
    target.iv_noremind = null;

    viewStartTime.setOnClickListener(null);
    viewStartTime = null;
    viewEndTime.setOnClickListener(null);
    viewEndTime = null;
    viewNoremind.setOnClickListener(null);
    viewNoremind = null;
  }
}
