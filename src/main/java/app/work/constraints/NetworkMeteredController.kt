/*
 * Applies to work whose required network type is METERED; it counts as constrained, under id 7,
 * whenever the network is down or the connection is not metered.
 */
package app.work.constraints

import androidx.work.Logger
import androidx.work.NetworkType
import app.work.query.WorkSpec
import state.NetworkState
import trackers.ConstraintTracker

/**
 * This maps [Constraints.requiredNetworkType] of
 * [NetworkType.METERED] to the constrained state of
 * the tracked [NetworkState].
 */
class NetworkMeteredController(tracker: ConstraintTracker<NetworkState>) :
    ConstraintController<NetworkState>(tracker) {
    companion object {
        private val TAG: String = Logger.tagWithPrefix("NetworkMeteredCtrlr")
    }

    override val constraintId: Int = 7

    override fun matchesWorkSpec(workSpec: WorkSpec): Boolean {
        return workSpec.constraints.requiredNetworkType === NetworkType.METERED
    }

    /**
     * Example: connected and metered gives false, so the work may run; connected and unmetered
     * gives true.
     */
    override fun isSatisfied(value: NetworkState): Boolean {
        return (!(value.isConnected) || !(value.isMetered))
    }
}
