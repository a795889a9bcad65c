/*
 * Reads device details from Build and Settings.Secure, and the app's own version name from
 * PackageManager.
 */
package com.alvenor.mltexttool.wxapi;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import com.alvenor.mltexttool.AD.MyApp;

/**
 * 手机信息
 */
public class PhoneUtil {

    public static String getBrand() {
        return Build.BRAND;
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * 用户 ID：本机的 ANDROID_ID，不需要特殊权限
     */
    public static String getIMEI(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getVersion() {
        try {
            // Uses the application Context, so it only works once MyApp.onCreate has set the
            // instance.
            Context context = MyApp.getContext();
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
}
