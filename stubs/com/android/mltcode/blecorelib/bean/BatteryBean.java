// Stand-in for the band SDK (com.android.mltcode.blecorelib): battery level.
package com.android.mltcode.blecorelib.bean;

public class BatteryBean {
    public int percent;

    public BatteryBean(int percent) {
        this.percent = percent;
    }
}
