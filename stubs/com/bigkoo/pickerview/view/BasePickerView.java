// Stand-in for Android-PickerView (com.bigkoo.pickerview): the custom layout with a row of NumberPicker wheels below it, shown on the decor view.
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnDismissListener;

public abstract class BasePickerView {
    private static final int MATCH = ViewGroup.LayoutParams.MATCH_PARENT, WRAP = ViewGroup.LayoutParams.WRAP_CONTENT;
    protected final Context context;
    private final ViewGroup decor;
    private final FrameLayout root;
    private final LinearLayout wheels;
    private OnDismissListener onDismissListener;

    BasePickerView(Context context, int layoutRes, CustomListener customListener, ViewGroup decorView) {
        this.context = context;
        decor = decorView != null ? decorView : (ViewGroup) ((Activity) context).findViewById(android.R.id.content);
        root = new FrameLayout(context);
        root.setBackgroundColor(0x60000000);
        root.setClickable(true);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setBackgroundColor(Color.WHITE);
        box.setClickable(true);
        View custom = LayoutInflater.from(context).inflate(layoutRes, box, false);
        box.addView(custom, new LinearLayout.LayoutParams(MATCH, WRAP));
        wheels = new LinearLayout(context);
        wheels.setGravity(Gravity.CENTER);
        box.addView(wheels, new LinearLayout.LayoutParams(MATCH, WRAP));
        root.addView(box, new FrameLayout.LayoutParams(MATCH, WRAP, Gravity.BOTTOM));
        if (customListener != null) customListener.customLayout(custom);
    }

    NumberPicker addWheel(int min, int max, int value, final String label) {
        NumberPicker p = new NumberPicker(context);
        p.setMinValue(min);
        p.setMaxValue(max);
        p.setValue(value);
        p.setWrapSelectorWheel(false);
        if (label != null) p.setFormatter(v -> v + label);
        wheels.addView(p, new LinearLayout.LayoutParams(0, WRAP, 1));
        return p;
    }

    public abstract void returnData();

    /**
     * The picker appears at once, with no slide-in animation, unlike the library, which animates
     * it in.
     */
    public void show() {
        if (root.getParent() == null) decor.addView(root, new ViewGroup.LayoutParams(MATCH, MATCH));
    }

    /**
     * The picker is removed at once, unlike the library, which plays an exit animation before it
     * removes the view and tells the dismiss listener.
     */
    public void dismiss() {
        if (root.getParent() == null) return;
        decor.removeView(root);
        if (onDismissListener != null) onDismissListener.onDismiss(this);
    }

    public void setOnDismissListener(OnDismissListener l) {
        onDismissListener = l;
    }
}
