package com.alvenor.mltexttool.Activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.alvenor.mltexttool.R;

/**
 * Developer screen opened by a long press on the drawer in debug builds; the back button closes it.
 */
public class mulinreplacetxttoolDevActivity001 extends Activity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mulinreplacetxttool_dev_001);
        findViewById(R.id.id_back).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        finish();
    }
}
