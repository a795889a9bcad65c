/*
 * Tests the two conversion screens. The case screen lowercases and uppercases; the symbol screen
 * swaps ASCII punctuation for full-width Chinese forms and back. Both copy to the clipboard and
 * save the current text to history from the title bar menu, and the symbol mapping leaves
 * characters it does not map unchanged.
 */
package com.alvenor.mltexttool;

import com.alvenor.mltexttool.Activity.HistoryListActivity;
import com.alvenor.mltexttool.Activity.ReplaceFuActivity;
import com.alvenor.mltexttool.Activity.ReplaceUpCaseActivity;
import com.alvenor.mltexttool.Bean.HistoryBeanSqlUtil;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class ConvertTest extends AppTest {

    @Test
    public void caseConversionCopiesAndSavesToHistory() {
        ReplaceUpCaseActivity activity = launch(ReplaceUpCaseActivity.class);
        // With an empty text box, the click only shows a prompt toast.
        click(activity, R.id.bt_start1);
        assertEquals("请先输入内容!", toast());
        type(activity, R.id.id_my_edittext, "AbC dE");
        click(activity, R.id.bt_start1);
        assertEquals("abc de", text(activity, R.id.id_my_edittext));
        click(activity, R.id.bt_start2);
        assertEquals("ABC DE", text(activity, R.id.id_my_edittext));
        assertEquals("转换成功！", toast());
        click(activity, R.id.bt_copy);
        assertEquals("ABC DE", clipboard());
        click(titleBar(activity, 2));
        // searchAll orders by _id, so get(0) is the oldest history row.
        assertEquals("ABC DE", HistoryBeanSqlUtil.getInstance().searchAll().get(0).getName());
        assertEquals(HistoryListActivity.class.getName(), nextScreen(activity));
    }

    @Test
    public void symbolConversionGoesToFullWidthAndBack() {
        ReplaceFuActivity activity = launch(ReplaceFuActivity.class, "a,b.(c)!");
        click(activity, R.id.bt_start1);
        assertEquals("a，b。（c）！", text(activity, R.id.id_my_edittext));
        click(activity, R.id.bt_start2);
        assertEquals("a,b.(c)!", text(activity, R.id.id_my_edittext));
        click(activity, R.id.bt_copy);
        assertEquals("a,b.(c)!", clipboard());
        click(titleBar(activity, 2));
        assertEquals("a,b.(c)!", HistoryBeanSqlUtil.getInstance().searchAll().get(0).getName());
        // A fresh launch without the value extra, used only to check that the back part of the
        // title bar closes the screen.
        activity = launch(ReplaceFuActivity.class);
        click(titleBar(activity, 0));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void symbolTableKeepsWhatItDoesNotMap() {
        // Null comes back as null and the empty string as empty.
        assertNull(ReplaceFuActivity.convertToChineseSymbols(null));
        assertEquals("", ReplaceFuActivity.convertToEnglishSymbols(""));
        assertEquals("中文?@_x", ReplaceFuActivity.convertToChineseSymbols("中文?@_x"));
        // 、 has no ASCII counterpart here and stays, while the opening curly quotes become
        // straight quotes.
        assertEquals("、\"'", ReplaceFuActivity.convertToEnglishSymbols("、“‘"));
        // Braces and angle brackets map to double and single Chinese angle brackets.
        assertEquals("《》〈〉", ReplaceFuActivity.convertToChineseSymbols("{}<>"));
    }
}
