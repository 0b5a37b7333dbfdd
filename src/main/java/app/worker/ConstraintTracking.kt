/*
 * Exposes a prefixed log tag and two Boolean checks. Each check passes a c_2 state to its o method
 * with a different value taken from s_2.a_2.
 */
package app.worker

import androidx.work.Logger
import androidx.work.impl.utils.futures.c_2

/**
 * Logger.tagWithPrefix adds WorkManager's shared prefix, and the getter below returns this one
 * stored string.
 */
private val TAG = Logger.tagWithPrefix("ConstraintTrkngWrkr")

val constraintTrackingLogTag: String
    get() = TAG

fun isNotRoamingConstrainedFlag(state: c_2): Boolean {
    return matchesNotRoaming(state)
}

fun isMeteredConstrainedFlag(state: c_2): Boolean {
    return matchesMetered(state)
}

private fun matchesNotRoaming(state: androidx.work.impl.utils.futures.c_2): Boolean {
    return state.o(androidx.work.s_2.a_2.a())
}

private fun matchesMetered(state: androidx.work.impl.utils.futures.c_2): Boolean {
    return state.o(androidx.work.s_2.a_2.c())
}
