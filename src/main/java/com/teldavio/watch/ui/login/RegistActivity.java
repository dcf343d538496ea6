/*
 * Registration screen that checks the phone number, SMS code, password and agreement checkbox,
 * asks the server for a verification code, and submits the registration. After a code request
 * succeeds, it runs a 60-second countdown on the code button. The checkbox state lives in choice,
 * which updateUI flips and the register branch of onClick reads. The timer is built once in
 * onCreate, attached to the button only after a code request succeeds, and cancelled in onDestroy.
 * A successful registration hands the phone and password back to the starting activity and closes
 * this one.
 */
package com.teldavio.watch.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.teldavio.watch.R;
import com.teldavio.watch.base.BaseActivity;
import com.teldavio.watch.entiy.GetCodeBean;
import com.teldavio.watch.entiy.LoginBean;
import com.teldavio.watch.okhttp.network.NetWorks;
import com.teldavio.watch.ui.WebActivity;
import com.teldavio.watch.utils.PhoneUtils;
import com.teldavio.watch.views.MyEditText;
import com.alibaba.fastjson.JSON;
import com.coorchice.library.SuperTextView;

import java.util.HashMap;
import java.util.Map;

import rx.Observer;

public class RegistActivity extends BaseActivity {

    @BindView(R.id.et_phone)
    MyEditText etPhone;
    @BindView(R.id.et_sms_code)
    MyEditText etSmsCode;
    @BindView(R.id.tv_get_sms_code)
    TextView tvGetSmsCode;
    @BindView(R.id.et_password)
    MyEditText etPassword;
    @BindView(R.id.iv_choice)
    ImageView ivChoice;
    @BindView(R.id.tv_click)
    TextView tvClick;
    @BindView(R.id.tv_fuwuxieyi)
    TextView tvFuwuxieyi;
    @BindView(R.id.tv_register)
    SuperTextView tvRegister;
    @BindView(R.id.tv_yinsi)
    TextView tv_yinsi;

    @Override
    protected void updateViews() {

    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_regiest;
    }

