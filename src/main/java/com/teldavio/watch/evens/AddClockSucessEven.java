package com.teldavio.watch.evens;

import com.android.mltcode.blecorelib.bean.Alarm;

public class AddClockSucessEven {
    private Alarm alarm;

    /**
     * Carries the alarm that the band accepted.
     */
    public AddClockSucessEven(Alarm alarm) {
        this.alarm = alarm;
    }

    public Alarm getAlarm() {
        return alarm;
    }
}
