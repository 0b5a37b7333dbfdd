package app.database.migrations

import android.database.sqlite.SQLiteDatabase

/**
 * Rebuilds chartbarline to match the entity; ids and chartBar_id links are copied unchanged.
 */
object ChartBarLineMigration {

    /**
     * DROP has no IF EXISTS, so a missing chartbarline table makes this throw after
     * chartbarline_new is created.
     */
    fun migrate(db: SQLiteDatabase) {
        // 1. Cria a nova tabela alinhada com o Entity
        db.execSQL("""
            CREATE TABLE IF NOT EXISTS chartbarline_new (
                id INTEGER PRIMARY KEY NOT NULL,
                title TEXT,
                chartBar_id INTEGER
            )
        """.trimIndent())

        // 2. Copia os dados respeitando a ordem selecionada
        db.execSQL("""
            INSERT INTO chartbarline_new (id, title, chartBar_id)
            SELECT id, title, chartBar_id FROM chartbarline
        """.trimIndent())

        // 3. Limpa tabela antiga
        db.execSQL("DROP TABLE chartbarline")

        // 4. Renomeia
        db.execSQL("ALTER TABLE chartbarline_new RENAME TO chartbarline")
    }
}
