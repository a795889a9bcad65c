/*
 * Stand-in for the delete-account screen: after a confirm the account kept on the device is dropped
 * (signed out) and the screen closes.
 */
package com.alvenor.mltexttool.wxapi;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.alvenor.mltexttool.Activity.BaseActivity;
import com.alvenor.mltexttool.Util.LayoutDialogUtil;

public class DelUserActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Button button = new Button(this);
        button.setText("注销账号");
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LayoutDialogUtil.showSureDialog(DelUserActivity.this, "温馨提示", "注销后账号信息将被删除，是否继续？", true, true, "取消", "确定注销", new LayoutDialogUtil.OnResultClickListener() {
                    @Override
                    public void result(boolean flag) {
                        if (flag) {
                            YYPaySDK.getInstance().loginOut();
                            finish();
                        }
                    }
                });
            }
        });
        setContentView(button);
    }
}
