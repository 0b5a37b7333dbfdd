/*
 * Rebuilds logevent with an AUTOINCREMENT id and with lowRamMemory and percentFreeDisk as NOT
 * NULL. Rows are copied into logevent_new, then logevent is dropped and the copy renamed.
 */
package app.database.migrations

import android.database.sqlite.SQLiteDatabase

object LogEventTableMigration {
    /**
     * The two NOT NULL columns have no DEFAULT, so COALESCE supplies 0. A row with a NULL
     * percentFreeDisk is stored with 0 instead of failing the insert. The action column is quoted
     * because ACTION is an SQLite keyword.
     */
    fun migrate(db: SQLiteDatabase) {
        // Create new table with AUTOINCREMENT
        db.execSQL("""
            CREATE TABLE IF NOT EXISTS logevent_new (
                id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
                `action` TEXT,
                android TEXT,
                date TEXT,
                lowRamMemory INTEGER NOT NULL,
                observation TEXT,
                version TEXT,
                percentFreeDisk INTEGER NOT NULL
            )
        """.trimIndent())

        // Copy data from old table
        db.execSQL("""
            INSERT INTO logevent_new (id, `action`, android, date, lowRamMemory, observation, version, percentFreeDisk)
            SELECT id, `action`, android, date, COALESCE(lowRamMemory, 0), observation, version, COALESCE(percentFreeDisk, 0) FROM logevent
        """.trimIndent())

        // Drop old table
        db.execSQL("DROP TABLE IF EXISTS logevent")

        // Rename new table to old name
        db.execSQL("ALTER TABLE logevent_new RENAME TO logevent")
    }
}
