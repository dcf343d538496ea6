/*
 * Wires an ImproveInfoActivity to its layout. The constructor looks up nine views by id in a given
 * root, stores eight of them in the activity's fields, and attaches a debouncing click listener to
 * eight of them; every listener forwards the tap to target.onViewClicked. Each clickable view is
 * also kept in a private field so that unbind can later detach its listener. The nickname edit
 * text gets only a field, and the upload view gets only a listener. Construct first, then call
 * unbind exactly once; a second call throws.
 */
package com.teldavio.watch.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldavio.watch.R;
import com.teldavio.watch.views.CustomRoundAngleImageView;

public class ImproveInfoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null to detect a repeat call.
   */
  private ImproveInfoActivity target;

  /**
   * Clickable views are held here only so that unbind can clear their listeners. The activity's
   * own fields are nulled separately.
   */
  private View headClick;

  private View ageClick;

  private View sexClick;

  private View weightClick;

  private View heightClick;

  private View educationClick;

  private View jobClick;

  private View uploadClick;

  public ImproveInfoActivity_ViewBinding(ImproveInfoActivity target) {
    // Uses the window's decor view as the search root, so the ids may sit anywhere in the
    // activity's view tree.
    this(target, target.getWindow().getDecorView());
  }

  public ImproveInfoActivity_ViewBinding(final ImproveInfoActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view is not an EditText. The quoted text only feeds that
    // error message.
    target.ed_nickname = Utils.findRequiredViewAsType(source, R.id.ed_nickname, "field 'ed_nickname'", EditText.class);
    // Looked up once as a plain View so that the same instance serves both the typed field and the
    // listener.
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'iv_head' and method 'onViewClicked'");
    target.iv_head = Utils.castView(view, R.id.iv_head, "field 'iv_head'", CustomRoundAngleImageView.class);
    headClick = view;
    // The debouncing listener drops further clicks until the main thread resets it after the first
    // one, so a quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_age, "field 'tv_age' and method 'onViewClicked'");
    target.tv_age = Utils.castView(view, R.id.tv_age, "field 'tv_age'", TextView.class);
    ageClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sex, "field 'tv_sex' and method 'onViewClicked'");
    target.tv_sex = Utils.castView(view, R.id.tv_sex, "field 'tv_sex'", TextView.class);
    sexClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_weight, "field 'tv_weight' and method 'onViewClicked'");
    target.tv_weight = Utils.castView(view, R.id.tv_weight, "field 'tv_weight'", TextView.class);
    weightClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_height, "field 'tv_height' and method 'onViewClicked'");
    target.tv_height = Utils.castView(view, R.id.tv_height, "field 'tv_height'", TextView.class);
    heightClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_education, "field 'tv_education' and method 'onViewClicked'");
    target.tv_education = Utils.castView(view, R.id.tv_education, "field 'tv_education'", TextView.class);
    educationClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_job, "field 'tv_job' and method 'onViewClicked'");
    target.tv_job = Utils.castView(view, R.id.tv_job, "field 'tv_job'", TextView.class);
    jobClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Binds only a listener here. The activity has no field for this view, so unbind nulls no
    // field for it but still clears its listener.
    view = Utils.findRequiredView(source, R.id.tv_upload, "method 'onViewClicked'");
    uploadClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ImproveInfoActivity target = this.target;
    // Guards against a second unbind. Target is copied to a local first so the instance field can
    // be cleared before the views are released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ed_nickname = null;
    target.iv_head = null;
    target.tv_age = null;
    target.tv_sex = null;
    target.tv_weight = null;
    target.tv_height = null;
    target.tv_education = null;
    target.tv_job = null;

    // Removing each listener drops the anonymous object that captures target, so the views stop
    // keeping the activity reachable.
    headClick.setOnClickListener(null);
    headClick = null;
    ageClick.setOnClickListener(null);
    ageClick = null;
    sexClick.setOnClickListener(null);
    sexClick = null;
    weightClick.setOnClickListener(null);
    weightClick = null;
    heightClick.setOnClickListener(null);
    heightClick = null;
    educationClick.setOnClickListener(null);
    educationClick = null;
    jobClick.setOnClickListener(null);
    jobClick = null;
    uploadClick.setOnClickListener(null);
    uploadClick = null;
  }
}
