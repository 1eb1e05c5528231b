/*
 * Puts a prebuilt SQLite file from the app's assets into the databases directory the first time it
 * is needed, then opens it with plain SQLiteDatabase calls. getWritableDatabase goes through
 * openDatabase, which copies if needed, opens the file and wraps copy failures in SQLiteException.
 * The static initDataBase does the same copy without opening anything and wraps failures in
 * UncheckedIOException, so it can run before any helper exists. Both paths test for the file at
 * context.getDatabasePath but write the copy to a path built from the files directory's parent
 * plus /databases.
 */
package com.alrorio.fangshe.database.question;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;

public class DatabaseHelper extends SQLiteOpenHelper {

    /**
     * Used by openDatabase for the database path, the files directory and the asset stream.
     */
    private Context context;

    /**
     * The name and version reach only the parent; openDatabase always uses the fixed file
     * fangshetec.db.
     */
    public DatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
        this.context = context;
    }

    /**
     * Does nothing, because the tables come from the copied asset file rather than being created
     * here.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    /**
     * Skips the parent's open logic, so the constructor's version is never checked and onUpgrade
     * never runs here. If the copy fails, the partial file is deleted and SQLiteException is thrown.
     */
    @Override
    public SQLiteDatabase getWritableDatabase() {
        return openDatabase();
    }

    /**
     * Copies only when the file is absent; any existing file at that path is opened as is,
     * whatever its contents.
     */
    private SQLiteDatabase openDatabase() {
        File dbFile = context.getDatabasePath("fangshetec.db");
        if (!dbFile.exists()) {
            try {
                //获取程序的数据库目录
                String dataDir = context.getFilesDir().getParentFile().getPath();
                File databasesDir = new File(dataDir + "/databases");
                //如果databases目录不存在，创建这个目录
                if (!databasesDir.exists()) {
                    // mkdir's result is ignored; if the directory still cannot be made, opening
                    // the output stream throws an IOException, which the catch below handles.
                    databasesDir.mkdir();
                }
                //数据库文件在databases目录中的路径
                dbFile = new File(databasesDir.getPath() + "/fangshetec.db");

                //最后获取assets中我们存放的数据库文件的输入流，并将文件copy过去
                try (InputStream is = context.getAssets().open("databases/fangshetec.db");
                     FileOutputStream fos = new FileOutputStream(dbFile)) {

                    // The asset is copied in 1024-byte chunks; a 2500-byte asset is written as
                    // 1024, 1024 and 452 bytes, and the loop ends when read returns -1.
                    byte[] buffer = new byte[1024];
                    int count = 0;
                    while ((count = is.read(buffer)) > 0) {
                        fos.write(buffer, 0, count);
                    }
                    fos.flush();
                }
                //复制完成后打开数据库
                return SQLiteDatabase.openOrCreateDatabase(dbFile, null);
            } catch (IOException e) {
                // Removing the partial file makes the next call copy again instead of opening a
                // truncated database.
                dbFile.delete();
                throw new SQLiteException("Could not copy databases/fangshetec.db", e);
            }
        } else {
            //如果数据库文件已存在，直接打开
            return SQLiteDatabase.openOrCreateDatabase(dbFile, null);
        }
    }

    /**
     * Copies the asset if the database file is missing, but returns nothing and never opens the
     * file; a caller that needs a handle must open it afterwards.
     */
    public static void initDataBase(Context context) {
        File dbFile = context.getDatabasePath("fangshetec.db");
        if (!dbFile.exists()) {
            try {
                //获取程序的数据库目录
                String dataDir = context.getFilesDir().getParentFile().getPath();
                File databasesDir = new File(dataDir + "/databases");
                //如果databases目录不存在，创建这个目录
                if (!databasesDir.exists()) {
                    databasesDir.mkdir();
                }
                //数据库文件在databases目录中的路径
                dbFile = new File(databasesDir.getPath() + "/fangshetec.db");

                //最后获取assets中我们存放的数据库文件的输入流，并将文件copy过去
                try (InputStream is = context.getAssets().open("databases/fangshetec.db");
                     FileOutputStream fos = new FileOutputStream(dbFile)) {

                    byte[] buffer = new byte[1024];
                    int count = 0;
                    while ((count = is.read(buffer)) > 0) {
                        fos.write(buffer, 0, count);
                    }
                    fos.flush();
                }
            } catch (IOException e) {
                // Deleting the partial file here likewise makes the next call retry the copy.
                dbFile.delete();
                throw new UncheckedIOException(e);
            }
        }
    }
}
