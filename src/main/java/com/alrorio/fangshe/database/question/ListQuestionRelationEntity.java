/*
 * Maps a row of "listquestionrelation", which pairs a listId with a questionId under its own
 * non-null Long key.
 */
package com.alrorio.fangshe.database.question;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "listquestionrelation")
public class ListQuestionRelationEntity {
    @NonNull
    @PrimaryKey
    public Long id;
    public Long listId;
    public Long questionId;
}
