package app.database.migrations

import android.database.sqlite.SQLiteDatabase

/**
 * Rebuilds productcustomfield with AUTOINCREMENT ids and a required type.
 */
object ProductCustomFieldTableMigration {
    /**
     * Type is copied with COALESCE, so a NULL type is stored as 0. The column DEFAULT does
     * not apply, because the value is given explicitly. IF NOT EXISTS reuses any leftover
     * productcustomfield_new, and duplicate ids then fail the copy.
     */
    fun migrate(db: SQLiteDatabase) {
        // Create new table with correct schema
        db.execSQL("""
            CREATE TABLE IF NOT EXISTS productcustomfield_new (
                id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
                product_id INTEGER,
                name TEXT,
                value TEXT,
                type INTEGER NOT NULL DEFAULT 0,
                localFile TEXT
            )
        """.trimIndent())

        // Copy data from old table
        db.execSQL("""
            INSERT INTO productcustomfield_new (id, product_id, name, value, type, localFile)
            SELECT id, product_id, name, value, COALESCE(type, 0), localFile
            FROM productcustomfield
        """.trimIndent())

        // Drop old table
        db.execSQL("DROP TABLE IF EXISTS productcustomfield")

        // Rename new table to old name
        db.execSQL("ALTER TABLE productcustomfield_new RENAME TO productcustomfield")
    }
}
