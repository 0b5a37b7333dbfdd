package br.com.rz2.checklistfacil.actions.presentation.ui

/**
 * Takes a nullable Long and a String, ignores both, and returns Unit.
 */
internal object CreateActionFormNoOpLongStringAction : (Long?, String) -> Unit { override fun invoke(p1: Long?, p2: String) { /* no-op */ } }
