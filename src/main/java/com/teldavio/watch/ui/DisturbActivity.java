/*
 * Edits the band's do-not-disturb switch and its start and end times. The initial state comes from
 * intent extras. Tapping a time row opens a time picker whose result updates the label and the
 * matching hour and minute fields. Tapping the switch posts a RemindEven carrying the mode and all
 * four times. The switch icon and is_check change only when a "remind_open_sucess" or
 * "remind_close_sucess" String event arrives.
 */
package com.teldavio.watch.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.teldavio.watch.R;
import com.teldavio.watch.base.BaseActivity;
import com.teldavio.watch.evens.RemindEven;
import com.teldavio.watch.utils.TimeUtils;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DisturbActivity extends BaseActivity {
    @BindView(R.id.tv_start_time)
    TextView tv_start_time;
    @BindView(R.id.tv_end_time)
    TextView tv_end_time;
    @BindView(R.id.iv_noremind)
    ImageView iv_noremind;
    /**
     * Set from the "not_remind" extra and by the success events. It decides whether a tap on the
     * switch posts mode 0 (close) or mode 1 (open).
     */
    private boolean is_check;
    private TimePickerView pvCustomTime;
    /**
     * These four fields start from the band's times in the intent extras and are rewritten by the
     * time picker callback.
     */
    private int start_h;
    private int start_m;

    private int end_h;
    private int end_m;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before the first tap so that replies to posted RemindEven events are
        // received; onDestroy unregisters.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void updateViews() {

    }

    @Override
    protected void initViews() {
        getToolbarTitle().setText("勿扰模式");
        if (getIntent().getBooleanExtra("not_remind", false)) {
            iv_noremind.setImageResource(R.mipmap.icon_on);
            is_check = true;
        } else {
            iv_noremind.setImageResource(R.mipmap.icon_off);
            is_check = false;
        }
        // Each label passes the extras through TimeUtils.changeH and joins hour and minute with a
        // colon; the raw extras are then parsed again for the fields.
        tv_start_time.setText(TimeUtils.changeH(getIntent().getStringExtra("remind_start_h")) + ":" + TimeUtils.changeH(getIntent().getStringExtra("remind_start_m")));
        tv_end_time.setText(TimeUtils.changeH(getIntent().getStringExtra("remind_end_h")) + ":" + TimeUtils.changeH(getIntent().getStringExtra("remind_end_m")));
        // Integer.valueOf throws if an extra is missing or not numeric, so the caller must supply
        // all four.
        start_h = Integer.valueOf(getIntent().getStringExtra("remind_start_h"));
        start_m = Integer.valueOf(getIntent().getStringExtra("remind_start_m"));
        end_h = Integer.valueOf(getIntent().getStringExtra("remind_end_h"));
        end_m = Integer.valueOf(getIntent().getStringExtra("remind_end_m"));


    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_disturb;
    }

    @OnClick({R.id.re_start_time, R.id.re_end_time, R.id.iv_noremind})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.re_start_time:
                // The label is split on ":" and its two parts parsed, so it must keep an "H:M"
                // form; a label of "22:00" opens the picker at 22 and 0. Type 1 marks the start
                // time and 0 the end time.
                String[] time = tv_start_time.getText().toString().trim().split(":");
                initCustomTimePicker(Integer.valueOf(time[0]), Integer.valueOf(time[1]), 1);
                pvCustomTime.show();
                break;
            case R.id.re_end_time:
                String[] end_time = tv_end_time.getText().toString().trim().split(":");
                initCustomTimePicker(Integer.valueOf(end_time[0]), Integer.valueOf(end_time[1]), 0);
                pvCustomTime.show();
                break;
            case R.id.iv_noremind:
                // is_check still holds the confirmed state here, so an open switch asks to close
                // (mode 0) and a closed one asks to open (mode 1); the dialog stays up until a
                // success event.
                if (is_check) {
                    showDialog2("关闭中");
                    EventBus.getDefault().post(new RemindEven(0, start_h, start_m, end_h, end_m));
                } else {
                    showDialog2("开启中");
                    EventBus.getDefault().post(new RemindEven(1, start_h, start_m, end_h, end_m));
                }
                break;
        }
    }

    private void initCustomTimePicker(int hour, int minute, int type) {
        Calendar selectedDate = Calendar.getInstance();
        // Only hour and minute matter, since the picker shows just those columns; the date is
        // fixed to January 1 of this year.
        selectedDate.set(selectedDate.get(Calendar.YEAR), 0, 1, hour, minute);
        Calendar startDate = Calendar.getInstance();
        // Lower bound of the picker's date range; month 0 is January in Calendar.
        startDate.set(1950, 0, 31);

        Calendar endDate = Calendar.getInstance();
        int year = endDate.get(Calendar.YEAR);
        int month = Integer.valueOf(TimeUtils.formatTimeDifference2(System.currentTimeMillis()));
        int day = Integer.valueOf(TimeUtils.formatTimeDifference4(System.currentTimeMillis()));
        // Calendar months count from 0, so one is taken off the month value before the upper bound
        // is set.
        endDate.set(year, month - 1, day);
        // A new picker is built on each tap and captures type, so the callback knows which label
        // and fields to update.
        pvCustomTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The chosen time is formatted as "HH:mm", shown in its label and split. For
                // example, 21:05 gives 21 and 5.
                final SimpleDateFormat format = new SimpleDateFormat("HH:mm", Locale.CHINA);
                if (type == 1) {
                    tv_start_time.setText(format.format(date));
                    start_h = Integer.valueOf(format.format(date).split(":")[0]);
                    start_m = Integer.valueOf(format.format(date).split(":")[1]);
                } else {
                    tv_end_time.setText(format.format(date));
                    end_h = Integer.valueOf(format.format(date).split(":")[0]);
                    end_m = Integer.valueOf(format.format(date).split(":")[1]);
                }

            }
        })
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final TextView tv_finish = v.findViewById(R.id.tv_finish);
                        TextView tv_cancel = v.findViewById(R.id.tv_cancel);
                        tv_finish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData makes the picker call onTimeSelect with the wheel
                                // values; cancel dismisses without changing anything.
                                pvCustomTime.returnData();
                                pvCustomTime.dismiss();
                            }
                        });
                        tv_cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomTime.dismiss();
                            }
                        });

                    }
                })
                .setContentTextSize(18)
                .setType(new boolean[]{false, false, false, true, true, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setTextXOffset(0, 0, 0, 40, 0, -40)
                .isCenterLabel(false)
                .setDecorView((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content))
                .setLineSpacingMultiplier(2f)
                .build();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void heartCheck(String event) {
        // Runs for any String posted on the bus; only the two success events hide the dialog, show
        // the toast and set the icon and is_check.
        if (event.equals("remind_open_sucess")) {
            hideDialog2();
            showCustomToast("设置成功");
            iv_noremind.setImageResource(R.mipmap.icon_on);
            is_check = true;
        } else if (event.equals("remind_close_sucess")) {
            hideDialog2();
            showCustomToast("设置成功");
            iv_noremind.setImageResource(R.mipmap.icon_off);
            is_check = false;
        }
    }
}
