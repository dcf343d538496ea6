// Stand-in for com.lixs.charts (LBarChartView): draws one bar per value with its value above and its label below; drags sideways when the bars overflow.
package com.lixs.charts.BarChart;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class LBarChartView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float dp = getResources().getDisplayMetrics().density;
    private List<Double> datas = new ArrayList<>();
    private List<String> names = new ArrayList<>();
    private DragInerfaces drag;
    private float progress = 1, offset, lastX;

    public LBarChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(11 * dp);
    }

    public void setDatas(List<Double> datas, List<String> names, boolean anim) {
        this.datas = datas;
        this.names = names;
        offset = 0;
        if (!anim) {
            invalidate();
            return;
        }
        ValueAnimator a = ValueAnimator.ofFloat(0, 1).setDuration(800);
        a.addUpdateListener(v -> {
            progress = (float) v.getAnimatedValue();
            invalidate();
        });
        a.start();
    }

    public void setDragInerfaces(DragInerfaces drag) {
        this.drag = drag;
    }

    private float slot() {
        return Math.max(getWidth() / (float) Math.max(1, datas.size()), 48 * dp);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        double max = 0;
        for (Double d : datas) max = Math.max(max, d);
        if (max <= 0) max = 1;
        float slot = slot(), bottom = getHeight() - 20 * dp, top = 20 * dp;
        paint.setColor(Color.GRAY);
        canvas.drawLine(0, bottom, getWidth(), bottom, paint);
        for (int i = 0; i < datas.size(); i++) {
            float x = i * slot - offset, h = (float) ((bottom - top) * datas.get(i) / max) * progress;
            paint.setColor(0xFF1476FE);
            canvas.drawRect(x + slot * 0.25f, bottom - h, x + slot * 0.75f, bottom, paint);
            paint.setColor(Color.DKGRAY);
            canvas.drawText(String.valueOf(Math.round(datas.get(i))), x + slot / 2, bottom - h - 4 * dp, paint);
            if (i < names.size()) canvas.drawText(String.valueOf(names.get(i)), x + slot / 2, bottom + 14 * dp, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastX = e.getX();
                if (drag != null) drag.onStart();
                break;
            case MotionEvent.ACTION_MOVE:
                offset = Math.max(0, Math.min(datas.size() * slot() - getWidth(), offset + lastX - e.getX()));
                lastX = e.getX();
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (drag != null) drag.onEnd();
                break;
        }
        return true;
    }
}
