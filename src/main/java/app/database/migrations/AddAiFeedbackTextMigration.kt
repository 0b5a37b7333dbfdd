/*
 * Adds a nullable TEXT column to itemresponse; any failure, such as the column already existing,
 * is logged and ignored.
 */
package app.database.migrations

import android.database.sqlite.SQLiteDatabase
import logging.AppLogger

/**
 * Migration: Add aiFeedbackText column to itemresponse table
 */
object AddAiFeedbackTextMigration {
    fun migrate(db: SQLiteDatabase) {
        try {
            // No default is given, so existing rows hold NULL.
            db.execSQL("ALTER TABLE itemresponse ADD COLUMN aiFeedbackText TEXT")
        } catch (e: Throwable) {
            AppLogger.d("Migration_20260206_AddAiFeedbackTextToItemResponse", e)
        }
    }
}
