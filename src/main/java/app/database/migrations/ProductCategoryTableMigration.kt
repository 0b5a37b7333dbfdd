/*
 * Rebuilds productcategory with category as the integer primary key and lastUpdate as NOT NULL,
 * going through productcategory_new, a drop and a rename.
 */
package app.database.migrations

import android.database.sqlite.SQLiteDatabase

object ProductCategoryTableMigration {
    fun migrate(db: SQLiteDatabase) {
        db.execSQL("""
            CREATE TABLE IF NOT EXISTS productcategory_new (
                category INTEGER PRIMARY KEY NOT NULL,
                lastUpdate INTEGER NOT NULL
            )
        """.trimIndent())

        // A NULL lastUpdate is stored as 0, since the column is NOT NULL and has no default.
        db.execSQL("""
            INSERT INTO productcategory_new (category, lastUpdate)
            SELECT category, COALESCE(lastUpdate, 0) FROM productcategory
        """.trimIndent())

        db.execSQL("DROP TABLE IF EXISTS productcategory")
        db.execSQL("ALTER TABLE productcategory_new RENAME TO productcategory")
    }
}
