package com.teldavio.watch.okhttp.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

public class VersionsUtlis {

    public static String getVersionName(Context context) {
        // Stays empty if the package lookup fails.
        String versionName = "";
        //getPackageName()是你当前类的包名，0代表是获取版本信息  获取packagemanager的实例
        PackageManager packageManager = context.getPackageManager();
        try {
            // Flag 0 requests no optional package data, only the basic version fields.
            PackageInfo packInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            versionName = packInfo.versionName;// 当前版本名
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return versionName;
    }

    // 新版本检测 android:Version  2.3.6
    public static boolean checkVersion(Context context,String androidVersion){
        boolean isnew = false;
        Log.i("versions",androidVersion+"====="+getVersionName(context));
        String [] shouv = androidVersion.split("\\.");
        String [] confv = getVersionName(context).split("\\.");
        // Both strings need at least three dot-separated parts, or indexing throws. The first part
        // that differs decides. Example: server "2.3.7" against installed "2.3.6" is true, and
        // server "2.0.0" against installed "1.10.0" is true.
        int i = 0;
        while (i < 2 && DataFormatUtil.stringToInt(shouv[i]) == DataFormatUtil.stringToInt(confv[i])) i++;
        isnew = DataFormatUtil.stringToInt(shouv[i]) > DataFormatUtil.stringToInt(confv[i]);
        Log.i("versions",shouv[0]+shouv[1]+shouv[2]+"====="+confv[0]+confv[1]+confv[2]);
        return isnew;
    }



}
