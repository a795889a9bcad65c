/*
 * Checks the two storage helpers directly, with no screen involved: ReplaceBeanSqlUtil for rules
 * and HistoryBeanSqlUtil for history. Entries are keyed by name, so adding under a stored name
 * replaces that entry, and delByID takes a name. Rules are listed and cleared per kind through
 * their isRegex flag, while history's delAll(true) also removes entries stored with isRegex false.
 */
package com.alvenor.mltexttool;

import com.alvenor.mltexttool.Bean.HistoryBean;
import com.alvenor.mltexttool.Bean.HistoryBeanSqlUtil;
import com.alvenor.mltexttool.Bean.ReplaceBean;
import com.alvenor.mltexttool.Bean.ReplaceBeanSqlUtil;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class StorageTest extends AppTest {
    private final ReplaceBeanSqlUtil rules = ReplaceBeanSqlUtil.getInstance();
    private final HistoryBeanSqlUtil history = HistoryBeanSqlUtil.getInstance();

    @Test
    public void entriesAreKeyedByNameAndDeletedOneByOne() {
        rules.add(new ReplaceBean(null, "a", "1", "2", 0, "t", false));
        rules.add(new ReplaceBean(null, "b", "3", "4", 0, "t", false));
        // The same name a replaces the first entry: two rules remain, and the a rule now has src 5
        // and is still listed first.
        rules.add(new ReplaceBean(null, "a", "5", "6", 0, "t", false));
        List<ReplaceBean> list = rules.searchAll(false);
        assertEquals(2, list.size());
        assertEquals("5", list.get(0).getSrc());
        rules.delByID("a");
        assertEquals("b", rules.searchAll(false).get(0).getName());
        assertEquals(1, rules.searchAll(false).size());

        history.add(new HistoryBean(null, "x", 0, "t", false));
        history.add(new HistoryBean(null, "y", 0, "t", false));
        // A different isRegex under the same name still replaces it, so x stays a single entry.
        history.add(new HistoryBean(null, "x", 0, "t", true));
        assertEquals(2, history.searchAll().size());
        history.delByID("x");
        assertEquals("y", history.searchAll().get(0).getName());
        assertEquals(1, history.searchAll().size());
    }

    @Test
    public void eachKindListsAndClearsApartButHistoryClearsWhole() {
        rules.add(new ReplaceBean(null, "regex", "\\d", "#", 0, "t", true));
        rules.add(new ReplaceBean(null, "plain", "a", "b", 0, "t", false));
        // searchAll(true) returns only the regex rule.
        assertEquals("regex", rules.searchAll(true).get(0).getName());
        assertEquals(1, rules.searchAll(true).size());
        // Clearing regex rules leaves the plain one in place.
        rules.delAll(true);
        assertTrue(rules.searchAll(true).isEmpty());
        assertEquals("plain", rules.searchAll(false).get(0).getName());

        history.add(new HistoryBean(null, "x", 0, "t", false));
        history.add(new HistoryBean(null, "y", 0, "t", true));
        // Both history entries go, the false one as well as the true one.
        history.delAll(true);
        assertTrue(history.searchAll().isEmpty());
    }
}
