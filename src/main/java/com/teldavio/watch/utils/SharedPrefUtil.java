/*
 * Wraps one cached SharedPreferences file, always reached through MyApplication.getInstance(),
 * with static typed getters and setters. Every write goes through commit(), so it is stored
 * synchronously and blocks the calling thread until done.
 */
package com.teldavio.watch.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.teldavio.watch.MyApplication;

public class SharedPrefUtil {
    /**
     * Set on first access and reused by every later call.
     */
    private static SharedPreferences mSp;

    /**
     * Caches the first instance; later calls ignore their context. The file is named after the
     * package.
     */
    private static SharedPreferences getSharedPref(Context context) {
        if (mSp==null) {
            mSp = context.getSharedPreferences(context.getApplicationInfo().packageName, Context.MODE_PRIVATE);
            Log.i("packageName",context.getApplicationInfo().packageName);
        }
        return mSp;
    }
    // 是否登录
    public static String LOGING = "LOGING";
    // token
    public static String TOKEN = "TOKEN";
    // 用户信息
    public static String USERBASE = "USERBASE";
    /**
     * Returns the stored TOKEN value, or an empty string when none has been saved, through
     * getString's default.
     */
    public static String getjwt(){
        return  getString(TOKEN);
    }
    public static void putBoolean(String key, boolean value) {
        SharedPrefUtil.getSharedPref(MyApplication.getInstance())
                .edit()
                .putBoolean(key, value)
                .commit();
    }

    /**
     * defValue is returned when the key is absent. A key stored with another type makes
     * SharedPreferences throw ClassCastException.
     */
    public static boolean getBoolean(String key, boolean defValue) {
        return SharedPrefUtil.getSharedPref(MyApplication.getInstance())
                .getBoolean(key, defValue);
    }

    public static void putString(String key, String value) {
        SharedPrefUtil.getSharedPref(MyApplication.getInstance())
                .edit()
                .putString(key, value)
                .commit();
    }

    /**
     * Missing keys yield an empty string rather than null, so callers cannot tell an absent key
     * from a stored empty value.
     */
    public static String getString(String key) {
        return SharedPrefUtil.getSharedPref(MyApplication.getInstance())
                .getString(key, "");
    }

    /**
     * Removes the key whatever type its value has, not only strings.
     */
    public static void removeString(String key) {
        SharedPrefUtil.getSharedPref(MyApplication.getInstance())
                .edit()
                .remove(key)
                .commit();
    }

    public static void putInt(String key, int value) {
        SharedPrefUtil.getSharedPref(MyApplication.getInstance())
                .edit()
                .putInt(key, value)
                .commit();
    }

    /**
     * The second argument is the default returned when the key is missing.
     */
    public static int getInt(String key, int value) {
        return SharedPrefUtil.getSharedPref(MyApplication.getInstance()).getInt(key, value);
    }
    /**
     * 清除所有缓存
     */
    public static void clearAllData() {
        // Wipes every key in the file in a single commit, including the values stored under
        // LOGING, TOKEN and USERBASE.
        SharedPreferences.Editor edit = SharedPrefUtil.getSharedPref(MyApplication.getInstance()).edit();
        edit.clear();
        edit.commit();
    }
}
