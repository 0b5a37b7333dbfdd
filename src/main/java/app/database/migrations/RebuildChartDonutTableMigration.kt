package app.database.migrations

import android.database.sqlite.SQLiteDatabase

/**
 * Complete rebuild of chartdonut table, with date as TEXT.
 */
object RebuildChartDonutTableMigration {
    /**
     * COALESCE is needed because the old table may hold NULLs that the new NOT NULL columns
     * reject; title and date copy through as they are.
     */
    fun migrate(db: SQLiteDatabase) {
        // Create new table
        db.execSQL("""
CREATE TABLE chartdonut_new (
    id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
    type INTEGER NOT NULL DEFAULT 0,
    title TEXT,
    date TEXT,
    hasNetworkError INTEGER NOT NULL DEFAULT 0,
    locked INTEGER NOT NULL DEFAULT 0
)
        """.trimIndent())
        
        // Copy data, forcing non-null values for the NOT NULL columns
        db.execSQL("""
            INSERT INTO chartdonut_new (id, type, title, date, hasNetworkError, locked)
            SELECT id,
                   COALESCE(type, 0),
                   title,
                   date,
                   COALESCE(hasNetworkError, 0),
                   COALESCE(locked, 0)
            FROM chartdonut
        """.trimIndent())
        
        // Dropping before the rename frees the name chartdonut for the new table.
        db.execSQL("DROP TABLE IF EXISTS chartdonut")
        db.execSQL("ALTER TABLE chartdonut_new RENAME TO chartdonut")
    }
}
