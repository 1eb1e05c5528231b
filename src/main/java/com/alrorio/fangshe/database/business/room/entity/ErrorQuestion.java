/*
 * Room entity for the errorquestion table, keyed by a caller-supplied id, with no code column.
 */
package com.alrorio.fangshe.database.business.room.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "errorquestion")
public class ErrorQuestion {
    @NonNull
    @PrimaryKey
    public Long id;
    public Long userId;
    public Long questionId;
    public String parentIdAll;
}
