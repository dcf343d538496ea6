// Stand-in for com.ninetripods.sydialoglib: the dialog handle given to the app's build listener.
package com.ninetripods.sydialoglib;

import android.view.View;

public interface IDialog {
    void dismiss();

    interface OnBuildListener {
        void onBuildChildView(IDialog dialog, View view, int layoutRes);
    }
}
