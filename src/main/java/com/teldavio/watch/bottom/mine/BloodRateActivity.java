/*
 * Shows blood-pressure readings as a two-line chart, a scrollable list and a summary of the
 * highest systolic and lowest diastolic values. The first rows come from the launching Intent in
 * initViews. The check button and the date picker reload a day's rows through getHeart. Live
 * readings arrive as CheckBloodtEven events in heartCheck, which overwrites or prepends the newest
 * row and sends new readings to the server through sysnHeat. All these paths share listcol, which
 * the adapter displays, together with max and min; the activity registers with EventBus in
 * onCreate and unregisters in onDestroy.
 */
package com.teldavio.watch.bottom.mine;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.teldavio.watch.R;
import com.teldavio.watch.adapter.BloodListAdapter;
import com.teldavio.watch.base.BaseActivity;
import com.teldavio.watch.entiy.BloodBean;
import com.teldavio.watch.entiy.SysnBloodtBean;
import com.teldavio.watch.entiy.SysnReBean;
import com.teldavio.watch.evens.CheckBloodtEven;
import com.teldavio.watch.okhttp.network.NetWorks;
import com.teldavio.watch.utils.TimeUtils;
import com.teldavio.watch.views.MyLineChartViewDouble;
import com.alibaba.fastjson.JSON;
import com.android.mltcode.blecorelib.bean.BloodPressure;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observer;

public class BloodRateActivity extends BaseActivity {
    @BindView(R.id.linechart)
    MyLineChartViewDouble linechart;

    /**
     * Chart series rebuilt on every initLineXInDatas call: x holds check times, yValues systolic
     * (pressure_high) and yValuesd diastolic (pressure_low), aligned by index.
     */
    List<String> xValues;
    List<Integer> yValues;
    List<Integer> yValuesd;

    @BindView(R.id.tv_nodata)
    TextView tv_nodata;
    @BindView(R.id.tv_max)
    TextView tv_max;
    @BindView(R.id.tv_min)
    TextView tv_min;

    private BloodListAdapter bloodListAdapter;
    @BindView(R.id.rc_heart)
    RecyclerView rc_heart;
    @BindView(R.id.check_heart)
    TextView check_heart;
    @BindView(R.id.tv_data)
    TextView tv_data;

    private BloodBean heartbean;
    /**
     * Handed to the adapter in initViews and afterwards only changed in place (clear, addAll,
     * add), each change followed by notifyDataSetChanged; heartCheck treats index 0 as the latest
     * reading.
     */
    private List<BloodBean.DataBean.RowsBean> listcol = new ArrayList<>();
    /**
     * Highest systolic and lowest diastolic over the loaded rows; both stay 0 until rows arrive,
     * so a min of 0 is only lowered by a reading below 0.
     */
    private int max = 0;
    private int min = 0;
    private TimePickerView pvCustomTime;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_blood;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initViews() {

        setTranslucentImage();
        getToolbarTitle().setText("血压");
        // The Intent extra and its data and rows are used without null checks, so the caller must
        // always supply a BloodBean with a rows list.
        heartbean = (BloodBean) getIntent().getSerializableExtra("bloodbean");
        if (heartbean.getData().getRows().size() > 0) {

            if (listcol.size() > 0) {
                listcol.clear();
            }
            listcol.addAll(heartbean.getData().getRows());
            // The server order is reversed before plotting and listing, e.g. rows [a, b, c] become
            // [c, b, a], and c is then the row heartCheck compares against.
            Collections.reverse(listcol);

            initLineXInDatas(listcol);
            linechart.setVisibility(View.VISIBLE);
            tv_nodata.setVisibility(View.GONE);
            // Seeded from the first row and then scanned, e.g. rows 120/80 and 135/75 give max 135
            // and min 75.
            max = listcol.get(0).getPressure_high();
            min = listcol.get(0).getPressure_low();
            for (int i = 0; i < listcol.size(); i++) {
                if (listcol.get(i).getPressure_high() > max) {
                    max = listcol.get(i).getPressure_high();
                }
                if (listcol.get(i).getPressure_low() < min) {
                    min = listcol.get(i).getPressure_low();
                }
            }
            tv_max.setText("收缩压" + max);
            tv_min.setText("舒张压" + min);
        }
        // Created even when there are no rows, so later loads can fill the same list.
        bloodListAdapter = new BloodListAdapter(this, listcol);
        rc_heart.setLayoutManager(new LinearLayoutManager(this));
        rc_heart.setAdapter(bloodListAdapter);

    }

