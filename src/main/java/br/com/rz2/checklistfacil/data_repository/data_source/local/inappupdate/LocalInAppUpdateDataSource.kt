/*
 * Records an available update version and reads back any pending update. The read is typed
 * Flow<Any>, so anything that collects it has to check the emitted value's type itself.
 */
package br.com.rz2.checklistfacil.data_repository.data_source.local.inappupdate

import br.com.rz2.checklistfacil.domain.entity.inappupdate.InAppUpdateVersions
import kotlinx.coroutines.flow.Flow

interface LocalInAppUpdateDataSource {

    fun registerAvailableUpdateVersion(inAppUpdateVersions: InAppUpdateVersions): Flow<Unit>

    fun getPendingAppUpdate(): Flow<Any>
}
