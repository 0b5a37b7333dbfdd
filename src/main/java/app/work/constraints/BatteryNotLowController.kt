/*
 * Applies to work requiring battery not low and reports it constrained, with id 6, whenever the
 * Boolean tracker reads false; true leaves it unconstrained.
 */
package app.work.constraints

import app.work.query.WorkSpec
import trackers.ConstraintTracker

/** This maps to [Constraints.requiresBatteryNotLow]  */
class BatteryNotLowController(tracker: ConstraintTracker<Boolean>) :
    ConstraintController<Boolean>(tracker) {
    override val constraintId: Int = 6

    override fun matchesWorkSpec(workSpec: WorkSpec): Boolean {
        return workSpec.constraints.requiresBatteryNotLow()
    }

    override fun isSatisfied(value: Boolean): Boolean {
        return !value
    }
}
