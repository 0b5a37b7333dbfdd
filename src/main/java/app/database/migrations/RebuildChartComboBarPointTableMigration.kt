package app.database.migrations

import android.database.sqlite.SQLiteDatabase

/**
 * Complete rebuild of chartcombobarpoint table with value as REAL NOT NULL.
 */
object RebuildChartComboBarPointTableMigration {
    /**
     * Cursor-based copy: getDouble turns each stored value into a real, and NULLs become 0.0.
     */
    fun migrate(db: SQLiteDatabase) {
        // Create new table
        db.execSQL("""
CREATE TABLE chartcombobarpoint_new (
    id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
    name TEXT,
    value REAL NOT NULL  DEFAULT 0,
    chartComboBar_id INTEGER
)
        """.trimIndent())
        
        // Copy data from old table to new table
        db.rawQuery("SELECT id, name, value, chartComboBar_id FROM chartcombobarpoint", null).use { cursor ->
            while (cursor.moveToNext()) {
                val id = cursor.getInt(0)
                val name = cursor.getString(1)
                // Value is read as a double; NULL values become 0.0
                val valueRaw = if (!cursor.isNull(2)) cursor.getDouble(2) else 0.0
                // isNull is checked because getInt would turn a NULL foreign key into 0.
                val chartComboBarId = if (!cursor.isNull(3)) cursor.getInt(3) else null
                
                // Ids are copied unchanged, so rows that refer to these points stay linked.
                db.execSQL("INSERT INTO chartcombobarpoint_new (id, name, value, chartComboBar_id) VALUES (?, ?, ?, ?)",
                    arrayOf<Any?>(id, name, valueRaw, chartComboBarId))
            }
        }
        
        // Replace old table
        db.execSQL("DROP TABLE IF EXISTS chartcombobarpoint")
        db.execSQL("ALTER TABLE chartcombobarpoint_new RENAME TO chartcombobarpoint")
    }
}
