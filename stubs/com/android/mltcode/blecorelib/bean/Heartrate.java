// Stand-in for the band SDK (com.android.mltcode.blecorelib): one heart-rate reading at a time of day ("HH:mm").
package com.android.mltcode.blecorelib.bean;

public class Heartrate {
    private final String times;
    private final int heartrate;

    public Heartrate(String times, int heartrate) {
        this.times = times;
        this.heartrate = heartrate;
    }

    public String getTimes() { return times; }
    public int getHeartrate() { return heartrate; }
}
