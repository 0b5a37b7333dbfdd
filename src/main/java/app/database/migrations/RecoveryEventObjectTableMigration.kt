/*
 * Rebuilds recoveryeventobject with recoveryEventId made NOT NULL. It creates the new table,
 * copies all rows, drops the old table and renames the new one, in that order.
 */
package app.database.migrations

import android.database.sqlite.SQLiteDatabase

object RecoveryEventObjectTableMigration {
    fun migrate(db: SQLiteDatabase) {
        db.execSQL(
            """
            CREATE TABLE recoveryeventobject_new (
                id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
                recoveryEventId INTEGER NOT NULL DEFAULT 0,
                dataObject TEXT,
                recoveryEventObjectStatus TEXT
            )
            """.trimIndent()
        )

        // A NULL recoveryEventId becomes 0, while ids and the other columns are copied unchanged,
        // so existing rows keep their ids.
        db.execSQL(
            """
            INSERT INTO recoveryeventobject_new (id, recoveryEventId, dataObject, recoveryEventObjectStatus)
            SELECT id,
                   COALESCE(recoveryEventId, 0),
                   dataObject,
                   recoveryEventObjectStatus
            FROM recoveryeventobject
            """.trimIndent()
        )

        db.execSQL("DROP TABLE IF EXISTS recoveryeventobject")

        db.execSQL("ALTER TABLE recoveryeventobject_new RENAME TO recoveryeventobject")
    }
}
