// Stand-in for the band SDK (com.android.mltcode.blecorelib): debug log over android.util.Log.
package com.android.mltcode.blecorelib.utils;

import android.content.Context;
import android.util.Log;

public class DebugLogger {
    private static boolean debug = true;

    public static void init(Context context, boolean isDebug, boolean saveToFile) { debug = isDebug; }

    public static void d(String tag, String msg) { if (debug) Log.d(tag, msg); }

    public static void e(String tag, String msg) { if (debug) Log.e(tag, msg); }
}
