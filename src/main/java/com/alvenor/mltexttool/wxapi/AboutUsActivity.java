/*
 * Shows the about screen. It puts the app's version name after a fixed label in id_version and
 * wires the title bar so that only its back button acts, closing the screen.
 */
package com.alvenor.mltexttool.wxapi;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.alvenor.mltexttool.Activity.BaseActivity;
import com.alvenor.mltexttool.R;
import com.youyi.yyviewsdklibrary.View.TitleBarView;

/**
 * 关于我们
 */
public class AboutUsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        TitleBarView titleBarView = findViewById(R.id.id_title_bar);
        TextView tvVersion = findViewById(R.id.id_version);
        // getVersion returns an empty string when the lookup fails, and the label then shows
        // alone; the tests expect "当前版本1.0".
        tvVersion.setText("当前版本" + PhoneUtil.getVersion());
        titleBarView.setOnItemClickListener(new TitleBarView.onItemClickListener() {
            @Override
            public void onBackClick(View view) {
                finish();
            }

            @Override
            public void onMenuClick(View view) {

            }

            @Override
            public void onTitleClick(View view) {

            }
        });
    }
}
