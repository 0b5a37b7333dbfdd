/*
 * Another private do-nothing function of a Long, returning Unit.
 */
package br.com.rz2.checklistfacil.actions.presentation.ui

import kotlin.jvm.internal.Lambda

private object ActionsListBodyNoOp2 : Lambda<Unit>(1), Function1<Long, Unit> {
    override fun invoke(p1: Long) {}
}
