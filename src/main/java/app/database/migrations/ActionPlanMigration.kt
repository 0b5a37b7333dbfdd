/*
 * Rebuilds the SQLite actionplan table into a fixed final schema by creating a new table, copying
 * rows across, dropping the old table and renaming the new one, all inside one call to migrate.
 * The id and text columns move over unchanged. Every INTEGER column except id, categoryId, itemId
 * and checklistId passes through COALESCE, so a row holding NULL gets the same value the new
 * column's DEFAULT uses, which the new NOT NULL constraints require. The statements must run in
 * the written order: the copy reads the old table, so it has to finish before the drop, and the
 * rename only works once the old name is free.
 */
package app.database.migrations

import android.database.sqlite.SQLiteDatabase

/**
 * Stateless singleton whose only member is migrate; it keeps no fields, so calling it needs
 * nothing beyond an open database handle.
 */
object ActionPlanMigration {

    /**
     * Expects db to be writable, to already hold actionplan with every column named in the SELECT,
     * and not to hold actionplan_new, since CREATE TABLE here has no IF NOT EXISTS; otherwise
     * execSQL throws. It starts no transaction of its own. categoryId, itemId and checklistId are
     * copied without COALESCE into NOT NULL columns, so an old row with NULL there aborts the
     * insert. Example: an old row with whatShow, autoFinishShow and whatRequired all NULL arrives
     * as 1, 0 and 0; the Required columns have no DEFAULT, so COALESCE alone supplies that 0.
     */
    fun migrate(db: SQLiteDatabase) {
        // 1) Cria nova tabela com o schema final
        db.execSQL("""
            CREATE TABLE actionplan_new (
                id INTEGER PRIMARY KEY NOT NULL,
                categoryId INTEGER NOT NULL,
                itemId INTEGER NOT NULL,
                checklistId INTEGER NOT NULL,
                what TEXT,
                why TEXT,
                `where` TEXT,
                `when` TEXT,
                who TEXT,
                `as` TEXT,
                how TEXT,
                obs TEXT,
                email TEXT,
                whatShow INTEGER NOT NULL DEFAULT 1,
                whyShow INTEGER NOT NULL DEFAULT 1,
                whereShow INTEGER NOT NULL DEFAULT 1,
                whenShow INTEGER NOT NULL DEFAULT 1,
                whoShow INTEGER NOT NULL DEFAULT 1,
                asShow INTEGER NOT NULL DEFAULT 1,
                howShow INTEGER NOT NULL DEFAULT 1,
                emailShow INTEGER NOT NULL DEFAULT 1,
                responsibleShow INTEGER NOT NULL DEFAULT 1,
                autoFinishShow INTEGER NOT NULL DEFAULT 0,
                obsShow INTEGER NOT NULL DEFAULT 1,
                whatRequired INTEGER NOT NULL,
                whyRequired INTEGER NOT NULL,
                whereRequired INTEGER NOT NULL,
                whenRequired INTEGER NOT NULL,
                whoRequired INTEGER NOT NULL,
                asRequired INTEGER NOT NULL,
                howRequired INTEGER NOT NULL,
                emailRequired INTEGER NOT NULL,
                obsRequired INTEGER NOT NULL,
                responsibleRequired INTEGER NOT NULL,
                responsibleId INTEGER NOT NULL,
                responsibleType TEXT,
                responsibleFill INTEGER NOT NULL,
                blockTyping INTEGER NOT NULL,
                whatBlock INTEGER NOT NULL DEFAULT 0,
                whyBlock INTEGER NOT NULL DEFAULT 0,
                whereBlock INTEGER NOT NULL DEFAULT 0,
                whenBlock INTEGER NOT NULL DEFAULT 0,
                whoBlock INTEGER NOT NULL DEFAULT 0,
                asBlock INTEGER NOT NULL DEFAULT 0,
                howBlock INTEGER NOT NULL DEFAULT 0,
                emailBlock INTEGER NOT NULL DEFAULT 0,
                responsibleBlock INTEGER NOT NULL DEFAULT 0,
                autoFinish INTEGER NOT NULL DEFAULT 0,
                autoFinishBlock INTEGER NOT NULL DEFAULT 0,
                obsBlock INTEGER NOT NULL DEFAULT 0,
                autoCreate INTEGER NOT NULL DEFAULT 0,
                finishAfterAprooval INTEGER NOT NULL DEFAULT 0,
                priority INTEGER NOT NULL DEFAULT 0,
                priorityShow INTEGER NOT NULL DEFAULT 0,
                priorityRequired INTEGER NOT NULL DEFAULT 0,
                priorityBlock INTEGER NOT NULL DEFAULT 0
            )
        """.trimIndent())

        // 2) Copia dados da tabela antiga para a nova, preenchendo defaults quando necessário
        db.execSQL("""
            INSERT INTO actionplan_new (
                id, categoryId, itemId, checklistId, what, why, `where`, `when`, who, `as`, how, obs, email,
                whatShow, whyShow, whereShow, whenShow, whoShow, asShow, howShow, emailShow, responsibleShow,
                autoFinishShow, obsShow, whatRequired, whyRequired, whereRequired, whenRequired, whoRequired,
                asRequired, howRequired, emailRequired, obsRequired, responsibleRequired, responsibleId,
                responsibleType, responsibleFill, blockTyping, whatBlock, whyBlock, whereBlock, whenBlock,
                whoBlock, asBlock, howBlock, emailBlock, responsibleBlock, autoFinish, autoFinishBlock,
                obsBlock, autoCreate, finishAfterAprooval, priority, priorityShow, priorityRequired, priorityBlock
            )
            SELECT
                id, categoryId, itemId, checklistId, what, why, `where`, `when`, who, `as`, how, obs, email,
                COALESCE(whatShow, 1), COALESCE(whyShow, 1), COALESCE(whereShow, 1), COALESCE(whenShow, 1),
                COALESCE(whoShow, 1), COALESCE(asShow, 1), COALESCE(howShow, 1), COALESCE(emailShow, 1),
                COALESCE(responsibleShow, 1), COALESCE(autoFinishShow, 0), COALESCE(obsShow, 1),
                COALESCE(whatRequired, 0), COALESCE(whyRequired, 0), COALESCE(whereRequired, 0),
                COALESCE(whenRequired, 0), COALESCE(whoRequired, 0), COALESCE(asRequired, 0),
                COALESCE(howRequired, 0), COALESCE(emailRequired, 0), COALESCE(obsRequired, 0),
                COALESCE(responsibleRequired, 0), COALESCE(responsibleId, 0), responsibleType,
                COALESCE(responsibleFill, 0), COALESCE(blockTyping, 0), COALESCE(whatBlock, 0),
                COALESCE(whyBlock, 0), COALESCE(whereBlock, 0), COALESCE(whenBlock, 0), COALESCE(whoBlock, 0),
                COALESCE(asBlock, 0), COALESCE(howBlock, 0), COALESCE(emailBlock, 0),
                COALESCE(responsibleBlock, 0), COALESCE(autoFinish, 0), COALESCE(autoFinishBlock, 0),
                COALESCE(obsBlock, 0), COALESCE(autoCreate, 0), COALESCE(finishAfterAprooval, 0),
                COALESCE(priority, 0), COALESCE(priorityShow, 0), COALESCE(priorityRequired, 0),
                COALESCE(priorityBlock, 0)
            FROM actionplan
        """.trimIndent())

        // 3) Remove tabela antiga e renomeia a nova
        db.execSQL("DROP TABLE IF EXISTS actionplan")
        // Dropping actionplan also removes any indexes and triggers defined on it, and nothing
        // here recreates them. IF EXISTS never changes the outcome after a successful copy,
        // because the copy already required the table. The rename then gives the rebuilt table the
        // old name, so queries on actionplan keep working. The insert and select lists match by
        // position, not by name, so a new column must go at the same place in both.
        db.execSQL("ALTER TABLE actionplan_new RENAME TO actionplan")
    }
}
