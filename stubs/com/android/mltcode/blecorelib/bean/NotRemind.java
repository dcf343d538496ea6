// Stand-in for the band SDK (com.android.mltcode.blecorelib): the do-not-disturb setting.
package com.android.mltcode.blecorelib.bean;

import com.android.mltcode.blecorelib.mode.SwithMode;

public class NotRemind {
    private SwithMode opened = SwithMode.OFF;
    private byte startHour, startMin, endHour, endMin;

    public SwithMode getOpened() { return opened; }
    public void setOpened(SwithMode opened) { this.opened = opened; }
    public byte getStartHour() { return startHour; }
    public void setStartHour(byte startHour) { this.startHour = startHour; }
    public byte getStartMin() { return startMin; }
    public void setStartMin(byte startMin) { this.startMin = startMin; }
    public byte getEndHour() { return endHour; }
    public void setEndHour(byte endHour) { this.endHour = endHour; }
    public byte getEndMin() { return endMin; }
    public void setEndMin(byte endMin) { this.endMin = endMin; }
}
