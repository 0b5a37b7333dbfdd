/*
 * Rebuilds the actions table under a new schema: it creates actions_new, copies every row into it,
 * drops actions and renames actions_new in its place. The statements must run in this order,
 * because the copy reads from actions and the rename needs the name that the drop frees.
 */
package app.database.migrations

import android.database.sqlite.SQLiteDatabase

object ActionsTableMigration {
    /**
     * Columns that become NOT NULL are wrapped in COALESCE, so a row with NULL title and NULL
     * priority is stored with title '' and priority 0. Ids are copied as they are, so
     * AUTOINCREMENT gives new rows ids above the largest copied one. The create has no IF NOT
     * EXISTS, so a leftover actions_new makes the first statement fail.
     */
    fun migrate(db: SQLiteDatabase) {
        // Create new table with correct schema
        db.execSQL("""
            CREATE TABLE `actions_new` (
              `areaId` INTEGER,
              `checklistResponseId` INTEGER,
              `createdDate` INTEGER,
              `deleted` INTEGER NOT NULL DEFAULT 0,
              `deletedDate` INTEGER,
              `description` TEXT NOT NULL,
              `dueDate` INTEGER,
              `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
              `itemId` INTEGER,
              `priority` INTEGER NOT NULL DEFAULT 0,
              `responsibleId` INTEGER,
              `step` INTEGER NOT NULL DEFAULT 0,
              `syncStatus` INTEGER NOT NULL DEFAULT 0,
              `syncedDate` INTEGER,
              `title` TEXT NOT NULL
            )
        """.trimIndent())

        // Copy data from old table to new one, handling NULL values
        db.execSQL("""
            INSERT INTO actions_new (
                areaId,
                checklistResponseId,
                createdDate,
                deleted,
                deletedDate,
                description,
                dueDate,
                id,
                itemId,
                priority,
                responsibleId,
                step,
                syncStatus,
                syncedDate,
                title
            )
            SELECT
                areaId,
                checklistResponseId,
                createdDate,
                COALESCE(deleted,0),
                deletedDate,
                COALESCE(description,''),
                dueDate,
                id,
                itemId,
                COALESCE(priority,0),
                responsibleId,
                COALESCE(step,0),
                COALESCE(syncStatus,0),
                syncedDate,
                COALESCE(title,'')
            FROM actions
        """.trimIndent())

        // Remove old table and rename new one
        db.execSQL("DROP TABLE IF EXISTS actions")
        // Dropping actions also drops its indexes and triggers, so afterwards only what
        // actions_new defines remains.
        db.execSQL("ALTER TABLE actions_new RENAME TO actions")
    }
}
