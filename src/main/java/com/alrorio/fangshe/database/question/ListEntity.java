/*
 * Maps a row of the "list" table: a non-null Long key, a parentIdAll string and an item name.
 */
package com.alrorio.fangshe.database.question;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "list")
public class ListEntity {
    @NonNull
    @PrimaryKey
    public Long id;
    public String parentIdAll;
    public String itemName;
}
