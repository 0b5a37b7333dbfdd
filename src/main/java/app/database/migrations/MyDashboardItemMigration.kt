/*
 * Brings mydashboarditem to a schema where type and valueType are NOT NULL, either by rebuilding
 * an existing table or by creating it empty. It first looks the table up in sqlite_master. If the
 * table is there, it renames the old table, creates the new one under the final name, copies the
 * rows with NULL type or valueType turned into 0, and drops the renamed copy.
 */
package app.database.migrations

import android.database.sqlite.SQLiteDatabase

/**
 * Migration for MyDashboardItem entity.
 *
 * Converts:
 * - Nullable → Non-null for type and valueType (with defaults)
 */
object MyDashboardItemMigration {

    fun migrate(db: SQLiteDatabase) {
        // Check if table exists
        val tableExistsCursor = db.rawQuery(
            "SELECT name FROM sqlite_master WHERE type='table' AND name='mydashboarditem'",
            null,
        )
        // Any row returned from sqlite_master means a table with exactly that name exists, and the
        // cursor is closed before the schema changes begin.
        val tableExists = tableExistsCursor.count > 0
        tableExistsCursor.close()

        // In the copy, locked is taken as it stands, so an old NULL there fails the NOT NULL
        // insert. For example, a row with type NULL and valueType 3 becomes type 0 and valueType
        // 3.
        if (tableExists) {
            // Step 1: Rename old table
            db.execSQL("ALTER TABLE mydashboarditem RENAME TO mydashboarditem_old")

            // Step 2: Create new table
            db.execSQL(
                """
                |CREATE TABLE mydashboarditem (
                |    `id` INTEGER PRIMARY KEY NOT NULL, 
                |    `name` TEXT, 
                |    `locked` INTEGER NOT NULL DEFAULT 0,
                |    `type` INTEGER NOT NULL,
                |    `valueType` INTEGER NOT NULL,
                |    `myDashboard_id` INTEGER
                |)
                """.trimMargin(),
            )

            // Step 3: Copy data with defaults
            db.execSQL(
                """
                |INSERT INTO mydashboarditem (id, name, locked, type, valueType, myDashboard_id)
                |SELECT id, name, locked, COALESCE(type, 0), COALESCE(valueType, 0), myDashboard_id FROM mydashboarditem_old
                """.trimMargin(),
            )

            // Step 4: Drop old table
            db.execSQL("DROP TABLE IF EXISTS mydashboarditem_old")
        } else {
            // Create new table
            db.execSQL(
                """
                |CREATE TABLE IF NOT EXISTS mydashboarditem (
                |    `id` INTEGER PRIMARY KEY NOT NULL, 
                |    `name` TEXT, 
                |    `locked` INTEGER NOT NULL DEFAULT 0,
                |    `type` INTEGER NOT NULL,
                |    `valueType` INTEGER NOT NULL,
                |    `myDashboard_id` INTEGER
                |)
                """.trimMargin(),
            )
        }
    }
}
