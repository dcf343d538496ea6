/*
 * Shows one day of heart-rate readings as a line chart and a list, starting from a GetHeartBean
 * passed in the intent. initViews fills listcol from that bean and gives it to the list adapter.
 * getHeart replaces listcol with a server fetch for a chosen date. heartCheck merges live readings
 * from EventBus into listcol and uploads new ones through sysnHeat. The activity must stay
 * registered on the default bus from onCreate to onDestroy to receive readings, and it posts
 * string messages on that bus when checking starts or stops.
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
import com.teldavio.watch.adapter.HeartListAdapter;
import com.teldavio.watch.base.BaseActivity;
import com.teldavio.watch.entiy.GetHeartBean;
import com.teldavio.watch.entiy.SysnHeatBean;
import com.teldavio.watch.entiy.SysnReBean;
import com.teldavio.watch.evens.CheckHeratEven;
import com.teldavio.watch.okhttp.network.NetWorks;
import com.teldavio.watch.utils.TimeUtils;
import com.teldavio.watch.views.MyLineChartView;
import com.alibaba.fastjson.JSON;
import com.android.mltcode.blecorelib.bean.HeartrateBean;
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

public class HeartRateActivity extends BaseActivity {

    @BindView(R.id.linechart)
    MyLineChartView linechart;
    @BindView(R.id.tv_nodata)
    TextView tv_nodata;
    @BindView(R.id.tv_max)
    TextView tv_max;
    @BindView(R.id.tv_min)
    TextView tv_min;
    @BindView(R.id.rc_heart)
    RecyclerView rc_heart;
    @BindView(R.id.check_heart)
    TextView check_heart;
    /**
     * Built once in initViews over listcol. Later code changes listcol in place and calls
     * notifyDataSetChanged rather than replacing the adapter.
     */
    private HeartListAdapter heartListAdapter;

    /**
     * Rebuilt from scratch on every chart refresh. The time at index i of xValues belongs to the
     * heartbeat at index i of yValues.
     */
    List<String> xValues;
    List<Integer> yValues;
    private GetHeartBean heartbean;
    /**
     * Rows for the shown day, in reverse of the server order, with index 0 taken by heartCheck as
     * the latest reading. The list object is never reassigned, only cleared and refilled, because
     * it is the one handed to the adapter.
     */
    private List<GetHeartBean.DataBean.RowsBean> listcol=new ArrayList<>();
    /**
     * Extremes shown in tv_max and tv_min. They stay 0 until a bean or fetch with rows sets them.
     */
    private int max=0;
    private int min=0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must pair with the unregister in onDestroy. heartCheck receives readings only while the
        // activity is registered.
        EventBus.getDefault().register(this);

    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_heartrate;
    }

    @Override
    protected void initViews() {
        setTranslucentImage();
        getToolbarTitle().setText("心率");
        // Expects a GetHeartBean under the extra key heartbean. If it has no rows, the list stays
        // empty and the chart and no-data views keep their layout visibility.
        heartbean = (GetHeartBean) getIntent().getSerializableExtra("heartbean");
        if(heartbean.getData().getRows().size()>0){
            if(listcol.size()>0){
                listcol.clear();
            }
            listcol.addAll(heartbean.getData().getRows());
            // Reversing gives the order heartCheck expects, where index 0 is compared with each
            // new live reading.
            Collections.reverse(listcol);
            initLineXInDatas(listcol);
            linechart.setVisibility(View.VISIBLE);
            tv_nodata.setVisibility(View.GONE);
            max=heartbean.getData().getMax();
            min=heartbean.getData().getMin();
            tv_max.setText("最大"+heartbean.getData().getMax());
            tv_min.setText("最小"+heartbean.getData().getMin());
        }
        heartListAdapter=new HeartListAdapter(HeartRateActivity.this,listcol);
       rc_heart.setLayoutManager(new LinearLayoutManager(this));
       rc_heart.setAdapter(heartListAdapter);

    }

    /**
     * Plots at most the first 63 rows. With 100 rows the loop takes indices 0 to 62; with 40 rows
     * it takes all 40.
     */
    private void initLineXInDatas(List<GetHeartBean.DataBean.RowsBean> rows) {
        xValues = new ArrayList<>();
        yValues = new ArrayList<>();
        if(rows.size()>62){
            for (int i=0;i<63;i++){
                xValues.add(rows.get(i).getCheck_time());
                yValues.add(rows.get(i).getHeartbeat());
            }
        }else{
            for (int i=0;i<rows.size();i++){
                xValues.add(rows.get(i).getCheck_time());
                yValues.add(rows.get(i).getHeartbeat());
            }
        }


        linechart.setXValues(xValues);
        linechart.setYValues(yValues);
    }
    /**
     * Same 63-row cap as initLineXInDatas. It is used for every refresh after the first, and
     * callers follow it with linechart.invi().
     */
    private void initLineXInDatas2(List<GetHeartBean.DataBean.RowsBean> rows) {
        xValues = new ArrayList<>();
        yValues = new ArrayList<>();
        if(rows.size()>62){
            for (int i=0;i<63;i++){
                xValues.add(rows.get(i).getCheck_time());
                yValues.add(rows.get(i).getHeartbeat());
            }
        }else{
            for (int i=0;i<rows.size();i++){
                xValues.add(rows.get(i).getCheck_time());
                yValues.add(rows.get(i).getHeartbeat());
            }
        }


        linechart.setXValues(xValues);
        linechart.setYValues(yValues);
    }
    @Override
    protected void updateViews() {

    }
    @OnClick({R.id.check_heart,R.id.img_right})
     public void onViewClicked(View view){
        switch (view.getId()){
            case R.id.check_heart:
                // Posts check_heart_open, reloads today's data and shows a progress dialog.
                // heartCheck hides the dialog once a CheckHeratEven arrives.
                EventBus.getDefault().post("check_heart_open");
                getHeart(TimeUtils.getCurrentTime_TodayData());
                showDialog2("正在检测");
                break;
            case R.id.img_right:
                // A new picker is built on every click, so its range always ends at the current
                // day.
                initCustomTimePicker();
                pvCustomTime.show();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Posted before unregistering, matching the open message sent by the check button.
        EventBus.getDefault().post("check_heart_close");
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread, so it may touch views directly.
     */
    @Subscribe(threadMode= ThreadMode.MAIN)
    public void heartCheck(CheckHeratEven even){
        if(even!=null){
            hideDialog2();
            // Only results with at least one reading are handled. An empty listcol counts as
            // older than any reading, so the reading becomes its first row.
            if(even.getHeartrateBean().getmList().size()>0){
            // Both timestamps join today's date with an HH:mm time, so they differ only by minute.
            // With a head row at 08:30, a reading at 08:30 overwrites row 0's heartbeat; one at
            // 08:45 is inserted as a new row 0 and uploaded; one at 08:15 leaves the rows as they
            // are.
            long currentsys=   TimeUtils.getTimeStamp(TimeUtils.getCurrentTime_TodayData()+" "+even.getHeartrateBean().getTimes(),"yyyy-MM-dd HH:mm");
                long currentlist= listcol.isEmpty() ? 0 : TimeUtils.getTimeStamp(TimeUtils.getCurrentTime_TodayData()+" "+listcol.get(0).getCheck_time(),"yyyy-MM-dd HH:mm");
                Log.i("rows",currentsys+"===="+currentlist);
                if(currentsys==currentlist){
                   listcol.get(0).setHeartbeat(even.getHeartrateBean().getHeartrate());
                    initLineXInDatas2(listcol);
                    linechart.invi();
                }else if(currentsys>currentlist){
                    GetHeartBean.DataBean.RowsBean rowsBean=new GetHeartBean.DataBean.RowsBean();
                    rowsBean.setHeartbeat(even.getHeartrateBean().getHeartrate());
                    rowsBean.setCheck_time(even.getHeartrateBean().getTimes());
                    listcol.add(0,rowsBean);
                    initLineXInDatas2(listcol);
                    linechart.invi();
                    linechart.setVisibility(View.VISIBLE);
                    tv_nodata.setVisibility(View.GONE);
                    sysnHeat(even.getHeartrateBean());
                }
                // The list refresh and the max/min checks run in every case, including an older
                // reading that changed no row.
                heartListAdapter.notifyDataSetChanged();
                // With max 90, a reading of 95 sets max to 95. min lowers only below the value
                // last taken from a bean or fetch.
                if(even.getHeartrateBean().getHeartrate()>max){
                    max=even.getHeartrateBean().getHeartrate();
                    tv_max.setText("最大"+max);
                }
                if(even.getHeartrateBean().getHeartrate()<min){
                    min=even.getHeartrateBean().getHeartrate();
                    tv_min.setText("最小"+min);
                }

            }
        }
    }

    @BindView(R.id.tv_data)
    TextView tv_data;
    /**
     * Loads one day's readings for a yyyy-MM-dd date and relabels the date header; today's date
     * gets a fixed label instead of the date text.
     */
    private void getHeart(String data) {
        if(data.equals(TimeUtils.getCurrentTime_TodayData())){
            tv_data.setText("今天");
        }else {
            tv_data.setText(data);
        }
        // Only a response with code 1 changes the screen. Other codes and errors leave the rows
        // and chart as they were.
        NetWorks.GetHeart(data, new Observer<GetHeartBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(GetHeartBean getBean) {

                if(getBean.getCode()==1){
                    // A day with rows replaces listcol and the extremes entirely, dropping live
                    // readings merged earlier.
                    if(getBean.getData().getRows().size()>0){
                        if(listcol.size()>0){
                            listcol.clear();
                        }
                        listcol.addAll(getBean.getData().getRows());
                        Collections.reverse(listcol);
                        initLineXInDatas2(listcol);
                        linechart.invi();
                        linechart.setVisibility(View.VISIBLE);
                        tv_nodata.setVisibility(View.GONE);
                        tv_max.setText("最大"+getBean.getData().getMax());
                        tv_min.setText("最小"+getBean.getData().getMin());
                        max=getBean.getData().getMax();
                        min=getBean.getData().getMin();
                        heartListAdapter.notifyDataSetChanged();
                    }else{
                        Log.i("jsjsjsjs","jsjsjsjs");
                        linechart.setVisibility(View.GONE);
                        tv_nodata.setVisibility(View.VISIBLE);
                        if(listcol.size()>0){
                            listcol.clear();
                        }
                        heartListAdapter.notifyDataSetChanged();
                    }



                }
            }
        });
    }

    /////////修改时间
    private TimePickerView pvCustomTime;

    /**
     * Uploads every reading in the bean, not just the latest. Each becomes a SysnHeatBean whose
     * check_time is getDate() and the reading's time joined by a space, and the whole list goes as
     * one JSON string under the key rows.
     */
    public void sysnHeat(HeartrateBean t) {
        Map<String, String> params = new HashMap<>();
        List<SysnHeatBean> list=new ArrayList<>();
        Log.i("rows",t.getmList().size()+"");
        for (int i=0;i<t.getmList().size();i++){
            SysnHeatBean heatBean=new SysnHeatBean();
            heatBean.setHeartbeat(t.getmList().get(i).getHeartrate()+"");
            heatBean.setCheck_time(t.getDate()+" "+t.getmList().get(i).getTimes());
            list.add(heatBean);
        }
        params.put("rows",JSON.toJSONString(list));
        Log.i("rows",JSON.toJSONString(list));
        NetWorks.SyncHeart(params, new Observer<SysnReBean>() {
            @Override
            public void onCompleted() {

            }

            // Shows the exception message to the user as a toast.
            @Override
            public void onError(Throwable e) {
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
     * Builds a date-only picker that opens on today and whose range ends at today. Picking a date
     * posts check_heart_close and loads that day through getHeart.
     */
    private void initCustomTimePicker() {
        Calendar selectedDate = Calendar.getInstance();
        // The helper's month is reduced by one because Calendar months are zero-based.
        selectedDate.set(selectedDate.get(Calendar.YEAR), Integer.valueOf(TimeUtils.formatTimeDifference2(System.currentTimeMillis()))-1, Integer.valueOf(TimeUtils.formatTimeDifference4(System.currentTimeMillis())));//系统当前时间
        Calendar startDate = Calendar.getInstance();
        startDate.set(1950, 0, 31);
        //设置系统时间
        Calendar endDate = Calendar.getInstance();
        endDate.set(endDate.get(Calendar.YEAR), Integer.valueOf(TimeUtils.formatTimeDifference2(System.currentTimeMillis()))-1, Integer.valueOf(TimeUtils.formatTimeDifference4(System.currentTimeMillis())));//系统当前时间
        pvCustomTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                EventBus.getDefault().post("check_heart_close");
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
                getHeart(format.format(date));
            }
        })
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {

                    @Override
                    public void customLayout(View v) {
                        final TextView tv_finish = (TextView) v.findViewById(R.id.tv_finish);
                        final TextView tv_cancel = (TextView) v.findViewById(R.id.tv_cancel);
                        tv_finish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData makes the picker pass its current selection to
                                // onTimeSelect before the dialog closes; cancel only dismisses it.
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
                .isCenterLabel(false)
                .setDecorView((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content))
                .setLineSpacingMultiplier(2.0f)
                .build();

    }
}
