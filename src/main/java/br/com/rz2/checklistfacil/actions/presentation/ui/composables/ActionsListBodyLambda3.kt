/*
 * Another singleton no-op callback for a Long id; its invoke body is empty.
 */
package br.com.rz2.checklistfacil.actions.presentation.ui.composables

import kotlin.jvm.internal.Lambda

internal object ActionsListBodyLambda3 : Lambda<Unit>(1),
    Function1<Long, Unit> {
    override fun invoke(id: Long) {}
}
