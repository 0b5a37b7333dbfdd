package app.database.migrations

import android.database.sqlite.SQLiteDatabase

/**
 * Rebuilds region as create-copy-drop-rename, since SQLite cannot change a column's constraints in
 * place. Must run after the old table exists, or the copy step fails.
 */
object RegionTableMigration {
    /**
     * The index is created after the rename so it attaches to the final table; a second run fails
     * because the index already exists.
     */
    fun migrate(db: SQLiteDatabase) {
        // Create new table with correct schema
        db.execSQL("""
            CREATE TABLE IF NOT EXISTS region_new (
                id INTEGER PRIMARY KEY NOT NULL,
                name TEXT
            )
        """.trimIndent())

        // Copy data from old table
        db.execSQL("""
            INSERT INTO region_new (id, name)
            SELECT id, name FROM region
        """.trimIndent())

        // Drop old table
        db.execSQL("DROP TABLE IF EXISTS region")

        // Rename new table to old name
        db.execSQL("ALTER TABLE region_new RENAME TO region")

        // Create index on name
        db.execSQL("CREATE INDEX index_region_name ON region(name)")
    }
}
