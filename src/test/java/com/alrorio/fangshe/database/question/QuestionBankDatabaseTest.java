/*
 * Checks three things about QuestionBankDatabase.getInstance: it opens a database holding all six
 * question tables, a second call returns the very same object, and the question and relation DAOs
 * are non-null.
 */
package com.alrorio.fangshe.database.question;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.database.Cursor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class QuestionBankDatabaseTest {

    @Test
    public void opensTheBundledAssetOncePerProcess() {
        Context context = RuntimeEnvironment.getApplication();
        QuestionBankDatabase db = QuestionBankDatabase.getInstance(context);
        // Opening copies the asset and checks its schema against the six entities.
        try (Cursor c = db.getOpenHelper().getWritableDatabase().query(
                "SELECT count(*) FROM sqlite_master WHERE type = 'table' AND name IN "
                        + "('app', 'kemu', 'list', 'question', 'special', 'listquestionrelation')")) {
            // count(*) always yields exactly one row, so moveToFirst needs no check; 6 means none
            // of the listed table names is missing.
            c.moveToFirst();
            assertEquals(6, c.getInt(0));
        }
        // assertSame rather than assertEquals, because getInstance must hand back the one shared
        // object, not an equal new one.
        assertSame(db, QuestionBankDatabase.getInstance(context));
        assertNotNull(db.getQuestionDao());
        assertNotNull(db.getListQuestionRelationDao());
    }
}
