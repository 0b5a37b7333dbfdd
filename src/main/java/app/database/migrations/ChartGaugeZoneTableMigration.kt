/*
 * Rebuilds chartgaugezone so that max becomes NOT NULL. It creates a copy, moves every row into
 * it, drops the old table and renames the copy. There is no try block, so any SQL error leaves
 * migrate as an exception.
 */
package app.database.migrations

import android.database.sqlite.SQLiteDatabase

object ChartGaugeZoneTableMigration {
    fun migrate(db: SQLiteDatabase) {
        db.execSQL(
            """
            CREATE TABLE chartgaugezone_new (
                id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
                color TEXT,
                max REAL NOT NULL DEFAULT 0,
                chartGauge_id INTEGER
            )
        """.trimIndent()
        )

        // A NULL max becomes 0.0 to meet the new constraint. Ids are copied unchanged, so rows
        // that point at them stay valid.
        db.execSQL(
            """
            INSERT INTO chartgaugezone_new (id, color, max, chartGauge_id)
            SELECT
                id,
                color,
                COALESCE(max, 0.0),
                chartGauge_id
            FROM chartgaugezone
        """.trimIndent()
        )

        db.execSQL("DROP TABLE IF EXISTS chartgaugezone")
        db.execSQL("ALTER TABLE chartgaugezone_new RENAME TO chartgaugezone")
    }
}
