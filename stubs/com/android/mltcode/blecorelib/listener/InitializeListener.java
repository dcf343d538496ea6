// Stand-in for the band SDK (com.android.mltcode.blecorelib): init result.
package com.android.mltcode.blecorelib.listener;

public interface InitializeListener {
    void onInitializeSuccess();

    void onInitializeFailure(String msg);
}
