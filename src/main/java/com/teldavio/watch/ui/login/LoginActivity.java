/*
 * Shows phone and password fields and checks that both are non-blank. It then posts them through
 * NetWorks.Login and, on code 1, stores the token, a login marker and the user info as JSON in
 * SharedPrefUtil before leaving. The registration screen is started for a result; a resultCode of
 * 1 with data fills in the returned phone and password and sets afterRegist, which sends the next
 * successful login to ImproveInfoActivity instead of MainActivity.
 */
package com.teldavio.watch.ui.login;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.teldavio.watch.MainActivity;
import com.teldavio.watch.R;
import com.teldavio.watch.base.BaseActivity;
import com.teldavio.watch.entiy.LoginBean;
import com.teldavio.watch.okhttp.network.NetWorks;
import com.teldavio.watch.ui.ImproveInfoActivity;
import com.teldavio.watch.utils.SharedPrefUtil;
import com.alibaba.fastjson.JSON;

import java.util.HashMap;
import java.util.Map;

import rx.Observer;

/**
 * Launcher: a stored login goes straight home; otherwise phone and password log in. The first
 * login after a registration goes on to complete the profile.
 */
public class LoginActivity extends BaseActivity {

    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_password)
    EditText etPassword;

    /**
     * Set only in onActivityResult, so it stays false for credentials typed in by hand.
     */
    private boolean afterRegist;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_login;
    }

    @Override
    protected void initViews() {
        // Checked before any input is used; finish() removes this screen so Back from MainActivity
        // does not return to the form.
        if (SharedPrefUtil.getBoolean("is_login", false)) {
            startActivity(new Intent(this, MainActivity.class));
            finish();
        }
    }

    @Override
    protected void updateViews() {

    }

    @OnClick({R.id.tv_login, R.id.tv_to_regist})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_login:
                // Both fields are trimmed before the check, so whitespace-only input counts as
                // empty, and login() sends the same trimmed text.
                if (TextUtils.isEmpty(etPhone.getText().toString().trim())) {
                    showCustomToast("请输入您的手机号码");
                    return;
                }
                if (TextUtils.isEmpty(etPassword.getText().toString().trim())) {
                    showCustomToast("请输入您的密码");
                    return;
                }
                login();
                break;
            case R.id.tv_to_regist:
                // onActivityResult does not check this request code; only the result code decides
                // there.
                startActivityForResult(new Intent(this, RegistActivity.class), 1);
                break;
        }
    }

    private void login() {
        Map<String, String> params = new HashMap<>();
        params.put("mobile", etPhone.getText().toString().trim());
        params.put("password", etPassword.getText().toString().trim());
        showDialog2("登录中");
        NetWorks.Login(params, new Observer<LoginBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                hideDialog2();
                showCustomToast(e.getMessage());
            }

            @Override
            public void onNext(LoginBean bean) {
                hideDialog2();
                // Any code other than 1 is treated as a failure and its msg is shown; the dialog
                // has already been hidden on this path and in onError.
                if (bean.getCode() != 1) {
                    showCustomToast(bean.getMsg());
                    return;
                }
                SharedPrefUtil.putString(SharedPrefUtil.TOKEN, bean.getData().getUserinfo().getToken());
                SharedPrefUtil.putString(SharedPrefUtil.LOGING, "1");
                SharedPrefUtil.putString(SharedPrefUtil.USERBASE, JSON.toJSONString(bean.getData().getUserinfo()));
                // "is_login" is the flag initViews reads on the next launch to skip this screen.
                SharedPrefUtil.putBoolean("is_login", true);
                startActivity(new Intent(LoginActivity.this, afterRegist ? ImproveInfoActivity.class : MainActivity.class));
                finish();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only resultCode 1 with an Intent counts as a finished registration; any other return
        // leaves the fields and afterRegist unchanged.
        if (resultCode == 1 && data != null) {
            etPhone.setText(data.getStringExtra("phone"));
            etPassword.setText(data.getStringExtra("password"));
            afterRegist = true;
        }
    }
}
