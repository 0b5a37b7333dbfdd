package app.database.migrations

import android.database.sqlite.SQLiteDatabase
import logging.AppLogger

/**
 * MIGRATION: Fix Unit table Room mismatch
 *
 * Recreates the unit table with the structure Room expects.
 * Failures are logged and rethrown.
 */
object UnitTableMigration {

    /**
     * NULL typeId, siengeEnterprise or siengePurchaseOrders become 0 to satisfy the NOT NULL
     * columns.
     */
    fun migrate(db: SQLiteDatabase) {
        // Any error is logged and rethrown, so the failure is reported to the caller.
        try {


            // Step 1: Create the new unit table with correct Room-expected structure
            db.execSQL("CREATE TABLE `unit_new` (\n    `id` INTEGER PRIMARY KEY NOT NULL,\n    `name` TEXT,\n    `address` TEXT,\n    `email` TEXT,\n    `typeId` INTEGER NOT NULL DEFAULT 0,\n    `qrCodeRequired` INTEGER,\n    `qrCode` TEXT,\n    `checklists` TEXT,\n    `latitude` REAL,\n    `longitude` REAL,\n    `zipCode` TEXT,\n    `number` TEXT,\n    `adjunct` TEXT,\n    `siengeEnterprise` INTEGER NOT NULL DEFAULT 0,\n    `siengePurchaseOrders` INTEGER NOT NULL DEFAULT 0,\n    `unitFieldsJson` TEXT,\n    `unitRegion` TEXT,\n    `city_id` INTEGER,\n    `country_id` INTEGER,\n    `state_id` INTEGER,\n    `unitType_id` INTEGER\n)")


            // Step 2: Copy data from old table to new table, mapping columns by name
            db.execSQL("INSERT INTO unit_new (\n    id,\n    name,\n    address,\n    email,\n    typeId,\n    qrCodeRequired,\n    qrCode,\n    checklists,\n    latitude,\n    longitude,\n    zipCode,\n    number,\n    adjunct,\n    siengeEnterprise,\n    siengePurchaseOrders,\n    unitFieldsJson,\n    unitRegion,\n    country_id,\n    state_id,\n    city_id,\n    unitType_id\n)\nSELECT\n    id,\n    name,\n    address,\n    email,\n    COALESCE(typeId, 0),\n    qrCodeRequired,\n    qrCode,\n    checklists,\n    latitude,\n    longitude,\n    zipCode,\n    number,\n    adjunct,\n    COALESCE(siengeEnterprise, 0),\n    COALESCE(siengePurchaseOrders, 0),\n    unitFieldsJson,\n    unitRegion,\n    country_id,\n    state_id,\n    city_id,\n    unitType_id\nFROM unit")

            // Step 3: Drop the old table
            db.execSQL("DROP TABLE IF EXISTS unit")

            // Step 4: Rename new table to unit
            db.execSQL("ALTER TABLE unit_new RENAME TO unit")

        } catch (e: Exception) {


            // The exception is rethrown so the caller does not proceed with a partial table.
            AppLogger.d("Migration_20260117_MakeUnitTableRoomCompatible", e)
            throw e
        }
    }
}
