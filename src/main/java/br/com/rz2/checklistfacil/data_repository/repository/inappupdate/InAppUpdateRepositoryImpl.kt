/*
 * Implements the in-app update service by sending store checks, version lookups and update
 * requests to the remote data source, and version registration and pending-update queries to the
 * local data source. Only the store availability check adds a step: it writes each result into the
 * update preferences before passing it on, so the stored flag follows the latest answer.
 */
package br.com.rz2.checklistfacil.data_repository.repository.inappupdate

import app.inappupdate.InAppUpdateService
import app.settings.InAppUpdatePreferences
import br.com.rz2.checklistfacil.data_repository.data_source.local.inappupdate.LocalInAppUpdateDataSource
import br.com.rz2.checklistfacil.data_repository.data_source.remote.inappupdate.RemoteInAppUpdateDataSource
import br.com.rz2.checklistfacil.domain.entity.inappupdate.InAppUpdateVersions
import app.sync2.InAppUpdateCheckTrigger
import app.sync2.UpdatePriority
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class InAppUpdateRepositoryImpl(
    private val remoteInAppUpdateDataSource: RemoteInAppUpdateDataSource,
    private val localInAppUpdateDataSource: LocalInAppUpdateDataSource,
    private val preferencesRepository: InAppUpdatePreferences,
) : InAppUpdateService {
    /**
     * The outer flow is cold, so nothing is queried or saved until something collects it. Each
     * value is saved before it is emitted, so a collector that cancels right after receiving a
     * value still leaves that value stored.
     */
    override fun checkUpdateAvailabilityOnStore(): Flow<Boolean> = flow {
        remoteInAppUpdateDataSource.checkUpdateAvailabilityOnStore().collect {
            preferencesRepository.setAvailableInAppUpdate(it)
            emit(it)
        }
    }

    override fun fetchInAppUpdateVersions(): Flow<InAppUpdateVersions> {
        return remoteInAppUpdateDataSource.fetchInAppUpdateVersions()
    }

    override fun requestInAppUpdate(
        inAppUpdateVersions: InAppUpdateVersions,
        inAppUpdateCheckTrigger: InAppUpdateCheckTrigger
    ): Flow<UpdatePriority?> {
        return remoteInAppUpdateDataSource.requestInAppUpdate(
            inAppUpdateVersions,
            inAppUpdateCheckTrigger
        )
    }

    fun registerAvailableUpdateVersion(inAppUpdateVersions: InAppUpdateVersions): Flow<Unit> {
        return localInAppUpdateDataSource.registerAvailableUpdateVersion(inAppUpdateVersions)
    }

    fun getPendingAppUpdate(): Flow<Any> {
        return localInAppUpdateDataSource.getPendingAppUpdate()
    }

}
