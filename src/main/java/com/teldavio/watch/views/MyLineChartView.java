/*
 * Draws one or more integer series against shared x labels in onDraw. Subclasses supply the series
 * by overriding lines(), and each setter replaces a list and calls invalidate() to redraw. The
 * plot keeps 20 dp margins on the left, right and top and 24 dp at the bottom for labels. Points
 * are evenly spaced, and values are scaled so the largest sits at about 91% of the plot height
 * (1/1.1).
 */
package com.teldavio.watch.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Line chart: one point per x label, scaled from 0 to a little above the largest value.
 */
public class MyLineChartView extends View {
    private static final int[] COLORS = {0xFFFF5A5A, 0xFF2A9DF4};
    protected List<String> xValues = new ArrayList<>();
    /**
     * Protected so that subclasses' lines() can include it; the setters store the caller's lists
     * by reference.
     */
    protected List<Integer> yValues = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MyLineChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setXValues(List<String> xValues) {
        this.xValues = xValues;
        invalidate();
    }

    public void setYValues(List<Integer> yValues) {
        this.yValues = yValues;
        invalidate();
    }

    public void invi() {
        invalidate();
    }

    protected List<List<Integer>> lines() {
        return Collections.singletonList(yValues);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int n = xValues.size();
        // With no labels nothing is drawn, even if y values exist; any y values beyond the label
        // count are skipped further down.
        if (n == 0) {
            return;
        }
        float d = getResources().getDisplayMetrics().density;
        float left = 20 * d, right = getWidth() - 20 * d, top = 20 * d, bottom = getHeight() - 24 * d;
        // Starting at 1 keeps scale finite when every value is 0 or negative.
        int max = 1;
        for (List<Integer> line : lines()) {
            for (int v : line) {
                max = Math.max(max, v);
            }
        }
        // e.g. a plot height of 300 px and max 100 give scale = 300 / 110 ≈ 2.73 px per unit, so
        // 100 lands 273 px above the baseline.
        float scale = (bottom - top) / (max * 1.1f);
        // With a single label step is 0, and the one point sits at the left edge.
        float step = n > 1 ? (right - left) / (n - 1) : 0;
        // Labels and point values are drawn only at every n/6-th index, e.g. n = 30 gives every
        // 5th; below 12 points every point is labelled.
        int every = Math.max(1, n / 6);
        paint.setStrokeWidth(d);
        paint.setColor(0xFFDDDDDD);
        canvas.drawLine(left, bottom, right, bottom, paint);
        paint.setTextSize(10 * d);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < n; i += every) {
            paint.setColor(0xFF999999);
            canvas.drawText(xValues.get(i), left + i * step, bottom + 16 * d, paint);
        }
        List<List<Integer>> lines = lines();
        for (int k = 0; k < lines.size(); k++) {
            List<Integer> line = lines.get(k);
            int m = Math.min(n, line.size());
            Path path = new Path();
            // The two palette colors alternate by series index.
            paint.setColor(COLORS[k % COLORS.length]);
            for (int i = 0; i < m; i++) {
                float x = left + i * step, y = bottom - line.get(i) * scale;
                if (i == 0) {
                    path.moveTo(x, y);
                } else {
                    path.lineTo(x, y);
                }
                canvas.drawCircle(x, y, 2.5f * d, paint);
                if (i % every == 0) {
                    canvas.drawText(String.valueOf(line.get(i)), x, y - 6 * d, paint);
                }
            }
            // Circles and text use FILL; STROKE is switched on only for drawPath and reset
            // afterwards so the next series' circles are filled.
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(1.5f * d);
            canvas.drawPath(path, paint);
            paint.setStyle(Paint.Style.FILL);
        }
    }
}
