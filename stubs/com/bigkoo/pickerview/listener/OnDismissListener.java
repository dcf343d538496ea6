// Stand-in for Android-PickerView (com.bigkoo.pickerview): told when a picker is taken off screen.
package com.bigkoo.pickerview.listener;

public interface OnDismissListener {
    void onDismiss(Object o);
}
