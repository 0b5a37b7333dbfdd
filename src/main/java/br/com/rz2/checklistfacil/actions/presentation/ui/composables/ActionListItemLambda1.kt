/*
 * Singleton no-op callback that takes a Long id and ignores it.
 */
package br.com.rz2.checklistfacil.actions.presentation.ui.composables

import kotlin.jvm.internal.Lambda

internal object ActionListItemLambda1 : Lambda<Unit>(1),
    Function1<Long, Unit> {
    override fun invoke(id: Long) {}
}
