/*
 * Rebuilds logerror with an AUTOINCREMENT id by copying its rows into logerror_new, dropping
 * logerror and renaming the copy.
 */
package app.database.migrations

import android.database.sqlite.SQLiteDatabase

object LogErrorTableMigration {
    fun migrate(db: SQLiteDatabase) {
        // IF NOT EXISTS reuses a leftover logerror_new, and an id already in it then fails the
        // copy.
        db.execSQL("""
            CREATE TABLE IF NOT EXISTS logerror_new (
                id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
                title TEXT,
                stack TEXT,
                name TEXT,
                date TEXT
            )
        """.trimIndent())

        db.execSQL("""
            INSERT INTO logerror_new (id, title, stack, name, date)
            SELECT id, title, stack, name, date FROM logerror
        """.trimIndent())

        db.execSQL("DROP TABLE IF EXISTS logerror")
        db.execSQL("ALTER TABLE logerror_new RENAME TO logerror")
    }
}
