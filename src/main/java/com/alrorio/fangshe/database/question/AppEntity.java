/*
 * Maps a row of the "app" table: a non-null Long primary key and an item name.
 */
package com.alrorio.fangshe.database.question;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "app")
public class AppEntity {
    @NonNull
    @PrimaryKey
    public Long id;
    public String itemName;
}
