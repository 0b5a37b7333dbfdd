/*
 * Rebuilds categoryresult so that each (categoryId, checklistResponseId) pair appears at most once
 * and visible and both ids are NOT NULL. migrate creates categoryresult_new, copies rows column
 * for column, drops the old table and renames the new one.
 */
package app.database.migrations

import android.database.sqlite.SQLiteDatabase

import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation

@Instrumented
object CategoryResultMigration {
    /**
     * No COALESCE is applied, so old rows must already be non-null and unique on the pair: two
     * rows with categoryId 3 and checklistResponseId 7 make the INSERT fail before the drop runs.
     */
    fun migrate(database: SQLiteDatabase) {
        // 1. Criar nova tabela
        SQLiteInstrumentation.execSQL(database, """
            CREATE TABLE categoryresult_new (
                id INTEGER PRIMARY KEY NOT NULL,
                visible INTEGER NOT NULL DEFAULT 0,
                checklistResponseId INTEGER NOT NULL,
                categoryId INTEGER NOT NULL,
                partialResult TEXT,
                UNIQUE (`categoryId`,`checklistResponseId`)
            )
        """.trimIndent())

        // 2. Copiar dados
        SQLiteInstrumentation.execSQL(database, """
            INSERT INTO categoryresult_new (
                id, visible, checklistResponseId, categoryId, partialResult
            )
            SELECT
                id, visible, checklistResponseId, categoryId, partialResult
            FROM categoryresult
        """.trimIndent())

        // 3. Remover tabela antiga
        SQLiteInstrumentation.execSQL(database, "DROP TABLE IF EXISTS categoryresult")

        // 4. Renomear tabela
        SQLiteInstrumentation.execSQL(database, "ALTER TABLE categoryresult_new RENAME TO categoryresult")
    }
}
