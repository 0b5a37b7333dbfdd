package app.database.migrations

import android.database.sqlite.SQLiteDatabase

/**
 * Rebuilds chartcombobar to match the entity; ids and chartComboCombo_id are copied as they are.
 */
object ChartComboBarMigration {

    /**
     * DROP has no IF EXISTS, so a missing chartcombobar table throws after chartcombobar_new
     * exists.
     */
    fun migrate(db: SQLiteDatabase) {
        // 1. Cria a estrutura EXATAMENTE como o Room espera.
        db.execSQL("""
            CREATE TABLE IF NOT EXISTS chartcombobar_new (
                id INTEGER PRIMARY KEY NOT NULL,
                title TEXT,
                chartComboCombo_id INTEGER
            )
        """.trimIndent())

        // 2. Copia os dados.
        db.execSQL("""
            INSERT INTO chartcombobar_new (id, title, chartComboCombo_id)
            SELECT id, title, chartComboCombo_id FROM chartcombobar
        """.trimIndent())

        // 3. Limpa a antiga
        db.execSQL("DROP TABLE chartcombobar")

        // 4. Renomeia a nova
        db.execSQL("ALTER TABLE chartcombobar_new RENAME TO chartcombobar")
    }
}
