/*
 * Private singleton with no arguments whose invoke does nothing.
 */
package br.com.rz2.checklistfacil.actions.presentation.ui

import kotlin.jvm.internal.Lambda

private object ActionsListScreenNoOp1 : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {}
}
