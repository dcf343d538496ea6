/*
 * Wraps an ArrayList of Alarm objects the same way AddClockEven does, with the same constructor,
 * getter and setter. Only the type name differs, so the two are not interchangeable.
 */
package com.teldavio.watch.evens;

import com.android.mltcode.blecorelib.bean.Alarm;

import java.util.ArrayList;

public class PushCliclListEven {
    private ArrayList<Alarm> alarmArrayList ;

    public PushCliclListEven(ArrayList<Alarm> alarmArrayList) {
        this.alarmArrayList = alarmArrayList;
    }

    public ArrayList<Alarm> getAlarmArrayList() {
        return alarmArrayList;
    }

    public void setAlarmArrayList(ArrayList<Alarm> alarmArrayList) {
        this.alarmArrayList = alarmArrayList;
    }
}
