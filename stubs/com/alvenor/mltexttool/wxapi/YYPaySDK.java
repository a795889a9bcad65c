/*
 * Stand-in for the sign-in and billing service: the account is kept on this device (no WeChat, no
 * server). Billing answers unpaid: a user is VIP only when a test writes "vip" into the
 * "YYPaySDK" preferences by its own call.
 */
package com.alvenor.mltexttool.wxapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.alvenor.mltexttool.AD.MyApp;
import com.alvenor.mltexttool.Util.LayoutDialogUtil;

import java.util.UUID;

public class YYPaySDK {
    private static final YYPaySDK ourInstance = new YYPaySDK();

    public static YYPaySDK getInstance() {
        return ourInstance;
    }

    static SharedPreferences account(Context context) {
        return context.getSharedPreferences("YYPaySDK", Context.MODE_PRIVATE);
    }

    /**
     * 本机登录：新的会话，保存在本机
     */
    static void login(Context context) {
        account(context).edit().clear().putString("sessionID", UUID.randomUUID().toString()).apply();
    }

    public static String getSessionID(Context context) {
        return account(context).getString("sessionID", "");
    }

    public static boolean getLoginByWx(Context context) {
        return false;
    }

    public static String getWxNickName(Context context) {
        return "";
    }

    public static String getWxImg(Context context) {
        return "";
    }

    public static boolean getVip(Context context) {
        return account(context).getBoolean("vip", false);
    }

    public static String getOffTime(Context context) {
        return account(context).getString("offTime", "");
    }

    /**
     * 未登录时打开登录页并返回 true
     */
    public boolean checkLogin(Activity activity) {
        if (TextUtils.isEmpty(getSessionID(activity))) {
            activity.startActivity(new Intent(activity, LoginActivity.class));
            return true;
        }
        return false;
    }

    public void loginOut() {
        account(MyApp.getContext()).edit().clear().apply();
    }

    public void showSureDialog(Activity activity, boolean show, String title, String msg, boolean cancelable, boolean showCancel, String cancelText, String sureText, final OnResultClickListener listener) {
        LayoutDialogUtil.showSureDialog(activity, title, msg, cancelable, showCancel, cancelText, sureText, new LayoutDialogUtil.OnResultClickListener() {
            @Override
            public void result(boolean flag) {
                listener.result(flag);
            }
        });
    }

    public interface OnResultClickListener {
        void result(boolean flag);
    }
}
