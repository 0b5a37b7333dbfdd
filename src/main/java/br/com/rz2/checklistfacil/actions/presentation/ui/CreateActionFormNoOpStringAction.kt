package br.com.rz2.checklistfacil.actions.presentation.ui

/**
 * Accepts one String and ignores it, so calling invoke has no effect.
 */
internal object CreateActionFormNoOpStringAction : (String) -> Unit { override fun invoke(p1: String) { /* no-op */ } }
