/*
 * Hashes a string with MD5 over its UTF-8 bytes into 32 lowercase hex digits; null input returns
 * null, as does a missing MD5 algorithm.
 */
package com.teldavio.watch.okhttp.utils;

import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5 {

    /**
     * 以小写十六进制形式生成MD5
     */
    public static String md5(String psw) {
        if (psw != null) {
            MessageDigest md = null;
            try {
                md = MessageDigest.getInstance("MD5");
                try {
                    md.update(psw.getBytes("UTF-8"));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                // Signum 1 reads the digest as positive, so no minus sign appears; toString(16)
                // still drops leading zeros, so a digest starting 0x0f yields 31 characters before
                // padding.
                BigInteger bi = new BigInteger(1, md.digest());
                psw = bi.toString(16);
                // Restores the dropped zeros, so the digest always has 32 hex digits.
                while (psw.length() < 32) {
                    psw = "0" + psw;
                }
            } catch (NoSuchAlgorithmException e) {
                psw = null;
                e.printStackTrace();
            }
        }
        return psw;
    }

}
