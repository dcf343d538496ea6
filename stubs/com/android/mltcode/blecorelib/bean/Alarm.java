// Stand-in for the band SDK (com.android.mltcode.blecorelib): an alarm on the band (fastjson bean).
package com.android.mltcode.blecorelib.bean;

import com.android.mltcode.blecorelib.mode.SwithMode;

public class Alarm {
    private int type, hour, munite;
    private SwithMode opened;
    private byte[] repeat;

    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
    public int getHour() { return hour; }
    public void setHour(int hour) { this.hour = hour; }
    public int getMunite() { return munite; }
    public void setMunite(int munite) { this.munite = munite; }
    public SwithMode getOpened() { return opened; }
    public void setOpened(SwithMode opened) { this.opened = opened; }
    public byte[] getRepeat() { return repeat; }
    public void setRepeat(byte[] repeat) { this.repeat = repeat; }
}
