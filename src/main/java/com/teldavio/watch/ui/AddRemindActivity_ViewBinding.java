/*
 * Looks up the add-alarm screen's views by id inside a root view and assigns them to the
 * activity's fields, and routes taps on the toolbar subtitle to onViewClicked; unbind reverses all
 * of this.
 */
package com.teldavio.watch.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldavio.watch.R;
import com.itheima.wheelpicker.WheelPicker;

public class AddRemindActivity_ViewBinding implements Unbinder {
  private AddRemindActivity target;

  private View toolbarSubtitleView;

  public AddRemindActivity_ViewBinding(AddRemindActivity target) {
    // With no root given, the window's decor view is searched, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public AddRemindActivity_ViewBinding(final AddRemindActivity target, View source) {
    this.target = target;

    View view;
    target.wv_hours = Utils.findRequiredViewAsType(source, R.id.wheel_hour_picker, "field 'wv_hours'", WheelPicker.class);
    target.wv_min = Utils.findRequiredViewAsType(source, R.id.wheel_minue_picker, "field 'wv_min'", WheelPicker.class);
    // The subtitle view is both a field and a click target, so it is also kept here, letting
    // unbind remove its listener.
    view = Utils.findRequiredView(source, R.id.toolbar_subtitle, "field 'toolbar_subtitle' and method 'onViewClicked'");
    target.toolbar_subtitle = Utils.castView(view, R.id.toolbar_subtitle, "field 'toolbar_subtitle'", TextView.class);
    toolbarSubtitleView = view;
    // The debouncing listener ignores a tap that arrives before the previous tap's reset has run
    // on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AddRemindActivity target = this.target;
    // A second unbind throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wv_hours = null;
    target.wv_min = null;
    target.toolbar_subtitle = null;
    target.rv = null;

    toolbarSubtitleView.setOnClickListener(null);
    toolbarSubtitleView = null;
  }
}
