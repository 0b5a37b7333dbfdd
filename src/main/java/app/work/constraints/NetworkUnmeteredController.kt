/*
 * Applies to work that needs an unmetered network and holds it constrained, under id 7, while the
 * tracked network is disconnected or metered.
 */
package app.work.constraints

import android.os.Build
import androidx.work.NetworkType
import app.work.query.WorkSpec
import state.NetworkState
import trackers.ConstraintTracker

/**
 * This maps [Constraints.requiredNetworkType] of
 * [NetworkType.UNMETERED] to the constrained state of
 * the tracked [NetworkState].
 */
class NetworkUnmeteredController(tracker: ConstraintTracker<NetworkState>) :
    ConstraintController<NetworkState>(tracker) {
    override val constraintId: Int = 7

    /**
     * TEMPORARILY_UNMETERED also matches, but only on API level R and newer; on older releases
     * this controller does not apply to such work.
     */
    override fun matchesWorkSpec(workSpec: WorkSpec): Boolean {
        val requiredNetworkType = workSpec.constraints.requiredNetworkType
        return (requiredNetworkType === NetworkType.UNMETERED
                || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) &&
                (requiredNetworkType === NetworkType.TEMPORARILY_UNMETERED))
    }

    override fun isSatisfied(value: NetworkState): Boolean {
        return (!(value.isConnected) || (value.isMetered))
    }
}
