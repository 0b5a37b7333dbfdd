/*
 * A single zero-argument function object; calling invoke runs no code.
 */
package br.com.rz2.checklistfacil.actions.presentation.ui

internal object CreateActionFormNoOpAction12 : () -> Unit { override fun invoke() { /* no-op */ } }
