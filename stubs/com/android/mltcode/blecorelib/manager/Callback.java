// Stand-in for the band SDK (com.android.mltcode.blecorelib): one reply from the band.
package com.android.mltcode.blecorelib.manager;

import com.android.mltcode.blecorelib.mode.CallbackMode;

public class Callback {
    public CallbackMode mode;
    public Object data;

    public Callback(CallbackMode mode, Object data) {
        this.mode = mode;
        this.data = data;
    }
}
