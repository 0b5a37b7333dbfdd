/*
 * Adds a nullable integer column to the checklist table, so existing rows hold NULL. Any exception
 * is logged and swallowed.
 */
package app.database.migrations

import android.database.sqlite.SQLiteDatabase
import logging.AppLogger

object AddIdentifierItemIdToChecklistMigration {
    fun migrate(db: SQLiteDatabase) {
        try {
            db.execSQL("ALTER TABLE checklist ADD COLUMN identifierItemId INTEGER")
        } catch (ex: Throwable) {
            AppLogger.d("Migration_20260311_AddIdentifierItemIdToChecklist", ex)
        }
    }
}
