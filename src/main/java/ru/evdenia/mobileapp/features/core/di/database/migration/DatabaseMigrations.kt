/*
 * Defines Room schema steps that add nullable Notice columns, one database version at a time.
 */
package ru.evdenia.mobileapp.features.core.di.database.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

val MIGRATION_2_3 = object : Migration(2, 3) {

    override fun migrate(db: SupportSQLiteDatabase) {
        // DEFAULT NULL leaves existing rows with a null url. Room then checks that the column
        // matches the Notice entity field.
        db.execSQL("ALTER TABLE Notice ADD COLUMN url TEXT DEFAULT NULL")
    }
}


/**
 * Upgrading from 2 to 4 runs MIGRATION_2_3 then this one.
 */
val MIGRATION_3_4 = object : Migration(3, 4) {
    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL("ALTER TABLE Notice ADD COLUMN openUrlActionName TEXT DEFAULT NULL")
    }
}
