/*
 * Adapts a one-string callback into a function object that passes each filter string unchanged to
 * onFilterChange.
 */
package br.com.rz2.checklistfacil.features.actions.presentation

internal class CreateActionScreen16_6_1_3_1(
    val onFilterChange: (kotlin.String) -> kotlin.Unit,
) : (kotlin.String) -> kotlin.Unit {
    override operator fun invoke(filter: kotlin.String): kotlin.Unit {
        this
          .onFilterChange
          .invoke(
            filter
          )
    }
}
