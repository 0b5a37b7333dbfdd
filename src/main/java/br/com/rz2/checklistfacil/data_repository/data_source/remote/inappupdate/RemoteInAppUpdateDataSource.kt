package br.com.rz2.checklistfacil.data_repository.data_source.remote.inappupdate

import flow.Flow2
import inappupdate.InAppUpdateCheckTrigger
import inappupdate.UpdatePriority2
import br.com.rz2.checklistfacil.domain.entity.inappupdate.InAppUpdateVersions

interface RemoteInAppUpdateDataSource {
    fun fetchInAppUpdateVersions(): Flow2<InAppUpdateVersions?>
    
    fun checkUpdateAvailabilityOnStore(): Flow2<Boolean>
    
    fun requestInAppUpdate(
        inAppUpdateVersions: InAppUpdateVersions,
        inAppUpdateCheckTrigger: InAppUpdateCheckTrigger
    ): Flow2<UpdatePriority2>
}
