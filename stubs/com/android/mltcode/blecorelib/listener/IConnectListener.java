// Stand-in for the band SDK (com.android.mltcode.blecorelib): connection states.
package com.android.mltcode.blecorelib.listener;

import com.android.mltcode.blecorelib.manager.IBleDevice;

public interface IConnectListener {
    void onConectListener(IBleDevice.DeviceStatus status);

    void onConnectFailure(String msg);
}
