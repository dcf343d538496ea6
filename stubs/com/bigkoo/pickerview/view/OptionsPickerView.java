// Stand-in for Android-PickerView (com.bigkoo.pickerview): one NumberPicker wheel over a list of options.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.List;

public class OptionsPickerView extends BasePickerView {
    private final OnOptionsSelectListener listener;
    private final NumberPicker wheel;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener, int layoutRes, CustomListener customListener, ViewGroup decor) {
        super(context, layoutRes, customListener, decor);
        this.listener = listener;
        wheel = addWheel(0, 0, 0, null);
    }

    public void setPicker(List<?> items) {
        String[] names = new String[items.size()];
        for (int i = 0; i < names.length; i++) names[i] = String.valueOf(items.get(i));
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(Math.max(0, names.length - 1));
        wheel.setDisplayedValues(names.length > 0 ? names : null);
    }

    public void setSelectOptions(int option1) {
        wheel.setValue(option1);
    }

    @Override
    public void returnData() {
        // The second and third options are always 0 and the view is null here, unlike the library,
        // which passes every wheel's position and the clicked view.
        if (listener != null) listener.onOptionsSelect(wheel.getValue(), 0, 0, null);
    }
}
