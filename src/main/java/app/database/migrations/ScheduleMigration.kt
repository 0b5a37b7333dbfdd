/*
 * Rebuilds the schedule table so that status, the three link ids, routeOrder and applyBefore
 * become NOT NULL with a zero default. Rows are copied from the old table with NULLs in those
 * columns replaced by zero, then the old table is dropped and schedule_new takes its name.
 */
package app.database.migrations

import android.database.sqlite.SQLiteDatabase

object ScheduleMigration {
    fun migrate(db: SQLiteDatabase) {
        db.execSQL(
            """
            CREATE TABLE schedule_new (
                id INTEGER PRIMARY KEY NOT NULL,
                status INTEGER NOT NULL DEFAULT 0,
                uuid TEXT,
                startedByAnotherUserDate TEXT,
                cancellationDate TEXT,
                exclusionDate TEXT,
                startDate TEXT,
                endDate TEXT,
                unitId INTEGER NOT NULL DEFAULT 0,
                evaluationId INTEGER NOT NULL DEFAULT 0,
                checklistId INTEGER NOT NULL DEFAULT 0,
                routeOrder INTEGER NOT NULL DEFAULT 0,
                note TEXT,
                applyBefore INTEGER NOT NULL DEFAULT 0
            )
            """.trimIndent()
        )
        
        // COALESCE turns NULLs into zero because inserting an explicit NULL ignores the column
        // DEFAULT and would break NOT NULL; for example, a row with routeOrder NULL is stored with
        // routeOrder 0. The date strings and note are copied as they are, NULL included.
        db.execSQL(
            """
            INSERT INTO schedule_new (
                id,
                status,
                uuid,
                startedByAnotherUserDate,
                cancellationDate,
                exclusionDate,
                startDate,
                endDate,
                unitId,
                evaluationId,
                checklistId,
                routeOrder,
                note,
                applyBefore
            )
            SELECT 
                id,
                COALESCE(status, 0),
                uuid,
                startedByAnotherUserDate,
                cancellationDate,
                exclusionDate,
                startDate,
                endDate,
                COALESCE(unitId, 0),
                COALESCE(evaluationId, 0),
                COALESCE(checklistId, 0),
                COALESCE(routeOrder, 0),
                note,
                COALESCE(applyBefore, 0)
            FROM schedule
            """.trimIndent()
        )

        // Dropping first frees the name schedule for the rename that follows.
        db.execSQL("DROP TABLE IF EXISTS schedule")
        db.execSQL("ALTER TABLE schedule_new RENAME TO schedule")
    }
}
