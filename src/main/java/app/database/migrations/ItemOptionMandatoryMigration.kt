/*
 * Rebuilds itemoptionmandatory with six INTEGER NOT NULL DEFAULT 0 flag columns and an
 * AUTOINCREMENT id. It creates the _new table, copies every row with NULL flags turned into 0,
 * drops the old table and renames the copy. The copy must come before the drop because it reads
 * the old table.
 */
package app.database.migrations

import android.database.sqlite.SQLiteDatabase

import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation

@Instrumented
object ItemOptionMandatoryMigration {
    fun migrate(db: SQLiteDatabase) {
        if (db == null) {
            db.execSQL(
                """CREATE TABLE IF NOT EXISTS itemoptionmandatory_new (
    id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
    actionPlan INTEGER NOT NULL DEFAULT 0,
    runrunit INTEGER NOT NULL DEFAULT 0,
    `action` INTEGER NOT NULL DEFAULT 0,
    attachment INTEGER NOT NULL DEFAULT 0,
    comment INTEGER NOT NULL DEFAULT 0,
    signature INTEGER NOT NULL DEFAULT 0
)""".trimIndent()
            )
        } else {
            SQLiteInstrumentation.execSQL(db,
                """CREATE TABLE IF NOT EXISTS itemoptionmandatory_new (
    id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
    actionPlan INTEGER NOT NULL DEFAULT 0,
    runrunit INTEGER NOT NULL DEFAULT 0,
    `action` INTEGER NOT NULL DEFAULT 0,
    attachment INTEGER NOT NULL DEFAULT 0,
    comment INTEGER NOT NULL DEFAULT 0,
    signature INTEGER NOT NULL DEFAULT 0
)""".trimIndent()
            )
        }

        // COALESCE is needed despite DEFAULT 0: a default applies only when a column is left out
        // of an INSERT, and inserting an explicit NULL into a NOT NULL column fails. For example,
        // a row with comment NULL and signature 1 is stored as 0 and 1. `action` is quoted because
        // ACTION is an SQLite keyword.
        if (db == null) {
            db.execSQL(
                """INSERT INTO itemoptionmandatory_new (id, actionPlan, runrunit, `action`, attachment, comment, signature)
SELECT 
    id, 
    COALESCE(actionPlan, 0), 
    COALESCE(runrunit, 0), 
    COALESCE(`action`, 0), 
    COALESCE(attachment, 0), 
    COALESCE(comment, 0), 
    COALESCE(signature, 0)
FROM itemoptionmandatory""".trimIndent()
            )
        } else {
            SQLiteInstrumentation.execSQL(db,
                """INSERT INTO itemoptionmandatory_new (id, actionPlan, runrunit, `action`, attachment, comment, signature)
SELECT 
    id, 
    COALESCE(actionPlan, 0), 
    COALESCE(runrunit, 0), 
    COALESCE(`action`, 0), 
    COALESCE(attachment, 0), 
    COALESCE(comment, 0), 
    COALESCE(signature, 0)
FROM itemoptionmandatory""".trimIndent()
            )
        }

        if (db == null) {
            db.execSQL("DROP TABLE IF EXISTS itemoptionmandatory")
        } else {
            SQLiteInstrumentation.execSQL(db, "DROP TABLE IF EXISTS itemoptionmandatory")
        }

        // Explicit ids are copied into the AUTOINCREMENT column, so SQLite raises the table's
        // sqlite_sequence entry to the largest copied id, and rows inserted later get ids above
        // every migrated one.
        if (db == null) {
            db.execSQL("ALTER TABLE itemoptionmandatory_new RENAME TO itemoptionmandatory")
        } else {
            SQLiteInstrumentation.execSQL(db, "ALTER TABLE itemoptionmandatory_new RENAME TO itemoptionmandatory")
        }
    }
}
