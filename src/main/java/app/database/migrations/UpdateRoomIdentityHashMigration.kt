/*
 * Overwrites the identity hash stored in Room's master table with a fixed value, which Room
 * compares with its expected schema hash when it opens the database. Any failure is logged and
 * swallowed.
 */
package app.database.migrations

import android.database.sqlite.SQLiteDatabase
import logging.AppLogger

object UpdateRoomIdentityHashMigration {
    fun migrate(db: SQLiteDatabase) {
        try {
            db.execSQL("UPDATE room_master_table SET identity_hash = '1304e28a5d5bbc8bc4a9dc368b68f54e'")
        } catch (ex: Throwable) {
            AppLogger.d("Migration_20260227_UpdateRoomIdentityHash_AddAiFeedbackTextToItemResponse", ex)
        }
    }
}
