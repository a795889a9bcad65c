/*
 * Drives the two rule-library screens through Robolectric and checks both the list on screen and
 * what ReplaceBeanSqlUtil holds afterwards. Each test launches a screen and adds rules through the
 * edit dialog that fill() completes. It edits a rule by tapping its row, deletes through a confirm
 * that answer() settles, and clears the library through the title bar's menu. Rules from the plain
 * screen come back from rules(false) and rules from the regex screen from rules(true), so
 * comparing the two shows whether the kinds stay apart.
 */
package com.alvenor.mltexttool;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;

import com.alvenor.mltexttool.Activity.LibNormalListActivity;
import com.alvenor.mltexttool.Activity.LibRegexListActivity;
import com.alvenor.mltexttool.Bean.ReplaceBean;
import com.alvenor.mltexttool.Bean.ReplaceBeanSqlUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class LibListTest extends AppTest {

    /** Fills the open edit dialog and presses its sure button. */
    private static void fill(String name, String src, String des) {
        // Works on whichever dialog opened last, so call it right after the action that opens the
        // edit dialog; the name, find and replace fields must all be in that dialog.
        Dialog dialog = ShadowDialog.getLatestDialog();
        type(dialog, R.id.edit_name, name);
        type(dialog, R.id.edit_src, src);
        type(dialog, R.id.edit_des, des);
        click(dialog.findViewById(R.id.bt_sure));
    }

    private static void type(Dialog dialog, int id, String text) {
        ((android.widget.TextView) dialog.findViewById(id)).setText(text);
    }

    /**
     * Reads straight from the database rather than from the screen, so asserts on it check what
     * was actually stored.
     */
    private static List<ReplaceBean> rules(boolean isRegex) {
        return ReplaceBeanSqlUtil.getInstance().searchAll(isRegex);
    }

    @Test
    public void plainLibraryAddsEditsDeletesAndClearsRules() {
        LibNormalListActivity activity = launch(LibNormalListActivity.class);
        View list = activity.findViewById(R.id.id_listview);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.id_empty).getVisibility());
        // The menu part of the title bar starts hidden while the library has no rules.
        assertEquals(View.GONE, titleBar(activity, 2).getVisibility());

        click(activity, R.id.bt_add);
        fill("n1", "s1", "d1");
        assertEquals(View.GONE, activity.findViewById(R.id.id_empty).getVisibility());
        // The row text is built from the rule's src and des, so s1 and d1 give exactly this
        // string.
        assertEquals("将：s1替换为：d1", text(row(list, 0).findViewById(R.id.tv_value)));
        // A rule added on the plain screen must not appear among the regex rules.
        assertTrue(rules(true).isEmpty());

        // Tapping a row reopens the edit dialog filled with that rule; saving under the same name
        // n1 updates it in place, so the count stays 1 and des becomes d2.
        tap(((ViewGroup) list).getChildAt(0));
        assertEquals("s1", text(ShadowDialog.getLatestDialog().findViewById(R.id.edit_src)));
        fill("n1", "s1", "d2");
        assertEquals(1, rules(false).size());
        assertEquals("d2", rules(false).get(0).getDes());

        click(activity, R.id.bt_add);
        fill("n2", "s2", "d2");
        // Row 0 is still n1 after n2 is added. Declining the confirm keeps both rules; accepting
        // it removes n1 and leaves n2 as the only row.
        click(row(list, 0).findViewById(R.id.bt_del));
        answer(false);
        assertEquals(2, rules(false).size());
        click(row(list, 0).findViewById(R.id.bt_del));
        answer(true);
        assertEquals("n2", rules(false).get(0).getName());
        assertEquals(1, count(list));

        // Part 2 of the title bar is the menu, which TitleBarView adds after the back control and
        // the title. After a confirm it removes every plain rule, and the empty view shows again.
        click(titleBar(activity, 2));
        answer(true);
        assertTrue(rules(false).isEmpty());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.id_empty).getVisibility());
        assertEquals(0, count(list));
    }

    @Test
    public void regexLibraryKeepsItsRulesApartFromThePlainOnes() {
        // A plain rule stored before launch lets the last check prove that clearing the regex
        // library leaves it untouched.
        ReplaceBeanSqlUtil.getInstance().add(new ReplaceBean(null, "plain", "a", "b", 0, "t", false));
        LibRegexListActivity activity = launch(LibRegexListActivity.class);
        View list = activity.findViewById(R.id.id_listview);
        click(activity, R.id.bt_add);
        fill("digits", "\\d+", "#");
        assertEquals(1, count(list));
        assertEquals("digits", rules(true).get(0).getName());
        // Renaming a rule changes it in place.
        tap(((ViewGroup) list).getChildAt(0));
        fill("numbers", "\\d+", "#");
        assertEquals(1, rules(true).size());
        assertEquals("numbers", rules(true).get(0).getName());
        // Deleting the last rule leaves an empty list, not stale rows.
        click(row(list, 0).findViewById(R.id.bt_del));
        answer(true);
        assertEquals(0, ((ViewGroup) list).getChildCount());
        click(activity, R.id.bt_add);
        fill("digits", "\\d+", "#");
        click(titleBar(activity, 2));
        answer(true);
        assertTrue(rules(true).isEmpty());
        assertEquals(0, count(list));
        // The plain rule from the start survives both the regex delete and the regex clear.
        assertEquals(1, rules(false).size());
    }
}
