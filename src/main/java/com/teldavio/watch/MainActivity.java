/*
 * Runs the home dashboard of a wristband companion app. It sets up the BLE wrist manager, scans
 * again for the band address saved in SharedPrefUtil, and sends device requests whose replies
 * arrive in onDataCallback, fill the tiles and are uploaded through NetWorks. After service
 * discovery the replies chain from battery to sport target to blood pressure, then to a full sync.
 * Other screens send EventBus strings or event objects that become device writes, each answered by
 * a success string posted back. Most writes go through the shared command field, so initCommand
 * must run before getCommand. Granted location permission starts AMap location, whose city feeds a
 * weather request that returns through mHandler.
 */
package com.teldavio.watch;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.teldavio.watch.base.BaseActivity;
import com.teldavio.watch.bottom.mine.BloodRateActivity;
import com.teldavio.watch.bottom.mine.BondActivity;
import com.teldavio.watch.bottom.mine.EditInfoActivity;
import com.teldavio.watch.bottom.mine.HeartRateActivity;
import com.teldavio.watch.bottom.mine.StepCountActivity;
import com.teldavio.watch.entiy.BloodBean;
import com.teldavio.watch.entiy.GetHeartBean;
import com.teldavio.watch.entiy.GetStepBean;
import com.teldavio.watch.entiy.StepSysnBean;
import com.teldavio.watch.entiy.SysnBloodtBean;
import com.teldavio.watch.entiy.SysnHeatBean;
import com.teldavio.watch.entiy.SysnReBean;
import com.teldavio.watch.entiy.VersionBean;
import com.teldavio.watch.entiy.WeatherBean;
import com.teldavio.watch.evens.AddClockEven;
import com.teldavio.watch.evens.BlueEven;
import com.teldavio.watch.evens.CheckBloodtEven;
import com.teldavio.watch.evens.CheckHeratEven;
import com.teldavio.watch.evens.PushCliclListEven;
import com.teldavio.watch.evens.PushEven;
import com.teldavio.watch.evens.RemindEven;
import com.teldavio.watch.evens.TargetEven;
import com.teldavio.watch.okhttp.network.NetWorks;
import com.teldavio.watch.okhttp.utils.VersionsUtlis;
import com.teldavio.watch.ui.ConnectSettingActivity;
import com.teldavio.watch.ui.PushActivity;
import com.teldavio.watch.ui.RemindActivity;
import com.teldavio.watch.ui.SleepActivity;
import com.teldavio.watch.ui.TongZActivity;
import com.teldavio.watch.utils.MyLog;
import com.teldavio.watch.utils.SharedPrefUtil;
import com.teldavio.watch.utils.TimeUtils;
import com.teldavio.watch.views.CommomDialog;
import com.teldavio.watch.views.circle.CircleProgress;
import com.alibaba.fastjson.JSON;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.android.mltcode.blecorelib.bean.Alarm;
import com.android.mltcode.blecorelib.bean.BatteryBean;
import com.android.mltcode.blecorelib.bean.BindResult;
import com.android.mltcode.blecorelib.bean.BloodPressure;
import com.android.mltcode.blecorelib.bean.DeviceBean;
import com.android.mltcode.blecorelib.bean.HeartrateBean;
import com.android.mltcode.blecorelib.bean.Longsit;
import com.android.mltcode.blecorelib.bean.NotRemind;
import com.android.mltcode.blecorelib.bean.SleepBean;
import com.android.mltcode.blecorelib.bean.SportsBean;
import com.android.mltcode.blecorelib.bean.SyncStatusBean;
import com.android.mltcode.blecorelib.cmd.Command;
import com.android.mltcode.blecorelib.imp.CmdHandler;
import com.android.mltcode.blecorelib.listener.BleDataListener;
import com.android.mltcode.blecorelib.listener.IAutoConnectListener;
import com.android.mltcode.blecorelib.listener.IConnectListener;
import com.android.mltcode.blecorelib.listener.InitializeListener;
import com.android.mltcode.blecorelib.listener.OnReplyCallback;
import com.android.mltcode.blecorelib.listener.WristScannerListener;
import com.android.mltcode.blecorelib.manager.BluetoothWristManager;
import com.android.mltcode.blecorelib.manager.DataManager;
import com.android.mltcode.blecorelib.manager.IBleDevice;
import com.android.mltcode.blecorelib.mode.CallbackMode;
import com.android.mltcode.blecorelib.mode.ResultMode;
import com.android.mltcode.blecorelib.mode.SwithMode;
import com.android.mltcode.blecorelib.mode.SyncDataMode;
import com.android.mltcode.blecorelib.mode.SyncStatusMode;
import com.android.mltcode.blecorelib.scanner.ExtendedBluetoothDevice;
import com.android.mltcode.blecorelib.utils.DebugLogger;
import com.android.mltcode.blecorelib.utils.ToastUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observer;

/**
 * Registers itself as the auto-connect, connection, data and scanner listener of the wrist
 * manager. Device callbacks therefore land in this activity, which keeps the connection flags that
 * the tile clicks check.
 */
public class MainActivity extends BaseActivity implements IAutoConnectListener, IConnectListener, BleDataListener, WristScannerListener {
    @BindView(R.id.re_step_count)
    RelativeLayout re_step_count;
    @BindView(R.id.circle_progress_bar1)
    CircleProgress circle_progress_bar;
    @BindView(R.id.tv_city)
    TextView tv_city;
    @BindView(R.id.tv_device)
    TextView tv_device;
    @BindView(R.id.tv_heart)
    TextView tv_heart;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipe_refresh;
    @BindView(R.id.tv_dist)
    TextView tv_dist;
    @BindView(R.id.tv_kcal)
    TextView tv_kcal;
    @BindView(R.id.tv_02)
    TextView tv_02;
    @BindView(R.id.tv_sleep)
    TextView tv_sleep;
    @BindView(R.id.tv_blood)
    TextView tv_blood;
    /**
     * Set to true only in the STEP_TARGET branch of onDataCallback and never cleared in this
     * class. Both the 30 second reconnect timeout and the 10 second target retry test it, so once
     * any target reply has arrived neither of them acts again.
     */
    private boolean is_getTarget = false;
    /**
     * True from service discovery until a DISCONNECT or NONE status arrives. The sleep, device,
     * push and remind tiles decide between a device read and a toast or the bond screen by this
     * flag.
     */
    private boolean is_conneted = false;

    /**
     * Written into a matched scan result just before connect() in onScanSuccess.
     */
    static final int CONNECT_RSSI = 23;
    /**
     * Permission set requested on API 23 to 28. ACCESS_COARSE_LOCATION appears twice, and each
     * entry is checked and requested in turn.
     */
    private String[] authComArr = {Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_ADMIN, Manifest.permission.BLUETOOTH_PRIVILEGED, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.INTERNET, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION};
    /**
     * Same set as authComArr plus ACCESS_BACKGROUND_LOCATION, used from API 29 on, where
     * background location is a separate permission.
     */
    private String[] authComArr2 = {Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_ADMIN, Manifest.permission.BLUETOOTH_PRIVILEGED, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.INTERNET, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION};
    /**
     * Each flag makes requstPermissions ask at most once per activity instance, even if the user
     * denies some entries.
     */
    private boolean hasRequestComAuth, hasRequestComAuth2;
    private Random mRandom;
    /**
     * Reset on service discovery. The first blood pressure reply that follows sets it and starts a
     * full data sync, so the full sync runs once per connection.
     */
    private boolean is_sysnc = false;
    private AMapLocationClient locationClient = null;
    private AMapLocationClientOption locationOption = null;
    private boolean isLocationSuccess = true;
    /**
     * Pending device command. initCommand fills it and getCommand sends it; the EventBus handlers
     * and the remind tile also replace it directly before writing.
     */
    Command command = null;
    /**
     * Set false when a sync or battery request starts, and true on a FINISH status or when the 5
     * second watchdog message 0 fires in mHandler.
     */
    boolean isSynFinish = true;

