/*
 * Toggles a single on/off setting with one icon. initViews reads the starting state from the
 * boolean extra "long_sit", defaulting to off. A tap shows a dialog and, depending on is_check,
 * posts "open_sit" or "close_sit" as a String on the default EventBus. is_check and the icon
 * change only when a success String comes back through heartCheck.
 */
package com.teldavio.watch.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.teldavio.watch.R;
import com.teldavio.watch.base.BaseActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SitLongActivity extends BaseActivity {

    @BindView(R.id.iv_check)
    ImageView iv_check;

    /**
     * Mirrors the icon and is changed only in initViews and on a success reply. Taps made before a
     * reply arrives therefore post the same request again.
     */
    private boolean is_check;
    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_sit_long;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initViews() {
        getToolbarTitle().setText("久坐提醒");

        // A missing extra reads as false, so the screen starts with the icon off.
        boolean is_sit=getIntent().getBooleanExtra("long_sit",false);
        if (is_sit){
            iv_check.setImageResource(R.mipmap.icon_on);
            is_check=true;
        }else {
            iv_check.setImageResource(R.mipmap.icon_off);
            is_check=false;
        }
    }

    @Override
    protected void updateViews() {

    }

    @OnClick({R.id.iv_check})
    public void onViewClicked(View view){
        switch (view.getId()){
            case R.id.iv_check:
                // Decides by is_check, not by the icon. For example, when it is on, a tap posts
                // "close_sit" and is_check stays true until "close_sit_sucess" arrives.
                if (is_check){
                    //关闭
                    showDialog2("关闭中");
                    EventBus.getDefault().post("close_sit");
                }else {
                    //打开
                    showDialog2("开启中");
                    EventBus.getDefault().post("open_sit");
                }
                break;
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops replies from reaching this activity after it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Only "close_sit_sucess" and "open_sit_sucess" close the dialog, show the toast and change the
     * icon and is_check; this screen's own requests and other Strings on the bus are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void heartCheck(String message) {
        if(message.equals("close_sit_sucess")){
            hideDialog2();
            showCustomToast("设置成功");
            iv_check.setImageResource(R.mipmap.icon_off);
            is_check=false;
        }else if (message.equals("open_sit_sucess")){
            hideDialog2();
            showCustomToast("设置成功");
            iv_check.setImageResource(R.mipmap.icon_on);
            is_check=true;
        }
    }
}
