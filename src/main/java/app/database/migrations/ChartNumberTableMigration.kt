/*
 * Rebuilds chartnumber so that type, valueType, hasNetworkError and locked are NOT NULL with
 * default 0. The steps are to create a replacement table, copy the rows, drop the original and
 * rename. There is no try block, so any SQL failure escapes as an exception.
 */
package app.database.migrations

import android.database.sqlite.SQLiteDatabase

object ChartNumberTableMigration {
    fun migrate(db: SQLiteDatabase) {
        db.execSQL(
            """
            CREATE TABLE chartnumber_new (
                id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
                type INTEGER NOT NULL DEFAULT 0,
                title TEXT,
                date TEXT,
                icon TEXT,
                value TEXT,
                valueType INTEGER NOT NULL DEFAULT 0,
                hasNetworkError INTEGER NOT NULL DEFAULT 0,
                locked INTEGER NOT NULL DEFAULT 0
            )
        """.trimIndent()
        )

        // Each COALESCE turns NULL into 0 for a NOT NULL column; without it, one row with a NULL
        // locked would make the whole insert fail. Ids keep their values.
        db.execSQL(
            """
            INSERT INTO chartnumber_new (id, type, title, date, icon, value, valueType, hasNetworkError, locked)
            SELECT id,
                   COALESCE(type, 0),
                   title,
                   date,
                   icon,
                   value,
                   COALESCE(valueType, 0),
                   COALESCE(hasNetworkError, 0),
                   COALESCE(locked, 0)
            FROM chartnumber
        """.trimIndent()
        )

        // The drop must come after the copy and before the rename, because the target name stays
        // taken until the old table is gone.
        db.execSQL("DROP TABLE IF EXISTS chartnumber")
        db.execSQL("ALTER TABLE chartnumber_new RENAME TO chartnumber")
    }
}
