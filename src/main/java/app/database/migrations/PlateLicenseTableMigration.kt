/*
 * Rebuilds the platelicense table so that its id and numeric columns are NOT NULL. A new table is
 * created, every row is copied with NULLs replaced, the old table is dropped and the new one is
 * renamed into its place.
 */
package app.database.migrations

import android.database.sqlite.SQLiteDatabase

object PlateLicenseTableMigration {
    fun migrate(db: SQLiteDatabase) {
        // grade has no DEFAULT, unlike the other NOT NULL columns.
        db.execSQL(
            """
            CREATE TABLE platelicense_new (
                idLocal INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
                checklistResponseId INTEGER NOT NULL DEFAULT 0,
                itemId INTEGER NOT NULL DEFAULT 0,
                lastEvaluationId INTEGER NOT NULL DEFAULT 0,
                grade REAL NOT NULL,
                initialDate TEXT,
                finalDate TEXT,
                unitId INTEGER NOT NULL DEFAULT 0,
                unit TEXT,
                userId INTEGER NOT NULL DEFAULT 0,
                userEmail TEXT,
                user TEXT,
                versionId INTEGER NOT NULL DEFAULT 0,
                version TEXT,
                status TEXT,
                sync INTEGER NOT NULL DEFAULT 0,
                itemResponseId INTEGER NOT NULL DEFAULT 0
            )
            """.trimIndent()
        )

        // The DEFAULT clauses only cover inserts that omit a column, and this copy lists every
        // column, so COALESCE does the null handling: a row with grade NULL and sync NULL is
        // stored with 0.0 and 0. Copying idLocal keeps existing ids, and AUTOINCREMENT then hands
        // out ids above the largest copied one.
        db.execSQL(
            """
            INSERT INTO platelicense_new (
                idLocal, checklistResponseId, itemId, lastEvaluationId, grade,
                initialDate, finalDate, unitId, unit, userId, userEmail, user,
                versionId, version, status, sync, itemResponseId
            )
            SELECT 
                idLocal,
                COALESCE(checklistResponseId, 0),
                COALESCE(itemId, 0),
                COALESCE(lastEvaluationId, 0),
                COALESCE(grade, 0.0),
                initialDate,
                finalDate,
                COALESCE(unitId, 0),
                unit,
                COALESCE(userId, 0),
                userEmail,
                user,
                COALESCE(versionId, 0),
                version,
                status,
                COALESCE(sync, 0),
                COALESCE(itemResponseId, 0)
            FROM platelicense
            """.trimIndent()
        )

        db.execSQL("DROP TABLE IF EXISTS platelicense")
        db.execSQL("ALTER TABLE platelicense_new RENAME TO platelicense")
    }
}
