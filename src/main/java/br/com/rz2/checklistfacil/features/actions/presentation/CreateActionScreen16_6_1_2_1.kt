/*
 * Adapts a one-string callback into a function object that passes each new description value
 * unchanged to onDescriptionChange.
 */
package br.com.rz2.checklistfacil.features.actions.presentation

internal class CreateActionScreen16_6_1_2_1(
    val onDescriptionChange: (kotlin.String) -> kotlin.Unit,
) : (kotlin.String) -> kotlin.Unit {
    override operator fun invoke(newValue: kotlin.String): kotlin.Unit {
        this
          .onDescriptionChange
          .invoke(
            newValue
          )
    }
}
