/*
 * Sets a static instance in onCreate so any code can reach the application Context, and
 * initialises the UI SDK with it. Activities passed to addActivity are held in one list, which
 * exit finishes one by one, clears, and then kills the process.
 */
package com.alvenor.mltexttool.AD;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Process;

import com.youyi.yyviewsdklibrary.YYSDK;

import java.util.ArrayList;
import java.util.List;

/**
 * The application: keeps every screen that BaseActivity registers, so that exit can close them all.
 */
public class MyApp extends Application {
    private static MyApp mMyApp;
    private List<Activity> mActivityList = new ArrayList<>();

    public static MyApp getInstance() {
        return mMyApp;
    }

    public static Context getContext() {
        // Dereferences mMyApp, so it only works after onCreate has run.
        return mMyApp.getApplicationContext();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mMyApp = this;
        //UI 库的提示用应用的 Context
        YYSDK.getInstance().init(this);
    }

    public void addActivity(Activity activity) {
        mActivityList.add(activity);
    }

    /**
     * 关闭所有页面并结束进程
     */
    public void exit() {
        for (Activity activity : mActivityList) {
            activity.finish();
        }
        mActivityList.clear();
        Process.killProcess(Process.myPid());
    }
}
