/*
 * Copies itemResponseId into itemResponse_id wherever the target is NULL and the source is set.
 * Other rows stay as they are, so running it again changes nothing.
 */
package app.database.migrations

import android.database.sqlite.SQLiteDatabase

object ItemResponseOptionMigration {

    fun migrate(db: SQLiteDatabase) {

        // ================================
        // MIGRA AS OPTIONS
        // ================================
        db.execSQL(
            "    \n            UPDATE itemresponseoption\n            SET itemResponse_id = itemResponseId\n            WHERE itemResponse_id IS NULL\n            AND itemResponseId IS NOT NULL\n            "
        )
    }
}
