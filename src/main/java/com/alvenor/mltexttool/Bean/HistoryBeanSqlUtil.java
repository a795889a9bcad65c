/*
 * Maps HistoryBean objects to and from the history table through DBHelper. add writes the bean's
 * fields with the regex flag stored as 1 or 0, searchAll reads every row back in _id order, and
 * the delete methods remove all rows or the row with a given name.
 */
package com.alvenor.mltexttool.Bean;

import android.content.ContentValues;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

/**
 * 历史记录的存取，按保存的文字区分
 */
public class HistoryBeanSqlUtil {
    private static final HistoryBeanSqlUtil ourInstance = new HistoryBeanSqlUtil();

    public static HistoryBeanSqlUtil getInstance() {
        return ourInstance;
    }

    /**
     * Saving a name that is already present overwrites that row instead of adding a second one.
     */
    public void add(HistoryBean historyBean) {
        ContentValues values = new ContentValues();
        values.put("name", historyBean.getName());
        values.put("sort_num", historyBean.getSortNum());
        values.put("time", historyBean.getTime());
        values.put("is_regex", historyBean.getIsRegex() ? 1 : 0);
        DBHelper.save(DBHelper.TABLE_HISTORY, values);
    }

    public List<HistoryBean> searchAll() {
        List<HistoryBean> list = new ArrayList<>();
        DBHelper helper = new DBHelper();
        Cursor cursor = helper.getReadableDatabase().query(DBHelper.TABLE_HISTORY,
                new String[]{"_id", "name", "sort_num", "time", "is_regex"}, null, null, null, null, "_id");
        while (cursor.moveToNext()) {
            // Column indexes follow the projection order above, and is_regex becomes a boolean by
            // comparing it with 1.
            list.add(new HistoryBean(cursor.getLong(0), cursor.getString(1), cursor.getInt(2), cursor.getString(3), cursor.getInt(4) == 1));
        }
        cursor.close();
        helper.close();
        return list;
    }

    /**
     * 清空历史记录
     */
    public void delAll(boolean all) {
        DBHelper.delete(DBHelper.TABLE_HISTORY, null, null);
    }

    public void delByID(String name) {
        DBHelper.delete(DBHelper.TABLE_HISTORY, "name = ?", name);
    }
}
