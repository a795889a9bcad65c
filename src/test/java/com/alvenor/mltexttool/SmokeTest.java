package com.alvenor.mltexttool;

import android.content.pm.ApplicationInfo;
import android.widget.GridView;

import com.alvenor.mltexttool.Activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class SmokeTest {
    @Test
    public void opens() {
        RuntimeEnvironment.getApplication().getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        GridView g = a.findViewById(R.id.id_tool_gridview);
        assertEquals(6, g.getAdapter().getCount());
        System.out.println("CHILDREN " + g.getChildCount());
    }
}
