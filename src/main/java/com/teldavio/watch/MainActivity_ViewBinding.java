/*
 * Binds MainActivity's views by id into its fields and sends clicks on eleven views to
 * MainActivity.onViewClicked. The constructor does every lookup at once, so the layout must
 * already be inflated. Each clickable view is also kept in a private field so that unbind can
 * detach its listener. unbind nulls the activity's fields and listeners in one pass and may run
 * only once per binder.
 */
package com.teldavio.watch;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldavio.watch.R;
import com.teldavio.watch.views.circle.CircleProgress;

/**
 * Holds the activity from construction until unbind; unbind sets it to null, which is how a second
 * unbind is detected.
 */
public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  /**
   * The view fields below exist only so unbind can reach the clickable views again and remove
   * their listeners; the activity never reads them.
   */
  private View viewEdit;

  private View viewTop;

  private View viewQuestionnaire;

  private View viewStepCount;

  private View viewTz;

  private View viewBlood;

  private View viewHeartRate;

  private View viewSleep;

  private View viewDevice;

  private View viewPush;

  private View viewRemind;

  /**
   * Uses the window's decor view as the search root, so setContentView must have run before this
   * constructor or the required lookups fail.
   */
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any id missing from source makes the required lookups throw, naming the field or method in the
   * description string; the whole bind then fails rather than leaving some fields null.
   */
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // re_step_count is both a field and a click target, so it is looked up once, cast for the
    // field and then given a listener.
    view = Utils.findRequiredView(source, R.id.re_step_count, "field 're_step_count' and method 'onViewClicked'");
    target.re_step_count = Utils.castView(view, R.id.re_step_count, "field 're_step_count'", RelativeLayout.class);
    viewStepCount = view;
    // A debouncing listener drops a rapid second tap; p0 is the tapped view, so onViewClicked
    // tells the targets apart by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field circle_progress_bar is filled from the id circle_progress_bar1; renaming either
    // side breaks this lookup.
    target.circle_progress_bar = Utils.findRequiredViewAsType(source, R.id.circle_progress_bar1, "field 'circle_progress_bar'", CircleProgress.class);
    target.tv_city = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tv_city'", TextView.class);
    target.tv_device = Utils.findRequiredViewAsType(source, R.id.tv_device, "field 'tv_device'", TextView.class);
    target.tv_heart = Utils.findRequiredViewAsType(source, R.id.tv_heart, "field 'tv_heart'", TextView.class);
    target.swipe_refresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipe_refresh'", SwipeRefreshLayout.class);
    target.tv_dist = Utils.findRequiredViewAsType(source, R.id.tv_dist, "field 'tv_dist'", TextView.class);
    target.tv_kcal = Utils.findRequiredViewAsType(source, R.id.tv_kcal, "field 'tv_kcal'", TextView.class);
    target.tv_02 = Utils.findRequiredViewAsType(source, R.id.tv_02, "field 'tv_02'", TextView.class);
    target.tv_sleep = Utils.findRequiredViewAsType(source, R.id.tv_sleep, "field 'tv_sleep'", TextView.class);
    target.tv_blood = Utils.findRequiredViewAsType(source, R.id.tv_blood, "field 'tv_blood'", TextView.class);
    // The views from here on are only click targets, so they get no field on the activity, only a
    // private reference here.
    view = Utils.findRequiredView(source, R.id.iv_edit, "method 'onViewClicked'");
    viewEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_top, "method 'onViewClicked'");
    viewTop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.re_questionnaire, "method 'onViewClicked'");
    viewQuestionnaire = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.re_tz, "method 'onViewClicked'");
    viewTz = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.re_blood, "method 'onViewClicked'");
    viewBlood = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.re_heart_rate, "method 'onViewClicked'");
    viewHeartRate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.re_sleep, "method 'onViewClicked'");
    viewSleep = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.re_device, "method 'onViewClicked'");
    viewDevice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.re_push, "method 'onViewClicked'");
    viewPush = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.re_remind, "method 'onViewClicked'");
    viewRemind = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Reads target into a local before clearing the field, so the rest of the method can still
    // null the activity's fields.
    MainActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.re_step_count = null;
    target.circle_progress_bar = null;
    target.tv_city = null;
    target.tv_device = null;
    target.tv_heart = null;
    target.swipe_refresh = null;
    target.tv_dist = null;
    target.tv_kcal = null;
    target.tv_02 = null;
    target.tv_sleep = null;
    target.tv_blood = null;

    // Removing each listener drops the anonymous listener that captures the activity, so the views
    // stop referencing it; then the reference here is cleared.
    viewEdit.setOnClickListener(null);
    viewEdit = null;
    viewTop.setOnClickListener(null);
    viewTop = null;
    viewQuestionnaire.setOnClickListener(null);
    viewQuestionnaire = null;
    viewStepCount.setOnClickListener(null);
    viewStepCount = null;
    viewTz.setOnClickListener(null);
    viewTz = null;
    viewBlood.setOnClickListener(null);
    viewBlood = null;
    viewHeartRate.setOnClickListener(null);
    viewHeartRate = null;
    viewSleep.setOnClickListener(null);
    viewSleep = null;
    viewDevice.setOnClickListener(null);
    viewDevice = null;
    viewPush.setOnClickListener(null);
    viewPush = null;
    viewRemind.setOnClickListener(null);
    viewRemind = null;
  }
}
