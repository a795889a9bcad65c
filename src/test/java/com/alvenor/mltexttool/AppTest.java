/*
 * Base class for the Robolectric tests. Before each test it forces the debuggable flag on. Static
 * helpers launch activities, click or touch views, type and read text, build list rows and count
 * them, answer the newest alert dialog, and read the latest toast, the clipboard and the next
 * started activity. Clicks and taps run queued main-looper work before they return, so the
 * assertions that follow see its effects.
 */
package com.alvenor.mltexttool;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts each test behind the signature check, as a debuggable build, and drives screens as a user.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    @Before
    public void debuggable() {
        // The application object is the one the code under test reads, so debuggable checks there
        // take their debug path.
        context().getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
    }

    static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    static <T extends Activity> T launch(Class<T> cls) {
        // setup takes the activity through create, start and resume until it is visible, so its
        // views exist before the helpers use them.
        return Robolectric.buildActivity(cls).setup().get();
    }

    static <T extends Activity> T launch(Class<T> cls, String value) {
        // The text goes under the extra key "value", the same key HistoryListTest finds on the
        // intent that opens a replace screen.
        return Robolectric.buildActivity(cls, new Intent(context(), cls).putExtra("value", value)).setup().get();
    }

    static void click(View view) {
        view.performClick();
        // performClick can post work to the main looper, and idle runs that work before the test
        // goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Touches the middle of the view through its window, as a finger would, on whatever lies on top. */
    static void tap(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // Coordinates are relative to the window, the same space the root view receives touches
        // in; a 100 by 40 view at (10, 200) is touched at (60, 220).
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            // Both events share one time and one position, so the pair is a short tap with no
            // movement.
            view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    /** Part of the title bar: 0 back, 1 title, 2 menu. */
    static View titleBar(Activity activity, int part) {
        return ((ViewGroup) activity.findViewById(R.id.id_title_bar)).getChildAt(part);
    }

    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    static String text(Activity activity, int id) {
        return text(activity.findViewById(id));
    }

    static View row(View list, int position) {
        AdapterView<?> adapterView = (AdapterView<?>) list;
        // Builds a fresh row view from the adapter instead of reading one on screen, so positions
        // that are not laid out still work.
        return adapterView.getAdapter().getView(position, null, adapterView);
    }

    static int count(View list) {
        return ((AdapterView<?>) list).getAdapter().getCount();
    }

    static void answer(boolean sure) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Only the most recently created alert dialog is answered.
        click(dialog.getButton(sure ? AlertDialog.BUTTON_POSITIVE : AlertDialog.BUTTON_NEGATIVE));
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    static String clipboard() {
        ClipboardManager cm = (ClipboardManager) context().getSystemService(Context.CLIPBOARD_SERVICE);
        return cm.getPrimaryClip().getItemAt(0).getText().toString();
    }

    static String nextScreen(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // Each call takes the next started intent off the queue, so repeated calls walk through
        // started activities in order; null means none was started.
        return intent == null ? null : intent.getComponent().getClassName();
    }
}
