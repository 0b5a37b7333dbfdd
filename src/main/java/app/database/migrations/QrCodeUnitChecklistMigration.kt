/*
 * Rebuilds qrcodeunitchecklist row by row through a cursor, inserting each row into
 * qrcodeunitchecklist_new and then dropping the old table and renaming the new one into its place.
 */
package app.database.migrations

import android.database.sqlite.SQLiteDatabase

/**
 * Migration for QrCodeUnitChecklistEntity.
 *
 * Explicitly maps columns to ensure correct transfer.
 */
object QrCodeUnitChecklistMigration {

    fun migrate(db: SQLiteDatabase) {
        // Step 1: Create new table
        db.execSQL(
            """
                |CREATE TABLE qrcodeunitchecklist_new (
                |    id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
                |    versionId INTEGER NOT NULL DEFAULT 0,
                |    unitId INTEGER NOT NULL DEFAULT 0,
                |    qrcode TEXT
                |)
            """.trimMargin(),
        )

        // Step 2: Copy data explicitly
        val cursor = db.rawQuery("SELECT id, versionId, unitId, qrcode FROM qrcodeunitchecklist", null)
        // use closes the cursor even if an insert throws, and it does so before the old table is
        // dropped.
        cursor.use {
            while (cursor.moveToNext()) {
                val id = cursor.getInt(0)
                // A NULL versionId or unitId becomes 0, so a row (5, NULL, 12, 'A') is inserted as
                // (5, 0, 12, 'A'), while a NULL qrcode stays NULL.
                val versionId = if (cursor.isNull(1)) 0 else cursor.getInt(1)
                val unitId = if (cursor.isNull(2)) 0 else cursor.getInt(2)
                val qrcode = if (cursor.isNull(3)) null else cursor.getString(3)

                // Passing id explicitly keeps each row's key instead of letting AUTOINCREMENT
                // assign a new one.
                db.execSQL(
                    "INSERT INTO qrcodeunitchecklist_new (id, versionId, unitId, qrcode) VALUES (?, ?, ?, ?)",
                    arrayOf(id, versionId, unitId, qrcode),
                )
            }
        }

        // Step 3: Drop old table
        db.execSQL("DROP TABLE IF EXISTS qrcodeunitchecklist")

        // Step 4: Rename new table
        db.execSQL("ALTER TABLE qrcodeunitchecklist_new RENAME TO qrcodeunitchecklist")
    }
}
