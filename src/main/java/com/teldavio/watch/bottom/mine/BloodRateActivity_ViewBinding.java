/*
 * Connects BloodRateActivity to its layout by looking up views by id, storing them in the
 * activity's fields and sending clicks on the check button and the right image to onViewClicked.
 * Debouncing listeners handle the clicks. unbind clears the fields and listeners and can run only
 * once.
 */
package com.teldavio.watch.bottom.mine;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldavio.watch.R;
import com.teldavio.watch.views.MyLineChartViewDouble;

public class BloodRateActivity_ViewBinding implements Unbinder {
  private BloodRateActivity target;

  private View checkHeartView;

  private View imgRightView;

  /**
   * Uses the window's decor view as the root for every lookup.
   */
  public BloodRateActivity_ViewBinding(BloodRateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BloodRateActivity_ViewBinding(final BloodRateActivity target, View source) {
    this.target = target;

    target.linechart = Utils.findRequiredViewAsType(source, R.id.linechart, "field 'linechart'", MyLineChartViewDouble.class);
    target.tv_nodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tv_nodata'", TextView.class);
    target.tv_max = Utils.findRequiredViewAsType(source, R.id.tv_max, "field 'tv_max'", TextView.class);
    target.tv_min = Utils.findRequiredViewAsType(source, R.id.tv_min, "field 'tv_min'", TextView.class);
    target.rc_heart = Utils.findRequiredViewAsType(source, R.id.rc_heart, "field 'rc_heart'", RecyclerView.class);
    View view;
    // Looked up once as a plain View, so that the same view can be cast into the check_heart field
    // and also receive the click listener.
    view = Utils.findRequiredView(source, R.id.check_heart, "field 'check_heart' and method 'onViewClicked'");
    target.check_heart = Utils.castView(view, R.id.check_heart, "field 'check_heart'", TextView.class);
    checkHeartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_data = Utils.findRequiredViewAsType(source, R.id.tv_data, "field 'tv_data'", TextView.class);
    // img_right gets only a click listener, since the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.img_right, "method 'onViewClicked'");
    imgRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BloodRateActivity target = this.target;
    // A second unbind throws, because target is set to null on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linechart = null;
    target.tv_nodata = null;
    target.tv_max = null;
    target.tv_min = null;
    target.rc_heart = null;
    target.check_heart = null;
    target.tv_data = null;

    // The listeners are removed so the views no longer hold a reference back to the activity.
    checkHeartView.setOnClickListener(null);
    checkHeartView = null;
    imgRightView.setOnClickListener(null);
    imgRightView = null;
  }
}
