package app.database.migrations

import android.database.sqlite.SQLiteDatabase

/**
 * Complete rebuild of chartcombolinepoint table with value as REAL NOT NULL.
 */
object RebuildChartComboLinePointTableMigration {
    /**
     * Rows are copied through a cursor instead of INSERT SELECT so that each value is read with
     * getDouble, which turns stored integers or text into doubles.
     */
    fun migrate(db: SQLiteDatabase) {
        // Create new table
        db.execSQL("""
CREATE TABLE chartcombolinepoint_new (
    id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
    name TEXT,
    value REAL NOT NULL DEFAULT 0,
    chartComboLine_id INTEGER
)
        """.trimIndent())
        
        // Copy old data to new table row by row, reading value as a double
        db.rawQuery("SELECT id, name, value, chartComboLine_id FROM chartcombolinepoint", null).use { cursor ->
            while (cursor.moveToNext()) {
                val id = cursor.getInt(0)
                val name = cursor.getString(1)
                // NULL values become 0.0
                val valueRaw = if (!cursor.isNull(2)) cursor.getDouble(2) else 0.0
                // A NULL foreign key stays NULL rather than becoming 0, because getInt would
                // return 0 for it.
                val chartComboLineId = if (!cursor.isNull(3)) cursor.getInt(3) else null
                
                // Inserts run while the cursor on the old table is still open; the old table is
                // dropped only after use closes it.
                db.execSQL("INSERT INTO chartcombolinepoint_new (id, name, value, chartComboLine_id) VALUES (?, ?, ?, ?)",
                    arrayOf<Any?>(id, name, valueRaw, chartComboLineId))
            }
        }
        
        // Replace old table
        db.execSQL("DROP TABLE IF EXISTS chartcombolinepoint")
        db.execSQL("ALTER TABLE chartcombolinepoint_new RENAME TO chartcombolinepoint")
    }
}
