/*
 * Rebuilds itemfield so validate is INTEGER NOT NULL DEFAULT 0, copying rows through itemfield_new
 * before the old table is dropped and the new one renamed.
 */
package app.database.migrations

import android.database.sqlite.SQLiteDatabase

import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * Migration de `itemfield`:
 * Recria a tabela com `validate` como `INTEGER NOT NULL DEFAULT 0`, coagindo `NULL` para 0.
 */
@Instrumented
internal object ItemFieldMigration {
    fun migrate(db: SQLiteDatabase) {
        db.execSQL(
            """
            CREATE TABLE itemfield_new (
                id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
                type TEXT,
                label TEXT,
                value TEXT,
                validate INTEGER NOT NULL DEFAULT 0,
                item_id INTEGER
            )
            """.trimIndent()
        )

        // Explicit ids are kept, and with AUTOINCREMENT SQLite then records the largest copied id,
        // so later rows continue above it. A NULL validate is stored as 0.
        db.execSQL(
            """
            INSERT INTO itemfield_new (id, type, label, value, validate, item_id)
            SELECT id,
                   type,
                   label,
                   value,
                   COALESCE(validate, 0),
                   item_id
            FROM itemfield
            """.trimIndent()
        )

        db.execSQL("DROP TABLE IF EXISTS itemfield")
        db.execSQL("ALTER TABLE itemfield_new RENAME TO itemfield")
    }
}
