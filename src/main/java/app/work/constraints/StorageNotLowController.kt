/*
 * Applies to work requiring storage not low and reports it constrained, with id 9, whenever the
 * Boolean tracker reads false.
 */
package app.work.constraints

import app.work.query.WorkSpec
import trackers.ConstraintTracker

/** This maps [Constraints.requiresStorageNotLow]  */
class StorageNotLowController(tracker: ConstraintTracker<Boolean>) :
    ConstraintController<Boolean>(tracker) {
    override val constraintId: Int = 9

    override fun matchesWorkSpec(workSpec: WorkSpec): Boolean {
        return workSpec.constraints.requiresStorageNotLow()
    }

    override fun isSatisfied(value: Boolean): Boolean {
        return !value
    }
}
