/*
 * Builds a new alarm from two wheel pickers and a weekday grid, then hands it to the rest of the
 * app over EventBus. The wheel callback keeps the chosen hour and minute as strings. A tap on the
 * toolbar subtitle turns them and the selected days into an Alarm, appends it to the list parsed
 * from the "jsonList" extra and posts the whole list as AddClockEven. The activity then waits,
 * with a dialog shown, for the String event "add_clock_sucess", which makes it post the new alarm
 * as AddClockSucessEven and close.
 */
package com.teldavio.watch.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.teldavio.watch.R;
import com.teldavio.watch.adapter.WeekListAdapter;
import com.teldavio.watch.base.BaseActivity;
import com.teldavio.watch.evens.AddClockEven;
import com.teldavio.watch.evens.AddClockSucessEven;
import com.teldavio.watch.utils.ProvideDataUtils;
import com.alibaba.fastjson.JSON;
import com.android.mltcode.blecorelib.bean.Alarm;
import com.android.mltcode.blecorelib.mode.SwithMode;
import com.itheima.wheelpicker.WheelPicker;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AddRemindActivity extends BaseActivity implements WheelPicker.OnItemSelectedListener {

    @BindView(R.id.wheel_hour_picker)
    WheelPicker wv_hours;
    @BindView(R.id.wheel_minue_picker)
    WheelPicker wv_min;
    @BindView(R.id.toolbar_subtitle)
    TextView toolbar_subtitle;
    @BindView(R.id.rv)
    RecyclerView rv;
    /**
     * Hour and minute are held as text and parsed with Integer.valueOf when the alarm is built;
     * they keep these defaults until the user turns a wheel.
     */
    private String hour = "10";
    private String minute = "30";
    private WeekListAdapter weekListAdapter;
    /**
     * Kept in a field because the success handler posts this same object after the list update is
     * confirmed.
     */
    private Alarm alarmAdd;
    private ArrayList<Alarm> alarmArrayList;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration must be in place before an "add_clock_sucess" event can arrive; onDestroy
        // undoes it.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void updateViews() {

    }

    @Override
    protected void initViews() {
        getToolbarTitle().setText("添加闹钟");
        alarmArrayList = (ArrayList<Alarm>) JSON.parseArray(getIntent().getStringExtra("jsonList"), Alarm.class);
        wv_hours.setData(ProvideDataUtils.hourList());
        wv_min.setData(ProvideDataUtils.minuteList());
        wv_hours.setSelectedItemPosition(10);
        wv_min.setSelectedItemPosition(30);
        wv_hours.setOnItemSelectedListener(this);
        wv_min.setOnItemSelectedListener(this);
        weekListAdapter = new WeekListAdapter(this, ProvideDataUtils.weekList());
        // Five cells per row, so the weekday items wrap onto further rows.
        GridLayoutManager linearLayoutManager = new GridLayoutManager(this, 5, GridLayoutManager.VERTICAL, false);
        rv.setLayoutManager(linearLayoutManager);// 布局管理器。
        rv.setAdapter(weekListAdapter);// 设置adapter
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_addremind;
    }

    @OnClick({R.id.toolbar_subtitle})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_subtitle:
                // Disabled so repeated taps cannot add the alarm twice while the reply is pending;
                // it is re-enabled only on the no-day path below.
                toolbar_subtitle.setClickable(false);
                showDialog2("添加中");
                alarmAdd = new Alarm();
                alarmAdd.setType(1);
                alarmAdd.setHour(Integer.valueOf(hour));
                alarmAdd.setMunite(Integer.valueOf(minute));
                alarmAdd.setOpened(SwithMode.ON);
                // One flag per day, with index i matching item i of the adapter's list, so the
                // adapter must hold at least seven items or get(i) throws. For example, selecting
                // only the first and third items gives {1,0,1,0,0,0,0}.
                byte[] week = new byte[]{0, 0, 0, 0, 0, 0, 0};
                boolean is_add = false;
                for (int i = 0; i < week.length; i++) {
                    if (weekListAdapter.getdata().get(i).isIs_select()) {
                        week[i] = 1;
                        is_add = true;
                    } else {
                        week[i] = 0;
                    }
                }
                alarmAdd.setRepeat(week);
                // At least one day must be chosen; otherwise nothing is posted, the dialog is
                // closed and the subtitle can be tapped again.
                if (is_add) {
                    alarmArrayList.add(alarmAdd);
                    EventBus.getDefault().post(new AddClockEven(alarmArrayList));
                } else {
                    hideDialog2();
                    toolbar_subtitle.setClickable(true);
                    showCustomToast("请选择重复设置");
                }
                break;
        }
    }

    @Override
    public void onItemSelected(WheelPicker picker, Object data, int position) {
        // Both wheels share this listener, so the view id tells which value to update.
        switch (picker.getId()) {
            case R.id.wheel_hour_picker:
                hour = String.valueOf(data);
                break;
            case R.id.wheel_minue_picker:
                minute = String.valueOf(data);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addClockCheck(String event) {
        // Every String posted on the bus reaches here; only the success event closes the dialog,
        // posts the new alarm and finishes.
        if (event.equals("add_clock_sucess")) {
            hideDialog2();
            showCustomToast("添加成功");
            EventBus.getDefault().post(new AddClockSucessEven(alarmAdd));
            finish();
        }
    }
}
