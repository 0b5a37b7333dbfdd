/*
 * Rebuilds itemresponseoption with itemId, itemOptionId and itemResponseId as NOT NULL and checked
 * defaulting to 0. Rows are copied into itemresponseoption_new, then the old table is dropped and
 * the new one renamed.
 */
package app.database.migrations

import android.database.sqlite.SQLiteDatabase

object ItemResponseOptionTableMigration {
    /**
     * Only checked is wrapped in COALESCE, so a NULL checked becomes 0. A NULL in itemId,
     * itemOptionId or itemResponseId fails the NOT NULL constraint and stops the copy before the
     * old table is dropped. A leftover itemresponseoption_new makes the create fail.
     */
    fun migrate(db: SQLiteDatabase) {
        // Create new table with correct schema
        db.execSQL("""
            CREATE TABLE itemresponseoption_new (
                id INTEGER PRIMARY KEY NOT NULL,
                itemId INTEGER NOT NULL,
                itemOptionId INTEGER NOT NULL,
                itemOption_id INTEGER,
                itemResponseId INTEGER NOT NULL,
                itemResponse_id INTEGER,
                text TEXT,
                checked INTEGER NOT NULL DEFAULT 0
            );
        """.trimIndent())

        // Copy data from old table to new one, handling NULL values
        db.execSQL("""
            INSERT INTO itemresponseoption_new (
                id, itemId, itemOptionId, itemOption_id, itemResponseId, itemResponse_id, text, checked
            ) SELECT 
                id, 
                itemId, 
                itemOptionId,
                itemOption_id,
                itemResponseId,
                itemResponse_id,
                text, 
                COALESCE(checked, 0)
            FROM itemresponseoption;
        """.trimIndent())

        // Remove old table
        db.execSQL("DROP TABLE IF EXISTS itemresponseoption")

        // Rename new table to original name
        db.execSQL("ALTER TABLE itemresponseoption_new RENAME TO itemresponseoption")
    }
}
