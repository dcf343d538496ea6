// Stand-in for the band SDK (com.android.mltcode.blecorelib): sleep records, each {deep, light, awake} minutes; the sums are minutes as text.
package com.android.mltcode.blecorelib.bean;

import java.util.List;

public class SleepBean {
    private final List<int[]> sleepList;
    private final int[] sum = new int[3];

    public SleepBean(List<int[]> sleepList) {
        this.sleepList = sleepList;
        for (int[] s : sleepList) for (int i = 0; i < 3; i++) sum[i] += s[i];
    }

    public List<int[]> getSleepList() { return sleepList; }
    public String getDeepSleepTime() { return "" + sum[0]; }
    public String getLightSleepTime() { return "" + sum[1]; }
    public String getWakeupTime() { return "" + sum[2]; }
    public String getSleepTimeSum() { return "" + (sum[0] + sum[1]); }
}
