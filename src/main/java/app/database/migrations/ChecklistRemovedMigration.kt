/*
 * Rebuilds the checklistremoved table under a new schema in four ordered steps: it creates
 * checklistremoved_new, copies every row across, drops the old table, then renames the new one
 * into its place. The steps run inside whatever transaction the caller holds, if any.
 */
package app.database.migrations

import android.database.sqlite.SQLiteDatabase

import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * Migration de `checklistremoved`:
 * Recria com `id` PRIMARY KEY AUTOINCREMENT e coage `NULL` para 0 nas colunas NOT NULL.
 */
@Instrumented
internal object ChecklistRemovedMigration {
    fun migrate(db: SQLiteDatabase) {
        db.execSQL(
            """
            CREATE TABLE checklistremoved_new (
                id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
                checklistId INTEGER NOT NULL DEFAULT 0,
                userId INTEGER NOT NULL DEFAULT 0,
                companyId INTEGER NOT NULL DEFAULT 0,
                unitId INTEGER NOT NULL DEFAULT 0,
                date TEXT
            )
            """.trimIndent()
        )

        // Old NULLs in the four id columns become 0, so a row with a NULL userId is stored as 0
        // instead of breaking NOT NULL.
        db.execSQL(
            """
            INSERT INTO checklistremoved_new (id, checklistId, userId, companyId, unitId, date)
            SELECT 
                id,
                COALESCE(checklistId, 0),
                COALESCE(userId, 0),
                COALESCE(companyId, 0),
                COALESCE(unitId, 0),
                date
            FROM checklistremoved
            """.trimIndent()
        )

        db.execSQL("DROP TABLE IF EXISTS checklistremoved")
        db.execSQL("ALTER TABLE checklistremoved_new RENAME TO checklistremoved")
    }
}
