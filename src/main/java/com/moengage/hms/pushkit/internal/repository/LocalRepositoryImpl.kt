/*
 * Implements LocalRepository by passing each call to CoreInternalHelper together with the context
 * and SdkInstance given at construction, so every read and write is scoped to that one SDK
 * instance. Nothing is cached here, so each call reaches CoreInternalHelper again.
 */
package com.moengage.hms.pushkit.internal.repository

import android.content.Context
import com.moengage.core.internal.CoreInternalHelper
import com.moengage.core.internal.model.SdkInstance

internal class LocalRepositoryImpl(private val context: Context, private val sdkInstance: SdkInstance) : LocalRepository {

    override fun storePushService(serviceName: String) {
        CoreInternalHelper.storePushService(context, sdkInstance, serviceName)
    }

    override fun getPushToken(): String? {
        return CoreInternalHelper.getPushTokens(context, sdkInstance).oemToken
    }

    override fun storePushToken(token: String) {
        // The token is stored under the fixed key "mi_push_token".
        CoreInternalHelper.storePushToken(context, sdkInstance, "mi_push_token", token)
    }

    override fun isSdkEnabled(): Boolean {
        // Only the isEnabled flag of the returned SDK status is exposed to callers.
        return CoreInternalHelper.getSdkStatus(context, sdkInstance).isEnabled
    }

    override fun isStorageAndAPICallEnabled(): Boolean {
        return CoreInternalHelper.isStorageAndAPICallEnabled(context, sdkInstance)
    }
}
