/*
 * Wires WebActivity's WebView and back button to the layout and routes back-button clicks to
 * WebActivity.onClick. The clicked view is kept so unbind can remove the listener, after which
 * both fields are null and the binding cannot be used again.
 */
package com.teldavio.watch.ui;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldavio.watch.R;
import com.teldavio.watch.views.VIvoWebview;

public class WebActivity_ViewBinding implements Unbinder {
  private WebActivity target;

  /**
   * Kept only so unbind can remove the click listener attached in the constructor.
   */
  private View boundIvBackView;

  public WebActivity_ViewBinding(WebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WebActivity_ViewBinding(final WebActivity target, View source) {
    this.target = target;

    View view;
    target.web_webactivity = Utils.findRequiredViewAsType(source, R.id.web_webactivity, "field 'web_webactivity'", VIvoWebview.class);
    // One lookup serves both the ivBack field and the click handler, so a missing iv_back fails
    // the whole bind.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    boundIvBackView = view;
    // ButterKnife's debouncing listener drops a click that arrives while an earlier one is still
    // being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    WebActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.web_webactivity = null;
    target.ivBack = null;

    // Removing the listener keeps the view from calling back into a target whose fields are
    // already null.
    boundIvBackView.setOnClickListener(null);
    boundIvBackView = null;
  }
}
