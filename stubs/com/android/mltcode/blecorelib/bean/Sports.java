// Stand-in for the band SDK (com.android.mltcode.blecorelib): a day's cumulative step count, distance (m) and calories (cal) at a time of day ("HH:mm").
package com.android.mltcode.blecorelib.bean;

import com.android.mltcode.blecorelib.mode.SportMode;

public class Sports {
    private final String times;
    private final int step, distance, calorie;

    public Sports(String times, int step, int distance, int calorie) {
        this.times = times;
        this.step = step;
        this.distance = distance;
        this.calorie = calorie;
    }

    public String getTimes() { return times; }
    public int getStep() { return step; }
    public int getDistance() { return distance; }
    public int getCalorie() { return calorie; }
    public SportMode getMode() { return SportMode.WALK; }
}
