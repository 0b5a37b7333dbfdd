package app.work.constraints

import app.work.query.WorkSpec
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import state.ConstraintCallback
import state.ConstraintState
import trackers.ConstraintTracker

/**
 * This class should be used to create various controllers that can integrate constraints with
 * WorkManager.
 *
 * @param T The type of the value read from the [ConstraintTracker] required by the controller
 */
abstract class ConstraintController<T>(private val tracker: ConstraintTracker<T>) {
    abstract val constraintId: Int

    abstract fun matchesWorkSpec(workSpec: WorkSpec): Boolean

    // True when the tracked value puts the constraint into the constrained state.
    abstract fun isSatisfied(value: T): Boolean

    /**
     * True only when the spec uses this constraint and the tracker's current value leaves it
     * constrained.
     */
    fun internalIsSatisfied(workSpec: WorkSpec): Boolean {
        return matchesWorkSpec(workSpec) && isSatisfied(tracker.readState())
    }

    /**
     * Emits a state on every tracker change; the listener is removed once the collector cancels.
     */
    fun track(): Flow<ConstraintState> =callbackFlow {
        val listener: ConstraintCallback<T> = object : ConstraintCallback<T> {
            override fun onConstraintChanged(newValue:T) {
                val state: ConstraintState = if (isSatisfied(newValue)) {
                    ConstraintState.Constrained(constraintId)
                }else {
                    ConstraintState.NotConstrained
                }
                // trySend never suspends, so the tracker's callback returns at once.
                channel.trySend(state)
            }
        }
        tracker.addListener(listener)
        awaitClose { tracker.removeListener(listener) }
    }

}
