/*
 * Checks the home screen: its grid of six tool tiles, the default rules it seeds, and which screen
 * each tile opens. It also covers the network check before a tile opens anything, the signature
 * check that ends a build that is not debuggable, and the long press on the drawer that opens the
 * developer screens. Screens an activity started are read back one by one with nextScreen(), which
 * gives null when nothing was started. Whether the process was ended is read from Robolectric's
 * ShadowProcess.
 */
package com.alvenor.mltexttool;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.ImageView;

import com.alvenor.mltexttool.Activity.LibNormalListActivity;
import com.alvenor.mltexttool.Activity.LibRegexListActivity;
import com.alvenor.mltexttool.Activity.MainActivity;
import com.alvenor.mltexttool.Activity.ReplaceFuActivity;
import com.alvenor.mltexttool.Activity.ReplaceNormalActivity;
import com.alvenor.mltexttool.Activity.ReplaceRegexActivity;
import com.alvenor.mltexttool.Activity.ReplaceUpCaseActivity;
import com.alvenor.mltexttool.Activity.mlreplacetoolBaseSetActivity001;
import com.alvenor.mltexttool.Activity.mlreplacetoolBaseSetActivity002;
import com.alvenor.mltexttool.Activity.mulinreplacetxttoolDevActivity001;
import com.alvenor.mltexttool.Bean.ReplaceBeanSqlUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowProcess;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MainActivityTest extends AppTest {

    @Test
    public void opensWithSixToolsAndSeedsTheDefaultRulesOnce() throws InterruptedException {
        MainActivity activity = launch(MainActivity.class);
        View grid = activity.findViewById(R.id.id_tool_gridview);
        assertEquals(6, count(grid));
        View tile = row(grid, 1);
        assertEquals("正则文字替换", text(tile.findViewById(R.id.id_name)));
        assertEquals("通过正则表达式替换目标内容", text(tile.findViewById(R.id.id_dtail)));
        ImageView icon = tile.findViewById(R.id.id_img);
        // The tile icon can be set after the layout is done, so the loop idles the main looper up
        // to 100 times with 50 ms pauses, about 5 seconds in all, and stops as soon as a drawable
        // appears.
        for (int i = 0; i < 100 && icon.getDrawable() == null; i++) {
            Thread.sleep(50);
            shadowOf(android.os.Looper.getMainLooper()).idle();
        }
        assertNotNull(icon.getDrawable());
        // With the debuggable flag left as it is, the signature check does not end the process;
        // compare the test that clears FLAG_DEBUGGABLE.
        assertFalse(ShadowProcess.wasKilled(android.os.Process.myPid()));

        // A second launch must not seed the rules again: three regex and three plain rules after
        // two launches means the defaults were added only once.
        launch(MainActivity.class);
        assertEquals(3, ReplaceBeanSqlUtil.getInstance().searchAll(true).size());
        assertEquals(3, ReplaceBeanSqlUtil.getInstance().searchAll(false).size());
    }

    @Test
    public void eachTileOpensItsScreen() {
        MainActivity activity = launch(MainActivity.class);
        View grid = activity.findViewById(R.id.id_tool_gridview);
        // The order must match tile positions 0 to 5, so a change to the grid order needs the same
        // change here.
        Class<?>[] screens = {ReplaceNormalActivity.class, ReplaceRegexActivity.class, LibNormalListActivity.class,
                LibRegexListActivity.class, ReplaceUpCaseActivity.class, ReplaceFuActivity.class};
        for (int i = 0; i < screens.length; i++) {
            click(row(grid, i));
            assertEquals(screens[i].getName(), nextScreen(activity));
        }
    }

    @Test
    public void offlineTapWarnsAndOpensNothing() {
        MainActivity activity = launch(MainActivity.class);
        ConnectivityManager cm = (ConnectivityManager) context().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, tapping a tile shows a warning toast instead of starting a
        // screen.
        shadowOf(cm).setActiveNetworkInfo(null);
        click(row(activity.findViewById(R.id.id_tool_gridview), 0));
        assertEquals("请先打开网络", toast());
        assertNull(nextScreen(activity));
    }

    @Test
    public void failedSignatureCheckEndsABuildThatIsNotDebuggable() {
        // Clearing FLAG_DEBUGGABLE before launch is what turns the failing signature check into a
        // killed process and a finishing activity.
        context().getApplicationInfo().flags &= ~ApplicationInfo.FLAG_DEBUGGABLE;
        MainActivity activity = launch(MainActivity.class);
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void longPressOnTheDrawerOpensTheDeveloperScreens() {
        MainActivity activity = launch(MainActivity.class);
        // One long press starts two screens, the developer screen and the icon list.
        activity.findViewById(R.id.id_left).performLongClick();
        // The last one started comes first.
        assertEquals(mulinreplacetxttoolDevActivity001.class.getName(), nextScreen(activity));
        assertEquals(mlreplacetoolBaseSetActivity001.class.getName(), nextScreen(activity));

        mlreplacetoolBaseSetActivity001 icons = launch(mlreplacetoolBaseSetActivity001.class);
        View list = icons.findViewById(R.id.id_listview);
        // The icon list has 100 rows labelled by one-based position, so row index 4 reads 第5个.
        assertEquals(100, count(list));
        assertEquals("第5个", text(row(list, 4).findViewById(R.id.tv_name)));
        // The settings control opens the second settings screen, and the back control finishes the
        // icon list.
        click(icons, R.id.id_setting);
        assertEquals(mlreplacetoolBaseSetActivity002.class.getName(), nextScreen(icons));
        click(icons, R.id.id_back);
        assertTrue(icons.isFinishing());

        // Each screen is launched on its own so that its back control can be checked to finish it.
        mlreplacetoolBaseSetActivity002 settings = launch(mlreplacetoolBaseSetActivity002.class);
        click(settings, R.id.id_back);
        assertTrue(settings.isFinishing());
        mulinreplacetxttoolDevActivity001 dev = launch(mulinreplacetxttoolDevActivity001.class);
        click(dev, R.id.id_back);
        assertTrue(dev.isFinishing());
    }
}
