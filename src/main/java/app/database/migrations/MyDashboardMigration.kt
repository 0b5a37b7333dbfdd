package app.database.migrations

import android.database.sqlite.SQLiteDatabase

import java.util.Date

import validation.brazil.formatWithMicros

/**
 * Migration for MyDashboard entity.
 *
 * Converts numeric date timestamps to formatted date strings.
 */
object MyDashboardMigration {

    /**
     * Each row goes through Kotlin because turning an epoch-millisecond value into a date string
     * needs formatWithMicros, which SQL cannot call. Ids are copied as they are, so AUTOINCREMENT
     * does not renumber the rows.
     */
    fun migrate(db: SQLiteDatabase) {
        // Step 1: Create new table
        db.execSQL(
            """
                |CREATE TABLE mydashboard_new (
                |    id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
                |    date TEXT
                |)
            """.trimMargin(),
        )

        // Step 2: Copy data - convert numeric dates to formatted strings
        val cursor = db.rawQuery("SELECT id, date FROM mydashboard", null)
        while (cursor.moveToNext()) {
            val id = cursor.getInt(0)
            // A NULL date comes back as null here and is copied across as NULL.
            val dateLong: String? = cursor.getString(1)

            // Convert date if it's numeric (Long timestamp)
            val dateString = if (dateLong == null || dateLong.contains("-")) {
                // Any value containing a dash counts as an already formatted string and is kept
                // unchanged. Every other value must parse as a Long, or toLong throws.
                dateLong // Already formatted
            } else {
                // Convert from Long timestamp to formatted string
                Date(dateLong.toLong()).formatWithMicros()
            }

            // Bind arguments keep the formatted string as TEXT, with no quoting needed.
            db.execSQL(
                "INSERT INTO mydashboard_new (id, date) VALUES (?, ?)",
                arrayOf(id, dateString),
            )
        }
        cursor.close()

        // Step 3: Drop old table
        db.execSQL("DROP TABLE IF EXISTS mydashboard")

        // Step 4: Rename new table
        db.execSQL("ALTER TABLE mydashboard_new RENAME TO mydashboard")
    }
}
