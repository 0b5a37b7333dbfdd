/*
 * Passes each String it receives straight to onDescriptionChange and returns nothing.
 */
package br.com.rz2.checklistfacil.actions.presentation.ui

// Forwards description changes to onDescriptionChange
internal class DescriptionChangeLambda(private val onDescriptionChange: (String) -> Unit) : (String) -> Unit {
    override fun invoke(p1: String) { onDescriptionChange(p1) }
}
