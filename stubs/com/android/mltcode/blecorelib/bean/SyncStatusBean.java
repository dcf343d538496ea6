// Stand-in for the band SDK (com.android.mltcode.blecorelib): sync progress; dataType bits 1 sports, 2 sleep, 4 heart rate.
package com.android.mltcode.blecorelib.bean;

import com.android.mltcode.blecorelib.mode.SyncStatusMode;

public class SyncStatusBean {
    private final SyncStatusMode statusMode;
    private final int dataType;

    public SyncStatusBean(SyncStatusMode statusMode, int dataType) {
        this.statusMode = statusMode;
        this.dataType = dataType;
    }

    public SyncStatusMode getStatusMode() { return statusMode; }
    public int getDataType() { return dataType; }
}
