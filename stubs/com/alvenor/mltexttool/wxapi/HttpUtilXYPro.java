/*
 * Stand-in for the account server: there is none, so the answer comes from the account kept on
 * this device. A session is reported expired only when a test writes "expired" into the
 * "YYPaySDK" preferences by its own call.
 */
package com.alvenor.mltexttool.wxapi;

import android.content.Context;
import android.text.TextUtils;

import com.alvenor.mltexttool.AD.MyApp;
import com.alvenor.mltexttool.AD.OnBasicListener;

public class HttpUtilXYPro {
    private static final HttpUtilXYPro ourInstance = new HttpUtilXYPro();

    public static HttpUtilXYPro getInstance() {
        return ourInstance;
    }

    public void findUserBean(OnBasicListener onBasicListener, OnOffLine onOffLine) {
        Context context = MyApp.getContext();
        if (YYPaySDK.account(context).getBoolean("expired", false)) {
            onOffLine.result(true);
            return;
        }
        String sessionID = YYPaySDK.getSessionID(context);
        onBasicListener.result(!TextUtils.isEmpty(sessionID), sessionID);
    }

    public interface OnOffLine {
        void result(boolean is);
    }
}
