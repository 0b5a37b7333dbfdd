/*
 * Rebuilds the city table with a NOT NULL stateId: rows are copied into city_new, then city is
 * dropped and city_new is renamed to city.
 */
package app.database.migrations

import android.database.sqlite.SQLiteDatabase

object CityTableMigration {
    fun migrate(db: SQLiteDatabase) {
        db.execSQL("""
            CREATE TABLE `city_new` (
                `id` INTEGER PRIMARY KEY NOT NULL, 
                `name` TEXT, 
                `stateId` INTEGER NOT NULL
            )
        """.trimIndent())

        // The WHERE clause skips rows with NULL id or NULL stateId, so such a city is left out of
        // the new table rather than given stateId 0.
        db.execSQL("""
            INSERT INTO city_new (id, name, stateId)
            SELECT id, name, COALESCE(stateId, 0)stateId FROM city WHERE id IS NOT NULL AND stateId IS NOT NULL
        """.trimIndent())

        db.execSQL("DROP TABLE IF EXISTS city")
        db.execSQL("ALTER TABLE city_new RENAME TO city")
    }
}