    /**
     * Each tile either opens a screen, asks the server for today's data, or sends a device read
     * whose reply in onDataCallback opens the matching screen. Ids with no case, such as iv_top,
     * fall through to default and do nothing.
     */
    @OnClick({R.id.iv_edit, R.id.iv_top, R.id.re_questionnaire, R.id.re_step_count, R.id.re_tz, R.id.re_blood, R.id.re_heart_rate, R.id.re_sleep, R.id.re_device, R.id.re_push, R.id.re_remind})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.re_step_count:
                // The step screen is filled from the server through getStep, not read from the
                // band.
                getStep();
                break;
            case R.id.re_tz:
                startActivity(new Intent(this, TongZActivity.class));
                break;
            case R.id.re_heart_rate:
                getHeart();
                break;
            case R.id.re_blood:
                getBlood();

                break;
            case R.id.re_questionnaire:
                showCustomToast("暂未开放");
                break;
            case R.id.re_sleep:
                // is_gosleep marks this read as user-started, so only the sleep reply that answers
                // it opens SleepActivity; sleep data from other syncs is ignored.
                if (is_conneted) {
                    showDialog2("获取睡眠数据中");
                    is_gosleep = true;
                    initCommand(DataManager.getSleepBytes(true));
                    getCommand();
                } else {
                    showCustomToast("暂未绑定手环");
                }
                break;
            case R.id.re_device:
                // With no band connected this opens the bond screen. Otherwise it starts a
                // two-step read: the long-sit reply sends a not-remind read, and that reply opens
                // ConnectSettingActivity.
                if (!is_conneted) {
                    startActivity(new Intent(this, BondActivity.class));
                } else {
                    showDialog2("获取手环信息中");
                    initCommand(DataManager.getReadLongsitBytes(true), "getLongsit");
                    getCommand();
                }
                break;
            case R.id.re_push:
                // The MSG_SWITCH reply is serialized to JSON and passed to PushActivity.
                if (is_conneted) {

                    showDialog2("获取消息设置中");
                    initCommand(DataManager.getMsgSwitchStateBytes(true));
                    getCommand();

                } else {
                    showCustomToast("暂未绑定手环");
                }
                break;
            case R.id.re_remind:
                if (is_conneted) {
                    showDialog2("获取闹钟");
                    // Builds the alarm read by hand instead of through initCommand. It is written
                    // without a reply callback, and the CLOCK reply opens RemindActivity.
                    command = Command.newInstance();
                    command.data = DataManager.getReadAlarmInfoBytes(true);
                    if (BluetoothWristManager.getInstance().getBleDevice() != null) {
                        BluetoothWristManager.getInstance().getBleDevice().writeData(command);
                    }
                } else {
                    showCustomToast("暂未绑定手环");
                }
                break;

