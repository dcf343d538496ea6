// Stand-in for the band SDK (com.android.mltcode.blecorelib): a day's heart-rate readings; the latest one is the current rate.
package com.android.mltcode.blecorelib.bean;

import java.util.List;

public class HeartrateBean {
    private final String date;
    private final List<Heartrate> mList;

    public HeartrateBean(String date, List<Heartrate> mList) {
        this.date = date;
        this.mList = mList;
    }

    public String getDate() { return date; }
    public List<Heartrate> getmList() { return mList; }
    public int getHeartrate() { return mList.isEmpty() ? 0 : mList.get(mList.size() - 1).getHeartrate(); }
    public String getTimes() { return mList.isEmpty() ? null : mList.get(mList.size() - 1).getTimes(); }
}
