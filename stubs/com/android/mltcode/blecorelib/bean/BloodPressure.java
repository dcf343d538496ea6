// Stand-in for the band SDK (com.android.mltcode.blecorelib): one blood-pressure reading.
package com.android.mltcode.blecorelib.bean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class BloodPressure {
    private final long timestamps;
    private final int high, low;

    public BloodPressure(long timestamps, int high, int low) {
        this.timestamps = timestamps;
        this.high = high;
        this.low = low;
    }

    public long getTimestamps() { return timestamps; }
    public int getHigh() { return high; }
    public int getLow() { return low; }
    public String getDate() { return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(timestamps)); }
}
