/*
 * Forwards each invocation to the stored onBackClick callback so it can act as a click handler.
 */
package br.com.rz2.checklistfacil.features.actions.presentation

internal class CreateActionScreen16_4_1_1(
    val onBackClick: () -> Unit,
) : () -> Unit {
    override operator fun invoke(): kotlin.Unit {
        this
            .onBackClick
            .invoke()
    }
}
