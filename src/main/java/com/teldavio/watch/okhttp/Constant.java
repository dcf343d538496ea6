/*
 * Holds app-wide values and builds keys that tag a base key with an account id. Example:
 * DynamicKey("token", "42") gives "token_42_", and DynamicKey("token") gives "token__".
 */
package com.teldavio.watch.okhttp;

import android.os.Environment;

/**
 * PICTURE_PATH is resolved once, when the class is first loaded, from the shared Pictures
 * directory.
 */
public class Constant {

    //图片地址
    public static final String PICTURE_PATH = Environment.getExternalStoragePublicDirectory
            (Environment.DIRECTORY_PICTURES).getAbsolutePath();

    /**
     *  添加唯一标识 key__（账户id为空）
     */
    public static String DynamicKey(String key) {
        String uid = "";
        return DynamicKey(key, uid);
    }

    /**
     *  添加唯一标识(不要userid) 直接返回key
     */
    public static String DynamicKeyNotUserid(String key) {
        return key;
    }

    /**
     *  添加唯一标识 key_账户id_
     */
    public static String DynamicKey(String key, String userId) {
        return key + "_" + userId + "_";
    }


    public static String APP_ID = "YOUR_WECHAT_APP_ID";




}
