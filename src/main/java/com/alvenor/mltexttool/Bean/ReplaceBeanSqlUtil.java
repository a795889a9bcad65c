/*
 * Reads and writes ReplaceBean rows through DBHelper, split into two lists by the is_regex column.
 * add saves by name, searchAll and delAll act only on rows of one kind, and rename and delByID
 * address a single row by its name. save looks rows up by name alone, so a regex entry and a plain
 * entry with the same name share one row, and the later save wins.
 */
package com.alvenor.mltexttool.Bean;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

/**
 * 替换词条的存取，按名称区分
 */
public class ReplaceBeanSqlUtil {
    private static final ReplaceBeanSqlUtil ourInstance = new ReplaceBeanSqlUtil();

    public static ReplaceBeanSqlUtil getInstance() {
        return ourInstance;
    }

    public void add(ReplaceBean replaceBean) {
        ContentValues values = new ContentValues();
        values.put("name", replaceBean.getName());
        values.put("src", replaceBean.getSrc());
        values.put("des", replaceBean.getDes());
        values.put("sort_num", replaceBean.getSortNum());
        values.put("time", replaceBean.getTime());
        values.put("is_regex", replaceBean.getIsRegex() ? 1 : 0);
        DBHelper.save(DBHelper.TABLE_REPLACE, values);
    }

    public List<ReplaceBean> searchAll(boolean isRegex) {
        List<ReplaceBean> list = new ArrayList<>();
        DBHelper helper = new DBHelper();
        Cursor cursor = helper.getReadableDatabase().query(DBHelper.TABLE_REPLACE,
                new String[]{"_id", "name", "src", "des", "sort_num", "time"},
                "is_regex = ?", new String[]{isRegex ? "1" : "0"}, null, null, "_id");
        while (cursor.moveToNext()) {
            // The projection leaves out is_regex, so each bean gets the flag that was asked for,
            // which the where clause makes match.
            list.add(new ReplaceBean(cursor.getLong(0), cursor.getString(1), cursor.getString(2), cursor.getString(3), cursor.getInt(4), cursor.getString(5), isRegex));
        }
        cursor.close();
        helper.close();
        return list;
    }

    public void delAll(boolean isRegex) {
        // Clears only one kind; entries of the other kind stay.
        DBHelper.delete(DBHelper.TABLE_REPLACE, "is_regex = ?", isRegex ? "1" : "0");
    }

    /**
     * 词条改名后仍在原处；新名称已被别的词条占用时，那条被取代
     */
    public void rename(String name, String newName) {
        ContentValues values = new ContentValues();
        values.put("name", newName);
        DBHelper helper = new DBHelper();
        // With CONFLICT_REPLACE, a clash on the unique name deletes the clashing row and the
        // update then goes ahead. With no clash it is a plain update, and an old name that is not
        // found changes nothing.
        helper.getWritableDatabase().updateWithOnConflict(DBHelper.TABLE_REPLACE, values, "name = ?", new String[]{name}, SQLiteDatabase.CONFLICT_REPLACE);
        helper.close();
    }

    public void delByID(String name) {
        DBHelper.delete(DBHelper.TABLE_REPLACE, "name = ?", name);
    }
}
