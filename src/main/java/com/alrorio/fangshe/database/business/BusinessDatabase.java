/*
 * Keeps one process-wide Room database over twelve record entities. Callers fetch it with
 * getInstance. No DAO getters are declared, so reads and writes go through getOpenHelper's SQLite
 * handle, as the tests do.
 */
package com.alrorio.fangshe.database.business;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.alrorio.fangshe.database.business.room.entity.Collect;
import com.alrorio.fangshe.database.business.room.entity.CollectRecord;
import com.alrorio.fangshe.database.business.room.entity.DayQuesiton;
import com.alrorio.fangshe.database.business.room.entity.DayRecord;
import com.alrorio.fangshe.database.business.room.entity.ErrorQuestion;
import com.alrorio.fangshe.database.business.room.entity.ErrorRecord;
import com.alrorio.fangshe.database.business.room.entity.ExamRecord;
import com.alrorio.fangshe.database.business.room.entity.MistakeRecord;
import com.alrorio.fangshe.database.business.room.entity.MkQuestion;
import com.alrorio.fangshe.database.business.room.entity.Note;
import com.alrorio.fangshe.database.business.room.entity.NoteRecord;
import com.alrorio.fangshe.database.business.room.entity.Records;

/**
 * A user's records, in their own database file "business", not seeded from an asset.
 */
@Database(
        entities = {Collect.class, CollectRecord.class, DayQuesiton.class, DayRecord.class, ErrorQuestion.class, ErrorRecord.class,
                ExamRecord.class, MistakeRecord.class, MkQuestion.class, Note.class, NoteRecord.class, Records.class},
        version = 1, exportSchema = false
)
public abstract class BusinessDatabase extends RoomDatabase {

    // volatile makes sure a thread that skips the lock sees a fully built database and never a
    // half-initialised reference.
    private static volatile BusinessDatabase instance;

    // Only the first caller's context reaches the builder; every later call returns the stored
    // instance and ignores its argument.
    public static BusinessDatabase getInstance(Context context) {
        if (instance == null) {
            synchronized (BusinessDatabase.class) {
                // Checked again under the lock so that two threads which both saw null build only
                // one database.
                if (instance == null) {
                    // build() does not open the file; it is created on the first
                    // getWritableDatabase or getReadableDatabase call. Version 1 with no
                    // migrations means raising the version needs migrations added to this builder.
                    instance = Room
                            .databaseBuilder(context, BusinessDatabase.class, "business")
                            .build();
                }
            }
        }
        return instance;
    }
}
