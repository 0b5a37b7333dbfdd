/*
 * Rebuilds the state table with a NOT NULL countryId by copying rows into state_new, dropping
 * state and renaming state_new.
 */
package app.database.migrations

import android.database.sqlite.SQLiteDatabase

object StateTableMigration {
    fun migrate(db: SQLiteDatabase) {
        db.execSQL("""
            CREATE TABLE `state_new` (
                `id` INTEGER PRIMARY KEY NOT NULL, 
                `name` TEXT, 
                `uf` TEXT, 
                `countryId` INTEGER NOT NULL,
                `timezone` TEXT
            )
        """.trimIndent())

        // Every row is kept: a state with a NULL countryId gets countryId 0 instead of being
        // skipped.
        db.execSQL("""
            INSERT INTO state_new (id, name, uf, countryId, timezone)
            SELECT id, name, uf, COALESCE(countryId, 0), timezone FROM state
        """.trimIndent())

        db.execSQL("DROP TABLE IF EXISTS state")
        db.execSQL("ALTER TABLE state_new RENAME TO state")
    }
}
