/*
 * Covers three in-app update calls as Flows: fetching the InAppUpdateVersions, asking the store
 * whether an update exists, and turning the versions plus a trigger into an UpdatePriority.
 */
package br.com.rz2.checklistfacil.data_repository.data_source.remote.inappupdate

import kotlinx.coroutines.flow.Flow
import app.sync2.InAppUpdateCheckTrigger
import app.sync2.UpdatePriority
import br.com.rz2.checklistfacil.domain.entity.inappupdate.InAppUpdateVersions

interface RemoteInAppUpdateDataSource {
    fun fetchInAppUpdateVersions(): Flow<InAppUpdateVersions>
    
    fun checkUpdateAvailabilityOnStore(): Flow<Boolean>
    
    fun requestInAppUpdate(
        inAppUpdateVersions: InAppUpdateVersions,
        inAppUpdateCheckTrigger: InAppUpdateCheckTrigger
    ): Flow<UpdatePriority>
}
