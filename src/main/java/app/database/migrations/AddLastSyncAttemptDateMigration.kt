package app.database.migrations

import android.database.sqlite.SQLiteDatabase

/**
 * Migration: Add lastSyncAttemptDate column to checklistresponse table
 */
object AddLastSyncAttemptDateMigration {
    /**
     * Unlike the other column additions this is not guarded, so a second run throws on the
     * duplicate column.
     */
    fun migrate(db: SQLiteDatabase) {
        db.execSQL("ALTER TABLE checklistresponse ADD COLUMN lastSyncAttemptDate INTEGER DEFAULT NULL")
    }
}
