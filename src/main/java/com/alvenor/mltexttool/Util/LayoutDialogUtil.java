/*
 * Builds two kinds of dialog: an AlertDialog whose buttons report the choice through
 * OnResultClickListener, and a dialog with no title pinned to the bottom edge at full width. Both
 * are shown before the method returns.
 */
package com.alvenor.mltexttool.Util;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

public class LayoutDialogUtil {

    /**
     * 确认对话框：确定按钮回调 result(true)，取消按钮回调 result(false)
     */
    public static void showSureDialog(Context context, String title, String msg, boolean cancelable, boolean showCancel, String cancelText, String sureText, final OnResultClickListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(msg)
                .setCancelable(cancelable)
                .setPositiveButton(sureText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.result(true);
                    }
                });
        // Without showCancel only the positive button exists, so the listener can only receive
        // true. Leaving the dialog with back or an outside touch, when cancelable allows it, calls
        // nothing.
        if (showCancel) {
            builder.setNegativeButton(cancelText, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    listener.result(false);
                }
            });
        }
        builder.show();
    }

    /**
     * 底部弹出的对话框
     */
    public static Dialog createBottomDailog(Context context, int layoutId) {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(layoutId);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        // Set after setContentView, so the window spans the screen width and takes its height from
        // the content.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.show();
        // Returned already shown, so the caller can look up views in it and dismiss it later.
        return dialog;
    }

    public interface OnResultClickListener {
        void result(boolean flag);
    }
}
