/*
 * Rebuilds unitfield as a table with exactly id, field, value and unit_id, copying every row
 * unchanged before the old table is dropped and the new one renamed in.
 */
package app.database.migrations

import android.database.sqlite.SQLiteDatabase

object UnitFieldTableMigration {
    fun migrate(db: SQLiteDatabase) {
        db.execSQL(
            """
            CREATE TABLE unitfield_new (
                id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
                field TEXT,
                value TEXT,
                unit_id INTEGER
            )
            """.trimIndent()
        )

        // Nothing is converted, as only id is declared NOT NULL.
        db.execSQL(
            """
            INSERT INTO unitfield_new (id, field, value, unit_id)
            SELECT id,
                   field,
                   value,
                   unit_id
            FROM unitfield
            """.trimIndent()
        )

        db.execSQL("DROP TABLE IF EXISTS unitfield")

        db.execSQL("ALTER TABLE unitfield_new RENAME TO unitfield")
    }
}
