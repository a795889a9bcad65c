/*
 * Exercises the plain and regex replace screens: type the text, a find string or pattern and a
 * replacement, press start, then read the rewritten text back from the edit box. rule() stores
 * rules in ReplaceBeanSqlUtil before launch. Each screen fills its find and replace boxes from the
 * first rule of its own kind and lists rules of that kind in its library sheet. Further tests
 * cover red highlighting of matches while typing, the warnings for empty input, copying to the
 * clipboard and saving to HistoryBeanSqlUtil through the title-bar menu. The last group covers
 * ReplaceRegexActivity.replaceWithRegex with capture groups.
 */
package com.alvenor.mltexttool;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Looper;
import android.text.Editable;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.alvenor.mltexttool.Activity.HistoryListActivity;
import com.alvenor.mltexttool.Activity.ReplaceNormalActivity;
import com.alvenor.mltexttool.Activity.ReplaceRegexActivity;
import com.alvenor.mltexttool.Bean.HistoryBean;
import com.alvenor.mltexttool.Bean.HistoryBeanSqlUtil;
import com.alvenor.mltexttool.Bean.ReplaceBean;
import com.alvenor.mltexttool.Bean.ReplaceBeanSqlUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ReplaceTest extends AppTest {

    private static void rule(String name, String src, String des, boolean isRegex) {
        // The fixed 0 and "t" arguments are not checked by these tests; only name, src, des and
        // isRegex matter here.
        ReplaceBeanSqlUtil.getInstance().add(new ReplaceBean(null, name, src, des, 0, "t", isRegex));
    }

    /** Types the text, the find (or pattern) and the replacement, then starts; returns the text. */
    private static String replace(Activity activity, String text, String src, String des) {
        type(activity, R.id.id_my_edittext, text);
        type(activity, R.id.edit_src, src);
        type(activity, R.id.edit_des, des);
        click(activity, R.id.bt_start);
        // Reads the edit box after start; when the screen refuses the replace or the pattern is
        // bad, the text comes back as typed, which later asserts rely on.
        return text(activity, R.id.id_my_edittext);
    }

    @Test
    public void plainReplaceReplacesEveryLiteralMatch() {
        ReplaceNormalActivity activity = launch(ReplaceNormalActivity.class);
        // The dot is matched literally, not as a regex wildcard: a.b.c becomes a-b-c.
        assertEquals("a-b-c", replace(activity, "a.b.c", ".", "-"));
        assertEquals("替换成功", toast());
        // Part 0 of the title bar is the back control, which finishes the screen.
        click(titleBar(activity, 0));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void matchesOfTheFindTextTurnRedWhileTyping() {
        ReplaceNormalActivity activity = launch(ReplaceNormalActivity.class);
        // The text holds a newline and the characters <, > and &; the next assert shows that
        // highlighting leaves the text itself unchanged.
        type(activity, R.id.id_my_edittext, "ab\n <c>&ab");
        type(activity, R.id.edit_src, "ab");
        Editable text = ((EditText) activity.findViewById(R.id.id_my_edittext)).getText();
        assertEquals("ab\n <c>&ab", text.toString());
        ForegroundColorSpan[] spans = text.getSpans(0, text.length(), ForegroundColorSpan.class);
        // ab occurs twice. The characters a, b, newline, space, <, c, > and & fill indices 0 to 7,
        // so the second ab starts at 8.
        assertEquals(2, spans.length);
        assertEquals(Color.RED, spans[0].getForegroundColor());
        assertEquals(8, text.getSpanStart(spans[1]));
    }

    @Test
    public void emptyTextFindOrReplaceIsRefusedWithAWarning() {
        ReplaceNormalActivity activity = launch(ReplaceNormalActivity.class);
        // The menu with an empty text box warns and saves nothing to history.
        click(titleBar(activity, 2));
        assertEquals("请先输入内容!", toast());
        assertTrue(HistoryBeanSqlUtil.getInstance().searchAll().isEmpty());
        // Start checks the text first, then the find box, then the replace box; each toast names
        // the first empty one.
        click(activity, R.id.bt_start);
        assertEquals("请先输入内容!", toast());
        type(activity, R.id.id_my_edittext, "x");
        click(activity, R.id.bt_start);
        assertEquals("正则表达式不能为空!", toast());
        type(activity, R.id.edit_src, "x");
        click(activity, R.id.bt_start);
        assertEquals("替换内容不能为空!", toast());
        // A refused start leaves the text as typed.
        assertEquals("x", text(activity, R.id.id_my_edittext));
    }

    @Test
    public void aPlainRuleFromTheLibrarySheetFillsFindAndReplace() {
        // Two plain rules and one regex rule: the plain screen fills in the first plain rule, and
        // its sheet lists only the two plain ones.
        rule("first", "A", "B", false);
        rule("second", "C", "D", false);
        rule("regex", "\\d", "#", true);
        ReplaceNormalActivity activity = launch(ReplaceNormalActivity.class);
        assertEquals("A", text(activity, R.id.edit_src));
        assertEquals("B", text(activity, R.id.edit_des));
        click(activity, R.id.bt_lib);
        Dialog sheet = ShadowDialog.getLatestDialog();
        View grid = sheet.findViewById(R.id.id_gridview);
        assertEquals(2, count(grid));
        View second = row(grid, 1);
        assertEquals("second", text(second.findViewById(R.id.tv_name)));
        // Choosing a rule in the sheet copies its src and des into the boxes and dismisses the
        // sheet.
        click(second);
        assertEquals("C", text(activity, R.id.edit_src));
        assertEquals("D", text(activity, R.id.edit_des));
        assertFalse(sheet.isShowing());
    }

    @Test
    public void copyThenMenuSavesTheTextToHistoryAndOpensIt() {
        ReplaceNormalActivity activity = launch(ReplaceNormalActivity.class);
        View copy = activity.findViewById(R.id.bt_copy);
        // The label beside the copy icon is child 1 of the icon's parent.
        View word = ((ViewGroup) copy.getParent()).getChildAt(1);
        type(activity, R.id.id_my_edittext, "x");
        // Typing and then clearing the box shows that the label shrinks to zero width once the
        // main looper has run its pending work.
        type(activity, R.id.id_my_edittext, "");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, word.getWidth());
        type(activity, R.id.id_my_edittext, "hello");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("复制", text(word));
        // With text present the label reads 复制 and takes the same width as the copy control.
        assertEquals(copy.getWidth(), word.getWidth());
        tap(copy);
        assertEquals("hello", clipboard());
        assertEquals("已复制到剪切板", toast());
        // The menu saves the current text as a history entry with isRegex false, opens
        // HistoryListActivity and finishes this screen.
        click(titleBar(activity, 2));
        List<HistoryBean> history = HistoryBeanSqlUtil.getInstance().searchAll();
        assertEquals("hello", history.get(0).getName());
        assertFalse(history.get(0).getIsRegex());
        assertEquals(HistoryListActivity.class.getName(), nextScreen(activity));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void regexReplaceUsesThePatternAndABadPatternLeavesTheText() {
        ReplaceRegexActivity activity = launch(ReplaceRegexActivity.class);
        // \d+ matches 1 and 22, so a1b22 becomes a#b#.
        assertEquals("a#b#", replace(activity, "a1b22", "\\d+", "#"));
        // ( is not a valid pattern, so the text from the last run stays a#b#.
        assertEquals("a#b#", replace(activity, "a#b#", "(", "#"));

        // $2$1 swaps the two groups: in a1 the groups are a and 1, giving 1a.
        assertEquals("1a", ReplaceRegexActivity.replaceWithRegex("a1", "(\\w)(\\d)", "$2$1"));
        // $3 names a group the pattern does not have; replaceWithRegex returns the input unchanged
        // instead of throwing.
        assertEquals("a1", ReplaceRegexActivity.replaceWithRegex("a1", "(\\w)", "$3"));
    }

    @Test
    public void regexScreenOffersRegexRulesAndSavesRegexHistory() {
        rule("plain", "A", "B", false);
        rule("digits", "\\d", "#", true);
        ReplaceRegexActivity activity = launch(ReplaceRegexActivity.class);
        // The regex screen preloads the regex rule and skips the plain one stored before it.
        assertEquals("\\d", text(activity, R.id.edit_src));
        click(activity, R.id.bt_lib);
        assertEquals(1, count(ShadowDialog.getLatestDialog().findViewById(R.id.id_gridview)));
        // On the regex screen, highlighting also keeps the newline and < in the text as they were.
        type(activity, R.id.id_my_edittext, "a1\n <b>");
        type(activity, R.id.edit_src, "1");
        assertEquals("a1\n <b>", text(activity, R.id.id_my_edittext));
        click(titleBar(activity, 2));
        // History saved from the regex screen is marked isRegex true.
        assertTrue(HistoryBeanSqlUtil.getInstance().searchAll().get(0).getIsRegex());
    }
}
