/*
 * Creates the two tables of one SQLite file and gives both SqlUtil classes shared write helpers.
 * Each helper call opens its own DBHelper and closes it when done. Rows in both tables carry a
 * sort number, a time string and a 0/1 regex flag.
 */
package com.alvenor.mltexttool.Bean;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.alvenor.mltexttool.AD.MyApp;

/**
 * 替换词条与历史记录的数据库，两张表都以 name 为键
 */
class DBHelper extends SQLiteOpenHelper {
    static final String TABLE_REPLACE = "replace_bean";
    static final String TABLE_HISTORY = "history_bean";
    DBHelper() {
        // Built on the application Context, so MyApp.onCreate must have run first.
        super(MyApp.getContext(), "mltexttool.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE_REPLACE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT UNIQUE, src TEXT, des TEXT, sort_num INTEGER, time TEXT, is_regex INTEGER)");
        db.execSQL("CREATE TABLE " + TABLE_HISTORY + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT UNIQUE, sort_num INTEGER, time TEXT, is_regex INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * 同名记录就地更新，否则新增
     */
    static void save(String table, ContentValues values) {
        DBHelper helper = new DBHelper();
        SQLiteDatabase db = helper.getWritableDatabase();
        // update returns the number of rows changed; saving "abc" for the first time changes 0
        // rows and so falls through to insert.
        if (db.update(table, values, "name = ?", new String[]{values.getAsString("name")}) == 0) {
            db.insert(table, null, values);
        }
        helper.close();
    }

    static void delete(String table, String where, String arg) {
        DBHelper helper = new DBHelper();
        // A null arg passes no selection args, which is the case when where is null and every row
        // is deleted.
        helper.getWritableDatabase().delete(table, where, arg == null ? null : new String[]{arg});
        helper.close();
    }
}
