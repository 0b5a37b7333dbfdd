package app.database.migrations

import android.database.sqlite.SQLiteDatabase
import logging.AppLogger

/**
 * Migration: Add hasAttemptsRemaining column to itemresponse table
 * 
 * Default: 1 (all existing responses get the value true)
 */
object AddHasAttemptsRemainingMigration {
    /**
     * Existing rows read as 1; a duplicate column error is swallowed and logged instead of
     * aborting.
     */
    fun migrate(db: SQLiteDatabase) {
        try {
            db.execSQL("ALTER TABLE itemresponse ADD COLUMN hasAttemptsRemaining INTEGER NOT NULL DEFAULT 1")
        } catch (e: Throwable) {
            AppLogger.d("Migration_20260127_AddHasAttemptsRemainingToItemResponse", e)
        }
    }
}
