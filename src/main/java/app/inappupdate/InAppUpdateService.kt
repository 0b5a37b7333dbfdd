package app.inappupdate

import app.sync2.InAppUpdateCheckTrigger
import app.sync2.UpdatePriority
import br.com.rz2.checklistfacil.domain.entity.inappupdate.InAppUpdateVersions
import kotlinx.coroutines.flow.Flow

/**
 * The in-app update steps: whether the store has a newer version, the versions the company
 * requires, and the priority of the update they give for the trigger that asked.
 */
interface InAppUpdateService {
    fun checkUpdateAvailabilityOnStore(): Flow<Boolean>

    fun fetchInAppUpdateVersions(): Flow<InAppUpdateVersions>

    fun requestInAppUpdate(
        inAppUpdateVersions: InAppUpdateVersions,
        inAppUpdateCheckTrigger: InAppUpdateCheckTrigger
    ): Flow<UpdatePriority?>
}
