// Stand-in for the band SDK (com.android.mltcode.blecorelib): short toast.
package com.android.mltcode.blecorelib.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {
    public static void showShort(Context context, String msg) { Toast.makeText(context, msg, Toast.LENGTH_SHORT).show(); }
}
