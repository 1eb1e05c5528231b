/*
 * Room entity for the collect table; id is a plain primary key with no auto-generation, so each
 * insert must set it.
 */
package com.alrorio.fangshe.database.business.room.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "collect")
public class Collect {
    @NonNull
    @PrimaryKey
    public Long id;
    public String code;
    public Long userId;
    public Long questionId;
    public String parentIdAll;
    public String rawAddTime;
}
