/*
 * Ignores its argument and always yields null, for any value including null.
 */
package br.com.rz2.checklistfacil.actions.presentation.ui

internal object ResponsibleListLambda5 : Function1<Any?, Nothing?> {
    override fun invoke(it: Any?): Nothing? = null
 }
