package br.com.rz2.checklistfacil.kotlin.utils.network

import kotlinx.coroutines.flow.Flow

/**
 * Reports whether the device has a network: true when one becomes available, false when it is
 * lost.
 */
interface NetworkManager {
    fun observeNetworkStatus(): Flow<Boolean>
}
