// Stand-in for the band SDK (com.android.mltcode.blecorelib): one day's sport samples in time order; the day's totals are the last sample.
package com.android.mltcode.blecorelib.bean;

import java.util.List;

public class SportsBean {
    private final String date;
    private final List<Sports> listSport;

    public SportsBean(String date, List<Sports> listSport) {
        this.date = date;
        this.listSport = listSport;
    }

    private Sports last() { return listSport.get(listSport.size() - 1); }

    public String getDate() { return date; }
    public List<Sports> getListSport() { return listSport; }
    public int getStep() { return last().getStep(); }
    public int getDistance() { return last().getDistance(); }
    public int getCalorie() { return last().getCalorie(); }
}
