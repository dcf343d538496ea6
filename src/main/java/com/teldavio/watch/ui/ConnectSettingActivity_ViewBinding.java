/*
 * Binds five labels of the settings screen to the activity's fields and sends taps on five views
 * (the back icon, the unbind text and three setting rows) to onViewClicked. Each click view is
 * kept in a field so that unbind can remove its listener; unbind also clears the labels and the
 * stored target.
 */
package com.teldavio.watch.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldavio.watch.R;

public class ConnectSettingActivity_ViewBinding implements Unbinder {
  private ConnectSettingActivity target;

  /**
   * These views are kept only so unbind can remove their click listeners; no field on the activity
   * holds them.
   */
  private View reSitLongView;

  private View reWuraoView;

  private View reTargetWalkView;

  private View tvNotBandView;

  private View ivBackView;

  public ConnectSettingActivity_ViewBinding(ConnectSettingActivity target) {
    // The decor view is used as the search root when none is given.
    this(target, target.getWindow().getDecorView());
  }

  public ConnectSettingActivity_ViewBinding(final ConnectSettingActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type throws at once, naming the field in the message.
    target.tv_device_name = Utils.findRequiredViewAsType(source, R.id.tv_device_name, "field 'tv_device_name'", TextView.class);
    target.tv_device_time = Utils.findRequiredViewAsType(source, R.id.tv_device_time, "field 'tv_device_time'", TextView.class);
    target.tv_long_sit = Utils.findRequiredViewAsType(source, R.id.tv_long_sit, "field 'tv_long_sit'", TextView.class);
    target.tv_target = Utils.findRequiredViewAsType(source, R.id.tv_target, "field 'tv_target'", TextView.class);
    target.tv_no_remind = Utils.findRequiredViewAsType(source, R.id.tv_no_remind, "field 'tv_no_remind'", TextView.class);
    // Views bound only for clicks use findRequiredView with no cast, since the activity keeps no
    // field for them.
    view = Utils.findRequiredView(source, R.id.re_sit_long, "method 'onViewClicked'");
    reSitLongView = view;
    // All five listeners call the same onViewClicked, which tells the rows apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.re_wurao, "method 'onViewClicked'");
    reWuraoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.re_target_walk, "method 'onViewClicked'");
    reTargetWalkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_not_band, "method 'onViewClicked'");
    tvNotBandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ConnectSettingActivity target = this.target;
    // target doubles as the bound flag: it is cleared first, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_device_name = null;
    target.tv_device_time = null;
    target.tv_long_sit = null;
    target.tv_target = null;
    target.tv_no_remind = null;

    // Removing the listeners stops taps from reaching the activity after unbinding.
    reSitLongView.setOnClickListener(null);
    reSitLongView = null;
    reWuraoView.setOnClickListener(null);
    reWuraoView = null;
    reTargetWalkView.setOnClickListener(null);
    reTargetWalkView = null;
    tvNotBandView.setOnClickListener(null);
    tvNotBandView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
