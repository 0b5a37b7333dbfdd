/*
 * Defines the storage operations the push kit module needs: push service, push token and SDK
 * status checks.
 */
package com.moengage.hms.pushkit.internal.repository

internal interface LocalRepository {

    fun storePushService(serviceName: String)

    fun getPushToken(): String?

    fun storePushToken(token: String)

    fun isSdkEnabled(): Boolean

    fun isStorageAndAPICallEnabled(): Boolean
}
