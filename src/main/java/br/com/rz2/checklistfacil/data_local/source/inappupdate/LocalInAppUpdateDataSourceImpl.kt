/*
 * Records available in-app update versions by passing them to the InAppUpdateValidator's
 * registerDaysToAskAgain, then reports completion through a flow that emits a single Unit.
 */
package br.com.rz2.checklistfacil.data_local.source.inappupdate

import br.com.rz2.checklistfacil.data_repository.data_source.local.inappupdate.LocalInAppUpdateDataSource
import br.com.rz2.checklistfacil.data_repository.extras.InAppUpdateValidator
import br.com.rz2.checklistfacil.domain.entity.inappupdate.InAppUpdateVersions
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

class LocalInAppUpdateDataSourceImpl(
    private val inAppUpdateValidator: InAppUpdateValidator
) : LocalInAppUpdateDataSource {

    override fun getPendingAppUpdate(): Flow<Any> {
        TODO("Not yet implemented")
    }

    override fun registerAvailableUpdateVersion(inAppUpdateVersions: InAppUpdateVersions): Flow<Unit> {
        // The validator call runs as soon as this method is invoked, not when the returned flow is
        // collected, so the registration happens even if no one collects the flow.
        inAppUpdateValidator.registerDaysToAskAgain(inAppUpdateVersions = inAppUpdateVersions)

        return flowOf(Unit)
    }

}
