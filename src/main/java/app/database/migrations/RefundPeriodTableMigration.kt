/*
 * Rebuilds refundperiod with open made NOT NULL, running create, copy, drop and rename in that
 * order so the old rows are read before the table is dropped.
 */
package app.database.migrations

import android.database.sqlite.SQLiteDatabase

object RefundPeriodTableMigration {
    fun migrate(db: SQLiteDatabase) {
        db.execSQL(
            """
            CREATE TABLE refundperiod_new (
                id INTEGER PRIMARY KEY NOT NULL,
                name TEXT,
                startDate TEXT,
                endDate TEXT,
                open INTEGER NOT NULL DEFAULT 0,
                updateDate TEXT
            )
            """.trimIndent()
        )

        // A NULL open becomes 0, so a period with no open value is copied as 0; the other columns
        // pass through as they are.
        db.execSQL(
            """
            INSERT INTO refundperiod_new (id, name, startDate, endDate, open, updateDate)
            SELECT 
                id,
                name,
                startDate,
                endDate,
                COALESCE(open, 0),
                updateDate
            FROM refundperiod
            """.trimIndent()
        )

        db.execSQL("DROP TABLE IF EXISTS refundperiod")

        db.execSQL("ALTER TABLE refundperiod_new RENAME TO refundperiod")
    }
}
