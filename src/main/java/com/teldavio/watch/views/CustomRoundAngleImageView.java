/*
 * Clips each onDraw to a rounded rectangle the size of the view before ImageView draws. The
 * drawable is therefore cut at the corners, while the background, which is drawn before onDraw, is
 * not.
 */
package com.teldavio.watch.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * ImageView whose picture is clipped to rounded corners (12 dp).
 */
public class CustomRoundAngleImageView extends ImageView {
    private final Path path = new Path();

    public CustomRoundAngleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The radius is recomputed on each draw from density, e.g. 12 * 3.0 = 36 px; the single
        // path is reset and reused rather than allocated per frame.
        float r = 12 * getResources().getDisplayMetrics().density;
        path.reset();
        path.addRoundRect(0, 0, getWidth(), getHeight(), r, r, Path.Direction.CW);
        canvas.clipPath(path);
        super.onDraw(canvas);
    }
}
