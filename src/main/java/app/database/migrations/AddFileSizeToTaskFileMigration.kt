/*
 * Adds a non-null fileSize column to taskfile, with existing rows set to 0; errors are logged, not
 * rethrown.
 */
package app.database.migrations

import android.database.sqlite.SQLiteDatabase
import logging.AppLogger

/**
 * Migration: Add fileSize column to taskfile table.
 */
object AddFileSizeToTaskFileMigration {
    fun migrate(db: SQLiteDatabase) {
        try {
            db.execSQL("ALTER TABLE taskfile ADD COLUMN fileSize INTEGER NOT NULL DEFAULT 0;")
        } catch (e: Throwable) {
            AppLogger.d("Migration_20260127_AddFileSizeToTaskFile", e)
        }
    }
}
