/*
 * Turns ConnectivityManager callbacks into a Flow<Boolean>. Each collection registers its own
 * default-network callback, and closing the collector unregisters it.
 */
package br.com.rz2.checklistfacil.kotlin.utils.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import br.com.rz2.checklistfacil.application.MyApplication
import javax.inject.Inject
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * Emits the current state first, then every change of the default network, until the collector
 * stops.
 */
class NetworkManagerImpl @Inject constructor() : NetworkManager {

    override fun observeNetworkStatus(): Flow<Boolean> = callbackFlow {
        val manager = MyApplication.getAppContext()
            .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val callback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                // trySend never suspends on the callback thread; if the channel's buffer is full,
                // the value is simply not sent.
                trySend(true)
            }

            override fun onLost(network: Network) {
                trySend(false)
            }
        }
        // Seeds the flow before registering. If a default network exists, registering fires
        // onAvailable with true again, which distinctUntilChanged then drops.
        trySend(manager.activeNetwork != null)
        manager.registerDefaultNetworkCallback(callback)
        awaitClose { manager.unregisterNetworkCallback(callback) }
    }.distinctUntilChanged()
}
