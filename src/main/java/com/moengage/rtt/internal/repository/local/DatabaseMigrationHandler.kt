/*
 * Copies stored device-trigger campaigns from the unencrypted database into the encrypted one.
 * migrate() reads every DEVICE_TRIGGERS row through the unencrypted adapter and parses it with the
 * helper built for the unencrypted instance. It then turns each campaign back into content values
 * with the helper for the encrypted instance and inserts it through the encrypted adapter.
 * Failures are logged rather than thrown, and the cursor is closed in every case.
 */
package com.moengage.rtt.internal.repository.local

import android.content.Context
import android.database.Cursor
import com.moengage.core.LogLevel
import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.internal.model.database.QueryParams
import com.moengage.core.internal.storage.database.DbAdapter
import com.moengage.core.internal.storage.database.contract.PROJECTION_DEVICE_TRIGGERS

internal class DatabaseMigrationHandler(
    context: Context,
    unencryptedSdkInstance: SdkInstance,
    private val encryptedSdkInstance: SdkInstance,
    private val unencryptedDbAdapter: DbAdapter,
    private val encryptedDbAdapter: DbAdapter,
) {

    private val tag = "RTT_2.4.0_DatabaseMigrationHelper"

    /**
     * Reading and writing use separate helpers, so each store is handled with the SDK instance
     * that owns it.
     */
    private val unEncryptedMarshallingHelper = MarshallingHelper(context, unencryptedSdkInstance)

    private val encryptedMarshallingHelper = MarshallingHelper(context, encryptedSdkInstance)

    internal fun migrate() {
        var dbCursor: Cursor? = null
        try {
            encryptedSdkInstance.logger.log { "$tag migrate() : will migrate data" }
            dbCursor = unencryptedDbAdapter.query(
                "DEVICE_TRIGGERS",
                QueryParams(PROJECTION_DEVICE_TRIGGERS, null)
            )
            // An empty table makes moveToFirst() false, so nothing is inserted but completion is
            // still logged.
            if (dbCursor != null && dbCursor.moveToFirst()) {
                do {
                    // A row that fails to parse is skipped and the remaining rows are still
                    // copied to the encrypted store; the cursor is still closed by the
                    // finally block.
                    val campaign = unEncryptedMarshallingHelper.campaignFromCursor(dbCursor)
                        ?: continue
                    encryptedDbAdapter.insert(
                        "DEVICE_TRIGGERS",
                        encryptedMarshallingHelper.getContentValues(campaign)
                    )
                } while (dbCursor.moveToNext())
            }
            encryptedSdkInstance.logger.log { "$tag migrate() : migration completed" }
        } catch (t: Throwable) {
            encryptedSdkInstance.logger.log(LogLevel.ERROR, t) { "$tag migrate() : " }
        } finally {
            dbCursor?.close()
        }
    }
}
