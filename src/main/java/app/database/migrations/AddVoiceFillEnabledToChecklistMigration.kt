/*
 * Adds a NOT NULL integer column defaulting to 0 to the checklist table, so existing rows read as
 * 0. Errors are logged and swallowed.
 */
package app.database.migrations

import android.database.sqlite.SQLiteDatabase
import logging.AppLogger

object AddVoiceFillEnabledToChecklistMigration {
    fun migrate(db: SQLiteDatabase) {
        try {
            db.execSQL("ALTER TABLE checklist ADD COLUMN voiceFillEnabled INTEGER NOT NULL DEFAULT 0")
        } catch (ex: Throwable) {
            AppLogger.d("Migration_20260224_AddChecklistVoiceFillEnabledColumn", ex)
        }
    }
}
