/*
 * Rebuilds chartcombocombo by creating a new table, copying every row with its id, dropping the
 * old table and renaming the new one into its place.
 */
package app.database.migrations

import android.database.sqlite.SQLiteDatabase

/**
 * Complete rebuild of chartcombocombo table through a copy into a new table.
 */
object RebuildChartComboComboTableMigration {
    fun migrate(db: SQLiteDatabase) {
        db.execSQL("""
            CREATE TABLE IF NOT EXISTS chartcombocombo_new (
                id INTEGER primary key autoincrement not null,
                bar_id INTEGER,
                chartCombo_id INTEGER,
                line_id INTEGER,
                title TEXT
            )
        """.trimIndent())
        
        // Ids are copied unchanged, so rows elsewhere that store these ids still match.
        db.execSQL("""
            INSERT INTO chartcombocombo_new (id, bar_id, chartCombo_id, line_id, title)
            SELECT id, bar_id, chartCombo_id, line_id, title FROM chartcombocombo
        """.trimIndent())
        
        // This must follow the copy. Errors here are not caught and reach the caller. A plain DROP
        // fails if the table is missing.
        db.execSQL("DROP TABLE chartcombocombo")
        db.execSQL("ALTER TABLE chartcombocombo_new RENAME TO chartcombocombo")
    }
}
