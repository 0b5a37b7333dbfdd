/*
 * Rebuilds chartcombo row by row so that date holds formatted text instead of raw epoch
 * milliseconds. A cursor reads each old row, the date is converted or kept, and the row goes into
 * chartcombo_new with bound arguments. The old table is dropped and replaced only after the cursor
 * is closed.
 */
package app.database.migrations

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import validation.brazil.formatWithMicros
import java.util.Date

object ChartComboMigration {

    fun migrate(db: SQLiteDatabase) {
        db.execSQL("CREATE TABLE IF NOT EXISTS chartcombo_new (\n    id INTEGER PRIMARY KEY NOT NULL,\n    type INTEGER NOT NULL,\n    title TEXT,\n    date TEXT,\n    combo_id INTEGER,\n    hasNetworkError INTEGER NOT NULL DEFAULT 0,\n    locked INTEGER NOT NULL DEFAULT 0\n)")
        val cursor: Cursor = db.rawQuery("SELECT * FROM chartcombo", null)
        try {
            while (cursor.moveToNext()) {
                // Epoch-millis dates are reformatted; unreadable dates become null
                val newDate = try {
                    val dateRaw = cursor.getString(cursor.getColumnIndexOrThrow("date"))
                    // A value without '-' is read as epoch milliseconds, so "1700000000000" goes
                    // through toLong and formatWithMicros. A value containing '-' is kept
                    // unchanged. A null date fails at !! and a non-numeric string fails at toLong,
                    // and both are stored as null.
                    if (!dateRaw!!.contains("-")) {
                        val ms = dateRaw.toLong()
                        Date(ms).formatWithMicros()
                    } else {
                        dateRaw
                    }
                } catch (_: Throwable) {
                    null
                }

                db.execSQL(
                    "INSERT INTO chartcombo_new (id, type, title, date, combo_id, hasNetworkError, locked) values(?,?,?,?,?,?,?)",
                    arrayOf<Any?>(
                        cursor.getInt(cursor.getColumnIndexOrThrow("id")),
                        cursor.getInt(cursor.getColumnIndexOrThrow("type")),
                        cursor.getString(cursor.getColumnIndexOrThrow("title")),
                        newDate,
                        if (cursor.isNull(cursor.getColumnIndexOrThrow("combo_id"))) null
                        else cursor.getInt(cursor.getColumnIndexOrThrow("combo_id")),
                        cursor.getInt(cursor.getColumnIndexOrThrow("hasNetworkError")),
                        cursor.getInt(cursor.getColumnIndexOrThrow("locked"))
                    )
                )
            }
        } finally {
            cursor.close()
        }
        // The drop must wait for the loop, because the cursor reads from this table.
        db.execSQL("DROP TABLE chartcombo")
        db.execSQL("ALTER TABLE chartcombo_new RENAME TO chartcombo")
    }
}
