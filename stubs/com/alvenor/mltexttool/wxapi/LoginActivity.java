/*
 * Stand-in for the sign-in screen: one button signs in with this device (a new session kept on the
 * device, not through WeChat) and closes the screen.
 */
package com.alvenor.mltexttool.wxapi;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.alvenor.mltexttool.Activity.BaseActivity;

public class LoginActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Button button = new Button(this);
        button.setText("本机登录");
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                YYPaySDK.login(LoginActivity.this);
                finish();
            }
        });
        setContentView(button);
    }
}
