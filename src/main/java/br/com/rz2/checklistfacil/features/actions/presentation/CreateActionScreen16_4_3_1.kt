/*
 * Forwards each invocation to the stored onSaveClick callback so it can act as a click handler.
 */
package br.com.rz2.checklistfacil.features.actions.presentation

internal class CreateActionScreen16_4_3_1(
    val onSaveClick: () -> Unit,
) : () -> Unit {
    override operator fun invoke(): kotlin.Unit {
        this
            .onSaveClick
            .invoke()
    }
}
