/*
 * Adds a nullable text column to the actions table, so existing rows get NULL. Any exception is
 * logged rather than rethrown.
 */
package app.database.migrations

import android.database.sqlite.SQLiteDatabase
import logging.AppLogger

object AddUuidToActionsMigration {
    fun migrate(db: SQLiteDatabase) {
        try {
            db.execSQL("ALTER TABLE actions ADD COLUMN uuid TEXT")
        } catch (ex: Throwable) {
            AppLogger.d("Migration_20260312_AddUuidToActions", ex)
        }
    }
}
