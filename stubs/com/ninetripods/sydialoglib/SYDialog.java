// Stand-in for com.ninetripods.sydialoglib: an android.app.Dialog showing the given layout.
package com.ninetripods.sydialoglib;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class SYDialog extends Dialog implements IDialog {
    private SYDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private final Context context;
        private boolean cancelable = true, cancelableOutSide = true;
        private int gravity, layoutRes, animStyle;
        private float dim = 0.5f;
        private OnBuildListener buildListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setCancelableOutSide(boolean b) {
            cancelableOutSide = b;
            return this;
        }

        public Builder setCancelable(boolean b) {
            cancelable = b;
            return this;
        }

        public Builder setGravity(int g) {
            gravity = g;
            return this;
        }

        public Builder setWindowBackgroundP(float p) {
            dim = p;
            return this;
        }

        public Builder setDialogView(int res) {
            layoutRes = res;
            return this;
        }

        public Builder setAnimStyle(int style) {
            animStyle = style;
            return this;
        }

        public Builder setBuildChildListener(OnBuildListener l) {
            buildListener = l;
            return this;
        }

        public SYDialog show() {
            SYDialog d = new SYDialog(context);
            d.requestWindowFeature(Window.FEATURE_NO_TITLE);
            View view = LayoutInflater.from(context).inflate(layoutRes, null);
            d.setContentView(view);
            d.setCancelable(cancelable);
            d.setCanceledOnTouchOutside(cancelableOutSide);
            Window w = d.getWindow();
            w.setBackgroundDrawable(new ColorDrawable(0));
            if (gravity != 0) w.setGravity(gravity);
            if (animStyle != 0) w.setWindowAnimations(animStyle);
            w.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            w.setDimAmount(dim);
            if (buildListener != null) buildListener.onBuildChildView(d, view, layoutRes);
            d.show();
            return d;
        }
    }
}
