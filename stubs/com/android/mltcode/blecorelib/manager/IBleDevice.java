// Stand-in for the band SDK (com.android.mltcode.blecorelib): the link to the band; hands it the command bytes and delivers its replies and states on the main thread.
package com.android.mltcode.blecorelib.manager;

import android.os.Handler;
import android.os.Looper;

import com.android.mltcode.blecorelib.bean.DeviceBean;
import com.android.mltcode.blecorelib.cmd.Command;
import com.android.mltcode.blecorelib.imp.CmdHandler;
import com.android.mltcode.blecorelib.listener.BleDataListener;
import com.android.mltcode.blecorelib.listener.IAutoConnectListener;
import com.android.mltcode.blecorelib.listener.IConnectListener;
import com.android.mltcode.blecorelib.listener.OnReplyCallback;

import java.util.List;

public class IBleDevice implements CmdHandler {
    public enum DeviceStatus { NONE, CONNECTING, CONNECTED, DISCOVERSERVICESING, DISCOVERSERVICES_COMPLETED, DISCONNECT }

    private final Handler main = new Handler(Looper.getMainLooper());
    private IConnectListener connectListener;
    private BleDataListener dataListener;
    private DeviceBean info;

    public void registerConnectListener(IConnectListener l) { connectListener = l; }

    public void registerDataListenr(BleDataListener l) { dataListener = l; }

    public void setAutoConnect(boolean auto, int count, IAutoConnectListener l) { l.onAutoConnectStateChange(auto, count); }

    /** Null until connected. */
    public DeviceBean getDeviceInfo() { return info; }

    public void connect(String address) {
        status(DeviceStatus.CONNECTING);
        StandInBand band = StandInBand.get();
        if (!band.isPowered() || !band.getAddress().equals(address)) {
            main.post(() -> connectListener.onConnectFailure("band not in range"));
            status(DeviceStatus.DISCONNECT);
            return;
        }
        band.link = this;
        info = new DeviceBean(band.getName());
        status(DeviceStatus.CONNECTED);
        status(DeviceStatus.DISCOVERSERVICESING);
        status(DeviceStatus.DISCOVERSERVICES_COMPLETED);
    }

    void disconnect() {
        info = null;
        status(DeviceStatus.DISCONNECT);
    }

    private void status(DeviceStatus s) { main.post(() -> connectListener.onConectListener(s)); }

    public void writeData(Command command) { writeData(null, command); }

    public void writeData(OnReplyCallback callback, Command command) {
        if (info == null) {
            main.post(() -> {
                if (callback != null) callback.error(this, command, "not connected");
                dataListener.onCallbackFailure("not connected");
            });
            return;
        }
        List<Callback> replies = StandInBand.get().receive(command.data);
        if (callback != null) main.post(() -> callback.success(this, command, replies.isEmpty() ? null : replies.get(0).data));
        for (Callback r : replies) main.post(() -> dataListener.onDataCallback(r));
    }
}
