/*
 * Wraps a String callback so each new description text goes unchanged to onDescriptionChange.
 */
package br.com.rz2.checklistfacil.actions.presentation.ui

@JvmInline
private value class CreateActionDescriptionChangeHandler(
    val onDescriptionChange: (String) -> Unit
) : (String) -> Unit {

    override fun invoke(newValue: String) {
        onDescriptionChange(newValue)
    }
}
