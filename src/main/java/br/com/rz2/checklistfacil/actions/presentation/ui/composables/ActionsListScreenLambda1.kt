/*
 * Singleton no-op callback with no parameters; calling it has no effect.
 */
package br.com.rz2.checklistfacil.actions.presentation.ui.composables

import kotlin.jvm.internal.Lambda

internal object ActionsListScreenLambda1 : Lambda<Unit>(0),
    Function0<Unit> {
    override fun invoke() {}
}
