/*
 * Shows and toggles four message-push switches for the types CALL, SMSS, WETCHAT and QQ. initViews
 * parses a JSON list of MsgSwith entries from the launching intent and sets each icon from its
 * entry's mode. A tap flips the matching entry's mode in that shared list and records which switch
 * and which direction in type and action. It then shows a progress dialog and posts the whole list
 * as a PushEven on the default EventBus. The icon changes only when the String "push_set_sucess"
 * arrives through heartCheck, which can happen only between the register in onCreate and the
 * unregister in onDestroy.
 */
package com.teldavio.watch.ui;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.teldavio.watch.R;
import com.teldavio.watch.base.BaseActivity;
import com.teldavio.watch.evens.PushEven;
import com.alibaba.fastjson.JSON;
import com.android.mltcode.blecorelib.bean.MsgSwith;
import com.android.mltcode.blecorelib.mode.MessageMode;
import com.android.mltcode.blecorelib.mode.SwithMode;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PushActivity extends BaseActivity {

    @BindView(R.id.iv_call)
    ImageView iv_call;

    @BindView(R.id.iv_msg)
    ImageView iv_msg;
    //微信
    @BindView(R.id.iv_wechat)
    ImageView iv_wechat;
    //qq
    @BindView(R.id.iv_qq)
    ImageView iv_qq;


    /**
     * Parsed once in initViews and then changed in place by taps. This same list object is what
     * each PushEven carries.
     */
    private ArrayList<MsgSwith>msgSwithArrayList;
    /**
     * 0 after a switch was turned off, 1 after it was turned on; heartCheck reads it to pick the
     * icon. If the tapped type has no entry in the list, it keeps its previous value.
     */
    private int action;
    /**
     * 1 call, 2 SMS, 3 WeChat, 4 QQ. It is set from the tapped view and never reset, so heartCheck
     * always acts on the most recent tap.
     */
    private int type;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_push;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here so that heartCheck receives replies. This must stay paired with the
        // unregister in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initViews() {
        getToolbarTitle().setText("消息推送");
        // The "msgSwith" extra must hold a JSON array of MsgSwith objects. The cast assumes the
        // returned List is an ArrayList and throws ClassCastException otherwise.
        String msgSwith=getIntent().getStringExtra("msgSwith");
        msgSwithArrayList = (ArrayList<MsgSwith>) JSON.parseArray(msgSwith, MsgSwith.class);
        Log.i("msgSwith",""+msgSwithArrayList.size());
        // Each entry is checked against all four types. An entry matching none of them changes no
        // icon, and with two entries of the same type, the later one decides the icon.
        for (int i=0;i<msgSwithArrayList.size();i++){
            if (msgSwithArrayList.get(i).getType().equals(MessageMode.CALL)){
                if (msgSwithArrayList.get(i).getMode().equals(SwithMode.ON)){
                    //打开
                    iv_call.setImageResource(R.mipmap.icon_on);
                }else {
                    //关闭
                    iv_call.setImageResource(R.mipmap.icon_off);
                }
            }

            if (msgSwithArrayList.get(i).getType().equals(MessageMode.SMSS)){
                if (msgSwithArrayList.get(i).getMode().equals(SwithMode.ON)){
                    //打开
                    iv_msg.setImageResource(R.mipmap.icon_on);
                }else {
                    //关闭
                    iv_msg.setImageResource(R.mipmap.icon_off);
                }
            }
            if (msgSwithArrayList.get(i).getType().equals(MessageMode.WETCHAT)){
                if (msgSwithArrayList.get(i).getMode().equals(SwithMode.ON)){
                    //打开
                    iv_wechat.setImageResource(R.mipmap.icon_on);
                }else {
                    //关闭
                    iv_wechat.setImageResource(R.mipmap.icon_off);
                }
            }
            if (msgSwithArrayList.get(i).getType().equals(MessageMode.QQ)){
                if (msgSwithArrayList.get(i).getMode().equals(SwithMode.ON)){
                    //打开
                    iv_qq.setImageResource(R.mipmap.icon_on);
                }else {
                    //关闭
                    iv_qq.setImageResource(R.mipmap.icon_off);
                }
            }
        }
    }

    @Override
    protected void updateViews() {

    }

    @OnClick({R.id.iv_call,R.id.iv_msg,R.id.iv_wechat,R.id.iv_qq})
    public void onViewClicked(View view){
        // The dialog opens before the list is changed and is closed only by heartCheck on success,
        // so with no reply it stays up.
        showDialog2("设置中");
        switch (view.getId()){
                case R.id.iv_call:
                    // Flips every CALL entry in the shared list before any confirmation. For
                    // example, an entry at ON becomes OFF with action 0, while the icon still
                    // shows on until "push_set_sucess" arrives.
                    for (int i=0;i<msgSwithArrayList.size();i++){
                        if (msgSwithArrayList.get(i).getType().equals(MessageMode.CALL)){
                            if (msgSwithArrayList.get(i).getMode().equals(SwithMode.ON)){
                                //打开
                                action=0;
                                msgSwithArrayList.get(i).setMode(SwithMode.OFF);

                            }else {
                                //关闭
                                action=1;
                                msgSwithArrayList.get(i).setMode(SwithMode.ON);
                            }
                        }
                    }
                    type=1;
                    // Posts the entire list rather than just the changed entry, so the receiver
                    // gets all modes together.
                    EventBus.getDefault().post(new PushEven(msgSwithArrayList));
                    break;

                case R.id.iv_msg:
                    // Same flip as the call case, applied to SMSS entries; type 2 tells heartCheck
                    // which icon to update.
                    for (int i=0;i<msgSwithArrayList.size();i++){
                        if (msgSwithArrayList.get(i).getType().equals(MessageMode.SMSS)){
                            if (msgSwithArrayList.get(i).getMode().equals(SwithMode.ON)){
                                //打开
                                action=0;
                                msgSwithArrayList.get(i).setMode(SwithMode.OFF);

                            }else {
                                //关闭
                                action=1;
                                msgSwithArrayList.get(i).setMode(SwithMode.ON);
                            }
                        }
                    }
                    type=2;
                    EventBus.getDefault().post(new PushEven(msgSwithArrayList));
                    break;
                case R.id.iv_wechat:
                    // Same flip for WETCHAT entries, recorded as type 3.
                    for (int i=0;i<msgSwithArrayList.size();i++){
                        if (msgSwithArrayList.get(i).getType().equals(MessageMode.WETCHAT)){
                            if (msgSwithArrayList.get(i).getMode().equals(SwithMode.ON)){
                                //打开
                                action=0;
                                msgSwithArrayList.get(i).setMode(SwithMode.OFF);

                            }else {
                                //关闭
                                action=1;
                                msgSwithArrayList.get(i).setMode(SwithMode.ON);
                            }
                        }
                    }
                    type=3;
                    EventBus.getDefault().post(new PushEven(msgSwithArrayList));
                    break;
                case  R.id.iv_qq:
                    // Same flip for QQ entries, recorded as type 4.
                    for (int i=0;i<msgSwithArrayList.size();i++){
                        if (msgSwithArrayList.get(i).getType().equals(MessageMode.QQ)){
                            if (msgSwithArrayList.get(i).getMode().equals(SwithMode.ON)){
                                //打开
                                action=0;
                                msgSwithArrayList.get(i).setMode(SwithMode.OFF);

                            }else {
                                //关闭
                                action=1;
                                msgSwithArrayList.get(i).setMode(SwithMode.ON);
                            }
                        }
                    }
                    type=4;
                    EventBus.getDefault().post(new PushEven(msgSwithArrayList));

                    break;
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops the bus from delivering replies to this activity once it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }


    /**
     * Runs on the main thread for every String posted on the default bus. Only "push_set_sucess"
     * closes the dialog, shows the toast and changes an icon, using type and action from the last
     * tap.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void heartCheck(String message) {
        // The mode was already flipped in the list at tap time, so this branch only brings the
        // icon in line. For example, type 3 with action 1 turns the WeChat icon on.
        if(message.equals("push_set_sucess")){
            hideDialog2();
            showCustomToast("设置成功");
            if (type==1){
                //打电话
                if (action==0){
                    iv_call.setImageResource(R.mipmap.icon_off);
                }else {
                    iv_call.setImageResource(R.mipmap.icon_on);
                }

            }else if (type==2){
                //短信
                if (action==0){
                    iv_msg.setImageResource(R.mipmap.icon_off);
                }else {
                    iv_msg.setImageResource(R.mipmap.icon_on);
                }
            }else if (type==3){
                //微信
                if (action==0){
                    iv_wechat.setImageResource(R.mipmap.icon_off);
                }else {
                    iv_wechat.setImageResource(R.mipmap.icon_on);
                }

            }else if (type==4){
                //qq
                if (action==0){
                    iv_qq.setImageResource(R.mipmap.icon_off);
                }else {
                    iv_qq.setImageResource(R.mipmap.icon_on);
                }
            }
        }
    }
}
