/*
 * Stand-in for the ad service: there is no ad network here, so no ad is shown and showAD reports
 * at once that none was. HOST points at the service-agreement and privacy pages shipped as assets.
 */
package com.alvenor.mltexttool.AD;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class ADSDK {
    public static boolean mIsGDT = false;
    public static String HOST = "file:///android_asset";

    private static final ADSDK ourInstance = new ADSDK();

    public static ADSDK getInstance() {
        return ourInstance;
    }

    public boolean isNetworkConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = manager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    public void showAD(Activity activity, boolean show, OnADFinishListener listener) {
        listener.result(false);
    }

    public interface OnADFinishListener {
        void result(boolean isFinish);
    }
}
