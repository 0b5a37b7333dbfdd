package app.database.migrations

import android.database.sqlite.SQLiteDatabase

/**
 * Complete rebuild of chartdonutpiece table with value as INTEGER NOT NULL.
 */
object RebuildChartDonutPieceTableMigration {
    /**
     * The copy must finish before the drop; a NULL value would otherwise violate NOT NULL and fail
     * the insert.
     */
    fun migrate(db: SQLiteDatabase) {
        // Create new table
        db.execSQL(
            """
CREATE TABLE chartdonutpiece_new (
    id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
    name TEXT,
    value INTEGER NOT NULL,
    chartDonut_id INTEGER
)
        """.trimIndent()
        )
        
        // Copy old data to new table, forcing value to a safe non-null integer
        db.execSQL(
            """
            INSERT INTO chartdonutpiece_new (id, name, value, chartDonut_id)
            SELECT id, name, COALESCE(value, 0), chartDonut_id FROM chartdonutpiece
            """.trimIndent()
        )
        
        // Replace old table
        db.execSQL("DROP TABLE IF EXISTS chartdonutpiece")
        db.execSQL("ALTER TABLE chartdonutpiece_new RENAME TO chartdonutpiece")
    }
}
