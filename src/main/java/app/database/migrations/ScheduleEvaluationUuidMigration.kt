package app.database.migrations

import android.database.sqlite.SQLiteDatabase

/**
 * Existing schedules get NULL in the new column.
 */
object ScheduleEvaluationUuidMigration {

    /**
     * Adds evaluationUuid column to Schedule table.
     */
    fun migrate(db: SQLiteDatabase) {
        // Add evaluationUuid column - no default value as it's nullable
        db.execSQL("ALTER TABLE schedule ADD COLUMN evaluationUuid TEXT")
    }
}
