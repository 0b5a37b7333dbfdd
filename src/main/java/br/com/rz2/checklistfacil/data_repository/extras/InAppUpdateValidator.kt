/*
 * Chooses an UpdatePriority from the published versions and the trigger of the check, and records
 * when to ask again for a set of versions.
 */
package br.com.rz2.checklistfacil.data_repository.extras

import app.sync2.InAppUpdateCheckTrigger
import app.sync2.UpdatePriority
import br.com.rz2.checklistfacil.domain.entity.inappupdate.InAppUpdateVersions

interface InAppUpdateValidator {
    fun checkInAppUpdate(
        inAppUpdateVersions: InAppUpdateVersions,
        inAppUpdateCheckTrigger: InAppUpdateCheckTrigger
    ): UpdatePriority
    
    fun registerDaysToAskAgain(inAppUpdateVersions: InAppUpdateVersions)
}
