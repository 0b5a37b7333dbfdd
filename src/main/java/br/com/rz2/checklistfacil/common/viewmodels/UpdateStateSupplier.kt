/*
 * Each invocation builds a new, empty LiveValue for StateHolder.State values, not shared between
 * calls.
 */
package br.com.rz2.checklistfacil.common.viewmodels

import com.microsoft.clarity.livedata.LiveValue
import com.microsoft.clarity.state.StateHolder

private object UpdateStateSupplier : () -> LiveValue<StateHolder.State> {
    override fun invoke(): LiveValue<StateHolder.State> = LiveValue()
}
