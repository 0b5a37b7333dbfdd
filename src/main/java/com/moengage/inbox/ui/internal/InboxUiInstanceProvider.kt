/*
 * Keeps one InboxUiCache and one InboxUiRepository for each SDK instance, keyed by the instance id
 * and created lazily on first request. Each getter reads the map without locking, then checks
 * again inside a lock on the InboxUiRepository class before creating an entry, so concurrent first
 * calls share a single object. Both getters use that same lock.
 */
package com.moengage.inbox.ui.internal

import android.content.Context
import com.moengage.core.internal.model.SdkInstance
import com.moengage.inbox.ui.internal.repository.LocalRepositoryImpl

internal object InboxUiInstanceProvider {
    private val caches = mutableMapOf<String, InboxUiCache>()
    private val repositoryCache = mutableMapOf<String, InboxUiRepository>()

    fun getCacheForInstance(sdkInstance: SdkInstance): InboxUiCache {
        return caches[sdkInstance.instanceMeta.instanceId] ?: synchronized(InboxUiRepository::class.java) {
            caches[sdkInstance.instanceMeta.instanceId] ?: InboxUiCache()
                .also { caches[sdkInstance.instanceMeta.instanceId] = it }
        }
    }

    /**
     * The context from the first call for an instance is kept inside its repository. Contexts
     * passed on later calls for that instance are ignored.
     */
    fun getRepositoryForInstance(context: Context, sdkInstance: SdkInstance): InboxUiRepository {
        return repositoryCache[sdkInstance.instanceMeta.instanceId] ?: synchronized(InboxUiRepository::class.java) {
            repositoryCache[sdkInstance.instanceMeta.instanceId]
                    ?: InboxUiRepository(LocalRepositoryImpl(context, sdkInstance))
                        .also {
                            repositoryCache[sdkInstance.instanceMeta.instanceId] = it
                        }
        }
    }
}
