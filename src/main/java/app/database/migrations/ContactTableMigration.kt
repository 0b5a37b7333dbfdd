/*
 * Rebuilds the contact table so that checklistId and required are NOT NULL. Rows are copied one at
 * a time through a cursor instead of with INSERT ... SELECT. Each row is read, NULL integers
 * become 0, and the row is written to contact_new with bound arguments. After that the old table
 * is dropped and the new one renamed.
 */
package app.database.migrations

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase

object ContactTableMigration {
    fun migrate(db: SQLiteDatabase) {
        db.execSQL(
            """
            CREATE TABLE contact_new (
                id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
                email TEXT,
                name TEXT,
                checklistId INTEGER NOT NULL DEFAULT 0,
                required INTEGER NOT NULL DEFAULT 0
            )
        """.trimIndent()
        )

        // The column order in this query fixes the indexes 0 to 4 that are read below.
        val cursor: Cursor = db.rawQuery("SELECT id, email, name, checklistId, required FROM contact", null)

        while (cursor.moveToNext()) {
            val id = cursor.getInt(0)
            val email = if (!cursor.isNull(1)) cursor.getString(1) else null
            val name = if (!cursor.isNull(2)) cursor.getString(2) else null
            // A NULL checklistId or required becomes 0, which matches the NOT NULL default. Email
            // and name stay NULL.
            val checklistId = if (!cursor.isNull(3)) cursor.getInt(3) else 0
            val required = if (!cursor.isNull(4)) cursor.getInt(4) else 0

            db.execSQL(
                "INSERT INTO contact_new (id, email, name, checklistId, required) VALUES (?, ?, ?, ?, ?)",
                arrayOf(id, email, name, checklistId, required)
            )
        }
        cursor.close()

        // The old table is dropped only after the loop has copied every row.
        db.execSQL("DROP TABLE IF EXISTS contact")
        db.execSQL("ALTER TABLE contact_new RENAME TO contact")
    }
}
