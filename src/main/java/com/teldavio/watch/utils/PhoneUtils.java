/*
 * Static string checks: checkIsNotNull rejects null or blank text, and isMobileNO requires a
 * whole-string pattern match.
 */
package com.teldavio.watch.utils;

public class PhoneUtils {

    /**
     * Null or whitespace-only input gives false.
     */
    public static boolean checkIsNotNull(String s) {
        return s != null && s.trim().length() > 0;
    }

    /**
     * Mainland China mobile number: 11 digits starting 13..19.
     */
    public static boolean isMobileNO(String mobile) {
        return mobile != null && mobile.matches("1[3-9]\\d{9}");
    }
}
