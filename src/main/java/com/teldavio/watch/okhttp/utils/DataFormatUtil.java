package com.teldavio.watch.okhttp.utils;

public class DataFormatUtil {

    /**
     * Whole-number text to int, e.g. "120" -> 120.
     */
    public static int stringToInt(String s) {
        return Integer.parseInt(s);
    }
}
