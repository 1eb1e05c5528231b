/*
 * Writes one row into the records table through BusinessDatabase's raw SQLite handle and reads it
 * back. It checks that userId, isRight and userAnswer keep both their values and their types.
 */
package com.alrorio.fangshe.database.business;

import static org.junit.Assert.assertEquals;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.sqlite.db.SupportSQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BusinessDatabaseTest {

    @Test
    public void keepsARowOfAUsersRecords() {
        SupportSQLiteDatabase db = BusinessDatabase.getInstance(RuntimeEnvironment.getApplication())
                .getOpenHelper().getWritableDatabase();
        ContentValues row = new ContentValues();
        row.put("id", 1L);
        row.put("userId", 5L);
        row.put("isRight", 1);
        row.put("userAnswer", "B");
        // CONFLICT_ABORT keeps any row already stored under id 1 rather than replacing it.
        db.insert("records", SQLiteDatabase.CONFLICT_ABORT, row);
        try (Cursor c = db.query("SELECT userId, isRight, userAnswer FROM records WHERE id = 1")) {
            // The getters index the SELECT list, not the table, so 0 is userId, 1 is isRight and 2
            // is userAnswer.
            c.moveToFirst();
            assertEquals(5L, c.getLong(0));
            assertEquals(1, c.getInt(1));
            assertEquals("B", c.getString(2));
        }
    }
}
