/*
 * Rebuilds recoveryevent so that status is NOT NULL. A new table is created, rows are copied
 * across, the old table is dropped and the new one takes its name.
 */
package app.database.migrations

import android.database.sqlite.SQLiteDatabase

object RecoveryEventTableMigration {
    fun migrate(db: SQLiteDatabase) {
        db.execSQL(
            """
            CREATE TABLE recoveryevent_new (
                id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
                eventType TEXT,
                status INTEGER NOT NULL DEFAULT 0,
                createdAt INTEGER,
                updatedAt INTEGER,
                realtimeDatabaseId TEXT
            )
            """.trimIndent()
        )

        // A NULL status is stored as 0 because the new column rejects NULL; every other column,
        // ids included, is copied unchanged.
        db.execSQL(
            """
            INSERT INTO recoveryevent_new (id, eventType, status, createdAt, updatedAt, realtimeDatabaseId)
            SELECT id,
                   eventType,
                   COALESCE(status, 0),
                   createdAt,
                   updatedAt,
                   realtimeDatabaseId
            FROM recoveryevent
            """.trimIndent()
        )

        db.execSQL("DROP TABLE IF EXISTS recoveryevent")

        db.execSQL("ALTER TABLE recoveryevent_new RENAME TO recoveryevent")
    }
}
