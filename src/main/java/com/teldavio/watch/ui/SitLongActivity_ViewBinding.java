/*
 * Binds SitLongActivity's single icon: it finds the icon in the source root, stores it in the
 * activity as an ImageView, and forwards its clicks to onViewClicked. unbind undoes both exactly
 * once.
 */
package com.teldavio.watch.ui;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldavio.watch.R;

public class SitLongActivity_ViewBinding implements Unbinder {
  private SitLongActivity target;

  private View checkClick;

  public SitLongActivity_ViewBinding(SitLongActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SitLongActivity_ViewBinding(final SitLongActivity target, View source) {
    this.target = target;

    View view;
    // Throws during construction if the id is missing or the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_check, "field 'iv_check' and method 'onViewClicked'");
    target.iv_check = Utils.castView(view, R.id.iv_check, "field 'iv_check'", ImageView.class);
    checkClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SitLongActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_check = null;

    // Dropping the listener releases the anonymous object that captures target.
    checkClick.setOnClickListener(null);
    checkClick = null;
  }
}
