/*
 * Rebuilds the syncevent table so checklistResponseId becomes NOT NULL with default 0. migrate
 * creates syncevent_new, copies every row, drops the old table and renames the new one into its
 * place, and the copy must run before the drop.
 */
package app.database.migrations

import android.database.sqlite.SQLiteDatabase

import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * Migration para recriar a tabela syncevent (checklistResponseId NOT NULL + DEFAULT).
 * Cria tabela nova, migra dados com COALESCE, substitui antiga.
 */
@Instrumented
object SyncEventTableMigration {
    fun migrate(db: SQLiteDatabase) {
        db.execSQL(
            """
            CREATE TABLE syncevent_new (
                id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
                checklistResponseId INTEGER NOT NULL DEFAULT 0,
                syncFrom TEXT,
                createDate INTEGER
            )
            """.trimIndent()
        )
        // A row with checklistResponseId NULL is copied with 0, while id, syncFrom and createDate
        // are kept unchanged.
        db.execSQL(
            """
            INSERT INTO syncevent_new (id, checklistResponseId, syncFrom, createDate)
            SELECT id,
                   COALESCE(checklistResponseId, 0),
                   syncFrom,
                   createDate
            FROM syncevent
            """.trimIndent()
        )
        db.execSQL("DROP TABLE IF EXISTS syncevent")
        db.execSQL("ALTER TABLE syncevent_new RENAME TO syncevent")
    }
}
