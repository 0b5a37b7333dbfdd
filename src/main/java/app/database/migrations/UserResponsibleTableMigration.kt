/*
 * Rebuilds userresponsible as a table of id, name and type, copying every row as it is, then
 * dropping the old table and renaming the new one.
 */
package app.database.migrations

import android.database.sqlite.SQLiteDatabase

object UserResponsibleTableMigration {
    fun migrate(db: SQLiteDatabase) {
        db.execSQL(
            """
            CREATE TABLE userresponsible_new (
                id INTEGER PRIMARY KEY NOT NULL,
                name TEXT,
                type TEXT
            )
            """.trimIndent()
        )
        
        // The old table must have all three columns, or this insert fails before anything is
        // dropped.
        db.execSQL(
            """
            INSERT INTO userresponsible_new (id, name, type)
            SELECT id,
                   name,
                   type
            FROM userresponsible
            """.trimIndent()
        )
        
        db.execSQL("DROP TABLE IF EXISTS userresponsible")
        
        db.execSQL(
            "ALTER TABLE userresponsible_new RENAME TO userresponsible"
        )
    }
}
