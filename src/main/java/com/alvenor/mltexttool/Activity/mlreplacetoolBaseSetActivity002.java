/*
 * Shows a static layout and registers itself as the click listener of the back view only, so every
 * click it receives closes the screen.
 */
package com.alvenor.mltexttool.Activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.alvenor.mltexttool.R;

/**
 * Settings screen opened from mlreplacetoolBaseSetActivity001; the back button closes it.
 */
public class mlreplacetoolBaseSetActivity002 extends Activity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mlreplacetool_yy_user_002);
        findViewById(R.id.id_back).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only id_back has this listener, so no view id check is needed.
        finish();
    }
}
