package app.database.migrations

import android.database.sqlite.SQLiteDatabase

/**
 * Rebuilds chartbarpoint so value is NOT NULL; old NULL values become 0.0.
 */
object ChartBarPointMigration {

    /**
     * Without COALESCE a single NULL value would fail the NOT NULL constraint and abort the copy.
     */
    fun migrate(db: SQLiteDatabase) {
        // 1. Cria a nova tabela alinhada com o Entity
        db.execSQL("""
            CREATE TABLE IF NOT EXISTS chartbarpoint_new (
                id INTEGER PRIMARY KEY NOT NULL,
                name TEXT,
                value REAL NOT NULL,
                chartBarLine_id INTEGER
            )
        """.trimIndent())

        // 2. Copia os dados tratando o caso onde 'value' poderia vir nulo
        db.execSQL("""
            INSERT INTO chartbarpoint_new (id, name, value, chartBarLine_id)
            SELECT id, name, COALESCE(value, 0.0), chartBarLine_id FROM chartbarpoint
        """.trimIndent())

        // 3. Remove a tabela antiga
        db.execSQL("DROP TABLE chartbarpoint")

        // 4. Renomeia a nova
        db.execSQL("ALTER TABLE chartbarpoint_new RENAME TO chartbarpoint")
    }
}
