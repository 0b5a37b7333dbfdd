/*
 * Rebuilds itemoption so that itemId, `order` and itemOptionMandatoryId become INTEGER NOT NULL.
 * It creates itemoption_new, copies every row with NULLs in those columns turned into 0, drops
 * itemoption and renames the copy. This order is required because the copy reads the old table.
 */
package app.database.migrations

import android.database.sqlite.SQLiteDatabase

import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation

@Instrumented
object ItemOptionMigration {
    fun migrate(db: SQLiteDatabase) {

        if (db == null) {
            db.execSQL(
                """CREATE TABLE IF NOT EXISTS itemoption_new (
    id INTEGER PRIMARY KEY NOT NULL,
    itemId INTEGER NOT NULL,
    text TEXT,
    value TEXT,
    `order` INTEGER NOT NULL,
    itemOptionMandatoryId INTEGER NOT NULL,
    itemOptionMandatory_id INTEGER,
    itemOptionMandatoryJson TEXT
)""".trimIndent()
            )
        } else {
            SQLiteInstrumentation.execSQL(db,
                """CREATE TABLE IF NOT EXISTS itemoption_new (
    id INTEGER PRIMARY KEY NOT NULL,
    itemId INTEGER NOT NULL,
    text TEXT,
    value TEXT,
    `order` INTEGER NOT NULL,
    itemOptionMandatoryId INTEGER NOT NULL,
    itemOptionMandatory_id INTEGER,
    itemOptionMandatoryJson TEXT
)""".trimIndent()
            )
        }

        // The two itemOptionMandatory columns are not filled from each other:
        // itemOptionMandatoryId NULL with itemOptionMandatory_id 5 gives 0 and 5, and a NULL
        // itemOptionMandatory_id stays NULL. `order` is quoted because ORDER is an SQL keyword.
        if (db == null) {
            db.execSQL(
                """INSERT INTO itemoption_new (id, itemId, text, value, `order`, itemOptionMandatoryId, itemOptionMandatory_id, itemOptionMandatoryJson)
SELECT 
    id,
    COALESCE(itemId, 0),
    text,
    value,
    COALESCE(`order`, 0),
    COALESCE(itemOptionMandatoryId, 0),
    itemOptionMandatory_id,
    itemOptionMandatoryJson
FROM itemoption""".trimIndent()
            )
        } else {
            SQLiteInstrumentation.execSQL(db,
                """INSERT INTO itemoption_new (id, itemId, text, value, `order`, itemOptionMandatoryId, itemOptionMandatory_id, itemOptionMandatoryJson)
SELECT 
    id,
    COALESCE(itemId, 0),
    text,
    value,
    COALESCE(`order`, 0),
    COALESCE(itemOptionMandatoryId, 0),
    itemOptionMandatory_id,
    itemOptionMandatoryJson
FROM itemoption""".trimIndent()
            )
        }

        // IF EXISTS keeps this DROP from throwing when itemoption is absent, though the INSERT
        // above already reads that table.
        if (db == null) {
            db.execSQL("DROP TABLE IF EXISTS itemoption")
        } else {
            SQLiteInstrumentation.execSQL(db, "DROP TABLE IF EXISTS itemoption")
        }

        if (db == null) {
            db.execSQL("ALTER TABLE itemoption_new RENAME TO itemoption")
        } else {
            SQLiteInstrumentation.execSQL(db, "ALTER TABLE itemoption_new RENAME TO itemoption")
        }
    }
}
