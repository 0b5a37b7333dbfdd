/*
 * Rebuilds itemresponsefile under a schema where nearly every flag and counter is NOT NULL DEFAULT
 * 0. migrate creates itemresponsefile_new, copies each row while replacing nulls, drops the old
 * table, renames the new one and then creates indexes. The indexes come last because dropping the
 * old table also removes its indexes, and creating them after the rename attaches them to the
 * final table name.
 */
package app.database.migrations

import android.database.sqlite.SQLiteDatabase

import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation

@Instrumented
object ItemResponseFileMigration {
    /**
     * Nulls are replaced during the copy because an explicit NULL in an INSERT bypasses a column
     * DEFAULT and would break NOT NULL. The two parent-id columns fill each other: itemResponseId
     * null with itemResponse_id 12 stores 12 in both, while both null give itemResponseId 0 and
     * itemResponse_id null. A null id becomes 0 rather than a generated key.
     */
    fun migrate(database: SQLiteDatabase) {
        // 1. Criar nova tabela
        SQLiteInstrumentation.execSQL(database, """
            CREATE TABLE itemresponsefile_new (
                id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
                name TEXT,
                localFile TEXT,
                label TEXT,
                type INTEGER NOT NULL DEFAULT 0,
                createdDate INTEGER,
                itemResponseId INTEGER NOT NULL DEFAULT 0,
                itemResponse_id INTEGER,
                itemResponseFileId INTEGER NOT NULL DEFAULT 0,
                locationLatitude TEXT,
                locationLongitude TEXT,
                size INTEGER NOT NULL DEFAULT 0,
                file_missing INTEGER NOT NULL DEFAULT 0,
                syncS3 INTEGER NOT NULL DEFAULT 0,
                deleted INTEGER NOT NULL DEFAULT 0,
                deletedDate INTEGER,
                deletedSync INTEGER NOT NULL DEFAULT 0,
                storedName TEXT,
                isAttached INTEGER NOT NULL DEFAULT 0,
                isFromWorkflow INTEGER NOT NULL DEFAULT 0,
                isWorkflowDeleted INTEGER NOT NULL DEFAULT 0,
                recovery INTEGER NOT NULL DEFAULT 0,
                recoveryDate INTEGER NOT NULL DEFAULT 0,
                s3Url TEXT,
                fromAI INTEGER NOT NULL DEFAULT 0
            );
        """.trimIndent())

        // 2. Copiar dados tratando valores nulos
        SQLiteInstrumentation.execSQL(database, """
            INSERT INTO itemresponsefile_new (
                id, name, localFile, label, type, createdDate,
                itemResponseId, itemResponse_id, itemResponseFileId, locationLatitude, locationLongitude,
                size, file_missing, syncS3, deleted, deletedDate, deletedSync,
                storedName, isAttached, isFromWorkflow, isWorkflowDeleted,
                recovery, recoveryDate, s3Url, fromAI
            ) SELECT 
                COALESCE(id, 0),
                name,
                localFile,
                label,
                COALESCE(type, 0),
                createdDate,
                COALESCE(itemResponseId, itemResponse_id, 0),
                COALESCE(itemResponse_id, itemResponseId),
                COALESCE(itemResponseFileId, 0),
                locationLatitude,
                locationLongitude,
                COALESCE(size, 0),
                COALESCE(file_missing, 0),
                COALESCE(syncS3, 0),
                COALESCE(deleted, 0),
                deletedDate,
                COALESCE(deletedSync, 0),
                storedName,
                COALESCE(isAttached, 0),
                COALESCE(isFromWorkflow, 0),
                COALESCE(isWorkflowDeleted, 0),
                COALESCE(recovery, 0),
                COALESCE(recoveryDate, 0),
                s3Url,
                COALESCE(fromAI, 0)
            FROM itemresponsefile;
        """.trimIndent())

        // 3. Remover tabela antiga
        SQLiteInstrumentation.execSQL(database, "DROP TABLE IF EXISTS itemresponsefile")

        // 4. Renomear tabela
        SQLiteInstrumentation.execSQL(database, "ALTER TABLE itemresponsefile_new RENAME TO itemresponsefile")

        // 5. Adicionar índices
        SQLiteInstrumentation.execSQL(database, "CREATE INDEX IF NOT EXISTS idx_itemresponsefile_id ON itemresponsefile (id)")
        // Lets queries that filter or join on itemResponseId use an index instead of scanning the
        // whole table.
        SQLiteInstrumentation.execSQL(database, "CREATE INDEX IF NOT EXISTS idx_itemresponsefile_itemresponse ON itemresponsefile (itemResponseId)")
    }
}
