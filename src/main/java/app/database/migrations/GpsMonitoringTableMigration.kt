/*
 * Rebuilds gpsmonitoring so that latitude, longitude, battery, sync, evaluationId and
 * evaluationFinal are NOT NULL, using a create, copy, drop, rename sequence. Time, address,
 * checkin and checkout stay nullable. Any SQL error propagates out of migrate.
 */
package app.database.migrations

import android.database.sqlite.SQLiteDatabase

object GpsMonitoringTableMigration {
    fun migrate(db: SQLiteDatabase) {
        // These NOT NULL columns have no DEFAULT, so every insert must supply them, as the copy
        // below does.
        db.execSQL(
            """
            CREATE TABLE gpsmonitoring_new (
                id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
                latitude REAL NOT NULL,
                longitude REAL NOT NULL,
                time INTEGER,
                battery INTEGER NOT NULL,
                address TEXT,
                sync INTEGER NOT NULL,
                checkin TEXT,
                checkout TEXT,
                evaluationId INTEGER NOT NULL,
                evaluationFinal INTEGER NOT NULL
            )
        """.trimIndent()
        )

        // COALESCE fills NULLs with 0, so a row with no latitude lands at 0 instead of failing the
        // NOT NULL check. Nullable columns are copied unchanged.
        db.execSQL(
            """
            INSERT INTO gpsmonitoring_new (
                id, latitude, longitude, time, battery, address, sync, checkin, checkout, evaluationId, evaluationFinal
            )
            SELECT 
                id,
                COALESCE(latitude, 0),
                COALESCE(longitude, 0),
                time,
                COALESCE(battery, 0),
                address,
                COALESCE(sync, 0),
                checkin,
                checkout,
                COALESCE(evaluationId, 0),
                COALESCE(evaluationFinal, 0)
            FROM gpsmonitoring
        """.trimIndent()
        )

        db.execSQL("DROP TABLE IF EXISTS gpsmonitoring")
        db.execSQL("ALTER TABLE gpsmonitoring_new RENAME TO gpsmonitoring")
    }
}