    /**
     * Agreement flag: 0 until the user taps the circle or its label, then 1; register refuses to
     * go on while it is 0.
     */
    private int choice;
    private MyCountDownTimer timer; //验证码倒数

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the soft keyboard closed when the screen opens, even if a field takes focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        // 60000 ms in 1000 ms steps; the same instance is restarted on each successful code
        // request, so each start() begins a fresh 60 seconds.
        timer = new MyCountDownTimer(60000, 1000);
    }

    @Override
    protected void initViews() {
        getToolbarTitle().setText("注册");
    }

    @Override
    protected void onDestroy() {
        // Stops pending ticks so onTick and onFinish do not write to the button after the activity
        // is destroyed.
        timer.cancel();
        super.onDestroy();
    }

    @OnClick({R.id.tv_yinsi,R.id.iv_choice, R.id.tv_click, R.id.tv_fuwuxieyi, R.id.tv_register, R.id.tv_get_sms_code})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_yinsi://隐私政策
                startActivity(new Intent(
                        RegistActivity.this, WebActivity.class).putExtra("url", "http://policy.app.example/private.html"));
                break;
            case R.id.iv_choice:
            // The circle image and its text label share one toggle.
            case R.id.tv_click:
                updateUI();
                break;
            case R.id.tv_fuwuxieyi:
                startActivity(new Intent(
                        RegistActivity.this, WebActivity.class).putExtra("url", "http://policy.app.example/private.html"));
                break;
            case R.id.tv_register:
                // Checks run in this order, and the first failure shows a toast and returns:
                // agreement, empty phone (trimmed), phone format (untrimmed text), empty code
                // (trimmed), then a password of at least 4 characters with spaces counted; for
                // example "abc" stops here and "abcd" goes on to registApi.
                String phone = etPhone.getText().toString();
                String password = etPassword.getText().toString();
                if (choice == 0) {
                    showCustomToast("请勾选同意用户协议跟隐私政策");
                    return;
                }
                if (TextUtils.isEmpty(etPhone.getText().toString().trim())) {
                    showCustomToast("请输入您的手机号码");
                    return;
                }
                if (!PhoneUtils.isMobileNO(phone)) {
                    showCustomToast("请输入正确的手机号码");
                    etPhone.requestFocus();
                    return;
                }
                if (TextUtils.isEmpty(etSmsCode.getText().toString().trim())) {
                    showCustomToast("请输入您的验证码");
                    return;
                }
                if (password.length() < 4) {
                    showCustomToast("请输入四位数以上密码");
                    etPassword.requestFocus();
                    return;
                }
                registApi();

                break;
            case R.id.tv_get_sms_code:
                // Here the format check uses the trimmed number, though sendcode sends the
                // untrimmed text.
                if (TextUtils.isEmpty(etPhone.getText().toString().trim())) {
                    showCustomToast("请输入您的手机号码");
                } else {
                    if (!PhoneUtils.isMobileNO(etPhone.getText().toString().trim())) {
                        showCustomToast("请输入正确的手机号码");
                        etPhone.requestFocus();
                        return;
                    }
                    // Passes the clicked button so the success callback can lock it and count down
                    // on it.
                    sendcode(view);
                }

                break;
        }
    }

    /**
     * Flips choice between 0 and 1 and swaps the circle icon to match, so the image tracks the
     * flag.
     */
    private void updateUI() {
        if (choice == 0) {
            choice = 1;
            ivChoice.setImageResource(R.mipmap.icon_yuan_select);
        } else {
            choice = 0;
            ivChoice.setImageResource(R.mipmap.icon_yuan_default);
        }
    }

    /* *
     * 发送验证码
     */
    private void sendcode(View view) {
        // Asks for a code for the "register" event. Only a reply with code 1 shows its message and
        // starts the countdown; any other code changes nothing. A failed request shows the
        // exception message and leaves the button clickable.
        Map<String, String> params = new HashMap<>();
        params.put("mobile", etPhone.getText().toString());
        params.put("event", "register");
        NetWorks.GetCodeBase(params, new Observer<GetCodeBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                showCustomToast(e.getMessage());
            }

            @Override
            public void onNext(GetCodeBean getCodeBean) {
                if (getCodeBean.getCode() == 1) {
                    showCustomToast(getCodeBean.getMsg());
                    // The view is the tv_get_sms_code TextView, the only one whose click reaches
                    // sendcode.
                    TextView btView = (TextView) view;
                    // Not clickable until onFinish, so no second code is asked for meanwhile.
                    btView.setClickable(false);
                    timer.setView(btView);
                    timer.start();//启动计时器
                }
            }
        });

    }

    /**
     * Countdown that writes the remaining seconds into whatever TextView setView gave it and
     * restores the button at the end; setView must run before start, since onTick and onFinish use
     * mTextView without a null check.
     */
    class MyCountDownTimer extends CountDownTimer {

        private TextView mTextView;

        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        public void setView(TextView mTextView) {
            this.mTextView = mTextView;
        }

        @Override
        public void onFinish() {
            // Relabels the button and makes it clickable again so a new code can be requested.
            mTextView.setText("重新获取");
            mTextView.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division drops the fraction: 45300 ms left shows "45".
            mTextView.setText(millisUntilFinished / 1000 + "");
        }
    }

    /**
     * 注册
     */
    private void registApi() {
        // Sends code, mobile and password as typed, without trimming. A reply with code 1 shows
        // its message, returns the trimmed phone and password to the starting activity under
        // result code 1, and finishes. Any other code leaves the screen open with no message.
        Map<String, String> params = new HashMap<>();
        params.put("code", etSmsCode.getText().toString());
        params.put("mobile", etPhone.getText().toString());
        params.put("password", etPassword.getText().toString());
        NetWorks.Regist(params, new Observer<LoginBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // The error is logged as JSON before its message is shown.
                Log.e("RegisterBase", JSON.toJSONString(e));
                showCustomToast(e.getMessage());
            }

            @Override
            public void onNext(LoginBean jsonObject) {
                Log.e("jsonObject", JSON.toJSONString(jsonObject));
                if (jsonObject.getCode() == 1) {
                    showCustomToast(jsonObject.getMsg());
                    Intent intent = new Intent();
                    intent.putExtra("phone", etPhone.getText().toString().trim());
                    intent.putExtra("password", etPassword.getText().toString().trim());
                    setResult(1, intent);
                    finish();
                }
            }
        });

    }

}
