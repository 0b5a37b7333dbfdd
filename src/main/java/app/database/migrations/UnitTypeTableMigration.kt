/*
 * Rebuilds unittype with an isSelected column, copying each id and name and dropping the old table
 * before the new one takes its name.
 */
package app.database.migrations

import android.database.sqlite.SQLiteDatabase

object UnitTypeTableMigration {
    fun migrate(db: SQLiteDatabase) {
        db.execSQL(
            """
            CREATE TABLE unittype_new (
                id INTEGER PRIMARY KEY NOT NULL,
                name TEXT,
                isSelected INTEGER NOT NULL DEFAULT 0
            )
            """.trimIndent()
        )

        // isSelected is written as 0 for every row, whatever the old table held.
        db.execSQL(
            """
            INSERT INTO unittype_new (id, name, isSelected)
            SELECT id, name, 0 FROM unittype
            """.trimIndent()
        )

        db.execSQL("DROP TABLE IF EXISTS unittype")

        db.execSQL("ALTER TABLE unittype_new RENAME TO unittype")
    }
}
