/*
 * Adds a second series, yValuesD, and returns both series from lines(). The base onDraw then
 * scales them together against their shared maximum and colors them with the first and second
 * palette entries.
 */
package com.teldavio.watch.views;

import android.content.Context;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Line chart with a second line (setYValuesD) over the same x labels.
 */
public class MyLineChartViewDouble extends MyLineChartView {
    private List<Integer> yValuesD = new ArrayList<>();

    public MyLineChartViewDouble(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Stores the list by reference and redraws.
     */
    public void setYValuesD(List<Integer> yValuesD) {
        this.yValuesD = yValuesD;
        invalidate();
    }

    @Override
    protected List<List<Integer>> lines() {
        return Arrays.asList(yValues, yValuesD);
    }
}
