/*
 * Runs each database entry point once and prints what it finds. It shows the Room question bank's
 * tables and DAO objects, then the file initDataBase copies and the tables DatabaseHelper opens
 * from it, then one note row written through BusinessDatabase. All table listings share one
 * sqlite_master query, so names print in name order.
 */
package com.alrorio.fangshe.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.sqlite.db.SupportSQLiteDatabase;

import com.alrorio.fangshe.database.business.BusinessDatabase;
import com.alrorio.fangshe.database.question.DatabaseHelper;
import com.alrorio.fangshe.database.question.QuestionBankDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.Arrays;

/** The README's example: Robolectric hands the context that the app would; each job runs once. Not a test. */
@RunWith(RobolectricTestRunner.class)
public class ReadmeExample {

    /**
     * Flattens a cursor into one line: each row starts with a space and its columns are joined by
     * "|". For example, rows (1, a) and (2, b) give " 1|a 2|b". The cursor is closed here, so
     * callers pass a query result straight in.
     */
    private static String rows(Cursor c) {
        StringBuilder out = new StringBuilder();
        while (c.moveToNext()) {
            for (int i = 0; i < c.getColumnCount(); i++) out.append(i == 0 ? " " : "|").append(c.getString(i));
        }
        c.close();
        return out.toString();
    }

    @Test
    public void run() {
        Context context = RuntimeEnvironment.getApplication();
        String tables = "SELECT name FROM sqlite_master WHERE type = 'table' ORDER BY name";

        QuestionBankDatabase bank = QuestionBankDatabase.getInstance(context);
        System.out.println("1. Room question bank tables:" + rows(bank.getOpenHelper().getReadableDatabase().query(tables)));
        System.out.println("   DAOs: " + Arrays.asList(bank.getAppDao(), bank.getKeMuDao(), bank.getListDao(),
                bank.getQuestionDao(), bank.getSpecialDao(), bank.getListQuestionRelationDao()));

        // Copies the bundled database to the app's database path, which the next lines measure and
        // then open as a plain SQLite file.
        DatabaseHelper.initDataBase(context);
        File copy = context.getDatabasePath("fangshetec.db");
        System.out.println("3. initDataBase copy: " + copy + " (" + copy.length() + " bytes)");
        SQLiteDatabase helper = new DatabaseHelper(context, "fangshetec.db", null, 1).getWritableDatabase();
        System.out.println("2. DatabaseHelper tables:" + rows(helper.rawQuery(tables, null)));
        helper.close();

        // Opening the writable handle creates the business file and its entity tables on first
        // use.
        SupportSQLiteDatabase business = BusinessDatabase.getInstance(context).getOpenHelper().getWritableDatabase();
        ContentValues row = new ContentValues();
        row.put("id", 1L);
        row.put("content", "remember this");
        // CONFLICT_REPLACE overwrites any existing row with id 1 instead of making the insert
        // fail.
        business.insert("note", SQLiteDatabase.CONFLICT_REPLACE, row);
        System.out.println("4. BusinessDatabase note row:" + rows(business.query("SELECT id, content FROM note")));
    }
}
