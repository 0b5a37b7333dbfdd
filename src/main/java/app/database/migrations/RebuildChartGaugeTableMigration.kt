package app.database.migrations

import android.database.sqlite.SQLiteDatabase

/**
 * Complete rebuild of chartgauge table.
 *
 * NULLs in the NOT NULL columns are replaced with defaults while copying.
 */
object RebuildChartGaugeTableMigration {
    /**
     * The old table may hold NULLs in columns that are NOT NULL here; each is replaced, for
     * example a NULL value becomes 0.0.
     */
    fun migrate(db: SQLiteDatabase) {
        // Create new table
        db.execSQL(
            """
CREATE TABLE chartgauge_new (
    id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
    type INTEGER NOT NULL DEFAULT 0,
    title TEXT,
    date TEXT,
    value REAL NOT NULL DEFAULT 0,
    hasNetworkError INTEGER NOT NULL DEFAULT 0,
    locked INTEGER NOT NULL DEFAULT 0
)
        """.trimIndent()
        )
        
        // Copy data from old table to new table
        db.execSQL(
            """
            INSERT INTO chartgauge_new (id, type, title, date, value, hasNetworkError, locked)
            SELECT
                id,
                COALESCE(type, 0),
                title,
                date,
                COALESCE(value, 0.0),
                COALESCE(hasNetworkError, 0),
                COALESCE(locked, 0)
            FROM chartgauge
            """.trimIndent()
        )
        
        // Drop old table and rename new one
        db.execSQL("DROP TABLE IF EXISTS chartgauge")
        // The rename comes after the drop so the rebuilt table takes over the original name
        // chartgauge.
        db.execSQL("ALTER TABLE chartgauge_new RENAME TO chartgauge")
    }
}
