/*
 * Lists alarms in a RecyclerView and passes changes to other components over the default EventBus.
 * initViews parses the alarm list from the launching intent's JSON extra and hands it to
 * ClockListAdapter; an item click posts the adapter's data as a PushCliclListEven. The toolbar
 * subtitle opens AddRemindActivity with the current list as JSON. An AddClockSucessEven appends
 * the new alarm to the same list and refreshes the adapter.
 */
package com.teldavio.watch.ui;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.teldavio.watch.R;
import com.teldavio.watch.adapter.ClockListAdapter;
import com.teldavio.watch.base.BaseActivity;
import com.teldavio.watch.evens.AddClockSucessEven;
import com.teldavio.watch.evens.PushCliclListEven;
import com.alibaba.fastjson.JSON;
import com.android.mltcode.blecorelib.bean.Alarm;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RemindActivity extends BaseActivity {

    @BindView(R.id.rc_clock)
    RecyclerView rc_clock;



    private ClockListAdapter clockListAdapter;
    /**
     * Parsed once from the intent. AddSucess appends to it and the subtitle click serialises it,
     * so the add screen sees every alarm added since.
     */
    private ArrayList<Alarm> alarmArrayList;
    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_remind;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here so that the two subscriber methods receive events until onDestroy
        // unregisters the activity.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initViews() {
        getToolbarTitle().setText("闹钟");
        String json=getIntent().getStringExtra("armlist");
        // The "armlist" extra must hold a JSON array of Alarm objects. The cast assumes parseArray
        // returned an ArrayList.
        alarmArrayList = (ArrayList<Alarm>) JSON.parseArray(json, Alarm.class);
        Log.i("alarmArrayList",""+alarmArrayList.size());
        clockListAdapter=new ClockListAdapter(this,alarmArrayList);
        rc_clock.setLayoutManager(new LinearLayoutManager(this));
        rc_clock.setAdapter(clockListAdapter);
        //item点击事件
        clockListAdapter.SetOnItemClickListener(new ClockListAdapter.OnItemClickListener() {
            @Override
            public void OnitemClickListener() {
                // Posts whatever the adapter currently holds at the moment it reports a click.
                EventBus.getDefault().post(new PushCliclListEven(clockListAdapter.getData()));
            }
        });
    }

    @Override
    protected void updateViews() {

    }

    @OnClick({R.id.toolbar_subtitle})
    public void onViewClicked(View view){
        switch (view.getId()){
                case R.id.toolbar_subtitle:
                    //添加
                    String json=JSON.toJSONString(alarmArrayList);
                    startActivity(new Intent(this,AddRemindActivity.class).putExtra("jsonList",json));
                    break;
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void listChange(String message){

        // Shows a toast only; the list and adapter are left unchanged.
        if(message.equals("modify_clock_sucess")){
            showCustomToast("修改成功");
        }
    }



    @Subscribe(threadMode = ThreadMode.MAIN)
    public void AddSucess(AddClockSucessEven even){
        // Runs on the main thread, which notifyDataSetChanged needs. The new alarm goes to the end
        // of the list.
        alarmArrayList.add(even.getAlarm());
        clockListAdapter.notifyDataSetChanged();
    }
}
