/*
 * Wires TongZActivity's refresh layout and list to their layout views and clears them on unbind.
 * Both lookups must succeed at bind time; afterwards unbind nulls both fields and can run only
 * once.
 */
package com.teldavio.watch.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldavio.watch.R;

public class TongZActivity_ViewBinding implements Unbinder {
  private TongZActivity target;

  public TongZActivity_ViewBinding(TongZActivity target) {
    // The decor view is used as the lookup root when no source is given.
    this(target, target.getWindow().getDecorView());
  }

  public TongZActivity_ViewBinding(TongZActivity target, View source) {
    this.target = target;

    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TongZActivity target = this.target;
    // Clearing target first makes any later unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefresh = null;
    target.rv = null;
  }
}
