/*
 * Holds an ArrayList of MsgSwith items passed to the constructor and returns that same list from
 * the getter. The setter replaces it.
 */
package com.teldavio.watch.evens;

import com.android.mltcode.blecorelib.bean.MsgSwith;

import java.util.ArrayList;

public class PushEven {
    private ArrayList<MsgSwith> list;

    public PushEven(ArrayList<MsgSwith> list) {
        this.list = list;
    }

    public ArrayList<MsgSwith> getList() {
        return list;
    }

    public void setList(ArrayList<MsgSwith> list) {
        this.list = list;
    }
}
