/*
 * Rebuilds contactresponse so that contactId and checklistResponseId are NOT NULL with default 0.
 * It uses the create, copy, drop, rename sequence, and any SQL error is thrown out.
 */
package app.database.migrations

import android.database.sqlite.SQLiteDatabase

object ContactResponseTableMigration {
    fun migrate(db: SQLiteDatabase) {
        db.execSQL(
            """
            CREATE TABLE contactresponse_new (
                id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
                contactId INTEGER NOT NULL DEFAULT 0,
                checklistResponseId INTEGER NOT NULL DEFAULT 0,
                email TEXT
            )
        """.trimIndent()
        )

        // A row whose contactId is NULL is copied with contactId 0. Email is passed through as it
        // is, NULL included.
        db.execSQL(
            """
            INSERT INTO contactresponse_new (id, contactId, checklistResponseId, email)
            SELECT id,
                   COALESCE(contactId, 0),
                   COALESCE(checklistResponseId, 0),
                   email
            FROM contactresponse
        """.trimIndent()
        )

        db.execSQL("DROP TABLE IF EXISTS contactresponse")
        db.execSQL("ALTER TABLE contactresponse_new RENAME TO contactresponse")
    }
}
