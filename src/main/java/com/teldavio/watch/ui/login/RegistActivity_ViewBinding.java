/*
 * Connects RegistActivity's layout to its @BindView fields and routes clicks on six views to its
 * onClick. The constructor looks up each id under the root view and stores it in the activity's
 * field. It also keeps the six clickable views in its own fields, so unbind can later remove their
 * listeners and clear every reference. unbind may run only once per instance.
 */
package com.teldavio.watch.ui.login;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldavio.watch.R;
import com.teldavio.watch.views.MyEditText;
import com.coorchice.library.SuperTextView;

public class RegistActivity_ViewBinding implements Unbinder {
  private RegistActivity target;

  /**
   * Clickable views are kept here, apart from the activity's fields, so unbind can still detach
   * their listeners after the activity's fields are nulled.
   */
  private View viewGetSmsCode;

  private View viewChoice;

  private View viewClick;

  private View viewFuwuxieyi;

  private View viewYinsi;

  private View viewRegister;

  public RegistActivity_ViewBinding(RegistActivity target) {
    // With only the activity given, the window's decor view is the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public RegistActivity_ViewBinding(final RegistActivity target, View source) {
    this.target = target;

    View view;
    // Fails with an exception naming the field when the id is missing or the view is not the
    // requested type, so a layout change shows up at bind time.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", MyEditText.class);
    target.etSmsCode = Utils.findRequiredViewAsType(source, R.id.et_sms_code, "field 'etSmsCode'", MyEditText.class);
    // This id serves both a field and the click method, so it is found once and then cast.
    view = Utils.findRequiredView(source, R.id.tv_get_sms_code, "field 'tvGetSmsCode' and method 'onClick'");
    target.tvGetSmsCode = Utils.castView(view, R.id.tv_get_sms_code, "field 'tvGetSmsCode'", TextView.class);
    viewGetSmsCode = view;
    // The debouncing listener ignores further clicks on any bound view until the main thread has
    // run the re-enable it posts, so only the first click of a burst reaches onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", MyEditText.class);
    view = Utils.findRequiredView(source, R.id.iv_choice, "field 'ivChoice' and method 'onClick'");
    target.ivChoice = Utils.castView(view, R.id.iv_choice, "field 'ivChoice'", ImageView.class);
    viewChoice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_click, "field 'tvClick' and method 'onClick'");
    target.tvClick = Utils.castView(view, R.id.tv_click, "field 'tvClick'", TextView.class);
    viewClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fuwuxieyi, "field 'tvFuwuxieyi' and method 'onClick'");
    target.tvFuwuxieyi = Utils.castView(view, R.id.tv_fuwuxieyi, "field 'tvFuwuxieyi'", TextView.class);
    viewFuwuxieyi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yinsi, "field 'tv_yinsi' and method 'onClick'");
    target.tv_yinsi = Utils.castView(view, R.id.tv_yinsi, "field 'tv_yinsi'", TextView.class);
    viewYinsi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "field 'tvRegister' and method 'onClick'");
    target.tvRegister = Utils.castView(view, R.id.tv_register, "field 'tvRegister'", SuperTextView.class);
    viewRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    RegistActivity target = this.target;
    // A second unbind throws, because the first sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be released even while the activity object lives on.
    target.etPhone = null;
    target.etSmsCode = null;
    target.tvGetSmsCode = null;
    target.etPassword = null;
    target.ivChoice = null;
    target.tvClick = null;
    target.tvFuwuxieyi = null;
    target.tv_yinsi = null;
    target.tvRegister = null;

    // Removing the listeners drops the anonymous classes that hold target, so the views no longer
    // keep the activity reachable.
    viewGetSmsCode.setOnClickListener(null);
    viewGetSmsCode = null;
    viewChoice.setOnClickListener(null);
    viewChoice = null;
    viewClick.setOnClickListener(null);
    viewClick = null;
    viewFuwuxieyi.setOnClickListener(null);
    viewFuwuxieyi = null;
    viewYinsi.setOnClickListener(null);
    viewYinsi = null;
    viewRegister.setOnClickListener(null);
    viewRegister = null;
  }
}
