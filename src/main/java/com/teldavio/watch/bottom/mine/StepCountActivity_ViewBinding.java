/*
 * Butter Knife binder for StepCountActivity: the constructors look up the four views by id and
 * assign them to the activity's fields, and unbind sets those fields back to null.
 */
package com.teldavio.watch.bottom.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldavio.watch.R;
import com.lixs.charts.BarChart.LBarChartView;

public class StepCountActivity_ViewBinding implements Unbinder {
  private StepCountActivity target;

  public StepCountActivity_ViewBinding(StepCountActivity target) {
    // Without an explicit root view, every lookup runs against the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public StepCountActivity_ViewBinding(StepCountActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is not found or the view has a different type, and
    // the quoted string names the field in that error.
    target.LBarChartView = Utils.findRequiredViewAsType(source, R.id.frameNewBase, "field 'LBarChartView'", LBarChartView.class);
    target.tv_today_all = Utils.findRequiredViewAsType(source, R.id.tv_today_all, "field 'tv_today_all'", TextView.class);
    target.tv_today_all_des = Utils.findRequiredViewAsType(source, R.id.tv_today_all_des, "field 'tv_today_all_des'", TextView.class);
    target.tv_week_total = Utils.findRequiredViewAsType(source, R.id.tv_week_total, "field 'tv_week_total'", TextView.class);
  }

  @Override
  public void unbind() {
    StepCountActivity target = this.target;
    // A second unbind call throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.LBarChartView = null;
    target.tv_today_all = null;
    target.tv_today_all_des = null;
    target.tv_week_total = null;
  }
}
