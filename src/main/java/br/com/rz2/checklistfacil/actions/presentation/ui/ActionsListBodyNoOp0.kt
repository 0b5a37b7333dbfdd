/*
 * Private singleton taking no arguments that does nothing when invoked.
 */
package br.com.rz2.checklistfacil.actions.presentation.ui

import kotlin.jvm.internal.Lambda

private object ActionsListBodyNoOp0 : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {}
}