    /**
     * Plots at most 63 points from the start of the list: 100 rows give indices 0 to 62, while 10
     * rows give all 10.
     */
    private void initLineXInDatas(List<BloodBean.DataBean.RowsBean> listtime) {
        xValues = new ArrayList<>();
        yValues = new ArrayList<>();
        yValuesd = new ArrayList<>();
        if (listtime.size() > 62) {
            for (int i = 0; i < 63; i++) {
                xValues.add(listtime.get(i).getCheck_time());
                yValues.add(listtime.get(i).getPressure_high());
                yValuesd.add(listtime.get(i).getPressure_low());

            }
        } else {
            for (int i = 0; i < listtime.size(); i++) {
                xValues.add(listtime.get(i).getCheck_time());
                yValues.add(listtime.get(i).getPressure_high());
                yValuesd.add(listtime.get(i).getPressure_low());
            }
        }
        linechart.setXValues(xValues);
        linechart.setYValues(yValues);
        linechart.setYValuesD(yValuesd);
    }

    /**
     * Builds the same capped series as initLineXInDatas; the refresh paths call it and then
     * linechart.invi().
     */
    private void initLineXInDatas2(List<BloodBean.DataBean.RowsBean> listtime) {
        xValues = new ArrayList<>();
        yValues = new ArrayList<>();
        yValuesd = new ArrayList<>();
        if (listtime.size() > 62) {
            for (int i = 0; i < 63; i++) {
                xValues.add(listtime.get(i).getCheck_time());
                yValues.add(listtime.get(i).getPressure_high());
                yValuesd.add(listtime.get(i).getPressure_low());

            }
        } else {
            for (int i = 0; i < listtime.size(); i++) {
                xValues.add(listtime.get(i).getCheck_time());
                yValues.add(listtime.get(i).getPressure_high());
                yValuesd.add(listtime.get(i).getPressure_low());
            }
        }
        linechart.setXValues(xValues);
        linechart.setYValues(yValues);
        linechart.setYValuesD(yValuesd);
    }

    @Override
    protected void updateViews() {

    }

