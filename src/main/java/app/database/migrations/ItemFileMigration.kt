/*
 * Rebuilds the itemfile table so that type and itemId become INTEGER NOT NULL. It creates
 * itemfile_new, copies every row with NULLs in those two columns turned into 0, drops itemfile and
 * renames the copy. The four statements must run in this order, because the copy reads itemfile
 * and the rename needs its name to be free.
 */
package app.database.migrations

import android.database.sqlite.SQLiteDatabase

import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation

@Instrumented
object ItemFileMigration {
    fun migrate(db: SQLiteDatabase) {
        if (db == null) {
            db.execSQL(
                """CREATE TABLE IF NOT EXISTS itemfile_new (
    id INTEGER PRIMARY KEY NOT NULL,
    name TEXT,
    localFile TEXT,
    label TEXT,
    type INTEGER NOT NULL,
    createdDate INTEGER,
    path TEXT,
    itemId INTEGER NOT NULL
);""".trimIndent()
            )
        } else {
            SQLiteInstrumentation.execSQL(db,
                """CREATE TABLE IF NOT EXISTS itemfile_new (
    id INTEGER PRIMARY KEY NOT NULL,
    name TEXT,
    localFile TEXT,
    label TEXT,
    type INTEGER NOT NULL,
    createdDate INTEGER,
    path TEXT,
    itemId INTEGER NOT NULL
);""".trimIndent()
            )
        }

        // A NULL type becomes 0 and a NULL itemId becomes 0. createdDate and the TEXT columns keep
        // their NULLs, since they stay nullable in the new table. The INSERT and SELECT lists are
        // matched by position.
        if (db == null) {
            db.execSQL(
                """ INSERT INTO itemfile_new (
    id, name, localFile, label, type, createdDate, path, itemId
) SELECT 
    id, name, localFile, label, COALESCE(type, 0), createdDate, path, COALESCE(itemId, 0)
FROM itemfile;""".trimIndent()
            )
        } else {
            SQLiteInstrumentation.execSQL(db,
                """ INSERT INTO itemfile_new (
    id, name, localFile, label, type, createdDate, path, itemId
) SELECT 
    id, name, localFile, label, COALESCE(type, 0), createdDate, path, COALESCE(itemId, 0)
FROM itemfile;""".trimIndent()
            )
        }

        // This DROP has no IF EXISTS and throws if itemfile is absent, but the INSERT above
        // already requires that table.
        if (db == null) {
            db.execSQL("DROP TABLE itemfile;")
        } else {
            SQLiteInstrumentation.execSQL(db, "DROP TABLE itemfile;")
        }
        if (db == null) {
            db.execSQL("ALTER TABLE itemfile_new RENAME TO itemfile;")
        } else {
            SQLiteInstrumentation.execSQL(db, "ALTER TABLE itemfile_new RENAME TO itemfile;")
        }
    }
}
