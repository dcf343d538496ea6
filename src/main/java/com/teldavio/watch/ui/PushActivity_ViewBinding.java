/*
 * Binds PushActivity's four switch icons. For each id it finds the view in the given root, stores
 * it as an ImageView in the activity, keeps it in a private field, and sets a debouncing click
 * listener that calls target.onViewClicked. unbind reverses this exactly once by clearing the
 * activity fields and the listeners; calling it again throws IllegalStateException.
 */
package com.teldavio.watch.ui;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldavio.watch.R;

public class PushActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind, which uses null to detect a repeat call.
   */
  private PushActivity target;

  /**
   * Kept only so that unbind can remove this view's listener.
   */
  private View callClick;

  private View msgClick;

  private View wechatClick;

  private View qqClick;

  public PushActivity_ViewBinding(PushActivity target) {
    // Searches the whole window through the decor view, so the ids may live anywhere in the
    // activity's hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  public PushActivity_ViewBinding(final PushActivity target, View source) {
    this.target = target;

    View view;
    // A missing id, or a view that is not an ImageView, throws during construction and names the
    // field in the message.
    view = Utils.findRequiredView(source, R.id.iv_call, "field 'iv_call' and method 'onViewClicked'");
    target.iv_call = Utils.castView(view, R.id.iv_call, "field 'iv_call'", ImageView.class);
    callClick = view;
    // All four icons feed one method, and onViewClicked tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_msg, "field 'iv_msg' and method 'onViewClicked'");
    target.iv_msg = Utils.castView(view, R.id.iv_msg, "field 'iv_msg'", ImageView.class);
    msgClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_wechat, "field 'iv_wechat' and method 'onViewClicked'");
    target.iv_wechat = Utils.castView(view, R.id.iv_wechat, "field 'iv_wechat'", ImageView.class);
    wechatClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_qq, "field 'iv_qq' and method 'onViewClicked'");
    target.iv_qq = Utils.castView(view, R.id.iv_qq, "field 'iv_qq'", ImageView.class);
    qqClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PushActivity target = this.target;
    // Reading target into a local before nulling the field lets a second unbind fail fast here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_call = null;
    target.iv_msg = null;
    target.iv_wechat = null;
    target.iv_qq = null;

    // Clearing the listeners drops the anonymous objects that capture target, so the views stop
    // referencing the activity.
    callClick.setOnClickListener(null);
    callClick = null;
    msgClick.setOnClickListener(null);
    msgClick = null;
    wechatClick.setOnClickListener(null);
    wechatClick = null;
    qqClick.setOnClickListener(null);
    qqClick = null;
  }
}