            case R.id.iv_edit:
                startActivity(new Intent(this, EditInfoActivity.class));
                break;
            default:
                break;
        }
    }

    /**
     * Registers for EventBus before initViews can trigger any device traffic. onDestroy
     * unregisters, so the subscriber methods below run only while this activity instance exists.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_main;
    }

    @Override
    protected void initViews() {
        // Sets up the SDK, listeners and reconnect logic once per activity creation. Device
        // listeners are registered only after initialize reports success, so no callback reaches
        // this class before that.
        setTranslucentImage();
        DebugLogger.init(getApplication(), true, true);
        requstPermissions();

        //设置蓝牙ota测试环境为生产环境
        BluetoothWristManager.getInstance().setDevelopmentEnvironment(false);
        // The listeners are attached inside onInitializeSuccess because getBleDevice is used there
        // and is expected to be set only after initialization. A failure is ignored, which leaves
        // the dashboard without device data.
        BluetoothWristManager.getInstance().initialize(getApplicationContext(), "APP_ID_PLACEHOLDER", "APP_ID_PLACEHOLDER", new InitializeListener() {

            @Override
            public void onInitializeSuccess() {
                BluetoothWristManager.getInstance().getBleDevice().registerConnectListener(MainActivity.this);
                BluetoothWristManager.getInstance().getBleDevice().registerDataListenr(MainActivity.this);
                // Turns on the manager's auto-connect with the argument 5 and reports attempts to
                // onAutoConnectStateChange, which only logs them.
                BluetoothWristManager.getInstance().getBleDevice().setAutoConnect(true, 5, MainActivity.this);
            }

            @Override
            public void onInitializeFailure(String msg) {

            }
        });

        // Checks for an app update on every creation, independent of the band.
        getVersion();

        // If the adapter is off or missing, it asks the system to enable Bluetooth with request
        // code REQUEST_ENABLE_BT.
        if (!isBLEEnabled()) {
            showBLEDialog();
        }
        // Pull to refresh reruns the reply chain from the battery step and hides the spinner at
        // once rather than waiting for the replies.
        swipe_refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                swipe_refresh.setRefreshing(false);
                initCommand(DataManager.getBatteryBytes(true), "getBattery");
                getCommand();

            }
        });
        Log.i("mac", "startup");

        // Reconnects only when a band was bound before. It scans for the saved address and, if no
        // step target has arrived within 30000 ms, closes the dialog, shows a reconnect toast and
        // clears is_conneted.
        if (SharedPrefUtil.getBoolean("is_band", false)) {
            String blue=SharedPrefUtil.getString("band_blue");
            Log.i("mac", blue);
            tv_device.setText("正在连接已绑设备");
            if(blue!=null){
                Log.i("mac", "111111");
                Log.i("mac", "4444444");
                startScanner();
                showDialog2("正在连接");
                //连接失败
              new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        // is_getTarget doubles as the "chain reached the target step" signal, so a
                        // connection that stalls before the target reply counts as failed here.
                        if (!is_getTarget) {
                            hideDialog2();
                            showCustomToast("请重新连接");
                            is_conneted = false;
                        }
                    }
                },30000);

            }
        }




    }

    /**
     * A null filter lets every scan result reach onScanSuccess, which picks the saved address
     * itself.
     */
    private void startScanner() {

        BluetoothWristManager.getInstance().startWristScanner(null, this);
    }

    /**
     * API 29 and up uses the list with background location; API 23 to 28 uses the shorter list;
     * below 23 nothing is requested. Both branches use request code 1, which
     * onRequestPermissionsResult handles.
     */
    private void requstPermissions() {

        if (Build.VERSION.SDK_INT >= 29) {
            if (!hasCompletePhoneAuth2() && !hasRequestComAuth2) {
                hasRequestComAuth2 = true;
                DebugLogger.d(TAG, "requstPermissions " + authComArr2);
                requestPermissions(authComArr2, 1);
            }
        } else {
            if (Build.VERSION.SDK_INT >= 23) {
                if (!hasCompletePhoneAuth() && !hasRequestComAuth) {
                    hasRequestComAuth = true;
                    DebugLogger.d(TAG, "requstPermissions " + authComArr);
                    requestPermissions(authComArr, 1);
                }
            }
        }
    }

    /**
     * Leaves command untouched when no device exists, after hasDevice has shown its toast.
     * getCommand also checks for a device, so nothing is written in that case.
     */
    private void initCommand(byte[] bytes, String tag) {
        if (!hasDevice()) {
            return;
        }
        command = Command.newInstance();
        command.tag = tag;
        command.data = bytes;
    }

    /**
     * Same as the tagged overload but leaves command.tag unset. The tag appears only in the reply
     * logs of getCommand.
     */
    private void initCommand(byte[] bytes) {
        if (!hasDevice()) {
            return;
        }
        command = Command.newInstance();
        command.data = bytes;
    }

    /**
     * Shows a toast as a side effect when no device object exists, so each caller that passes
     * through here informs the user once per attempt.
     */
    private boolean hasDevice() {
        if (BluetoothWristManager.getInstance().getBleDevice() == null) {
            ToastUtils.showShort(getApplicationContext(), "请先绑定设备");
        }
        return BluetoothWristManager.getInstance().getBleDevice() == null ? false : true;
    }

    /**
     * Returns false at the first permission not granted, so every entry of authComArr must be
     * granted for a true result.
     */
    private boolean hasCompletePhoneAuth() {
        PackageManager pm = getPackageManager();
        for (String auth : authComArr) {
            if (pm.checkPermission(auth, getPackageName()) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Checked on API 29 and up against the longer list, so a missing background location grant
     * alone makes this false.
     */
    private boolean hasCompletePhoneAuth2() {
        PackageManager pm = getPackageManager();
        for (String auth : authComArr2) {
            if (pm.checkPermission(auth, getPackageName()) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void onAutoConnectStateChange(boolean auto, int count) {
        DebugLogger.d(TAG, "isAuto=" + auto + " connectCount=" + count);

    }

    /**
     * Location, and with it weather, starts only here, after the user answers request code 1.
     * Denying the needed location grants leaves the city label unchanged.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 1:
                boolean isHasLocationAuth = false;
                boolean  isAllLocationSuccess=false;
                boolean isSuccessAllLocationAuth = false;
                // Walks the granted results in parallel with the requested names. The first two
                // flags are set by the same coarse-location test, so they always agree.
                for (int i=0;i<permissions.length;i++){
                    if (Build.VERSION.SDK_INT >= 29) {
                        if (permissions[i].equals(Manifest.permission.ACCESS_COARSE_LOCATION) && grantResults[i] == PackageManager.PERMISSION_GRANTED)
                        {
                            isHasLocationAuth = true;
                        }
                        if (permissions[i].equals(Manifest.permission.ACCESS_COARSE_LOCATION) && grantResults[i] == PackageManager.PERMISSION_GRANTED)
                        {
                            isAllLocationSuccess = true;
                        }
                        if (permissions[i].equals(Manifest.permission.ACCESS_BACKGROUND_LOCATION) && grantResults[i] == PackageManager.PERMISSION_GRANTED)
                        {
                            isSuccessAllLocationAuth = true;
                        }
                    } else {
                        if (permissions[i].equals(Manifest.permission.ACCESS_COARSE_LOCATION) && grantResults[i] == PackageManager.PERMISSION_GRANTED)
                        {
                            isHasLocationAuth = true;
                        }

                        if (permissions[i].equals(Manifest.permission.ACCESS_COARSE_LOCATION) && grantResults[i] == PackageManager.PERMISSION_GRANTED)
                        {
                            isAllLocationSuccess = true;
                        }
                    }

                }

                // On API 30 with coarse location granted but background location denied,
                // isSuccessAllLocationAuth stays false and location is not started.
                if (Build.VERSION.SDK_INT >= 29) {
                    if (isHasLocationAuth && isAllLocationSuccess && isSuccessAllLocationAuth){

                        initLocation();
                        startLocation();
                    }
                }else {
                    if (isHasLocationAuth && isAllLocationSuccess ){

                        initLocation();
                        startLocation();
                    }
                }

                break;
        }

        // The base class also receives the result after location handling, whatever the request
        // code.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);


    }

    /**
     * Builds a client for this activity and attaches locationListener, which is where results
     * arrive. startLocation must follow for any fix to be produced.
     */
    private void initLocation() {
        locationClient = new AMapLocationClient(this);
        locationOption = getDefaultOption();
        locationClient.setLocationOption(locationOption);//预设参数
        locationClient.setLocationListener(locationListener);

    }

    /**
     * Reapplies the option before starting, so changes made to locationOption after initLocation
     * take effect.
     */
    private void startLocation() {
        locationClient.setLocationOption(locationOption);
        locationClient.startLocation();
    }

    /**
     * Continuous high-accuracy updates that prefer GPS, include address data (needed for the city
     * name) and may use the cached result.
     */
    private AMapLocationClientOption getDefaultOption() {
        AMapLocationClientOption mOption = new AMapLocationClientOption();
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        mOption.setGpsFirst(true);
        // Network lookups time out after 30000 ms, that is 30 seconds.
        mOption.setHttpTimeOut(30000);
        // 180000 ms gives one location callback, and so one weather request, every 3 minutes while
        // the client runs.
        mOption.setInterval(180000);
        mOption.setNeedAddress(true);
        // With once-location off the client keeps reporting until destroyLocation stops it.
        mOption.setOnceLocation(false);
        mOption.setOnceLocationLatest(false);
        // The protocol setter is static, so it applies to every AMapLocationClient in the process,
        // not only this option.
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTPS);
        mOption.setSensorEnable(false);
        mOption.setWifiScan(true);
        mOption.setLocationCacheEnable(true);
        mOption.setGeoLanguage(AMapLocationClientOption.GeoLanguage.DEFAULT);
        return mOption;
    }

    /**
     * Does nothing if location was never started. Clearing both fields after onDestroy stops later
     * code from reusing a destroyed client.
     */
    private void destroyLocation() {
        if (null != locationClient) {
            /**
             * 如果AMapLocationClient是在当前Activity实例化的，
             * 在Activity的onDestroy中一定要执行AMapLocationClient的onDestroy
             */
            locationClient.stopLocation();
            locationClient.onDestroy();
            locationClient = null;
            locationOption = null;
        }
    }

    /**
     * Each status branch does its work on the UI thread with runOnUiThread, because it touches
     * views, dialogs or flags that the click handlers also read.
     */
    @Override
    public void onConectListener(IBleDevice.DeviceStatus deviceStatus) {
        DebugLogger.e(TAG, deviceStatus.name());
        if (deviceStatus == IBleDevice.DeviceStatus.CONNECTED) {

            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    DebugLogger.e("staus", "连接成功");
                    // BlueEven code 0 announces the link; codes 2 and 3 are posted later from the
                    // bind result.
                    EventBus.getDefault().post(new BlueEven(0));

                }
            });
        } else if (deviceStatus == IBleDevice.DeviceStatus.CONNECTING) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    DebugLogger.e("staus", "连接中...");

                }
            });

        } else if (deviceStatus == IBleDevice.DeviceStatus.DISCOVERSERVICESING) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    DebugLogger.e("staus", "正在获取服务...");

                }
            });
        } else if (deviceStatus == IBleDevice.DeviceStatus.DISCONNECT || deviceStatus == IBleDevice.DeviceStatus.NONE) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    DebugLogger.e("staus", "未连接");
                    is_conneted = false;
                    // sb is emptied on every disconnect, so it starts empty for the next
                    // connection.
                    if (sb != null && sb.length() > 0) {
                        sb.delete(0, sb.length());
                    }

                }
            });
        } else if (deviceStatus == IBleDevice.DeviceStatus.DISCOVERSERVICES_COMPLETED) {
            // Service discovery completed is where the session starts: it sends the bind command,
            // marks the link as connected, closes real-time sync and schedules two battery reads,
            // each of which starts the reply chain.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // nextInt(1000) yields 0 to 999, so userId falls between 2000 and 2999.
                    userId = new Random().nextInt(1000) + 2000;
                    DebugLogger.e("staus", "获取服务成功");
                    // This local command shadows the field, so the bind write does not replace a
                    // pending command and is sent without a reply callback.
                    Command command=Command.newInstance();
                    command.data=DataManager.getBindDeviceBytes(String.valueOf(20061),"A1:45:88:33:DD:22",false);
                    BluetoothWristManager.getInstance().getBleDevice().writeData(command);

                    is_conneted = true;
                    is_sysnc = false;
                    // Turns real-time syncing off first, so the later requests run without live
                    // data pushes in between.
                    initCommand(DataManager.getSyncRealdateBytes(SyncDataMode.CLOSE, true));
                    getCommand();

                    // The first battery read comes 2000 ms after discovery and starts the battery,
                    // target and blood pressure chain.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            isSynFinish = false;
                            initCommand(DataManager.getBatteryBytes(true), "getBattery");
                            getCommand();
                        }
                    }, 2000);
                    // At 20000 ms the dialog is hidden and the battery read is repeated, so the
                    // connecting dialog closes by then even if the first chain stalled.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            isSynFinish = false;
                            hideDialog2();
                            initCommand(DataManager.getBatteryBytes(true), "getBattery");
                            getCommand();
                        }
                    }, 20000);


                }
            });
        }
    }


    /**
     * Randomized on each service discovery.
     */
    int userId = 0;
    /**
     * Only emptied on disconnect.
     */
    StringBuilder sb = new StringBuilder();


    /**
     * Matches the reply kind by comparing enum names case-insensitively in separate if blocks, so
     * each callback is tested against every kind and only its own block runs. Blocks that touch
     * views switch to the UI thread; some blocks only start the next device request.
     */
    @Override
    public void onDataCallback(com.android.mltcode.blecorelib.manager.Callback callback) {
        Log.i("rows", callback.mode.name() + "===" + callback.data.toString());

        // The sleep reply opens SleepActivity with the totals and the number of sleep entries, not
        // the entries themselves.
        if (callback.mode.name().equalsIgnoreCase(CallbackMode.SLEEP_DATA.name())) {
            SleepBean sleepBean = ((SleepBean) callback.data);
            // Cleared before opening the screen, so a second sleep reply for the same click does
            // not open another copy.
            if (is_gosleep) {
                is_gosleep = false;
                hideDialog2();
                startActivity(new Intent(MainActivity.this, SleepActivity.class)
                        .putExtra("deepSleepTime", sleepBean.getDeepSleepTime())
                        .putExtra("lightSleepTime", sleepBean.getLightSleepTime())
                        .putExtra("wakeupTime", sleepBean.getWakeupTime())
                        .putExtra("sleepTimeSum", sleepBean.getSleepTimeSum())
                        .putExtra("size", sleepBean.getSleepList().size()));
            }


        }
        // Every CLOCK reply opens RemindActivity, whether the read came from the remind tile or
        // elsewhere.
        if (callback.mode.name().equalsIgnoreCase(CallbackMode.CLOCK.name())) {
            List<Alarm> armList;
            if (armlist.size() > 0) {
                armlist.clear();
            }
            armList = ((List<Alarm>) callback.data);
            armlist.addAll(armList);
            // armlist is cleared and refilled first, so the JSON holds only this reply's alarms,
            // not earlier ones.
            String armString = JSON.toJSONString(armlist);
            hideDialog2();
            startActivity(new Intent(MainActivity.this, RemindActivity.class).putExtra("armlist", armString));

        }
        // The switch list is passed on as JSON without being read here.
        if (callback.mode.name().equalsIgnoreCase(CallbackMode.MSG_SWITCH.name())) {
            List msgSwitches = ((List) callback.data);
            String modes = JSON.toJSONString(msgSwitches);
            hideDialog2();
            startActivity(new Intent(MainActivity.this, PushActivity.class).putExtra("msgSwith", modes));
        }
        // Stores the long-sit state in long_sit and then asks for the not-remind setting. The
        // second reply needs long_sit already set, because it passes both flags on.
        if (callback.mode.name().equalsIgnoreCase(CallbackMode.LONG_SIT.name())) {
            Longsit longsit = ((Longsit) callback.data);
            if (longsit.getMode() == SwithMode.ON) {
                long_sit = true;
            } else if (longsit.getMode() == SwithMode.OFF) {
                long_sit = false;
            }
            // This read has no tag, so its reply logs show no name.
            initCommand(DataManager.getReadNotremindBytes(true));
            getCommand();

        }
        // Last step of the device-tile read: it opens the settings screen with the band name from
        // the label, both switch states and the quiet-time window.
        if (callback.mode.name().equalsIgnoreCase(CallbackMode.NOT_REMIND.name())) {
            NotRemind notRemind = ((NotRemind) callback.data);
            if (notRemind.getOpened() == SwithMode.ON) {
                not_remind = true;
            } else if (notRemind.getOpened() == SwithMode.OFF) {
                not_remind = false;
            }
            hideDialog2();
            // The target is the progress ring's max value cast to int, so a max of 8000.0 is
            // passed as "8000". Hours and minutes are passed as strings.
            startActivity(new Intent(MainActivity.this, ConnectSettingActivity.class).putExtra("device_name", tv_device.getText().toString().trim()).putExtra("long_sit", long_sit).putExtra("not_remind", not_remind)
                    .putExtra("target", "" + (int) circle_progress_bar.getMaxValue())
                    .putExtra("remind_start_h", "" + notRemind.getStartHour())
                    .putExtra("remind_start_m", "" + notRemind.getStartMin())
                    .putExtra("remind_end_h", "" + notRemind.getEndHour())
                    .putExtra("remind_end_m", "" + notRemind.getEndMin()));

        }
        if (callback.mode.name().equalsIgnoreCase(CallbackMode.BLOOD_PRESSURE.name())) {
            //血压
            List<BloodPressure> bps = ((List<BloodPressure>) callback.data);
            // During a manual blood check (is_blood_heart) the readings go only to the check
            // screen over EventBus. Otherwise they fill the dashboard, are uploaded, and the first
            // reply of a connection also starts the full sync.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (is_blood_heart) {
                        EventBus.getDefault().post(new CheckBloodtEven(bps));
                    } else {
                        DeviceBean deviceBean = BluetoothWristManager.getInstance().getBleDevice().getDeviceInfo();
                        if (deviceBean != null) {
                            tv_device.setText(deviceBean.getName());
                        }

                        // Only the first reading is shown, for example high 120 and low 80 gives
                        // "120/80". The whole list is uploaded.
                        if (bps.size() > 0) {
                            tv_blood.setText("" + bps.get(0).getHigh() + "/" + bps.get(0).getLow());
                            sysnBlood(bps);
                        }

                        if (!is_sysnc) {
                            is_sysnc = true;

                            // Records the sync time before the full sync request is written.
                            SharedPrefUtil.putString("sysn_time", TimeUtils.getCurrentTime_h_Today());

                            initCommand(DataManager.getSyncRealdateBytes(SyncDataMode.ALL, true));
                            getCommand();
                        }
                    }

                }
            });
        }
        if (callback.mode.name().equalsIgnoreCase(CallbackMode.STEP_TARGET.name())) {
            Log.i("target", "1111");

            // The reply data is cast straight to int as the step target.
            int target = (int) callback.data;
            runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    Log.i("target", "22222");
                    // Setting is_getTarget here keeps the 30 second reconnect timeout and the 10
                    // second retry from acting again.
                    is_getTarget = true;
                    hideDialog2();
                    circle_progress_bar.setMaxValue(target);
                    circle_progress_bar.setUnit("目标" + target);
                    // Combination request 13 moves the chain on to blood pressure, whose reply is
                    // handled in the BLOOD_PRESSURE block.
                    initCommand(DataManager.getCombinationDataBytes(13, true));//获取血压
                    getCommand();


                }
            });


        }
        if (callback.mode.name().equalsIgnoreCase(CallbackMode.HEART_RATE.name())) {
            HeartrateBean heartrateBean = (HeartrateBean) callback.data;
            // During a manual heart check (is_check_heart) only the check screen hears of the
            // reading. Otherwise the dashboard shows the latest value and any history list is
            // uploaded.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (is_check_heart) {
                        Log.i("check_heart", heartrateBean.getHeartrate() + "====1111");

                        EventBus.getDefault().post(new CheckHeratEven(heartrateBean));
                    } else {
                        Log.i("check_heart", heartrateBean.getHeartrate() + "====2222");

                        tv_heart.setText("" + heartrateBean.getHeartrate());
                        if (heartrateBean.getmList().size() > 0) {
                            sysnHeat(heartrateBean);
                        }
                    }

                }
            });


        }

        if (callback.mode.name().equalsIgnoreCase(CallbackMode.SPORTS_DATA.name())) {
            SportsBean sportsBean = ((SportsBean) callback.data);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Tiles change only when the record's date matches today, so synced records
                    // from other days are uploaded without touching the display.
                    if (sportsBean.getDate().equals(TimeUtils.getCurrentTime_TodayData())) {
                        circle_progress_bar.setValue(sportsBean.getStep());
                        // Distance and calorie are divided by 1000.0 for display, so 2350 is shown
                        // as "2.35".
                        tv_dist.setText("" + sportsBean.getDistance() / 1000.0);
                        tv_kcal.setText("" + sportsBean.getCalorie() / 1000.0);
                    }
                    // The upload is sent only when the record has at least one entry.
                    if (sportsBean.getListSport().size() > 0) {
                        sysnStep(sportsBean);
                    }

                }
            });


        }
        if (callback.mode.name().equalsIgnoreCase(CallbackMode.BATTERY.name())) {
            BatteryBean batteryBean = (BatteryBean) callback.data;
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The battery reply continues the chain by asking for the sport target.
                    tv_02.setText("" + batteryBean.percent + "%");
                    isSynFinish = false;
                    initCommand(DataManager.getReadSportTargetBytes(true));
                    getCommand();
                    // One retry is made after 10000 ms if no target has arrived yet, so each
                    // battery reply leads to at most two target reads.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (!is_getTarget) {
                                initCommand(DataManager.getReadSportTargetBytes(true));
                                getCommand();
                            }
                        }
                    }, 10000);

                }
            });

        }
        if (callback.mode.name().equalsIgnoreCase(CallbackMode.SYSNC_STATUS.name())) {
            SyncStatusBean syncStatusBean = (SyncStatusBean) callback.data;
            // START arms a 5 second watchdog as message 0. removeMessages first means repeated
            // STARTs restart the window instead of stacking, and FINISH cancels it.
            if (syncStatusBean.getStatusMode() == SyncStatusMode.START) {
                isSynFinish = false;
                mHandler.removeMessages(0);
                mHandler.sendEmptyMessageDelayed(0, 5 * 1000);
            } else if (syncStatusBean.getStatusMode() == SyncStatusMode.FINISH) {
                isSynFinish = true;
                mHandler.removeMessages(0);
            }
            // getDataType is a bit mask, and each set bit logs its own line. For example 0x25 sets
            // bits 1, 4 and 0x20, so the sport, heart and battery lines are logged.
            if ((syncStatusBean.getDataType() & 1) > 0) { //同步计运动数据
                DebugLogger.d(TAG, "同步运动数据");
            }
            if ((syncStatusBean.getDataType() & 2) > 0) {//同步睡眠数据
                DebugLogger.d(TAG, "同步睡眠数据");
            }
            if ((syncStatusBean.getDataType() & 4) > 0) {//同步心率数据
                DebugLogger.d(TAG, "同步心率数据");
            }

            if ((syncStatusBean.getDataType() & 0x20) > 0) {//同步电池数据
                DebugLogger.d(TAG, "同步电池数据");
            }
            if ((syncStatusBean.getDataType() & 0x40) > 0) {//同步版本数据
                DebugLogger.d(TAG, "同步版本数据");
            }
        }

        // A successful bind posts BlueEven 2 and starts the battery chain again. WAIT does
        // nothing, and any other result posts BlueEven 3.
        if (callback.mode.name().equalsIgnoreCase(CallbackMode.BIND_RESULT.name())) {
            if (((BindResult) callback.data).result == ResultMode.SUCCESS) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        EventBus.getDefault().post(new BlueEven(2));
                        initCommand(DataManager.getBatteryBytes(true), "getBattery");
                        getCommand();

                    }
                });

            } else if (((BindResult) callback.data).result == ResultMode.WAIT) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                    }
                });

            } else {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        EventBus.getDefault().post(new BlueEven(3));
                    }
                });


            }
        }

    }

    /**
     * Created during field setup on the main thread with the no-arg Handler, so it is bound to the
     * main looper. Messages from OkHttp's worker thread are therefore handled on the UI thread.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Message 0 is the sync watchdog from the SYSNC_STATUS block; message 1 carries a
                // weather failure text and is not used.
                case 0:
                    isSynFinish = true;
                    break;
                case 1:
                    break;
                case 2:
                    // An error body, such as an unknown city or key, has no result and leaves the
                    // label as it is.
                    WeatherBean weatherBean = JSON.parseObject((String) msg.obj, WeatherBean.class);
                    if (weatherBean.getResult() != null) {
                        // The label shows the city and the current condition joined by a middle
                        // dot.
                        tv_city.setText(weatherBean.getResult().getCity() + "·" + weatherBean.getResult().getRealtime().getInfo());
                    }
                    break;
            }

        }
    };


    @Override
    protected void updateViews() {
    }

    /**
     * Releases what this activity set up: the location client, the EventBus registration and any
     * scan still running.
     */
    @Override
    protected void onDestroy() {
        Log.i("杀死", "shass");
        super.onDestroy();
        destroyLocation();
        EventBus.getDefault().unregister(this);
        BluetoothWristManager.getInstance().stopWristScanner();
    }

    /**
     * Filled by the LONG_SIT and NOT_REMIND replies and passed to ConnectSettingActivity.
     */
    private boolean long_sit;
    private boolean not_remind;

    @Override
    public void onCallbackFailure(String s) {

    }

    @Override
    public void onConnectFailure(String s) {

    }



    protected static final int REQUEST_ENABLE_BT = 2;
    private BluetoothAdapter mBluetoothAdapter;

    /**
     * Connects to the first scan result whose address equals the saved band address, then stops
     * scanning, so a later match cannot start a second connection.
     */
    @Override
    public void onScanSuccess(ExtendedBluetoothDevice device) {
        // Results for other bands are ignored, and scanning goes on until the saved address
        // appears.
        if (device != null&&device.device.getAddress().equals(SharedPrefUtil.getString("band_blue"))) {
            Log.i("mac", "555555");
            device.isBonded = true;
            Log.i("mac", device.device.getAddress());
            // The fixed signal value and the bonded flag are set on the result before connect() is
            // called on it.
            device.rssi = CONNECT_RSSI;
            device.connect();
            BluetoothWristManager.getInstance().stopWristScanner();
        }
    }

    @Override
    public void onScanFailure(String s) {

    }

    /**
     * Writes the current command with a reply callback that only logs success, error or timeout by
     * tag; no reply data is handled here, because data arrives through onDataCallback. Nothing is
     * sent when command, its data or the device is null.
     */
    public void getCommand() {
        if (command != null && command.data != null) {
            if (BluetoothWristManager.getInstance().getBleDevice() != null) {
                BluetoothWristManager.getInstance().getBleDevice().writeData(new OnReplyCallback() {
                    @Override
                    public void success(CmdHandler handler, Command command, Object result) {

                        Log.e("callback", "callback onResult;" + command.tag);
                    }

                    @Override
                    public void error(CmdHandler handler, Command command, String error) {
                        Log.e("callback", "commandTag:" + command.tag
                                + ";errorMsg:" + error);
                    }

                    @Override
                    public boolean timeout(CmdHandler handler, Command command) {

                        Log.e("callback", "callback timeout;" + command.tag);
                        return false;
                    }
                }, command);
            }
        }
    }

    @Override
    public void onScannerStatus(WristScannerListener.ScannerStatus scannerStatus) {

    }

    /**
     * Returns false when the device has no Bluetooth adapter as well as when the adapter is off.
     */
    protected boolean isBLEEnabled() {
        final BluetoothManager bluetoothManager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
        final BluetoothAdapter adapter = bluetoothManager.getAdapter();
        return adapter != null && adapter.isEnabled();
    }

    /**
     * Launches the system prompt to turn on Bluetooth with request code REQUEST_ENABLE_BT.
     */
    protected void showBLEDialog() {
        Intent enableIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
        startActivityForResult(enableIntent, REQUEST_ENABLE_BT);
    }

    /**
     * Turns each sport entry into a row with steps, mode name, calories and distance, and uploads
     * them as one JSON string under the key "rows".
     */
    public void sysnStep(SportsBean sportsBean) {
        Map<String, String> map = new HashMap<String, String>();
        List<StepSysnBean> stepSysnBeans = new ArrayList<StepSysnBean>();
        Log.i("rows", "" + sportsBean.getListSport().size());
        for (int i = 0; i < sportsBean.getListSport().size(); i++) {
            StepSysnBean stepSysnBean = new StepSysnBean();
            stepSysnBean.setStep(sportsBean.getListSport().get(i).getStep());
            stepSysnBean.setModel(sportsBean.getListSport().get(i).getMode().name());
            stepSysnBean.setKcal(sportsBean.getListSport().get(i).getCalorie());
            stepSysnBean.setKilo(sportsBean.getListSport().get(i).getDistance());
            // Each entry's time is joined to the record date with a space to give the row's
            // timestamp.
            stepSysnBean.setE_time(sportsBean.getDate() + " " + sportsBean.getListSport().get(i).getTimes());
            stepSysnBeans.add(stepSysnBean);
        }

        map.put("rows", JSON.toJSONString(stepSysnBeans));
        Log.i("rows", JSON.toJSONString(stepSysnBeans));
        // A failed upload shows the error message as a toast; the server code is read but not
        // acted on.
        NetWorks.SyncWalk(map, new Observer<SysnReBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Log.e("RegisterBase", JSON.toJSONString(e));
                showCustomToast(e.getMessage());
            }


            @Override
            public void onNext(SysnReBean bean) {
                Log.e("jsonObject", JSON.toJSONString(bean));

                bean.getCode();
            }
        });
    }

    /**
     * Uploads each heart history entry as a row holding the rate as a string and the record date
     * plus the entry time.
     */
    public void sysnHeat(HeartrateBean heartrateBean) {
        Map<String, String> map = new HashMap<String, String>();
        List<SysnHeatBean> sysnHeatBeans = new ArrayList<SysnHeatBean>();
        Log.i("rows", "" + heartrateBean.getmList().size());
        for (int i = 0; i < heartrateBean.getmList().size(); i++) {
            SysnHeatBean sysnHeatBean = new SysnHeatBean();
            sysnHeatBean.setHeartbeat("" + heartrateBean.getmList().get(i).getHeartrate());
            sysnHeatBean.setCheck_time(heartrateBean.getDate() + " " + heartrateBean.getmList().get(i).getTimes());
            sysnHeatBeans.add(sysnHeatBean);
        }
        map.put("rows", JSON.toJSONString(sysnHeatBeans));
        Log.i("rows", JSON.toJSONString(sysnHeatBeans));

        NetWorks.SyncHeart(map, new Observer<SysnReBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Log.e("RegisterBase", JSON.toJSONString(e));
                showCustomToast(e.getMessage());
            }


            @Override
            public void onNext(SysnReBean bean) {
                Log.e("jsonObject", JSON.toJSONString(bean));

                bean.getCode();
            }
        });
    }

    /**
     * Uploads every reading in the list, each with the date plus the clock time that
     * TimeUtils.getclock derives from its timestamp.
     */
    public void sysnBlood(List<BloodPressure> bps) {
        Map<String, String> map = new HashMap<String, String>();
        List<SysnBloodtBean> sysnBloodtBeans = new ArrayList<SysnBloodtBean>();
        Log.i("rows", "" + bps.size());
        for (int i = 0; i < bps.size(); i++) {
            SysnBloodtBean sysnBloodtBean = new SysnBloodtBean();
            sysnBloodtBean.setPressure_high("" + bps.get(i).getHigh());
            sysnBloodtBean.setPressure_low("" + bps.get(i).getLow());
            sysnBloodtBean.setCheck_time(bps.get(i).getDate() + " " + TimeUtils.getclock(bps.get(i).getTimestamps()));
            sysnBloodtBeans.add(sysnBloodtBean);
        }
        map.put("rows", JSON.toJSONString(sysnBloodtBeans));
        Log.i("rows", JSON.toJSONString(sysnBloodtBeans));

        NetWorks.SyncBlood(map, new Observer<SysnReBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Log.e("RegisterBase", JSON.toJSONString(e));
                showCustomToast(e.getMessage());
            }


            @Override
            public void onNext(SysnReBean sysnReBean) {
                Log.e("jsonObject", JSON.toJSONString(sysnReBean));

                sysnReBean.getCode();
            }
        });
    }


    /**
     * Set by the sleep tile and cleared by the first sleep reply that follows.
     */
    private boolean is_gosleep = false;

    /**
     * Reused for each clock reply; it is cleared and refilled before being serialized for
     * RemindActivity, so it holds only the latest alarm list.
     */
    private List<Alarm> armlist = new ArrayList<Alarm>();

    /**
     * The heart screen opens only for code 1 with at least one row. A failed request shows its
     * message.
     */
    private void getHeart() {
        NetWorks.GetHeart(TimeUtils.getCurrentTime_TodayData(), new Observer<GetHeartBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                showCustomToast(e.getMessage());
            }

            @Override
            public void onNext(GetHeartBean getHeartBean) {

                if (getHeartBean.getCode() == 1) {
                    if(getHeartBean.getData().getRows().size()>0){
                        startActivity(new Intent(MainActivity.this, HeartRateActivity.class).putExtra("heartbean", getHeartBean));

                    }

                }
            }
        });
    }

    /**
     * Opens the step screen for code 1 even when today has no rows; any other code does nothing,
     * and a failed request shows its message.
     */
    private void getStep() {
        NetWorks.GetStep(TimeUtils.getCurrentTime_TodayData(), new Observer<GetStepBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                showCustomToast(e.getMessage());
            }

            @Override
            public void onNext(GetStepBean getStepBean) {

                if (getStepBean.getCode() == 1) {
                    startActivity(new Intent(MainActivity.this, StepCountActivity.class).putExtra("stepbean", getStepBean));
                }
            }
        });
    }

    /**
     * Opens the blood screen only for code 1 with at least one row. Request errors are not shown
     * to the user.
     */
    private void getBlood() {
        NetWorks.GetBlood(TimeUtils.getCurrentTime_TodayData(), new Observer<BloodBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {


            }

            @Override
            public void onNext(BloodBean bloodBean) {

                if (bloodBean.getCode() == 1) {
                    if(bloodBean.getData().getRows().size()>0){
                        startActivity(new Intent(MainActivity.this, BloodRateActivity.class).putExtra("bloodbean", bloodBean));

                    }


                }
            }
        });
    }

    /**
     * Set while another screen runs a manual heart or blood check, so the HEART_RATE and
     * BLOOD_PRESSURE replies go to that screen instead of the dashboard.
     */
    private boolean is_check_heart = false;
    private boolean is_blood_heart = false;

    /**
     * String events from other screens. Each known string sets a mode flag or writes a fixed
     * setting to the band; the second if chain handles the blood check strings separately. Unknown
     * strings do nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void heartCheck(String evens) {
        if (evens.equals("check_heart_open")) {
            Log.i("check_heart", "3333333");
            is_check_heart = true;
            initCommand(DataManager.getCheckHeartRateBytes(SwithMode.ON, true));
            getCommand();
        } else if (evens.equals("check_heart_close")) {
            Log.i("check_heart", "4444444");
            is_check_heart = false;
            initCommand(DataManager.getCheckHeartRateBytes(SwithMode.OFF, true));
            getCommand();

        } else if (evens.equals("cancle_band")) {
            // The unbind write goes straight to the device. The toast and the cleared is_band flag
            // follow as soon as it is written, without waiting for a reply.
            command = Command.newInstance();
            command.data = DataManager.getUnBindDeviceBytes(false, true);
            if (command.data != null) {
                if (BluetoothWristManager.getInstance().getBleDevice() != null) {
                    BluetoothWristManager.getInstance().getBleDevice().writeData(command);
                    ToastUtils.showShort(getApplicationContext(), "解绑成功");
                    SharedPrefUtil.putBoolean("is_band", false);
                    // "un_bind_sucess" is posted 3000 ms after the write, giving the band time to
                    // act before other screens react.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            EventBus.getDefault().post("un_bind_sucess");

                        }
                    }, 3000);
                }

            }

        } else if (evens.equals("close_sit")) {
            // Closing and opening long-sit share one fixed setup: duration 5, window 9:00 to
            // 19:00, repeat on all seven days. Only the mode differs.
            Longsit longsit = new Longsit();
            longsit.setDuration(5);
            longsit.setStartHour((byte) 9);
            longsit.setStartMin((byte) 0);
            longsit.setEndHour((byte) 19);
            longsit.setEndMin((byte) 0);
            longsit.setMode(SwithMode.OFF);
            // One entry per weekday, and each 1 enables that day.
            longsit.setRepeat(new byte[]{1, 1, 1, 1, 1, 1, 1});

            command = Command.newInstance();
            command.data = DataManager.getSettingLongsitBytes(longsit, true);
            if (command.data != null) {
                if (BluetoothWristManager.getInstance().getBleDevice() != null) {
                    BluetoothWristManager.getInstance().getBleDevice().writeData(command);
                    ToastUtils.showShort(getApplicationContext(), "设置成功");
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            EventBus.getDefault().post("close_sit_sucess");

                        }
                    }, 3000);
                }
            }


        } else if (evens.equals("open_sit")) {
            Longsit longsit = new Longsit();
            longsit.setDuration(5);
            longsit.setStartHour((byte) 9);
            longsit.setStartMin((byte) 0);
            longsit.setEndHour((byte) 19);
            longsit.setEndMin((byte) 0);
            longsit.setMode(SwithMode.ON);
            longsit.setRepeat(new byte[]{1, 1, 1, 1, 1, 1, 1});

            command = Command.newInstance();
            command.data = DataManager.getSettingLongsitBytes(longsit, true);
            if (command.data != null) {
                if (BluetoothWristManager.getInstance().getBleDevice() != null) {
                    BluetoothWristManager.getInstance().getBleDevice().writeData(command);
                    ToastUtils.showShort(getApplicationContext(), "设置成功");
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            EventBus.getDefault().post("open_sit_sucess");

                        }
                    }, 3000);
                }
            }

        }
        // Sets is_blood_heart before the command goes out, so the first blood reply already goes
        // to the check screen.
        if (evens.equals("check_blood_open")) {
            Log.i("check_heart", "3333333");
            is_blood_heart = true;
            initCommand(DataManager.getCheckBloodPressureBytes(SwithMode.ON, true));
            getCommand();
        } else if (evens.equals("check_blood_close")) {
            Log.i("check_heart", "4444444");
            is_blood_heart = false;
            initCommand(DataManager.getCheckBloodPressureBytes(SwithMode.OFF, true));
            getCommand();

        }
    }

    /**
     * Writes the new step target and updates the ring at once. "target_set_sucess" is posted only
     * when a device exists to write to, without waiting for a reply.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void targetNum(TargetEven targetEven) {
        command = Command.newInstance();
        command.data = DataManager.getWriteSportTargetBytes(targetEven.getTarget_num(), true);

        if (command.data != null) {
            if (BluetoothWristManager.getInstance().getBleDevice() != null) {
                BluetoothWristManager.getInstance().getBleDevice().writeData(command);
                circle_progress_bar.setMaxValue(targetEven.getTarget_num());
                circle_progress_bar.setUnit("目标" + targetEven.getTarget_num());
                EventBus.getDefault().post("target_set_sucess");
            }


        }
    }

    /**
     * Each hour and minute from the event is cast to byte. A status of 1 switches quiet time on,
     * and any other value switches it off; the matching success string is posted after the write.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void NotRemind(RemindEven remindEven) {
        NotRemind notRemind = new NotRemind();
        notRemind.setStartHour((byte) remindEven.getStart_h());
        notRemind.setStartMin((byte) remindEven.getStart_m());
        notRemind.setEndHour((byte) remindEven.getEnd_h());
        notRemind.setEndMin((byte) remindEven.getEnd_m());
        if (remindEven.getStuas() == 1) {
            notRemind.setOpened(SwithMode.ON);
        } else {
            notRemind.setOpened(SwithMode.OFF);
        }
        command = Command.newInstance();
        command.data = DataManager.getNotremindBytes(notRemind, true);

        if (command.data != null) {
            if (BluetoothWristManager.getInstance().getBleDevice() != null) {
                BluetoothWristManager.getInstance().getBleDevice().writeData(command);
                if (remindEven.getStuas() == 1) {
                    EventBus.getDefault().post("remind_open_sucess");
                } else {
                    EventBus.getDefault().post("remind_close_sucess");
                }
            }
        }
    }

    /**
     * Forwards the message switch list unchanged to the band, then posts "push_set_sucess".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void PushMode(PushEven pushEven) {
        command = Command.newInstance();
        command.data = DataManager.getMessagePushSwitchBytes(pushEven.getList(), true);
        if (command.data != null) {
            if (BluetoothWristManager.getInstance().getBleDevice() != null) {
                BluetoothWristManager.getInstance().getBleDevice().writeData(command);
                EventBus.getDefault().post("push_set_sucess");
            }
        }
    }

    /**
     * Copies each alarm into a new Alarm, then writes every byte block that DataManager returns,
     * in order. Each block replaces command before its write, so only the last block stays in the
     * field.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void AddClock(AddClockEven addClockEven) {
        List<Alarm> armList = new ArrayList<Alarm>();
        for (int i = 0; i < addClockEven.getAlarmArrayList().size(); i++) {
            Alarm alarm = new Alarm();
            alarm.setType(addClockEven.getAlarmArrayList().get(i).getType());
            alarm.setHour(addClockEven.getAlarmArrayList().get(i).getHour());
            alarm.setMunite(addClockEven.getAlarmArrayList().get(i).getMunite());
            alarm.setOpened(addClockEven.getAlarmArrayList().get(i).getOpened());
            alarm.setRepeat(addClockEven.getAlarmArrayList().get(i).getRepeat());
            armList.add(alarm);

        }
        // The alarm list can come back as several byte arrays, and each is sent as its own
        // command.
        ArrayList<byte[]> listBytes = DataManager.getWriteAlarmInfoBytes(armList, true);

        if (listBytes != null) {
            for (byte[] bytes : listBytes) {
                command = Command.newInstance();
                command.data = bytes;
                if (command.data != null) {
                    if (BluetoothWristManager.getInstance().getBleDevice() != null) {
                        BluetoothWristManager.getInstance().getBleDevice().writeData(command);
                    }
                }

            }
            // The success string is posted once listBytes is non-null, after all blocks have been
            // handed to the device.
            EventBus.getDefault().post("add_clock_sucess");
        }


    }

    /**
     * Same write path as AddClock, driven by the edited alarm list; it posts "modify_clock_sucess"
     * instead.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ModifyClock(PushCliclListEven pushCliclListEven) {
        List<Alarm> armList = new ArrayList<Alarm>();
        for (int i = 0; i < pushCliclListEven.getAlarmArrayList().size(); i++) {
            Alarm alarm = new Alarm();
            alarm.setType(pushCliclListEven.getAlarmArrayList().get(i).getType());
            alarm.setHour(pushCliclListEven.getAlarmArrayList().get(i).getHour());
            alarm.setMunite(pushCliclListEven.getAlarmArrayList().get(i).getMunite());
            alarm.setOpened(pushCliclListEven.getAlarmArrayList().get(i).getOpened());
            alarm.setRepeat(pushCliclListEven.getAlarmArrayList().get(i).getRepeat());
            armList.add(alarm);

        }
        ArrayList<byte[]> listBytes = DataManager.getWriteAlarmInfoBytes(armList, true);

        if (listBytes != null) {
            for (byte[] bytes : listBytes) {
                command = Command.newInstance();
                command.data = bytes;
                if (command.data != null) {
                    if (BluetoothWristManager.getInstance().getBleDevice() != null) {
                        BluetoothWristManager.getInstance().getBleDevice().writeData(command);
                    }
                }

            }
            EventBus.getDefault().post("modify_clock_sucess");
        }
    }

    /**
     * Asks the server for the current app version; errors are only logged.
     */
    public void getVersion() {

        NetWorks.Getversion(new Observer<VersionBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Log.e("RegisterBase", JSON.toJSONString(e));

            }


            @Override
            public void onNext(VersionBean bean) {
                Log.e("jsonObject", JSON.toJSONString(bean));

                // The update dialog appears only when the code is 1, the tips flag is "1" and
                // VersionsUtlis.checkVersion accepts the server version. The force flag is passed
                // to the dialog as a string.
                if (bean.getCode() == 1 && bean.getData().getAndroid_update_tips().equals("1") && VersionsUtlis.checkVersion(MainActivity.this, "" + bean.getData().getAndroid_version())) {
                    Log.e("data", "11111");
                    CommomDialog dialog = new CommomDialog(MainActivity.this, bean.getData().getAndroid_url(), bean.getData().getAndroid_version_description(), "" + bean.getData().getAndroid_force_update());

                    dialog.show();

                }

            }
        });
    }


    /**
     * Sends the weather request asynchronously and reports back through mHandler: what 2 carries
     * the response body and what 1 the failure text. The dashboard label changes only on the main
     * thread.
     */
    private void getWeather(String s) {
        String url = getString(R.string.weather_url) + "?city=" + s + "&key=YOUR_JUHE_API_KEY";
        /**
         *获取request
         * 这里是get请求
         */
        Request request = new Request.Builder()
                .url(url)
                .get()
                .build();
        //创建okHttpClient对象
        OkHttpClient mOkHttpClient = new OkHttpClient();
        //new call
        Call call = mOkHttpClient.newCall(request);
        //请求加入调度 回调方法执行在子线程,非主线程
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A Message from obtain() comes from the shared pool instead of being a new
                // object.
                Message message = Message.obtain();
                message.what = 1;
                message.obj = e.getMessage();
                mHandler.sendMessage(message);
                Log.d("RegisterBase", "onFailure: " + message.obj);
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                Message message = Message.obtain();
                message.what = 2;
                // The body can be read only once, so it is read here on the worker thread and
                // passed along as a string.
                message.obj = response.body().string();
                mHandler.sendMessage(message);
                Log.d("RegisterBase", "response: " + message.obj.toString());

            }
        });
    }

    /**
     * Called on each location update, every 3 minutes with the default option. A successful fix
     * whose city contains 市 starts a weather request; failures are only logged.
     */
    AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {


            if (null != aMapLocation) {
                if (aMapLocation.getErrorCode() == 0) {
                    if (aMapLocation.getCity().contains("市")) {
                        // Drops the last character of the city name, so "北京市" becomes "北京" before
                        // it is sent as the city parameter.
                        String city = aMapLocation.getCity().substring(0, aMapLocation.getCity().length() - 1);
                        MyLog.e("yang", "定位成功" + city);
                        getWeather(city);

                    }

                } else {
                    MyLog.e("yang", "定位失败" + "==" + "错误码:" + aMapLocation.getErrorCode() + "\n"
                            + aMapLocation.getErrorInfo() + "\n"
                            + "错误描述:" + aMapLocation.getLocationDetail());

                }
            } else {
                MyLog.e("yang", "定位失败");
            }
        }
    };
}
