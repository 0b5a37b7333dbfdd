/*
 * Supplies a new NetworkManagerImpl on every call, typed as the NetworkManager interface.
 */
package app.di

import br.com.rz2.checklistfacil.kotlin.utils.network.NetworkManager
import br.com.rz2.checklistfacil.kotlin.utils.network.NetworkManagerImpl

object NetworkManagerProvider {
    fun createNetworkManager(): NetworkManager {
        return NetworkManagerImpl()
    }

}
