/*
 * Adapts onDeleteClick into a no-argument function object, so each call runs that callback once.
 */
package br.com.rz2.checklistfacil.features.actions.presentation

internal class CreateActionScreen16_4_2_1(
    val onDeleteClick: () -> Unit,
) : () -> Unit {
    override operator fun invoke(): kotlin.Unit {
        this
            .onDeleteClick
            .invoke()
    }
}
