// Stand-in for the band SDK (com.android.mltcode.blecorelib): replies from the band.
package com.android.mltcode.blecorelib.listener;

import com.android.mltcode.blecorelib.manager.Callback;

public interface BleDataListener {
    void onDataCallback(Callback callback);

    void onCallbackFailure(String msg);
}
