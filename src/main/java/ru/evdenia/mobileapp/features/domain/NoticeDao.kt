/*
 * Room access to the notice table, where insertAll overwrites any row with a repeated id.
 */
package ru.evdenia.mobileapp.features.domain

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

@Dao
interface NoticeDao {

    @Query("SELECT * FROM notice")
    fun getAll(): List<Notice>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(notices: List<Notice>)

    /**
     * The clear and the insert run in one transaction, so they commit or roll back together.
     */
    @Transaction
    fun replaceAll(notices: List<Notice>) {
        clear()
        insertAll(notices)
    }

    @Delete
    fun delete(notice: Notice)

    @Query("DELETE FROM notice")
    fun clear()
}
