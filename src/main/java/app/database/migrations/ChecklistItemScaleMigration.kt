package app.database.migrations

import android.database.sqlite.SQLiteDatabase

import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * Migration de `checklistitemscale`:
 * Recria a tabela com `id` como PRIMARY KEY/AUTOINCREMENT
 * e insere com coalescência para garantir NOT NULL.
 */
@Instrumented
internal object ChecklistItemScaleMigration {
    /**
     * Unlike the other migrations here, this one owns its transaction, so callers must not expect
     * to commit or roll back its steps themselves.
     */
    fun migrate(db: SQLiteDatabase) {
        // Envolve todas as operações em uma transação para rollback automático em caso de erro
        db.beginTransaction()
        // Both checklist_id and checklistId are kept. Each takes its own value first, then the
        // other, then 0. Example: checklist_id NULL, checklistId 7 gives 7 in both. Values 3 and 7
        // both survive unchanged. Only checklistId is NOT NULL, but checklist_id is filled the
        // same way.
        try {
            db.execSQL(
                """
                CREATE TABLE checklistitemscale_new (
                    id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
                    checklist_id INTEGER,
                    checklistId INTEGER NOT NULL DEFAULT 0,
                    name TEXT,
                    weight REAL NOT NULL DEFAULT 0,
                    color TEXT,
                    defaultValue INTEGER
                )
                """.trimIndent()
            )

            // Insere preservando dados existentes sem forçar NULL em campos não-nulos.
            // Se houver divergência entre `checklist_id`/`checklistId`, preferimos um valor não-nulo
            // usando COALESCE duplo para evitar violações de NOT NULL.
            db.execSQL(
                """
                INSERT INTO checklistitemscale_new (id, checklist_id, checklistId, name, weight, color, defaultValue)
                SELECT 
                    id,
                    COALESCE(checklist_id, checklistId, 0) AS checklist_id,
                    COALESCE(checklistId, checklist_id, 0) AS checklistId,
                    name,
                    COALESCE(weight, 0) AS weight,
                    color,
                    defaultValue
                FROM checklistitemscale
                """.trimIndent()
            )

            // Dropping and renaming inside the transaction means a rollback restores the original
            // table and discards checklistitemscale_new.
            db.execSQL("DROP TABLE IF EXISTS checklistitemscale")
            db.execSQL("ALTER TABLE checklistitemscale_new RENAME TO checklistitemscale")

            // Marca a transação como bem-sucedida
            db.setTransactionSuccessful()
        } finally {
            // Finaliza a transação (executa rollback se não foi marcada como bem-sucedida)
            db.endTransaction()
        }
    }
}