    @OnClick({R.id.check_heart, R.id.img_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.check_heart:
                // Posts the plain string event before reloading today's rows; the progress dialog
                // stays up until heartCheck receives a reading.
                EventBus.getDefault().post("check_blood_open");
                getHeart(TimeUtils.getCurrentTime_TodayData());
                showDialog2("正在检测");
                break;
            case R.id.img_right:
                // The picker is rebuilt on every tap, so its range and default date always end at
                // the current day.
                initCustomTimePicker();
                pvCustomTime.show();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The close event is posted before unregistering.
        EventBus.getDefault().post("check_blood_close");
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread because it touches views; readings are compared with listcol's first
     * row at minute resolution.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void heartCheck(CheckBloodtEven bloodt) {


        if (bloodt != null) {
            hideDialog2();
            if (bloodt.getList().size() > 0) {
                // Today's date is joined to the reading's time as converted by changeMin2 and
                // parsed as yyyy-MM-dd HH:mm, so only the minute counts and the reading is always
                // assumed to be from today.
                long lastime = TimeUtils.getTimeStamp(TimeUtils.getCurrentTime_TodayData() + " " + TimeUtils.changeMin2(bloodt.getList().get(0).getTimestamps()), "yyyy-MM-dd HH:mm");
                // An empty listcol counts as older than any reading, so the reading becomes its
                // first row.
                long listime = listcol.isEmpty() ? 0 : TimeUtils.getTimeStamp(TimeUtils.getCurrentTime_TodayData() + " " + listcol.get(0).getCheck_time(), "yyyy-MM-dd HH:mm");
                Log.i("rows", lastime + "====" + listime);
                // Same minute as the first row: its values are overwritten and nothing is sent to
                // the server; an older reading changes no row, but the max and min checks below
                // still run.
                if (lastime == listime) {
                    listcol.get(0).setPressure_high(bloodt.getList().get(0).getHigh());
                    listcol.get(0).setPressure_low(bloodt.getList().get(0).getLow());
                    initLineXInDatas2(listcol);
                    linechart.invi();
                } else if (lastime > listime) {
                    BloodBean.DataBean.RowsBean rowsBean = new BloodBean.DataBean.RowsBean();

                    rowsBean.setPressure_high(bloodt.getList().get(0).getHigh());
                    rowsBean.setPressure_low(bloodt.getList().get(0).getLow());
                    rowsBean.setCheck_time(TimeUtils.changeMin2(bloodt.getList().get(0).getTimestamps()));
                    listcol.add(0, rowsBean);
                    initLineXInDatas2(listcol);
                    linechart.invi();
                    linechart.setVisibility(View.VISIBLE);
                    tv_nodata.setVisibility(View.GONE);
                    //需要同步到后台
                    sysnHeat(bloodt.getList());
                }
                bloodListAdapter.notifyDataSetChanged();
                if (bloodt.getList().get(0).getHigh() > max) {
                    max = bloodt.getList().get(0).getHigh();
                    tv_max.setText("收缩压" + max);
                }
                if (bloodt.getList().get(0).getLow() < min) {
                    min = bloodt.getList().get(0).getLow();
                    tv_min.setText("舒张压" + min);
                }
            }
        }

    }

    /**
     * Loads one day's rows for a yyyy-MM-dd string; the label shows 今天 when the string equals
     * today's date.
     */
    private void getHeart(final String timer) {
        if (timer.equals(TimeUtils.getCurrentTime_TodayData())) {
            tv_data.setText("今天");
        } else {
            tv_data.setText(timer);
        }
        NetWorks.GetBlood(timer, new Observer<BloodBean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(BloodBean bloodBean) {
                // Only code 1 is handled; other codes and errors leave the list, chart and labels
                // unchanged.
                if (bloodBean.getCode() == 1) {
                    if (bloodBean.getData().getRows().size() > 0) {


                        // A non-empty result replaces listcol entirely and max and min are
                        // recomputed from it alone.
                        if (listcol.size() > 0) {
                            listcol.clear();
                        }
                        listcol.addAll(bloodBean.getData().getRows());
                        Collections.reverse(listcol);
                        initLineXInDatas2(listcol);
                        linechart.invi();
                        linechart.setVisibility(View.VISIBLE);
                        tv_nodata.setVisibility(View.GONE);

                        max = listcol.get(0).getPressure_high();
                        min = listcol.get(0).getPressure_low();
                        for (int i = 0; i < listcol.size(); i++) {
                            if (listcol.get(i).getPressure_high() > max) {
                                max = listcol.get(i).getPressure_high();
                            }
                            if (listcol.get(i).getPressure_low() < min) {
                                min = listcol.get(i).getPressure_low();
                            }
                        }
                        tv_max.setText("收缩压" + max);
                        tv_min.setText("舒张压" + min);
                        bloodListAdapter.notifyDataSetChanged();


                    } else {
                        Log.i("jsjsjsjs", "jsjsjsjs");
                        // An empty day hides the chart and empties the list, but leaves max, min
                        // and their labels at their previous values.
                        linechart.setVisibility(View.GONE);
                        tv_nodata.setVisibility(View.VISIBLE);
                        if (listcol.size() > 0) {
                            listcol.clear();
                        }

                        bloodListAdapter.notifyDataSetChanged();
                    }

                }


            }
        });
    }

    /**
     * Converts each BloodPressure into a SysnBloodtBean with the values as strings and check_time
     * as the date, a space and the clock time from getclock, then posts them as one JSON array
     * under the rows parameter.
     */
    public void sysnHeat(List<BloodPressure> list) {
        Map<String, String> params = new HashMap<>();
        List<SysnBloodtBean> listsys = new ArrayList<>();
        Log.i("rows", list.size() + "");
        for (int i = 0; i < list.size(); i++) {
            SysnBloodtBean bloodBean = new SysnBloodtBean();
            bloodBean.setPressure_high(list.get(i).getHigh() + "");
            bloodBean.setPressure_low(list.get(i).getLow() + "");
            bloodBean.setCheck_time(list.get(i).getDate() + " " + TimeUtils.getclock(list.get(i).getTimestamps()));
            listsys.add(bloodBean);
        }
        String json = JSON.toJSONString(listsys);
        params.put("rows", json);
        Log.i("rows", JSON.toJSONString(listsys));
        NetWorks.SyncBlood(params, new Observer<SysnReBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // A failed upload is logged and its message shown as a toast; the reading stays in
                // listcol either way.
                Log.e("RegisterBase", JSON.toJSONString(e));
                showCustomToast(e.getMessage());
            }

            @Override
            public void onNext(SysnReBean jsonObject) {
                Log.e("jsonObject", JSON.toJSONString(jsonObject));
                jsonObject.getCode();
            }

        });
    }

    /**
     * Builds a date-only picker limited to 31 January 1950 through today, with today preselected.
     */
    private void initCustomTimePicker() {
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        // The month string is reduced by 1 because Calendar months start at 0, e.g. a value of 3
        // becomes index 2, which is March.
        selectedDate.set(selectedDate.get(Calendar.YEAR), Integer.valueOf(TimeUtils.formatTimeDifference2(System.currentTimeMillis())) - 1, Integer.valueOf(TimeUtils.formatTimeDifference4(System.currentTimeMillis())));
        Calendar startDate = Calendar.getInstance();
        startDate.set(1950, 00, 31);
        Calendar endDate = Calendar.getInstance();
        endDate.set(endDate.get(Calendar.YEAR), Integer.valueOf(TimeUtils.formatTimeDifference2(System.currentTimeMillis())) - 1, Integer.valueOf(TimeUtils.formatTimeDifference4(System.currentTimeMillis())));
        //时间选择器 ，自定义布局
        pvCustomTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // Picking a date posts the close event and then reloads that day's rows as
                // yyyy-MM-dd.
                EventBus.getDefault().post("check_blood_close");
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
                String format = formatter.format(date);
                getHeart(format);

            }
        }).setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final TextView tv_finish = (TextView) v.findViewById(R.id.tv_finish);
                        TextView tv_cancel = (TextView) v.findViewById(R.id.tv_cancel);
                        tv_finish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData passes the wheel's current date to the
                                // OnTimeSelectListener above before the picker closes.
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
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setTextXOffset(0, 0, 0, 40, 0, -40)
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setDecorView((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content))
                .setLineSpacingMultiplier(2.0f)
                .build();


    }

}
