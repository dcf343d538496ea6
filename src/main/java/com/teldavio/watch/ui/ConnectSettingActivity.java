/*
 * Shows a bound device's settings, taken from intent extras and a stored sync time, and forwards
 * edits to other screens or over EventBus. Taps on the sedentary and do-not-disturb rows open
 * SitLongActivity and DisturbActivity with the needed extras. The unbind row posts the String
 * "cancle_band" and waits. The step-goal row opens an options picker whose choice is posted as
 * TargetEven. The String events "un_bind_sucess" and "target_set_sucess" end the unbind flow or
 * confirm the goal.
 */
package com.teldavio.watch.ui;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.teldavio.watch.MainActivity;
import com.teldavio.watch.R;
import com.teldavio.watch.base.BaseActivity;
import com.teldavio.watch.evens.TargetEven;
import com.teldavio.watch.utils.PhoneUtils;
import com.teldavio.watch.utils.ProvideDataUtils;
import com.teldavio.watch.utils.SharedPrefUtil;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnDismissListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ConnectSettingActivity extends BaseActivity {

    @BindView(R.id.tv_device_name)
    TextView tv_device_name;
    @BindView(R.id.tv_device_time)
    TextView tv_device_time;
    @BindView(R.id.tv_long_sit)
    TextView tv_long_sit;
    @BindView(R.id.tv_target)
    TextView tv_target;
    @BindView(R.id.tv_no_remind)
    TextView tv_no_remind;
    private OptionsPickerView pvCustomOptions;
    /**
     * Last goal chosen in the picker, written back to the label when "target_set_sucess" arrives.
     */
    private String num;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void updateViews() {

    }

    @Override
    protected void initViews() {
        // Each label comes from an extra supplied by the caller; the two boolean extras default to
        // false, which selects the else-branch text.
        tv_device_name.setText(getIntent().getStringExtra("device_name"));
        tv_device_time.setText(SharedPrefUtil.getString("sysn_time"));
        if (getIntent().getBooleanExtra("long_sit", false)) {
            tv_long_sit.setText("开启");
        } else {
            tv_long_sit.setText("关闭");
        }
        tv_target.setText(getIntent().getStringExtra("target"));
        if (getIntent().getBooleanExtra("not_remind", false)) {
            tv_no_remind.setText("开启");
        } else {
            tv_no_remind.setText("关闭");
        }
        Log.i("hours", getIntent().getStringExtra("remind_start_h") + "====");


    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_connect;
    }

    @OnClick({R.id.iv_back, R.id.tv_not_band,
            R.id.re_sit_long, R.id.re_wurao,
            R.id.re_target_walk})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_not_band:
                // This String also reaches this activity's own subscriber but matches neither case
                // there; the dialog stays up until "un_bind_sucess".
                EventBus.getDefault().post("cancle_band");
                showDialog2("解绑中");
                break;
            case R.id.re_sit_long:
                // Extras are passed on unchanged, so the next screen starts from the same values
                // as this one.
                startActivity(new Intent(this, SitLongActivity.class).putExtra("long_sit", getIntent().getBooleanExtra("long_sit", false)));
                break;

            case R.id.re_wurao:
                // DisturbActivity parses the four time extras with Integer.valueOf, so they must
                // be numeric strings.
                startActivity(new Intent(this, DisturbActivity.class)
                        .putExtra("not_remind", getIntent().getBooleanExtra("not_remind", false))
                        .putExtra("remind_start_h", getIntent().getStringExtra("remind_start_h"))
                        .putExtra("remind_start_m", getIntent().getStringExtra("remind_start_m"))
                        .putExtra("remind_end_h", getIntent().getStringExtra("remind_end_h"))
                        .putExtra("remind_end_m", getIntent().getStringExtra("remind_end_m"))
                );
                break;
            case R.id.re_target_walk:
                showTargetDialog();
                break;
        }
    }

    private void showTargetDialog() {
        // A new picker is built on each tap, bound to the current goal list.
        pvCustomOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                Log.i("target", ProvideDataUtils.targetList().get(options1));
                num = ProvideDataUtils.targetList().get(options1);
                // The chosen entry is parsed as an int, so each goal entry must be a numeric
                // string; the label is updated at once, before the device confirms.
                EventBus.getDefault().post(new TargetEven(Integer.valueOf(ProvideDataUtils.targetList().get(options1))));

                tv_target.setText(ProvideDataUtils.targetList().get(options1));
            }
        })
                .setLayoutRes(R.layout.pickerview_custom_sort_single, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final TextView tv_finish = v.findViewById(R.id.tv_finish);
                        TextView tv_cancel = v.findViewById(R.id.tv_cancel);
                        tv_finish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData makes the picker call onOptionsSelect with the
                                // current wheel position; cancel only dismisses, so nothing is
                                // posted.
                                pvCustomOptions.returnData();
                                pvCustomOptions.dismiss();
                            }
                        });
                        tv_cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomOptions.dismiss();
                            }
                        });

                    }
                })
                .setDecorView((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content))
                .setLineSpacingMultiplier(2f)
                .build();
        pvCustomOptions.setPicker(ProvideDataUtils.targetList());//添加数据

        // Preselects the entry whose text equals the current label; for example, a label equal to
        // entry 3 opens the picker on index 3, and with no match the picker keeps its default
        // position.
        if (PhoneUtils.checkIsNotNull(tv_target.getText().toString()) && ProvideDataUtils.targetList() != null && ProvideDataUtils.targetList().size() > 0) {
            for (int i = 0; i < ProvideDataUtils.targetList().size(); i++) {
                if (ProvideDataUtils.targetList().get(i).equals(tv_target.getText().toString())) {
                    pvCustomOptions.setSelectOptions(i);
                    break;
                }
            }
        }
        pvCustomOptions.show();
        pvCustomOptions.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(Object o) {
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void heartCheck(String event) {
        // Every String posted on the bus arrives here; an unbind success returns to MainActivity
        // and closes this screen.
        if (event.equals("un_bind_sucess")) {
            hideDialog2();
            startActivity(new Intent(this, MainActivity.class));
            finish();
        } else if (event.equals("target_set_sucess")) {
            showCustomToast("设置成功");
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    tv_target.setText(num);
                }
            });
        }
    }
}
