/*
 * Binds the requires-charging constraint to a Boolean tracker: work that asks for charging counts
 * as constrained, under id 5, whenever the tracker reports false.
 */
package app.work.constraints

import app.work.query.WorkSpec
import trackers.BatteryChargingTracker

/**
 * This maps [Constraints.requiresCharging] to the constrained state of
 * [BatteryChargingTracker].
 */
class BatteryChargingController(tracker: BatteryChargingTracker) :
    ConstraintController<Boolean>(tracker) {
    override val constraintId: Int = 5

    override fun matchesWorkSpec(workSpec: WorkSpec): Boolean {
        return workSpec.constraints.requiresCharging()
    }

    override fun isSatisfied(value: Boolean): Boolean {
        return !value
    }
}
