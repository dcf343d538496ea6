/*
 * Shows sleep figures handed over by the starting screen: deep, light and awake times, plus the
 * total sleep time. Each time is read as a string extra and passed through TimeUtils.changeMin3
 * before display.
 */
package com.teldavio.watch.ui;

import android.widget.TextView;

import butterknife.BindView;

import com.teldavio.watch.R;
import com.teldavio.watch.base.BaseActivity;
import com.teldavio.watch.utils.TimeUtils;
import com.android.mltcode.blecorelib.bean.SleepBean;

/**
 * 睡眠
 */
public class SleepActivity extends BaseActivity {

    @BindView(R.id.tv_deep)
    TextView tv_deep;
    @BindView(R.id.tv_qian)
    TextView tv_qian;
    @BindView(R.id.tv_wake)
    TextView tv_wake;
    @BindView(R.id.tv_sleep_num)
    TextView tv_sleep_num;

    private SleepBean sleepBean;

    @Override
    protected void initViews() {
        getToolbarTitle().setText("睡眠");

        // The intent is expected to carry these keys; the values reach changeMin3 unchanged, so
        // what a missing key gives depends on that method.
        tv_deep.setText(TimeUtils.changeMin3(getIntent().getStringExtra("deepSleepTime")));
        tv_qian.setText(TimeUtils.changeMin3(getIntent().getStringExtra("lightSleepTime")));
        tv_wake.setText(TimeUtils.changeMin3(getIntent().getStringExtra("wakeupTime")));
        // The integer extra "size" gates the total: when it is missing or 0, the placeholder text
        // is shown whatever "sleepTimeSum" holds.
        if(getIntent().getIntExtra("size",0)>0){
            tv_sleep_num.setText(TimeUtils.changeMin3(getIntent().getStringExtra("sleepTimeSum")));
        }else{
            tv_sleep_num.setText("暂无数据");
        }
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_sleep;
    }

    @Override
    protected void updateViews() {
    }
}
