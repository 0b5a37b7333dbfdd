/*
 * Rebuilds the responsible table so has_access_responsible becomes NOT NULL with default 0.
 * migrate creates responsible_new, copies every row with a NULL flag turned into 0, drops the old
 * table and renames the new one into its place, and the copy must run before the drop.
 */
package app.database.migrations

import android.database.sqlite.SQLiteDatabase

import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * Migration para recriar a tabela responsible.
 * Cria tabela nova, migra dados (has_access_responsible nulo vira 0), substitui antiga.
 */
@Instrumented
object ResponsibleTableMigration {
    fun migrate(db: SQLiteDatabase) {
        db.execSQL(
            """
            CREATE TABLE responsible_new (
                id INTEGER PRIMARY KEY NOT NULL,
                name TEXT,
                type TEXT,
                has_access_responsible INTEGER NOT NULL DEFAULT 0
            )
            """.trimIndent()
        )
        // id is copied as it is, so row ids survive; a row with has_access_responsible NULL is
        // stored with 0.
        db.execSQL(
            """
            INSERT INTO responsible_new (id, name, type, has_access_responsible)
            SELECT id,
                   name,
                   type,
                   COALESCE(has_access_responsible, 0)
            FROM responsible
            """.trimIndent()
        )
        db.execSQL("DROP TABLE IF EXISTS responsible")
        db.execSQL("ALTER TABLE responsible_new RENAME TO responsible")
    }
}
