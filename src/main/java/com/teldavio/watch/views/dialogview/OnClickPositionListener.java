/*
 * Callback for a click that reports only an int position to its listener.
 */
package com.teldavio.watch.views.dialogview;

public interface OnClickPositionListener {
    void onClickPosition(int position);
}
