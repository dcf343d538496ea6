/*
 * A Builder collects menu labels and one position listener, then show() builds a new Dialog in
 * code. The dialog holds one centered TextView row per label plus a final cancel row, has no
 * title, and uses a transparent full-width window pinned to the bottom. Tapping a label row
 * dismisses the dialog before reporting that row's index.
 */
package com.teldavio.watch.views.dialogview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Dialog at the bottom of the screen listing menu items and a cancel item.
 */
public class BottomListDialog {

    public static class Builder {
        private final Context context;
        /**
         * Empty by default, so calling show() without addMenuListItem gives only the cancel row.
         */
        private String[] items = new String[0];
        private OnClickPositionListener listener;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Replaces any earlier items and listener; the array is stored by reference, so later
         * changes to it show up on the next show().
         */
        public void addMenuListItem(String[] items, OnClickPositionListener listener) {
            this.items = items;
            this.listener = listener;
        }

        public void show() {
            Dialog dialog = new Dialog(context);
            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setBackgroundColor(Color.WHITE);
            for (int i = 0; i < items.length; i++) {
                // Copied into a final local so each listener reports its own index, e.g. the third
                // row reports 2.
                final int position = i;
                item(root, items[i]).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        // listener must be non-null whenever items is non-empty, or this call
                        // throws.
                        listener.onClickPosition(position);
                    }
                });
            }
            item(root, "取消").setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            // Window features must be requested before content is set, so this comes before
            // setContentView.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(root);
            Window window = dialog.getWindow();
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            // Full screen width, with the height fitting the rows.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.show();
        }

        private TextView item(LinearLayout root, String text) {
            TextView tv = new TextView(context);
            // 14 dp of padding in pixels, e.g. 14 * 3.0 = 42 px on each side.
            int p = (int) (14 * context.getResources().getDisplayMetrics().density);
            tv.setText(text);
            tv.setTextSize(16);
            tv.setTextColor(0xFF333333);
            tv.setGravity(Gravity.CENTER);
            tv.setPadding(p, p, p, p);
            root.addView(tv);
            return tv;
        }
    }
}
