/*
 * Holds a List of BloodPressure readings set by the constructor. The getter hands back the stored
 * reference itself, and the setter replaces it.
 */
package com.teldavio.watch.evens;

import com.android.mltcode.blecorelib.bean.BloodPressure;

import java.util.List;

public class CheckBloodtEven {
    private List<BloodPressure> list;

    public CheckBloodtEven(List<BloodPressure> list) {
        this.list = list;
    }

    public List<BloodPressure> getList() {
        return list;
    }

    public void setList(List<BloodPressure> list) {
        this.list = list;
    }
}
