/*
 * Wires SleepActivity's four TextView fields to their layout views and clears them again. The
 * constructor fills every field from the source view, and unbind nulls those same fields, so the
 * activity must not touch them after unbinding.
 */
package com.teldavio.watch.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldavio.watch.R;

public class SleepActivity_ViewBinding implements Unbinder {
  private SleepActivity target;

  public SleepActivity_ViewBinding(SleepActivity target) {
    // With no source given, lookups run against the window's decor view, so the layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public SleepActivity_ViewBinding(SleepActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at bind time if an id is missing or is not a TextView, rather
    // than leaving a null field.
    target.tv_deep = Utils.findRequiredViewAsType(source, R.id.tv_deep, "field 'tv_deep'", TextView.class);
    target.tv_qian = Utils.findRequiredViewAsType(source, R.id.tv_qian, "field 'tv_qian'", TextView.class);
    target.tv_wake = Utils.findRequiredViewAsType(source, R.id.tv_wake, "field 'tv_wake'", TextView.class);
    target.tv_sleep_num = Utils.findRequiredViewAsType(source, R.id.tv_sleep_num, "field 'tv_sleep_num'", TextView.class);
  }

  @Override
  public void unbind() {
    SleepActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_deep = null;
    target.tv_qian = null;
    target.tv_wake = null;
    target.tv_sleep_num = null;
  }
}
