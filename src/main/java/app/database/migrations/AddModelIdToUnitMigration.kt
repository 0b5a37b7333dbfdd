/*
 * Adds to the actionplan table a nullable integer column whose default is NULL. Any exception is
 * logged at debug level and not rethrown.
 */
package app.database.migrations

import android.database.sqlite.SQLiteDatabase
import logging.AppLogger

object AddModelIdToUnitMigration {
    fun migrate(db: SQLiteDatabase) {
        try {
            db.execSQL("ALTER TABLE actionplan ADD COLUMN modelId INTEGER DEFAULT NULL")
        } catch (ex: Throwable) {
            AppLogger.d("Migration_20260220_AddModelIdToUnit", ex)
        }
    }
}
