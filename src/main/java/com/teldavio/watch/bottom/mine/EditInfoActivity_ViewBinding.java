/*
 * Connects EditInfoActivity's layout views to its fields and sends their clicks to one handler.
 * The constructor finds each view by id inside the source view and stores it in the matching
 * field. For the head image, age, sex, weight, height, education, job and upload views it attaches
 * a debounced listener that forwards to onViewClicked. It also keeps each of those views so that
 * unbind can null the fields and detach every listener, once.
 */
package com.teldavio.watch.bottom.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldavio.watch.R;
import com.teldavio.watch.views.CustomRoundAngleImageView;

public class EditInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. A null value is how unbind detects that the
   * bindings were already released.
   */
  private EditInfoActivity target;

  /**
   * Each click field keeps the exact view that got a listener so unbind can remove it.
   * clickUploadView is the only reference to the upload view, since the activity has no field for
   * it.
   */
  private View clickHeadView;
  private View clickAgeView;
  private View clickSexView;
  private View clickWeightView;
  private View clickHeightView;
  private View clickEducationView;
  private View clickJobView;
  private View clickUploadView;

  public EditInfoActivity_ViewBinding(EditInfoActivity target) {
    // Looks up views in the window's decor view, so this must run after the activity's content
    // view is set, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public EditInfoActivity_ViewBinding(final EditInfoActivity target, View source) {
    this.target = target;

    View view;
    // The nickname box is bound as a field only and gets no click listener.
    target.ed_nickname = Utils.findRequiredViewAsType(source, R.id.ed_nickname, "field 'ed_nickname'", EditText.class);
    // Looked up once as a plain View and then cast, so the same instance is both the field value
    // and the click source. The description string is what the lookup error reports if the id is
    // absent.
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'iv_head' and method 'onViewClicked'");
    target.iv_head = Utils.castView(view, R.id.iv_head, "field 'iv_head'", CustomRoundAngleImageView.class);
    clickHeadView = view;
    // All eight listeners forward to the same onViewClicked, so the activity must tell the views
    // apart by id. The debouncing listener drops repeat taps that arrive before the previous one
    // is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_age, "field 'tv_age' and method 'onViewClicked'");
    target.tv_age = Utils.castView(view, R.id.tv_age, "field 'tv_age'", TextView.class);
    clickAgeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sex, "field 'tv_sex' and method 'onViewClicked'");
    target.tv_sex = Utils.castView(view, R.id.tv_sex, "field 'tv_sex'", TextView.class);
    clickSexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_weight, "field 'tv_weight' and method 'onViewClicked'");
    target.tv_weight = Utils.castView(view, R.id.tv_weight, "field 'tv_weight'", TextView.class);
    clickWeightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_height, "field 'tv_height' and method 'onViewClicked'");
    target.tv_height = Utils.castView(view, R.id.tv_height, "field 'tv_height'", TextView.class);
    clickHeightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_education, "field 'tv_education' and method 'onViewClicked'");
    target.tv_education = Utils.castView(view, R.id.tv_education, "field 'tv_education'", TextView.class);
    clickEducationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_job, "field 'tv_job' and method 'onViewClicked'");
    target.tv_job = Utils.castView(view, R.id.tv_job, "field 'tv_job'", TextView.class);
    clickJobView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound for its click only, so no target field is assigned here or cleared in unbind.
    view = Utils.findRequiredView(source, R.id.tv_upload, "method 'onViewClicked'");
    clickUploadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EditInfoActivity target = this.target;
    // The first call nulls this.target, so a second call fails here before it touches the
    // already-null click fields.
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

    // Removing each listener drops the anonymous classes that hold a reference to the activity.
    clickHeadView.setOnClickListener(null);
    clickHeadView = null;
    clickAgeView.setOnClickListener(null);
    clickAgeView = null;
    clickSexView.setOnClickListener(null);
    clickSexView = null;
    clickWeightView.setOnClickListener(null);
    clickWeightView = null;
    clickHeightView.setOnClickListener(null);
    clickHeightView = null;
    clickEducationView.setOnClickListener(null);
    clickEducationView = null;
    clickJobView.setOnClickListener(null);
    clickJobView = null;
    clickUploadView.setOnClickListener(null);
    clickUploadView = null;
  }
}
