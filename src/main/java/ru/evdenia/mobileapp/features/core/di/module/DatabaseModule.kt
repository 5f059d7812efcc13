package ru.evdenia.mobileapp.features.core.di.module

import android.content.Context
import androidx.room.Room
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import ru.evdenia.mobileapp.features.core.di.database.AppDatabase
import ru.evdenia.mobileapp.features.core.di.database.migration.MIGRATION_2_3
import ru.evdenia.mobileapp.features.core.di.database.migration.MIGRATION_3_4

@Module
class DatabaseModule {

    /**
     * Older databases are brought to version 4 by the migrations in order. Main-thread queries are
     * allowed: the app's callers read accounts through the DAOs' plain (not suspend) methods on the
     * main thread.
     */
    @Provides
    @Singleton
    fun provideAppDataBase(context: Context): AppDatabase =
        Room.databaseBuilder(context, AppDatabase::class.java, DATABASE_NAME)
            .addMigrations(MIGRATION_2_3, MIGRATION_3_4)
            .allowMainThreadQueries()
            .build()

    companion object {
        const val DATABASE_NAME = "app_database"
    }
}
