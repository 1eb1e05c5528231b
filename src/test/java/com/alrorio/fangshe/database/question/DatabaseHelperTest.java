package com.alrorio.fangshe.database.question;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class DatabaseHelperTest {

    private final Context context = RuntimeEnvironment.getApplication();

    private long count(SQLiteDatabase db, String sql) {
        try (Cursor c = db.rawQuery(sql, null)) {
            c.moveToFirst();
            return c.getLong(0);
        }
    }

    @Test
    public void copiesTheAssetOnceAndOpensAnExistingCopyAsItIs() {
        SQLiteDatabase db = new DatabaseHelper(context, "fangshetec.db", null, 1).getWritableDatabase();
        assertEquals(6, count(db, "SELECT count(*) FROM sqlite_master WHERE type = 'table' AND name IN "
                + "('app', 'kemu', 'list', 'question', 'special', 'listquestionrelation')"));
        ContentValues row = new ContentValues();
        row.put("id", 7L);
        row.put("content", "q7");
        db.insert("question", null, row);
        db.close();

        SQLiteDatabase again = new DatabaseHelper(context, "fangshetec.db", null, 1).getWritableDatabase();
        assertEquals(1, count(again, "SELECT count(*) FROM question WHERE id = 7 AND content = 'q7'"));
        again.close();
    }

    @Test
    public void initDataBaseCopiesTheAssetOnlyWhenTheCopyIsMissing() throws Exception {
        File copy = context.getDatabasePath("fangshetec.db");
        DatabaseHelper.initDataBase(context);
        byte[] asset;
        try (InputStream is = context.getAssets().open("databases/fangshetec.db")) {
            asset = is.readAllBytes();
        }
        assertArrayEquals(asset, Files.readAllBytes(copy.toPath()));

        Files.write(copy.toPath(), new byte[] {1, 2, 3});
        DatabaseHelper.initDataBase(context);
        assertArrayEquals(new byte[] {1, 2, 3}, Files.readAllBytes(copy.toPath()));
    }
}
