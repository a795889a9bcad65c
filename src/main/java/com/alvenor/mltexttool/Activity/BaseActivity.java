/*
 * Base screen whose onCreate, after the superclass setup, passes each new instance to
 * MyApp.getInstance().addActivity; the other screens here extend it.
 */
package com.alvenor.mltexttool.Activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.alvenor.mltexttool.AD.MyApp;

public class BaseActivity extends AppCompatActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //Activity 添加到 MyApp
        MyApp.getInstance().addActivity(this);
    }
}
