/*
 * Tests how DatabaseHelper copies the bundled fangshetec.db asset into the app's database folder.
 * Both the helper and initDataBase copy only while no copy exists, and a later open keeps rows
 * written earlier. A failed copy raises an error and removes the partial file. Each test assumes a
 * fresh Robolectric application that has no copy yet.
 */
package com.alrorio.fangshe.database.question;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;

import android.content.ContentValues;
import android.content.Context;
import android.content.ContextWrapper;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.LinkOption;
import java.nio.file.Path;
import java.nio.file.Paths;

@RunWith(RobolectricTestRunner.class)
public class DatabaseHelperTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Returns the first column of the first row, for single-value queries such as count(*);
     * try-with-resources closes the cursor.
     */
    private long count(SQLiteDatabase db, String sql) {
        try (Cursor c = db.rawQuery(sql, null)) {
            c.moveToFirst();
            return c.getLong(0);
        }
    }

    @Test
    public void copiesTheAssetOnceAndOpensAnExistingCopyAsItIs() {
        // Opening through the helper is expected to copy the asset first, so the six bundled
        // tables exist here without any create statements.
        SQLiteDatabase db = new DatabaseHelper(context, "fangshetec.db", null, 1).getWritableDatabase();
        assertEquals(6, count(db, "SELECT count(*) FROM sqlite_master WHERE type = 'table' AND name IN "
                + "('app', 'kemu', 'list', 'question', 'special', 'listquestionrelation')"));
        ContentValues row = new ContentValues();
        row.put("id", 7L);
        row.put("content", "q7");
        db.insert("question", null, row);
        db.close();

        // A second helper on the same file must open it as it stands; had it copied the asset
        // again, row 7 would be gone and the count would be 0.
        SQLiteDatabase again = new DatabaseHelper(context, "fangshetec.db", null, 1).getWritableDatabase();
        assertEquals(1, count(again, "SELECT count(*) FROM question WHERE id = 7 AND content = 'q7'"));
        again.close();
    }

    @Test
    public void initDataBaseCopiesTheAssetOnlyWhenTheCopyIsMissing() throws Exception {
        File copy = context.getDatabasePath("fangshetec.db");
        // The first call finds no copy and writes one that must match the asset byte for byte.
        DatabaseHelper.initDataBase(context);
        byte[] asset;
        try (InputStream is = context.getAssets().open("databases/fangshetec.db")) {
            asset = is.readAllBytes();
        }
        assertArrayEquals(asset, Files.readAllBytes(copy.toPath()));

        // Three bytes make the copy plainly differ from the asset. If a second call leaves them in
        // place, initDataBase is skipping the copy because the file exists, not because its
        // contents match.
        Files.write(copy.toPath(), new byte[] {1, 2, 3});
        DatabaseHelper.initDataBase(context);
        assertArrayEquals(new byte[] {1, 2, 3}, Files.readAllBytes(copy.toPath()));
    }

    @Test
    public void aCopyOntoAFullDiskIsReportedAndLeavesNoFileBehind() throws Exception {
        // The copy lands beside the files folder; /dev/full answers every write with "no space left".
        Path dataDir = Files.createTempDirectory("full");
        Path copy = Files.createDirectories(dataDir.resolve("databases")).resolve("fangshetec.db");
        // Overriding getFilesDir alone moves the copy into the temp directory: with files dir
        // <temp>/files, the copy goes to <temp>/databases/fangshetec.db, the path linked below.
        Context full = new ContextWrapper(context) {
            @Override
            public File getFilesDir() {
                return dataDir.resolve("files").toFile();
            }
        };

        // The link sits where the copy goes, so the bytes written for the copy reach /dev/full and
        // the write fails.
        Files.createSymbolicLink(copy, Paths.get("/dev/full"));
        // Through the helper, the failed copy surfaces as SQLiteException.
        assertThrows(SQLiteException.class, () -> new DatabaseHelper(full, "fangshetec.db", null, 1).getWritableDatabase());
        // NOFOLLOW_LINKS tests the link itself, not /dev/full, which always exists, so this passes
        // only if the failed attempt deleted it.
        assertFalse(Files.exists(copy, LinkOption.NOFOLLOW_LINKS));

        // The link is made again because the previous attempt removed it; initDataBase reports the
        // same failure as UncheckedIOException instead.
        Files.createSymbolicLink(copy, Paths.get("/dev/full"));
        assertThrows(UncheckedIOException.class, () -> DatabaseHelper.initDataBase(full));
        assertFalse(Files.exists(copy, LinkOption.NOFOLLOW_LINKS));
    }
}
