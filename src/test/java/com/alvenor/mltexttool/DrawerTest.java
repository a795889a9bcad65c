/*
 * Drives the main screen's drawer. It covers signing in through the sign-in screen, showing
 * account details, and logging out after a confirm dialog. It also covers reacting to an expired
 * session, opening each drawer row's page or outside intent, and building a feedback mail. Tests
 * that need an account sign in first, then resume the main screen before reading the account
 * views.
 */
package com.alvenor.mltexttool;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Looper;
import android.os.Process;
import android.provider.Settings;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.alvenor.mltexttool.Activity.HistoryListActivity;
import com.alvenor.mltexttool.Activity.MainActivity;
import com.alvenor.mltexttool.Activity.WebViewActivity;
import com.alvenor.mltexttool.wxapi.AboutUsActivity;
import com.alvenor.mltexttool.wxapi.LoginActivity;
import com.alvenor.mltexttool.wxapi.PayVIPActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowProcess;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class DrawerTest extends AppTest {

    /** Signs in as a user would, through the sign-in screen's button. */
    private static void signIn() {
        LoginActivity login = launch(LoginActivity.class);
        clickButton(login);
        // A successful sign-in closes the sign-in screen.
        assertTrue(login.isFinishing());
    }

    private static void clickButton(Activity activity) {
        // Clicks the first child of the content frame, which these tests treat as the sign-in
        // screen's button.
        click(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
    }

    @Test
    public void signInShowsTheAccountAndLogoutAsksFirst() {
        // Fixes ANDROID_ID, so the account id shown and copied is a known value.
        Settings.Secure.putString(context().getContentResolver(), Settings.Secure.ANDROID_ID, "user-42");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        assertEquals("登录账号", text(activity, R.id.id_user_name));
        assertEquals(View.GONE, activity.findViewById(R.id.id_vip_layout).getVisibility());
        click(activity, R.id.id_login_layout);
        assertEquals(LoginActivity.class.getName(), nextScreen(activity));

        signIn();
        // Pausing and resuming the same main screen is what makes the new sign-in appear in the
        // assertions below.
        controller.pause().resume();
        assertEquals("user-42", text(activity, R.id.id_user_id));
        // Brand and model are joined by a carriage return.
        assertEquals(Build.BRAND + "\r" + Build.MODEL, text(activity, R.id.id_user_name));
        assertEquals("普通用户", text(activity, R.id.id_offtime));
        click(activity, R.id.id_user_id_copy);
        assertEquals("user-42", clipboard());
        click(activity, R.id.id_vip_layout);
        assertEquals(PayVIPActivity.class.getName(), nextScreen(activity));

        click(activity, R.id.id_login_out);
        // Declining the logout dialog leaves the account shown.
        answer(false);
        assertEquals("普通用户", text(activity, R.id.id_offtime));
        click(activity, R.id.id_login_out);
        answer(true);
        assertEquals("登录账号", text(activity, R.id.id_user_name));
        assertEquals(View.GONE, activity.findViewById(R.id.id_user_id_layout).getVisibility());
    }

    @Test
    public void anExpiredSessionOffersReloginOrExit() {
        signIn();
        // commit writes synchronously, so the main screen launched next reads the flag.
        context().getSharedPreferences("YYPaySDK", 0).edit().putBoolean("expired", true).commit();
        launch(MainActivity.class);
        // The positive button leads back to sign-in, and that intent is started from the
        // application, not from the activity.
        answer(true);
        Intent relogin = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), relogin.getComponent().getClassName());

        launch(MainActivity.class);
        answer(false);
        // The negative button ends the process instead.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void drawerRowsOpenTheirPages() {
        MainActivity activity = launch(MainActivity.class);
        click(titleBar(activity, 0));
        DrawerLayout drawer = activity.findViewById(R.id.id_drawlayout);
        // Twenty 50 ms steps give the drawer one second of clock time to finish its slide.
        for (int i = 0; i < 20; i++) {
            // The slide runs in computeScroll, which only drawing calls.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            drawer.computeScroll();
        }
        assertTrue(drawer.isDrawerOpen(Gravity.START));
        click(titleBar(activity, 2));
        assertEquals(HistoryListActivity.class.getName(), nextScreen(activity));

        click(activity, R.id.id_server);
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        // The service and privacy pages use the same web screen and differ only in their title and
        // local asset url extras.
        assertEquals("《服务协议》", page.getStringExtra("title"));
        assertEquals("file:///android_asset/server.html", page.getStringExtra("url"));
        click(activity, R.id.id_private);
        page = shadowOf(activity).getNextStartedActivity();
        assertEquals("《隐私政策》", page.getStringExtra("title"));
        assertEquals("file:///android_asset/private.html", page.getStringExtra("url"));

        click(activity, R.id.id_about_us);
        assertEquals(AboutUsActivity.class.getName(), nextScreen(activity));
        AboutUsActivity about = launch(AboutUsActivity.class);
        // The test build's version name is 1.0.
        assertEquals("当前版本1.0", text(about, R.id.id_version));
        click(titleBar(about, 0));
        assertTrue(about.isFinishing());

        View update = activity.findViewById(R.id.id_bt_update);
        // The update row's second child shows the same version label.
        assertEquals("当前版本1.0", text(((ViewGroup) update).getChildAt(1)));
        click(update);
        // Update opens the store page for this package through a market URI.
        assertEquals("market://details?id=com.alvenor.mltexttool", shadowOf(activity).getNextStartedActivity().getDataString());

        // All three share buttons wrap a send intent in a chooser, and the shared text must name
        // the package.
        for (int id : new int[]{R.id.id_bt_share, R.id.bt_share_list, R.id.bt_share_sdk}) {
            click(activity, id);
            Intent chooser = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("com.alvenor.mltexttool"));
        }

        click(activity, R.id.id_bt_exit);
        // Exit ends the process, the same result as declining an expired session.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void feedbackMailCarriesDeviceDetailsOrWarnsWithoutAMailApp() {
        MainActivity activity = launch(MainActivity.class);
        click(activity, R.id.id_bt_quetion);
        Intent mail = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());
        // The subject carries the version name after a fixed prefix.
        assertEquals("意见反馈 版本:1.0", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).contains("【手机品牌】:" + Build.BRAND));

        // checkActivities(true) makes startActivity fail for intents nothing can handle, so the
        // second click finds no mail app and shows a toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        click(activity, R.id.id_bt_quetion);
        assertEquals("未检测到邮件应用", toast());
    }
}
