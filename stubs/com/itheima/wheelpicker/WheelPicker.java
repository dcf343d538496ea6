// Stand-in for com.itheima.wheelpicker: a NumberPicker over a data list that reports the item turned to.
package com.itheima.wheelpicker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import java.util.List;

public class WheelPicker extends NumberPicker {
    public interface OnItemSelectedListener {
        void onItemSelected(WheelPicker picker, Object data, int position);
    }

    private List<?> data;
    private OnItemSelectedListener listener;

    public WheelPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnValueChangedListener((p, o, n) -> selected(n));
    }

    public void setData(List<?> data) {
        this.data = data;
        String[] names = new String[data.size()];
        for (int i = 0; i < names.length; i++) names[i] = String.valueOf(data.get(i));
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(Math.max(0, names.length - 1));
        setDisplayedValues(names.length > 0 ? names : null);
    }

    public void setSelectedItemPosition(int position) {
        super.setValue(position);
    }

    public void setOnItemSelectedListener(OnItemSelectedListener l) {
        listener = l;
    }

    /**
     * Android's NumberPicker.setValue does not call its value-change listener, but this override
     * reports a changed value to the item listener; setSelectedItemPosition bypasses it.
     */
    @Override
    public void setValue(int value) {
        int old = getValue();
        super.setValue(value);
        if (getValue() != old) selected(getValue());
    }

    private void selected(int position) {
        if (listener != null && data != null && position < data.size()) listener.onItemSelected(this, data.get(position), position);
    }
}
