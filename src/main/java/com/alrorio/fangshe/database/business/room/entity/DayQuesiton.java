/*
 * Room entity for the dayquestion table; id must be set before insert since nothing generates it.
 */
package com.alrorio.fangshe.database.business.room.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "dayquestion")
public class DayQuesiton {
    @PrimaryKey
    @NonNull
    public Long id;
    public String code;
    public Long userId;
    public Long questionId;
    /**
     * dayId is a primitive int and defaults to 0 when left unset.
     */
    public int  dayId;
}
