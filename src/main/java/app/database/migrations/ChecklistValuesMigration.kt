package app.database.migrations

import android.database.sqlite.SQLiteDatabase

import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * Migration de `checklistvalues`:
 * Recria a tabela preservando dados existentes e garantindo `id` como PRIMARY KEY (AUTOINCREMENT).
 * Como não há colunas com `DEFAULT` aqui, a cópia é direta.
 */
@Instrumented
internal object ChecklistValuesMigration {
    /**
     * Rebuilds checklistvalues with id as AUTOINCREMENT key. Every other column stays nullable
     * TEXT, so no COALESCE is needed. checklistId is TEXT here while other tables hold it as
     * INTEGER.
     */
    fun migrate(db: SQLiteDatabase) {
        // Cria tabela temporária com o schema atualizado
        db.execSQL(
            """
            CREATE TABLE checklistvalues_new (
                id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
                checklistId TEXT,
                valueMedal TEXT,
                valueNotApply TEXT,
                valueGood TEXT,
                valueRegular TEXT,
                valueBad TEXT,
                valueYes TEXT,
                valueNo TEXT
            )
            """.trimIndent()
        )

        // Copia dados existentes preservando chaves explícitas
        db.execSQL(
            """
            INSERT INTO checklistvalues_new (id, checklistId, valueMedal, valueNotApply, valueGood, valueRegular, valueBad, valueYes, valueNo)
            SELECT id,
                   checklistId,
                   valueMedal,
                   valueNotApply,
                   valueGood,
                   valueRegular,
                   valueBad,
                   valueYes,
                   valueNo
            FROM checklistvalues
            """.trimIndent()
        )

        // Substitui a tabela antiga pela nova
        db.execSQL("DROP TABLE IF EXISTS checklistvalues")
        // The rename must follow the drop. Until then both tables exist, and the copy has already
        // preserved explicit ids, so AUTOINCREMENT continues above the highest copied id.
        db.execSQL("ALTER TABLE checklistvalues_new RENAME TO checklistvalues")
    }
}
