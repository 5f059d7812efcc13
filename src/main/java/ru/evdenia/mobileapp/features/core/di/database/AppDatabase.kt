/*
 * Declares the Room database holding Account and Notice tables and exposing their DAOs.
 */
package ru.evdenia.mobileapp.features.core.di.database

import androidx.room.Database
import androidx.room.RoomDatabase
import ru.evdenia.mobileapp.features.domain.Account
import ru.evdenia.mobileapp.features.domain.AccountDao
import ru.evdenia.mobileapp.features.domain.Notice
import ru.evdenia.mobileapp.features.domain.NoticeDao

/**
 * Version 4 must be reachable from older installed versions through registered migrations such as
 * MIGRATION_3_4.
 */
@Database(entities = [Account::class, Notice::class], version = 4, exportSchema = false)
abstract class AppDatabase : RoomDatabase() {
    /**
     * Room generates the implementations of both DAOs.
     */
    abstract val accountDao: AccountDao
    abstract val noticeDao: NoticeDao
}
