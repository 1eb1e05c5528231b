/*
 * Room database over six entity tables, with one abstract DAO getter per table for Room to
 * implement. getInstance builds a single shared instance lazily, using double-checked locking on
 * the class. The database is named fangshetec and is seeded from the packaged asset by
 * createFromAsset when Room first creates the file.
 */
package com.alrorio.fangshe.database.question;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.alrorio.fangshe.database.question.room.dao.AppDao;
import com.alrorio.fangshe.database.question.room.dao.KeMuDao;
import com.alrorio.fangshe.database.question.room.dao.ListDao;
import com.alrorio.fangshe.database.question.room.dao.ListQuestionRelationDao;
import com.alrorio.fangshe.database.question.room.dao.QuestionDao;
import com.alrorio.fangshe.database.question.room.dao.SpecialDao;

/**
 * Schema version 1 with exportSchema off, so no schema JSON is written at build time.
 */
@Database(
        entities = {AppEntity.class, KeMuEntity.class, ListEntity.class, QuestionEntity.class, SpecialEntity.class, ListQuestionRelationEntity.class},
        version = 1, exportSchema = false
)
public abstract class QuestionBankDatabase extends RoomDatabase {
    public abstract AppDao getAppDao();
    public abstract KeMuDao getKeMuDao();
    public abstract ListDao getListDao();
    public abstract QuestionDao getQuestionDao();
    public abstract SpecialDao getSpecialDao();
    public abstract ListQuestionRelationDao getListQuestionRelationDao();


    // volatile makes the fully built instance visible to threads that skip the synchronized block.
    private static  volatile QuestionBankDatabase instance;

    // Only the first call's context is used to build the database; later calls return the cached
    // instance and ignore their argument.
    public static QuestionBankDatabase getInstance(Context context){
        if (instance == null) {
            synchronized (QuestionBankDatabase.class) {
                if (instance == null) {
                    instance = Room
                            .databaseBuilder(context, QuestionBankDatabase.class, "fangshetec")
                            .createFromAsset("databases/fangshetec.db")
                            .build();
                }
            }
        }
        return instance;
    }
}
