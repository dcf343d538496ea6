/*
 * Serializable pair of a week label and a selected flag. The constructor sets both, and
 * isIs_select and setIs_select read and toggle the flag in place.
 */
package com.teldavio.watch.entiy;

import java.io.Serializable;

public class WeekBean implements Serializable {
    private String week;
    private boolean is_select;

    public WeekBean(String week, boolean is_select) {
        this.week = week;
        this.is_select = is_select;
    }

    public boolean isIs_select() {
        return is_select;
    }

    public void setIs_select(boolean is_select) {
        this.is_select = is_select;
    }

    public String getWeek() {
        return week;
    }

    public void setWeek(String week) {
        this.week = week;
    }
}
