/*
 * Room entity for the mkquestion table, keyed by a caller-supplied id.
 */
package com.alrorio.fangshe.database.business.room.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "mkquestion")
public class MkQuestion {
    @NonNull
    @PrimaryKey
    public Long id;
    public String itemName;
    public String parentIdAll;
    public String addTime;
    public String code;
    public Long userId;
    /**
     * These initializers give a freshly constructed row zero counters and a non-null questionIds
     * string before anything is set or inserted.
     */
    public int isSubmit = 0;
    public String questionIds = "";
    public int totalNum = 0;
    public int alreadyNum = 0;
    public int serialNumber = 0;
}
