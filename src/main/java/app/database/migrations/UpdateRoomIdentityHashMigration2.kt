/*
 * Overwrites the identity hash Room keeps in room_master_table with a fixed value, which Room
 * checks on open; errors are only logged.
 */
package app.database.migrations

import android.database.sqlite.SQLiteDatabase
import logging.AppLogger

/**
 * Migration: Update Room identity hash in room_master_table
 */
object UpdateRoomIdentityHashMigration2 {
    fun migrate(db: SQLiteDatabase) {
        try {
            db.execSQL("UPDATE room_master_table SET identity_hash = 'd17cd7ba1246916ec89e19d231374bc6'")
        } catch (e: Throwable) {
            AppLogger.d("Migration_20260209_UpdateRoomIdentityHash", e)
        }
    }
}
