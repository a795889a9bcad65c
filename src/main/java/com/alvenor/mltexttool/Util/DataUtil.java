/*
 * Stores the first-run flag in a private SharedPreferences file and holds mEditValue as a
 * process-wide static string.
 */
package com.alvenor.mltexttool.Util;

import android.content.Context;

public class DataUtil {
    private static final String SP_NAME = "DataUtil";
    private static final String FISRT_DATA = "FisrtData";

    public static String mEditValue;

    /**
     * 是否第一次运行，未设置时为 true
     */
    public static boolean getFisrtData(Context context) {
        return context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).getBoolean(FISRT_DATA, true);
    }

    public static void setFisrtData(Context context, boolean value) {
        // apply writes to disk in the background, but a read right after it already sees the new
        // value in memory.
        context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).edit().putBoolean(FISRT_DATA, value).apply();
    }
}
