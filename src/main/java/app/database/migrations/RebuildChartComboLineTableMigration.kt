package app.database.migrations

import android.database.sqlite.SQLiteDatabase

/**
 * Complete rebuild of chartcomboline table through a copy into a new table.
 */
object RebuildChartComboLineTableMigration {
    /**
     * Ids are copied unchanged so chart rows that refer to these lines stay valid; drop then
     * rename keeps the original table name.
     */
    fun migrate(db: SQLiteDatabase) {
        // 1. Create new table
        db.execSQL("""
            CREATE TABLE IF NOT EXISTS chartcomboline_new (
                id INTEGER primary key autoincrement not null,
                title TEXT,
                chartComboCombo_id INTEGER
            )
        """.trimIndent())
        
        // 2. Copy data from old table
        db.execSQL("""
            INSERT INTO chartcomboline_new (id, title, chartcombocombo_id)
            SELECT id, title, chartcombocombo_id FROM chartcomboline
        """.trimIndent())
        
        // 3. Drop old table
        db.execSQL("DROP TABLE chartcomboline")
        
        // 4. Rename new table to original name
        db.execSQL("ALTER TABLE chartcomboline_new RENAME TO chartcomboline")
    }
}
