/*
 * Another parameterless singleton callback whose invoke does nothing at all.
 */
package br.com.rz2.checklistfacil.actions.presentation.ui.composables

import kotlin.jvm.internal.Lambda

internal object ActionsListScreenLambda2 : Lambda<Unit>(0),
    Function0<Unit> {
    override fun invoke() {}
}
