/*
 * Stand-in for the entry point of the outside UI kit com.youyi.yyviewsdklibrary, which no registry
 * serves: the signature check, toasts and sharing the app through the system's share sheet.
 */
package com.youyi.yyviewsdklibrary;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;

public class YYSDK {

    private static final YYSDK ourInstance = new YYSDK();
    private static Context mContext;

    public enum YToastEnum {
        warn
    }

    public static YYSDK getInstance() {
        return ourInstance;
    }

    public static Context getContext() {
        return mContext;
    }

    public void init(Context context) {
        mContext = context.getApplicationContext();
    }

    /**
     * The maker's certificate that SignEnum names is not known here, so no signing certificate
     * matches it and the check always fails.
     */
    public boolean isRightSign(SignEnum signEnum) {
        return false;
    }

    public static void toast(YToastEnum type, String msg) {
        ToastUtil.warning(msg);
    }

    public void jumpShareList(Activity activity) {
        share(activity);
    }

    public void jumpShareSDK(Activity activity) {
        share(activity);
    }

    private void share(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_TEXT, activity.getApplicationInfo().loadLabel(activity.getPackageManager()) + " " + activity.getPackageName());
        intent.setType("text/plain");
        activity.startActivity(Intent.createChooser(intent, "分享到"));
    }
}
