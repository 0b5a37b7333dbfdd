/*
 * Wraps a String callback that passes each new title text unchanged to onTitleChange.
 */
package br.com.rz2.checklistfacil.actions.presentation.ui

@JvmInline
private value class CreateActionTitleChangeHandler(
    val onTitleChange: (String) -> Unit
) : (String) -> Unit {

    override fun invoke(newValue: String) {
        onTitleChange(newValue)
    }
}
