/*
 * Logging wrapper that splits long messages into pieces of at most LOG_MAXLENGTH characters. Each
 * level has a one-argument form that uses the tag "LogUtil" and a two-argument form that does the
 * splitting. All of them print only when isPrintLog is true.
 */
package com.teldavio.watch.utils;

import android.util.Log;

public final class MyLog {

    /**
     * Defaults to false, and while false every method prints nothing.
     */
    private static boolean isPrintLog;// 是否显示日志
    /**
     * Largest number of characters printed per Log call.
     */
    private static int LOG_MAXLENGTH = 2000;

    public static void v(final String str) {
        v("LogUtil", str);
    }

    /**
     * Each piece gets the loop index appended to the tag: a 4500-character message prints as tag0
     * (0–2000), tag1 (2000–4000) and tag2 (4000–4500). A null str throws on length().
     */
    public static void v(final String tag, final String str) {
        if (isPrintLog) {
            int strLength = str.length();
            int start = 0;
            int end = LOG_MAXLENGTH;
            // At most 100 pieces, so characters past 200,000 are never printed; an empty string
            // still prints one empty piece.
            for (int i = 0; i < 100; i++) {
                // 剩下的文本还是大于规定长度则继续重复截取并输出
                if (strLength > end) {
                    Log.v(tag + i, str.substring(start, end));
                    start = end;
                    end = end + LOG_MAXLENGTH;
                } else {
                    Log.v(tag + i, str.substring(start, strLength));
                    break;
                }
            }
        }
    }

    public static void d(final String str) {
        d("LogUtil", str);

    }

    public static void d(final String tag, final String str) {
        if (isPrintLog) {
            int strLength = str.length();
            int start = 0;
            int end = LOG_MAXLENGTH;
            for (int i = 0; i < 100; i++) {
                // 剩下的文本还是大于规定长度则继续重复截取并输出
                if (strLength > end) {
                    Log.d(tag + i, str.substring(start, end));
                    start = end;
                    end = end + LOG_MAXLENGTH;
                } else {
                    Log.d(tag + i, str.substring(start, strLength));
                    break;
                }
            }
        }

    }

    public static void i(final String str) {
        i("LogUtil", str);
    }

    public static void i(final String tag, final String str) {
        if (isPrintLog) {
            int strLength = str.length();
            int start = 0;
            int end = LOG_MAXLENGTH;
            for (int i = 0; i < 100; i++) {
                // 剩下的文本还是大于规定长度则继续重复截取并输出
                if (strLength > end) {
                    Log.i(tag + i, str.substring(start, end));
                    start = end;
                    end = end + LOG_MAXLENGTH;
                } else {
                    Log.i(tag + i, str.substring(start, strLength));
                    break;
                }
            }
        }

    }

    public static void w(final String str) {
        w("LogUtil", str);
    }

    public static void w(final String tag, final String str) {
        if (isPrintLog) {
            int strLength = str.length();
            int start = 0;
            int end = LOG_MAXLENGTH;
            for (int i = 0; i < 100; i++) {
                // 剩下的文本还是大于规定长度则继续重复截取并输出
                if (strLength > end) {
                    Log.w(tag + i, str.substring(start, end));
                    start = end;
                    end = end + LOG_MAXLENGTH;
                } else {
                    Log.w(tag + i, str.substring(start, strLength));
                    break;
                }
            }
        }

    }

    public static void e(final String str) {
        e("LogUtil", str);
    }

    /**
     * Same splitting as the other levels, at error level.
     */
    public static void e(String tag, String str) {
        if (isPrintLog) {
            int strLength = str.length();
            int start = 0;
            int end = LOG_MAXLENGTH;
            for (int i = 0; i < 100; i++) {
                // 剩下的文本还是大于规定长度则继续重复截取并输出
                if (strLength > end) {
                    Log.e(tag + i, str.substring(start, end));
                    start = end;
                    end = end + LOG_MAXLENGTH;
                } else {
                    Log.e(tag + i, str.substring(start, strLength));
                    break;
                }
            }
        }

    }
}
