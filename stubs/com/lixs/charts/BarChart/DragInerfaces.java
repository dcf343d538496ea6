// Stand-in for com.lixs.charts (LBarChartView): told when a drag on the bar chart starts and ends.
package com.lixs.charts.BarChart;

public interface DragInerfaces {
    void onEnd();

    void onStart();
}
