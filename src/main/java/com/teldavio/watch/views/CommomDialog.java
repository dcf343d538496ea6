/*
 * Builds its layout in code: a vertical LinearLayout holding a title, the description and one or
 * two centered text rows that act as buttons. The update row starts an ACTION_VIEW intent for url,
 * so whatever app handles that address opens it. force controls both cancelability and whether the
 * second row is added.
 */
package com.teldavio.watch.views;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Update dialog: shows the version description; its button opens url. With force "1" it has no
 * close button and cannot be dismissed.
 */
public class CommomDialog extends Dialog {

    public CommomDialog(Context context, String url, String description, String force) {
        super(context);
        // Any value other than "1", null included, counts as not forced; calling equals on the
        // literal avoids dereferencing null.
        boolean forced = "1".equals(force);
        setCancelable(!forced);
        // 16 dp in pixels, e.g. 16 * 2.0 density = 32 px; text() reuses half of this as each row's
        // vertical padding.
        int p = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(p, p, p, p);
        text(root, "发现新版本", 18, 0xFF333333);
        text(root, description, 14, 0xFF666666);
        text(root, "立即更新", 16, 0xFF2A9DF4).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                // In forced mode the dialog stays up after the intent, so it is still showing when
                // the user returns.
                if (!forced) {
                    dismiss();
                }
            }
        });
        if (!forced) {
            text(root, "以后再说", 16, 0xFF999999).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
        setContentView(root);
    }

    private TextView text(LinearLayout root, String s, int sp, int color) {
        TextView tv = new TextView(getContext());
        tv.setText(s);
        tv.setTextSize(sp);
        tv.setTextColor(color);
        tv.setGravity(Gravity.CENTER);
        // Half the root's top padding goes above and below each row, e.g. 32 px gives 16 px.
        tv.setPadding(0, root.getPaddingTop() / 2, 0, root.getPaddingTop() / 2);
        root.addView(tv);
        return tv;
    }
}
