/*
 * Adds a non-null integer column to itemresponse; any failure is caught and logged instead of
 * propagating.
 */
package app.database.migrations

import android.database.sqlite.SQLiteDatabase
import logging.AppLogger

/**
 * Migration: Add hiddenCopyByWorkflow column to itemresponse table
 */
object AddHiddenCopyByWorkflowMigration {
    fun migrate(db: SQLiteDatabase) {
        try {
            // DEFAULT 0 gives every existing response 0.
            db.execSQL("ALTER TABLE itemresponse ADD COLUMN hiddenCopyByWorkflow INTEGER NOT NULL DEFAULT 0")
        } catch (e: Throwable) {
            AppLogger.d("Migration_20260204_AddHiddenCopyByWorkflowToItemResponse", e)
        }
    }
}
