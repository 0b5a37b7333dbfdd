/*
 * Exposes every LocalRepository operation by forwarding it to the wrapped repository through
 * Kotlin interface delegation.
 */
package com.moengage.hms.pushkit.internal.repository

internal class PushKitRepository(private val localRepository: LocalRepository) :
        LocalRepository by localRepository
