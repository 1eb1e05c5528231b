/*
 * Maps a row of the "question" table: a non-null Long key, content text and answer text.
 */
package com.alrorio.fangshe.database.question;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "question")
public class QuestionEntity {
    @NonNull
    @PrimaryKey
    public Long id;
    public String content;
    public String answer;
}
