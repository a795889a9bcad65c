/*
 * Stand-in for the payment screen: there is no billing here, so paying always answers unpaid with
 * a warning and the user stays a normal user.
 */
package com.alvenor.mltexttool.wxapi;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.alvenor.mltexttool.Activity.BaseActivity;
import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;

public class PayVIPActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Button button = new Button(this);
        button.setText("开通会员");
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtil.warning("支付未完成");
            }
        });
        setContentView(button);
    }
}
