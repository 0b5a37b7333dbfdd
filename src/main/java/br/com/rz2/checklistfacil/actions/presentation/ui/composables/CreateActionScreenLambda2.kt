/*
 * A (p0_2) -> Unit callback whose invoke forwards to onValueChanged, which drops the value.
 */
package br.com.rz2.checklistfacil.actions.presentation.ui.composables

import q1.p0_2

internal object CreateActionScreenLambda2 : (p0_2) -> Unit {
    override fun invoke(value: p0_2) {
        onValueChanged(value)
    }

    // The value is deliberately ignored.
    private fun onValueChanged(it: p0_2) { }
}
