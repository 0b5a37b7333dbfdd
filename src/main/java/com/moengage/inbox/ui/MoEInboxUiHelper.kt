/*
 * Serves as the public entry point for attaching a custom inbox adapter and a message click
 * listener to an SDK instance. Each public setter first finds an SdkInstance, either the default
 * one or the one for an app id, and then stores the value in that instance's InboxUiCache from
 * InboxUiInstanceProvider. If no matching instance exists, the call returns without doing anything
 * and raises no error. Null values are passed through to the cache unchanged.
 */
package com.moengage.inbox.ui

import com.moengage.core.internal.SdkInstanceManager
import com.moengage.core.internal.model.SdkInstance
import com.moengage.inbox.ui.adapter.InboxAdapter
import com.moengage.inbox.ui.internal.InboxUiInstanceProvider
import com.moengage.inbox.ui.listener.OnMessageClickListener

class MoEInboxUiHelper private constructor() {

    fun setInboxAdapter(adapter: InboxAdapter?) {
        // If no default instance has been initialised, the adapter is dropped silently.
        val defaultInstance = SdkInstanceManager.getDefaultInstance() ?: return
        setInboxAdapter(adapter, defaultInstance)
    }

    fun setOnMessageClickListener(listener: OnMessageClickListener?) {
        val defaultInstance = SdkInstanceManager.getDefaultInstance() ?: return
        setOnMessageClickListener(listener, defaultInstance)
    }

    fun setInboxAdapter(adapter: InboxAdapter?, appId: String) {
        val sdkInstance = SdkInstanceManager.getInstanceForAppId(appId) ?: return
        setInboxAdapter(adapter, sdkInstance)
    }

    /**
     * The parameter order is the reverse of setInboxAdapter's app id overload: here appId comes
     * first.
     */
    fun setOnMessageClickListener(appId: String, listener: OnMessageClickListener?) {
        val sdkInstance = SdkInstanceManager.getInstanceForAppId(appId) ?: return
        setOnMessageClickListener(listener, sdkInstance)
    }

    private fun setInboxAdapter(adapter: InboxAdapter?, sdkInstance: SdkInstance) {
        val inboxUiCache = InboxUiInstanceProvider.getCacheForInstance(sdkInstance)
        inboxUiCache.setAdapter(adapter)
    }

    private fun setOnMessageClickListener(listener: OnMessageClickListener?, sdkInstance: SdkInstance) {
        val inboxUiCache = InboxUiInstanceProvider.getCacheForInstance(sdkInstance)
        inboxUiCache.setClickListener(listener)
    }

    companion object {
        private var instance: MoEInboxUiHelper? = null

        @JvmStatic
        fun getInstance(): MoEInboxUiHelper {
            // The first check runs without locking. The second check inside the lock stops two
            // threads that both saw null from each creating an instance.
            return instance ?: synchronized(MoEInboxUiHelper::class.java) {
                instance ?: MoEInboxUiHelper().also { instance = it }
            }
        }
    }
}
