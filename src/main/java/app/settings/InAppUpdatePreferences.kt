/*
 * Declares storage for the day an in-app update was last requested, overall or per priority and
 * trigger, and whether an update is available.
 */
package app.settings

import app.sync2.InAppUpdateCheckTrigger
import app.sync2.UpdatePriority

interface InAppUpdatePreferences {

    fun getLastInAppUpdateRequestDay(): Long?

    fun getLastInAppUpdateRequestDay(
        updatePriority: UpdatePriority,
        inAppUpdateCheckTrigger: InAppUpdateCheckTrigger
    ): Long?

    fun setLastInAppUpdateRequestDay(
        updatePriority: UpdatePriority,
        inAppUpdateCheckTrigger: InAppUpdateCheckTrigger,
        value: Long
    )

    fun setAvailableInAppUpdate(value: Boolean)
}
