/*
 * Hashes a string with MD5 over its UTF-8 bytes and renders the 16-byte digest as 32 lowercase hex
 * digits; if the algorithm or encoding is missing it returns a Chinese message string instead of a
 * hash.
 */
package com.teldavio.watch.okhttp.cache;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class SecretUtil {

    public SecretUtil() {
    }

    public static String getMD5Result(String str) {
        MessageDigest md5;
        try {
            md5 = MessageDigest.getInstance("MD5");
            md5.update(str.getBytes("UTF-8"));
            return getString(md5.digest());
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return "不支持此种加密方式";
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return "不支持的编码格式";
        }
    }

    private static String getString(byte[] bytes) {
        StringBuilder md5StrBuff = new StringBuilder();

        for (byte b : bytes) {
            // Masking with 255 turns the signed byte into 0..255, so byte -1 becomes 255 and
            // prints as "ff".
            int tempInteger = b & 255;
            // Values up to 15 have one hex digit, so a zero is prepended; byte 10 gives "0a",
            // keeping two characters per byte.
            if (tempInteger <= 15) {
                md5StrBuff.append("0");
            }

            md5StrBuff.append(Integer.toHexString(tempInteger));
        }

        return md5StrBuff.toString().toLowerCase();
    }

}
