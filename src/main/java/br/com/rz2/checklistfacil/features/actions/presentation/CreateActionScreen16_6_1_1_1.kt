/*
 * Adapts a one-string callback into a function object that passes each new title value unchanged
 * to onTitleChange.
 */
package br.com.rz2.checklistfacil.features.actions.presentation

internal class CreateActionScreen16_6_1_1_1(
    val onTitleChange: (kotlin.String) -> kotlin.Unit,
) : (kotlin.String) -> kotlin.Unit {
    override operator fun invoke(newValue: kotlin.String): kotlin.Unit {
        this
          .onTitleChange
          .invoke(
            newValue
          )
    }
}
