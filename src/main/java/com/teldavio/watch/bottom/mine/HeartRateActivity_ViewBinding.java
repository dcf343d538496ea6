/*
 * Connects HeartRateActivity's fields to its layout and sends clicks on check_heart and img_right
 * to onViewClicked. The constructor finds each required view in the source view and stores it in
 * the activity. For the two clickable views it also keeps the view and attaches a debounced
 * listener. unbind undoes this by nulling the fields and detaching both listeners, and it may run
 * only once.
 */
package com.teldavio.watch.bottom.mine;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldavio.watch.R;
import com.teldavio.watch.views.MyLineChartView;

public class HeartRateActivity_ViewBinding implements Unbinder {
  private HeartRateActivity target;

  /**
   * Kept so that unbind can detach the listeners. img_right has no field on the activity, so this
   * is the only reference to it.
   */
  private View clickCheckHeartView;
  private View clickImgRightView;

  public HeartRateActivity_ViewBinding(HeartRateActivity target) {
    // Uses the window's decor view, which contains the views only after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  public HeartRateActivity_ViewBinding(final HeartRateActivity target, View source) {
    this.target = target;

    View view;
    target.linechart = Utils.findRequiredViewAsType(source, R.id.linechart, "field 'linechart'", MyLineChartView.class);
    target.tv_nodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tv_nodata'", TextView.class);
    target.tv_max = Utils.findRequiredViewAsType(source, R.id.tv_max, "field 'tv_max'", TextView.class);
    target.tv_min = Utils.findRequiredViewAsType(source, R.id.tv_min, "field 'tv_min'", TextView.class);
    target.rc_heart = Utils.findRequiredViewAsType(source, R.id.rc_heart, "field 'rc_heart'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.check_heart, "field 'check_heart' and method 'onViewClicked'");
    target.check_heart = Utils.castView(view, R.id.check_heart, "field 'check_heart'", TextView.class);
    clickCheckHeartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound as a plain field. getHeart writes the date label into it.
    target.tv_data = Utils.findRequiredViewAsType(source, R.id.tv_data, "field 'tv_data'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_right, "method 'onViewClicked'");
    clickImgRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HeartRateActivity target = this.target;
    // A second call fails here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linechart = null;
    target.tv_nodata = null;
    target.tv_max = null;
    target.tv_min = null;
    target.rc_heart = null;
    target.check_heart = null;
    target.tv_data = null;

    clickCheckHeartView.setOnClickListener(null);
    clickCheckHeartView = null;
    clickImgRightView.setOnClickListener(null);
    clickImgRightView = null;
  }
}
