/*
 * Wraps a back-click callback as a function object whose invocation simply calls it.
 */
package br.com.rz2.checklistfacil.features.actions.presentation

internal class CreateActionScreen16_3_1(
    val onBackClick: () -> Unit,
) : () -> Unit {
    override operator fun invoke(): kotlin.Unit {
        this
            .onBackClick
            .invoke()
    }
}
