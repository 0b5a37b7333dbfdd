/*
 * Applies to work whose required network type is NOT_ROAMING and holds it constrained, under id 7,
 * while the tracked network is disconnected or roaming.
 */
package app.work.constraints

import androidx.work.Logger
import androidx.work.NetworkType
import app.work.query.WorkSpec
import state.NetworkState
import trackers.ConstraintTracker

/**
 * This maps [Constraints.requiredNetworkType] of
 * [NetworkType.NOT_ROAMING] to the constrained state of
 * the tracked [NetworkState].
 */
class NetworkNotRoamingController(tracker: ConstraintTracker<NetworkState>) :
    ConstraintController<NetworkState>(tracker) {
    companion object {
        private val TAG: String = Logger.tagWithPrefix("NetworkNotRoamingCtrlr")
    }

    override val constraintId: Int = 7

    override fun matchesWorkSpec(workSpec: WorkSpec): Boolean {
        return workSpec.constraints.requiredNetworkType === NetworkType.NOT_ROAMING
    }

    /**
     * Example: connected and not roaming gives false, so the work may run; a roaming connection
     * gives true.
     */
    override fun isSatisfied(value: NetworkState): Boolean {
        return (!(value.isConnected) || value.isRoaming)
    }
}
