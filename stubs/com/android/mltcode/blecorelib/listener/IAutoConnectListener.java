// Stand-in for the band SDK (com.android.mltcode.blecorelib): auto-connect state.
package com.android.mltcode.blecorelib.listener;

public interface IAutoConnectListener {
    void onAutoConnectStateChange(boolean auto, int count);
}
