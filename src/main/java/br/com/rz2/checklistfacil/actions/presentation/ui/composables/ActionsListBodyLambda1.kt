/*
 * Singleton no-op callback with no arguments; invoking it does nothing.
 */
package br.com.rz2.checklistfacil.actions.presentation.ui.composables

import kotlin.jvm.internal.Lambda

internal object ActionsListBodyLambda1 : Lambda<Unit>(0),
    Function0<Unit> {
    override fun invoke() {}
}
