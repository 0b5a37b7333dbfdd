/*
 * Adds a NOT NULL integer column defaulting to 0 to the checklist table. Any failure, such as the
 * column already existing, is only logged.
 */
package app.database.migrations

import android.database.sqlite.SQLiteDatabase
import logging.AppLogger

object AddGenerateActionPlanWhileApplyingToChecklistMigration {
    fun migrate(db: SQLiteDatabase) {
        try {
            // SQLite needs a non-null default to add a NOT NULL column, and existing rows read as
            // 0.
            db.execSQL("ALTER TABLE checklist ADD COLUMN generateActionPlanWhileApplying INTEGER NOT NULL DEFAULT 0")
        } catch (ex: Throwable) {
            AppLogger.d("Migration_20260330_AddGenerateActionPlanWhileApplyingToChecklist", ex)
        }
    }
}
