/*
 * A shared zero-argument function object whose invoke does nothing when called.
 */
package br.com.rz2.checklistfacil.actions.presentation.ui

internal object CreateActionFormNoOpAction1 : () -> Unit { override fun invoke() { /* no-op */ } }
