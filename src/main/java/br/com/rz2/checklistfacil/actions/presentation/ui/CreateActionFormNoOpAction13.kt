/*
 * Zero-argument function object that returns Unit and runs no code when invoked.
 */
package br.com.rz2.checklistfacil.actions.presentation.ui

internal object CreateActionFormNoOpAction13 : () -> Unit { override fun invoke() { /* no-op */ } }
