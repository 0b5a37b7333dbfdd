/*
 * Rebuilds the actionplanresponse table under a schema in which most columns are NOT NULL and id
 * is an AUTOINCREMENT key. migrate creates actionplanresponse_new, copies every existing row into
 * it, drops the old table and renames the new one into its place. The copy must run before the
 * drop, since the drop discards the only source of the rows.
 */
package app.database.migrations

import android.database.sqlite.SQLiteDatabase

import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation

@Instrumented
object ActionPlanResponseMigration {
    fun migrate(database: SQLiteDatabase) {
        // where, when and as are SQL keywords, so they are quoted here and backtick-quoted in the
        // copy below; unquoted, the CREATE would fail to parse.
        SQLiteInstrumentation.execSQL(database, """
            CREATE TABLE IF NOT EXISTS actionplanresponse_new (
                id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
                categoryId INTEGER NOT NULL,
                itemId INTEGER NOT NULL,
                checklistResponseId INTEGER NOT NULL,
                actionPlanId INTEGER NOT NULL,
                actionPlan_id INTEGER,
                what TEXT,
                why TEXT,
                'where' TEXT,
                'when' TEXT,
                who TEXT,
                'as' TEXT,
                how TEXT,
                obs TEXT,
                email TEXT,
                userResponsible_id INTEGER,
                responsible_id INTEGER,
                hasSync INTEGER NOT NULL DEFAULT 0,
                deleted INTEGER NOT NULL,
                deletedDate INTEGER,
                deletedSync INTEGER NOT NULL,
                uniqueCode TEXT,
                edited INTEGER NOT NULL,
                autoFinish INTEGER NOT NULL DEFAULT 0,
                unitId INTEGER NOT NULL,
                priority INTEGER NOT NULL DEFAULT 0,
                recovery INTEGER NOT NULL DEFAULT 0,
                recoveryDate INTEGER NOT NULL DEFAULT 0
            )
        """.trimIndent())

        // Ids are copied unchanged, and since explicit ids go into an AUTOINCREMENT table, later
        // inserts continue above the highest copied id. COALESCE turns null into 0 for each NOT
        // NULL column, so an old row with a null unitId is stored with unitId 0 instead of
        // aborting the INSERT; actionPlan_id is nullable here yet also gets 0 for null.
        SQLiteInstrumentation.execSQL(database, """
            INSERT INTO actionplanresponse_new (
                id, categoryId, itemId, checklistResponseId, actionPlanId, actionPlan_id, what, why, `where`, `when`, who, `as`, how, obs, email, userResponsible_id, responsible_id, hasSync, deleted, deletedDate, deletedSync, uniqueCode, edited, autoFinish, unitId, priority, recovery, recoveryDate
            )
            SELECT 
                id,
                COALESCE(categoryId, 0) as categoryId,
                COALESCE(itemId, 0) as itemId,
                COALESCE(checklistResponseId, 0) as checklistResponseId,
                COALESCE(actionPlanId, 0) as actionPlanId,
                COALESCE(actionPlan_id, 0) as actionPlan_id,
                what,
                why,
                `where`,
                `when`,
                who,
                `as`,
                how,
                obs,
                email,
                userResponsible_id,
                responsible_id,
                COALESCE(hasSync, 0) as hasSync,
                COALESCE(deleted, 0) as deleted,
                deletedDate,
                COALESCE(deletedSync, 0) as deletedSync,
                uniqueCode,
                COALESCE(edited, 0) as edited,
                COALESCE(autoFinish, 0) as autoFinish,
                COALESCE(unitId, 0) as unitId,
                COALESCE(priority, 0) as priority,
                COALESCE(recovery, 0) as recovery,
                COALESCE(recoveryDate, 0) as recoveryDate
            FROM actionplanresponse
        """.trimIndent())

        // Dropping only after the copy has run keeps the rows until they exist in the new table;
        // the rename then moves that table to the original name.
        SQLiteInstrumentation.execSQL(database, "DROP TABLE IF EXISTS actionplanresponse")
        SQLiteInstrumentation.execSQL(database, "ALTER TABLE actionplanresponse_new RENAME TO actionplanresponse")
    }

}
