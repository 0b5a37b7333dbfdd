package app.database.migrations

import android.database.sqlite.SQLiteDatabase

/**
 * Rebuilds country with a NOT NULL integer primary key; other columns copy unchanged.
 */
object CountryTableMigration {
    /**
     * No IF NOT EXISTS on the create, so a leftover country_new makes this throw. A row with NULL
     * id gets a new rowid, because an INTEGER PRIMARY KEY column fills NULL with one.
     */
    fun migrate(db: SQLiteDatabase) {
        // Create new table with updated schema
        db.execSQL("""
            CREATE TABLE `country_new` (
                `id` INTEGER PRIMARY KEY NOT NULL, `nameBr` TEXT , `nameEn` TEXT , `nameEs` TEXT , `separator` TEXT , `timezone` TEXT 
            )
        """.trimIndent())

        // Copy data from old table
        db.execSQL("""
            INSERT INTO country_new (id, nameBr, nameEn, nameEs, separator, timezone)
            SELECT id, nameBr, nameEn, nameEs, separator, timezone FROM country
        """.trimIndent())

        // Drop old table
        db.execSQL("DROP TABLE IF EXISTS country")

        // Rename new table to original name
        db.execSQL("ALTER TABLE country_new RENAME TO country")
    }
}
