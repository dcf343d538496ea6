/*
 * Custom view drawn entirely in onDraw. It paints a gray full ring, then a blue arc clockwise from
 * the top covering value/maxValue of the circle, then the value truncated to an int in the center
 * with the unit below. Each setter stores its field and calls invalidate().
 */
package com.teldavio.watch.views.circle;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Ring showing value / max, with the value in the middle and the unit text under it.
 */
public class CircleProgress extends View {
    private float maxValue = 100;
    private float value;
    private String unit = "";
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    public CircleProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMaxValue(float maxValue) {
        this.maxValue = maxValue;
        invalidate();
    }

    public float getMaxValue() {
        return maxValue;
    }

    public void setValue(float value) {
        this.value = value;
        invalidate();
    }

    public void setUnit(String unit) {
        this.unit = unit;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float d = getResources().getDisplayMetrics().density;
        float stroke = 10 * d;
        // The ring diameter is the shorter side minus the stroke width, so the 10 dp stroke, which
        // is centered on the oval's edge, stays inside the view.
        float size = Math.min(getWidth(), getHeight()) - stroke;
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        oval.set(cx - size / 2, cy - size / 2, cx + size / 2, cy + size / 2);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(0xFFE6E6E6);
        canvas.drawArc(oval, 0, 360, false, paint);
        paint.setColor(0xFF2A9DF4);
        // The fraction is capped at 1, so a value over max shows a full ring, and a maxValue of 0
        // or less gives no arc instead of a division by zero; e.g. value 7500 with max 10000 gives
        // 0.75 * 360 = 270 degrees.
        float sweep = maxValue > 0 ? Math.min(value / maxValue, 1f) * 360 : 0;
        // -90 degrees is the top of the circle, and a positive sweep runs clockwise.
        canvas.drawArc(oval, -90, sweep, false, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(0xFF333333);
        // Text sizes scale with the ring, e.g. a 300 px ring gives 60 px value text and 25 px unit
        // text.
        paint.setTextSize(size / 5);
        // The cast truncates, e.g. 72.9 shows 72; the baseline is at cy, so the number sits just
        // above center.
        canvas.drawText(String.valueOf((int) value), cx, cy, paint);
        paint.setColor(0xFF999999);
        paint.setTextSize(size / 12);
        canvas.drawText(unit, cx, cy + size / 6, paint);
    }
}
