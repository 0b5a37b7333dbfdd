/*
 * Rebuilds the actionplanfield table with a uniqueness rule on the pair (actionPlan_id, id),
 * keeping every column and row. The steps must run in this order: create the replacement, copy
 * rows into it, drop the old table, then rename the replacement to the old name.
 */
package app.database.migrations

import android.database.sqlite.SQLiteDatabase

object ActionPlanFieldMigration {
    fun migrate(db: SQLiteDatabase) {
        // A plain copy into this table aborts if two old rows share both actionPlan_id and id, or
        // if any old fieldRequired is NULL; SQLite counts NULLs in a UNIQUE pair as distinct, so
        // such rows never collide.
        db.execSQL(
            """
            CREATE TABLE actionplanfield_new (
                localId INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
                modelName TEXT,
                id TEXT,
                idFieldAdditional TEXT,
                fieldName TEXT,
                fieldType TEXT,
                multipleChoice TEXT,
                fieldOrder TEXT,
                fieldRequired INTEGER NOT NULL,
                fieldBlock TEXT,
                dependencyParentId TEXT,
                dependencyChildrenId TEXT,
                dependencyOption TEXT,
                actionPlan_id INTEGER,
                UNIQUE (`actionPlan_id`,`id`)
            )
            """.trimIndent()
        )

        db.execSQL(
            """
            INSERT INTO actionplanfield_new (
                localId, modelName, id, idFieldAdditional, fieldName, fieldType, multipleChoice,
                fieldOrder, fieldRequired, fieldBlock, dependencyParentId, dependencyChildrenId,
                dependencyOption, actionPlan_id
            )
            SELECT
                localId, modelName, id, idFieldAdditional, fieldName, fieldType, multipleChoice,
                fieldOrder, fieldRequired, fieldBlock, dependencyParentId, dependencyChildrenId,
                dependencyOption, actionPlan_id
            FROM actionplanfield
            """.trimIndent()
        )

        // The old table must be gone before the rename, or the name would already be taken.
        db.execSQL("DROP TABLE IF EXISTS actionplanfield")
        db.execSQL("ALTER TABLE actionplanfield_new RENAME TO actionplanfield")
    }
}
