package app.database.migrations

import android.database.sqlite.SQLiteDatabase

import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation

/**
 * Migration para a tabela 'actionfile'.
 *
 * Esta migration:
 * 1. Cria uma nova tabela com o schema novo.
 * 2. Copia os dados da tabela antiga para a nova.
 * 3. Dropa a tabela antiga.
 * 4. Renomeia a nova tabela para 'actionfile'.
 */
@Instrumented
object ActionFileMigration {
    /**
     * Changes id to a NOT NULL primary key and type to NOT NULL. COALESCE fills type with 0 when
     * it is missing. Other columns are copied as they are, so NULLs stay NULL rather than taking
     * the defaults. A duplicate or NULL id in the old table makes the INSERT fail. The
     * unconditional DROP requires actionfile to exist.
     */
    fun migrate(database: SQLiteDatabase) {
        // 1) Cria a tabela nova com chave primária
        SQLiteInstrumentation.execSQL(database, """
            CREATE TABLE IF NOT EXISTS actionfile_new (
                id INTEGER PRIMARY KEY NOT NULL,
                name TEXT,
                localFile TEXT,
                label TEXT,
                type INTEGER NOT NULL,
                createdDate INTEGER,
                actionId INTEGER,
                storedName TEXT,
                syncS3 INTEGER DEFAULT 0, 
                deleted INTEGER DEFAULT 0,
                missingFile INTEGER DEFAULT 0,
                deletedDate INTEGER,
                attached INTEGER DEFAULT 0
            );
        """.trimIndent())

        // 2) Copia os dados da tabela antiga para a nova (utilizando COALESCE para o tipo, que pode ser nulo)
        SQLiteInstrumentation.execSQL(database, """
             INSERT INTO actionfile_new (
                id, name, localFile, label, type, createdDate, actionId, storedName, syncS3, deleted, missingFile, deletedDate, attached
            ) SELECT 
                id, name, localFile, label, COALESCE(type, 0), createdDate, actionId, storedName, syncS3, deleted, missingFile, deletedDate, attached
            FROM actionfile;
        """.trimIndent())

        // 3) Remove a tabela antiga
        SQLiteInstrumentation.execSQL(database, "DROP TABLE actionfile;")

        // 4) Renomeia a nova tabela para 'actionfile'
        SQLiteInstrumentation.execSQL(database, "ALTER TABLE actionfile_new RENAME TO actionfile;")
    }
}
