/*
 * Applies to work whose required network type is CONNECTED, and treats it as constrained under id
 * 7 unless the tracked network is both connected and validated.
 */
package app.work.constraints

import androidx.work.NetworkType
import app.work.query.WorkSpec
import state.NetworkState
import trackers.ConstraintTracker

/**
 * This maps [Constraints.requiredNetworkType] of
 * [NetworkType.CONNECTED] to the constrained state of
 * the tracked [NetworkState].
 */
class NetworkConnectedController(tracker: ConstraintTracker<NetworkState>) :
    ConstraintController<NetworkState>(tracker) {
    /**
     * Id 7 is shared with the other network controllers.
     */
    override val constraintId: Int = 7

    override fun matchesWorkSpec(workSpec: WorkSpec): Boolean {
        return workSpec.constraints.requiredNetworkType === NetworkType.CONNECTED
    }

    override fun isSatisfied(value: NetworkState): Boolean {
        return (!(value.isConnected) || !(value.isValidated))
    }
}
