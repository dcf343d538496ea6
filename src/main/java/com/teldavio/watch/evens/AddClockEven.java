/*
 * Wraps an ArrayList of Alarm objects given to the constructor. The getter returns that same list
 * reference, so changes made through it are shared with whoever created it.
 */
package com.teldavio.watch.evens;

import com.android.mltcode.blecorelib.bean.Alarm;

import java.util.ArrayList;

public class AddClockEven {
    private ArrayList<Alarm> alarmArrayList ;

    public AddClockEven(ArrayList<Alarm> alarmArrayList) {
        this.alarmArrayList = alarmArrayList;
    }

    public ArrayList<Alarm> getAlarmArrayList() {
        return alarmArrayList;
    }

    public void setAlarmArrayList(ArrayList<Alarm> alarmArrayList) {
        this.alarmArrayList = alarmArrayList;
    }
}
