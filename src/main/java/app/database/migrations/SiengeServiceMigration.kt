/*
 * Rebuilds siengeservice with serviceId as its AUTOINCREMENT key and NOT NULL integer columns, by
 * copying into siengeservice_new, dropping the original and renaming the copy. The drop and rename
 * come only after the copy, which still reads the old table.
 */
package app.database.migrations

import android.database.sqlite.SQLiteDatabase

import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * Migration de `siengeservice`:
 * Recria a tabela com `serviceId` como PRIMARY KEY/AUTOINCREMENT e coage `NULL`
 * para os valores padrão nas colunas NOT NULL.
 */
@Instrumented
internal object SiengeServiceMigration {
    fun migrate(db: SQLiteDatabase) {
        db.execSQL(
            """
            CREATE TABLE siengeservice_new (
                serviceId INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
                siengeEnterpriseId INTEGER NOT NULL DEFAULT 0,
                parentServiceId INTEGER,
                unitId INTEGER NOT NULL DEFAULT 0,
                type INTEGER NOT NULL DEFAULT 0,
                description TEXT,
                childType INTEGER
            )
            """.trimIndent()
        )

        // COALESCE(serviceId, NULL) yields serviceId unchanged. A row whose serviceId is NULL gets
        // a fresh key from SQLite, since a NULL inserted into an INTEGER PRIMARY KEY is
        // auto-assigned. parentServiceId and childType stay nullable.
        db.execSQL(
            """
            INSERT INTO siengeservice_new (
                serviceId,
                siengeEnterpriseId,
                parentServiceId,
                unitId,
                type,
                description,
                childType
            )
            SELECT 
                COALESCE(serviceId, NULL),
                COALESCE(siengeEnterpriseId, 0),
                parentServiceId,
                COALESCE(unitId, 0),
                COALESCE(type, 0),
                description,
                childType
            FROM siengeservice
            """.trimIndent()
        )

        db.execSQL("DROP TABLE IF EXISTS siengeservice")
        db.execSQL("ALTER TABLE siengeservice_new RENAME TO siengeservice")
    }
}
