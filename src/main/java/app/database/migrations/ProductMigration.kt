package app.database.migrations

import android.database.sqlite.SQLiteDatabase

/**
 * Migration for ProductEntity.
 *
 * Converts:
 * - Nullable → Non-null for category, active, deleted (with defaults)
 */
object ProductMigration {

    /**
     * This assumes the product table exists. If it is missing, the INSERT fails after product_new
     * has already been created. Rows with a NULL category, active or deleted value are stored as
     * 0.
     */
    fun migrate(db: SQLiteDatabase) {
        // Create new table
        db.execSQL(
            """
            |CREATE TABLE product_new (
            |    id INTEGER PRIMARY KEY NOT NULL,
            |    name TEXT,
            |    barcode TEXT,
            |    category INTEGER NOT NULL DEFAULT 0,
            |    active INTEGER NOT NULL DEFAULT 0,
            |    deleted INTEGER NOT NULL DEFAULT 0,
            |    customFieldsJson TEXT
            |)
            """.trimMargin(),
        )

        // Copy data with defaults for nullable columns
        db.execSQL(
            """
            |INSERT INTO product_new (id, name, barcode, category, active, deleted, customFieldsJson)
            |SELECT 
            |    id,
            |    name,
            |    barcode,
            |    COALESCE(category, 0),
            |    CASE WHEN active IS NULL THEN 0 ELSE active END,
            |    CASE WHEN deleted IS NULL THEN 0 ELSE deleted END,
            |    customFieldsJson
            |FROM product
            """.trimMargin(),
        )

        // Drop old table
        db.execSQL("DROP TABLE IF EXISTS product")

        // Rename new table
        db.execSQL("ALTER TABLE product_new RENAME TO product")
    }
}
