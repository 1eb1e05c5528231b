/*
 * Room DAO declaring no methods; it provides no database operations.
 */
package com.alrorio.fangshe.database.question.room.dao;

import androidx.room.Dao;

@Dao
public interface KeMuDao {
}
