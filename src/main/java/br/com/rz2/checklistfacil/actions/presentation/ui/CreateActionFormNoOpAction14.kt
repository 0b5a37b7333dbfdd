/*
 * A stateless zero-argument function object whose invoke body is empty.
 */
package br.com.rz2.checklistfacil.actions.presentation.ui

internal object CreateActionFormNoOpAction14 : () -> Unit { override fun invoke() { /* no-op */ } }
