/*
 * Tests the history list with one plain entry and one regex entry. Tapping a row opens the
 * matching replace screen with the text and closes the list. The copy and delete buttons act on a
 * single row. The title menu clears everything, after which the empty view shows and the menu
 * hides.
 */
package com.alvenor.mltexttool;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.alvenor.mltexttool.Activity.HistoryListActivity;
import com.alvenor.mltexttool.Activity.ReplaceNormalActivity;
import com.alvenor.mltexttool.Activity.ReplaceRegexActivity;
import com.alvenor.mltexttool.Bean.HistoryBean;
import com.alvenor.mltexttool.Bean.HistoryBeanSqlUtil;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HistoryListTest extends AppTest {

    @Test
    public void historyOpensCopiesDeletesAndClearsSavedTexts() {
        HistoryBeanSqlUtil.getInstance().add(new HistoryBean(null, "plain text", 0, "t", false));
        HistoryBeanSqlUtil.getInstance().add(new HistoryBean(null, "regex text", 0, "t", true));
        HistoryListActivity activity = launch(HistoryListActivity.class);
        View list = activity.findViewById(R.id.id_listview);
        // Rows come back in _id order, so position 0 is the plain entry and position 1 the regex
        // one.
        assertEquals(2, count(list));
        click(row(list, 1));
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(ReplaceRegexActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("regex text", open.getStringExtra("value"));
        assertTrue(activity.isFinishing());
        // Checks the receiving side: a replace screen launched with that text shows it in its edit
        // box.
        assertEquals("plain text", text(launch(ReplaceNormalActivity.class, "plain text"), R.id.id_my_edittext));

        activity = launch(HistoryListActivity.class);
        list = activity.findViewById(R.id.id_listview);
        click(row(list, 0));
        assertEquals(ReplaceNormalActivity.class.getName(), nextScreen(activity));
        // Uses tap rather than click, going through the window onto the list's own laid-out child,
        // so the copy button is reached as a touch would reach it.
        tap(((ViewGroup) list).getChildAt(0).findViewById(R.id.bt_copy));
        assertEquals("plain text", clipboard());
        // Once confirmed, the row is gone from both the table and the adapter.
        click(row(list, 0).findViewById(R.id.bt_del));
        answer(true);
        assertEquals("regex text", HistoryBeanSqlUtil.getInstance().searchAll().get(0).getName());
        assertEquals(1, count(list));

        click(titleBar(activity, 2));
        answer(true);
        assertTrue(HistoryBeanSqlUtil.getInstance().searchAll().isEmpty());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.id_empty).getVisibility());
        assertEquals(View.GONE, titleBar(activity, 2).getVisibility());
        assertEquals(0, count(list));
    }
}
