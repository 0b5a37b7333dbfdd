/*
 * Adds a fileSize integer column to actionfile; errors are caught and logged, so a repeated run
 * does not abort.
 */
package app.database.migrations

import android.database.sqlite.SQLiteDatabase
import logging.AppLogger

/**
 * Migration to add fileSize column to actionfile table.
 */
object AddFileSizeToActionFileMigration {
    fun migrate(db: SQLiteDatabase) {
        try {
            // NOT NULL with DEFAULT 0 fills every existing row with 0.
            db.execSQL("ALTER TABLE actionfile ADD COLUMN fileSize INTEGER NOT NULL DEFAULT 0")
        } catch (e: Throwable) {
            AppLogger.d("Migration_20260218_UpdateActionFileAddFileSizeColumn", e)
        }
    }
}
