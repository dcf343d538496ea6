// Stand-in for Android-PickerView (com.bigkoo.pickerview): NumberPicker wheels for the date/time fields turned on, kept to the range.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class TimePickerView extends BasePickerView {
    private final OnTimeSelectListener listener;
    private final NumberPicker[] pickers = new NumberPicker[6];
    private final int[] vals = new int[6];
    private final int[] from, to;

    public TimePickerView(Context context, OnTimeSelectListener listener, int layoutRes, CustomListener customListener, ViewGroup decor,
                          boolean[] type, String[] labels, Calendar date, Calendar start, Calendar end) {
        super(context, layoutRes, customListener, decor);
        this.listener = listener;
        Calendar d = date != null ? date : Calendar.getInstance();
        int[] f = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH, Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
        for (int i = 0; i < 6; i++) vals[i] = d.get(f[i]) + (i == 1 ? 1 : 0);
        from = start != null ? ymd(start) : new int[]{1900, 1, 1};
        to = end != null ? ymd(end) : new int[]{2100, 12, 31};
        int key = vals[0] * 10000 + vals[1] * 100 + vals[2];
        if (key < from[0] * 10000 + from[1] * 100 + from[2]) System.arraycopy(from, 0, vals, 0, 3);
        if (key > to[0] * 10000 + to[1] * 100 + to[2]) System.arraycopy(to, 0, vals, 0, 3);
        int[] max = {to[0], 12, 31, 23, 59, 59};
        for (int i = 0; i < 6; i++) {
            if (type != null && !type[i]) continue;
            pickers[i] = addWheel(i == 0 ? from[0] : i < 3 ? 1 : 0, max[i], vals[i], labels != null && labels.length > i ? labels[i] : null);
            if (i < 2) pickers[i].setOnValueChangedListener((p, o, n) -> bound());
        }
        bound();
    }

    private static int[] ymd(Calendar c) {
        return new int[]{c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH)};
    }

    private int get(int i) {
        return pickers[i] != null ? pickers[i].getValue() : vals[i];
    }

    private void range(int i, int lo, int hi) {
        NumberPicker p = pickers[i];
        if (p == null) {
            vals[i] = Math.max(lo, Math.min(hi, vals[i]));
            return;
        }
        p.setMinValue(Math.min(lo, p.getMaxValue()));
        p.setMaxValue(hi);
        p.setMinValue(lo);
    }

    private void bound() {
        int y = get(0);
        range(1, y == from[0] ? from[1] : 1, y == to[0] ? to[1] : 12);
        int m = get(1);
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(y, m - 1, 1);
        int days = c.getActualMaximum(Calendar.DAY_OF_MONTH);
        range(2, y == from[0] && m == from[1] ? from[2] : 1, y == to[0] && m == to[1] ? Math.min(to[2], days) : days);
    }

    @Override
    public void returnData() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(get(0), get(1) - 1, 1, get(3), get(4), get(5));
        c.set(Calendar.DAY_OF_MONTH, Math.min(get(2), c.getActualMaximum(Calendar.DAY_OF_MONTH)));
        // The view passed is null here, unlike the library, which passes the view that was clicked
        // to confirm the time.
        if (listener != null) listener.onTimeSelect(c.getTime(), null);
    }
}
