/*
 * Rebuilds the tensorflowinfo table so accuracy and itemId become NOT NULL with default 0. migrate
 * creates tensorflowinfo_new, copies every row, drops the old table and renames the new one into
 * its place, and the copy must run before the drop.
 */
package app.database.migrations

import android.database.sqlite.SQLiteDatabase

import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * Migration para recriar a tabela tensorflowinfo (colunas NOT NULL + DEFAULT).
 * Cria tabela nova, migra dados com COALESCE, substitui antiga.
 */
@Instrumented
object TensorflowInfoTableMigration {
    fun migrate(db: SQLiteDatabase) {
        db.execSQL(
            """
            CREATE TABLE tensorflowinfo_new (
                id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
                accuracy REAL NOT NULL DEFAULT 0,
                itemId INTEGER NOT NULL DEFAULT 0,
                localFile TEXT
            )
            """.trimIndent()
        )
        // For example, a row with accuracy NULL and itemId 7 is copied as accuracy 0.0 and itemId
        // 7. The REAL column gets a 0.0 literal, and id and localFile are kept.
        db.execSQL(
            """
            INSERT INTO tensorflowinfo_new (id, accuracy, itemId, localFile)
            SELECT id,
                   COALESCE(accuracy, 0.0),
                   COALESCE(itemId, 0),
                   localFile
            FROM tensorflowinfo
            """.trimIndent()
        )
        db.execSQL("DROP TABLE IF EXISTS tensorflowinfo")
        db.execSQL("ALTER TABLE tensorflowinfo_new RENAME TO tensorflowinfo")
    }
}
