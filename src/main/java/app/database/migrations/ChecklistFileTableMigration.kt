/*
 * Rebuilds the checklistfile table with type made NOT NULL. It creates a new table, copies every
 * row into it, drops the old one and renames the new one into its place, in that order.
 */
package app.database.migrations

import android.database.sqlite.SQLiteDatabase

object ChecklistFileTableMigration {

    fun migrate(db: SQLiteDatabase) {

        db.execSQL(
            """
            CREATE TABLE checklistfile_new (
                id INTEGER PRIMARY KEY NOT NULL,
                name TEXT,
                localFile TEXT,
                label TEXT,
                type INTEGER NOT NULL,
                createdDate INTEGER,
                path TEXT,
                checklist_id INTEGER,
                realName TEXT
            );
        """.trimIndent()
        )

        // A row whose type is NULL is stored as 0, since the NOT NULL column would otherwise
        // reject the whole insert.
        db.execSQL(
            """
            INSERT INTO checklistfile_new (
                id, name, localFile, label, type, createdDate, path, checklist_id, realName
            ) SELECT 
                id, name, localFile, label, COALESCE(type, 0), createdDate, path, checklist_id, realName
            FROM checklistfile;
        """.trimIndent()
        )

        db.execSQL("DROP TABLE IF EXISTS checklistfile")
        db.execSQL("ALTER TABLE checklistfile_new RENAME TO checklistfile")
    }
}
