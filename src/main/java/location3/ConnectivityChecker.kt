/*
 * Tracks whether the default network has validated internet access and publishes the result as a
 * Boolean flow. init must run first: it sets the lateinit manager and registers a default-network
 * callback whose every event calls refresh, which recomputes the connected flag and emits it.
 * getDebouncedState serves that stream without repeats and only after a value has held for one
 * second, while isConnected reads the flag at once.
 */
package location3

import android.content.Context
import android.net.ConnectivityManager
import android.net.ConnectivityManager.NetworkCallback
import android.net.Network
import android.net.NetworkCapabilities
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import logging.AppLogger
import network.LocalPreferences

object ConnectivityChecker {

    private lateinit var manager: ConnectivityManager
    private var connected = false
    private var callback: NetworkCallback? = null
    private var helper: LocalPreferences? = null

    /**
     * A replay of one hands the latest state to each new collector at once.
     */
    private val changes = MutableSharedFlow<Boolean>(replay = 1)

    /**
     * Repeats are dropped before debouncing so they don't restart the timer: true, then false 300
     * ms later, yields only false, one second after that.
     */
    private val debouncedState: Flow<Boolean> = changes
        .asSharedFlow()
        .distinctUntilChanged()
        .debounce(1000)

    @JvmStatic
    fun refresh() {
        connected=false
        if (!hasInternet()) {
            changes.tryEmit(connected)
            return
        }
        // The older activeNetworkInfo check must also pass, and missing network info counts as
        // disconnected.
        val isConnected = manager.activeNetworkInfo?.isConnected ?: false
        if (isConnected) {
            connected = true
            changes.tryEmit(true)
            return
        }
        changes.tryEmit(connected)
    }

    @JvmStatic
    fun getDebouncedState(): Flow<Boolean> = debouncedState

    @JvmStatic
    fun isConnected(): Boolean {
        return this.connected
    }

    private fun hasInternet(): Boolean =
        try {
            // Both capabilities are required, so a network the system has not validated counts as
            // offline, as do thrown errors.
            val active = manager.activeNetwork ?: return false
            val caps = manager.getNetworkCapabilities(active) ?: return false
            caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) &&
                    caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        } catch (e: SecurityException) {
            AppLogger.d("Network_hasInternetEnabled", e)
            false
        } catch (e: IllegalArgumentException) {
            AppLogger.d("Network_hasInternetEnabled", e)
            false
        }

    @JvmStatic
    fun hasWifi(): Boolean {
        // callback is null before init and after a failed registration, so Wi-Fi is then reported
        // as false.
        return if (callback != null) {
            try {
                val active = manager.activeNetwork ?: return false
                val caps = manager.getNetworkCapabilities(active) ?: return false
                caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
            } catch (e: SecurityException) {
                AppLogger.d("Network_hasWifi", e)
                false
            } catch (e: IllegalArgumentException) {
                AppLogger.d("Network_hasWifi", e)
                false
            }
        } else false
    }

    @JvmStatic
    fun init(context: Context) {
        // The application context outlives any activity passed in; a second init replaces manager
        // but keeps the first callback.
        val app = context.applicationContext
        manager = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        helper = LocalPreferences(app)
        registerCallback()
    }

    private fun registerCallback() {
        try {
            if (this.callback != null) return
            callback = NetworkMonitorCallback()
            try {
                manager.unregisterNetworkCallback(callback!!)
            } catch (e: IllegalArgumentException) {
                // Ignora erro se callback não estava registrado
            }

            // Registra o listener
            manager.registerDefaultNetworkCallback(callback!!)
        } catch (e:Exception){
            AppLogger.d("Network_registerNetworkCallback",e)
            // Clearing the callback lets a later init try registration again.
            callback = null
        }

    }

    internal class NetworkMonitorCallback : NetworkCallback() {
        override fun onAvailable(network: Network) {
            super.onAvailable(network)
            refresh()
        }

        override fun onCapabilitiesChanged(
            network: Network,
            networkCapabilities: NetworkCapabilities
        ) {
            refresh()
        }

        override fun onLost(network: Network) {
            super.onLost(network)
            refresh()
        }

        override fun onUnavailable() {
            super.onUnavailable()
            refresh()
        }
    }
}
