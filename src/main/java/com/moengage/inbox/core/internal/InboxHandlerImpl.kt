/*
 * Connects the core SDK's inbox database migration callback to the inbox module. Each call hands
 * both SDK instances and both database adapters to a DatabaseMigrationHandler and runs its migrate
 * step.
 */
package com.moengage.inbox.core.internal

import android.content.Context
import com.moengage.core.internal.inbox.InboxHandler
import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.internal.storage.database.DbAdapter
import com.moengage.inbox.core.internal.repository.local.DatabaseMigrationHandler

internal class InboxHandlerImpl : InboxHandler {

    override fun onDatabaseMigration(
        context: Context,
        unencryptedSdkInstance: SdkInstance,
        encryptedSdkInstance: SdkInstance,
        unencryptedDbAdapter: DbAdapter,
        encryptedDbAdapter: DbAdapter
    ) {
        // A new handler is built for every call, so no migration state carries over from one call
        // on this object to the next.
        DatabaseMigrationHandler(
            context, unencryptedSdkInstance, encryptedSdkInstance, unencryptedDbAdapter, encryptedDbAdapter
        ).migrate()
    }
}
