/*
 * Rebuilds itemanswerwithai so its integer flag columns are NOT NULL. Rows go into
 * itemanswerwithai_new, then the old table is dropped and the copy renamed back. That order is
 * needed because the copy reads the old table and the rename needs its name free.
 */
package app.database.migrations

import android.database.sqlite.SQLiteDatabase

import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * Migration de `itemanswerwithai`:
 * Recria a tabela com as colunas inteiras como NOT NULL, coagindo `NULL` para 0 na cópia.
 */
@Instrumented
internal object ItemAnswerWithAiMigration {
    fun migrate(db: SQLiteDatabase) {
        db.execSQL(
            """
            CREATE TABLE itemanswerwithai_new (
                id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
                itemAnswerWithAi_id INTEGER NOT NULL DEFAULT 0,
                enabled INTEGER NOT NULL DEFAULT 0,
                block INTEGER NOT NULL DEFAULT 0,
                answerRevisionRequired INTEGER NOT NULL DEFAULT 1
            )
            """.trimIndent()
        )

        // Every NULL becomes 0 here, including answerRevisionRequired, whose column DEFAULT of 1
        // applies only to later inserts that omit that column.
        db.execSQL(
            """
            INSERT INTO itemanswerwithai_new (id, itemAnswerWithAi_id, enabled, block, answerRevisionRequired)
            SELECT id,
                   COALESCE(itemAnswerWithAi_id, 0),
                   COALESCE(enabled, 0),
                   COALESCE(block, 0),
                   COALESCE(answerRevisionRequired, 0)
            FROM itemanswerwithai
            """.trimIndent()
        )

        db.execSQL("DROP TABLE IF EXISTS itemanswerwithai")
        db.execSQL("ALTER TABLE itemanswerwithai_new RENAME TO itemanswerwithai")
    }
}
