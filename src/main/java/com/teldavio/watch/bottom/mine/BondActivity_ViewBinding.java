/*
 * Binds BondActivity's device list field by id and clears it again on unbind.
 */
package com.teldavio.watch.bottom.mine;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldavio.watch.R;

public class BondActivity_ViewBinding implements Unbinder {
  private BondActivity target;

  /**
   * Searches the window's decor view, so the activity's layout must be set before this runs.
   */
  public BondActivity_ViewBinding(BondActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BondActivity_ViewBinding(BondActivity target, View source) {
    this.target = target;

    // Throws at bind time if the layout has no lv_device view or it is not a ListView.
    target.lv_device = Utils.findRequiredViewAsType(source, R.id.lv_device, "field 'lv_device'", ListView.class);
  }

  @Override
  public void unbind() {
    BondActivity target = this.target;
    // A second unbind throws, because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv_device = null;
  }
}
