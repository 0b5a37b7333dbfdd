/*
 * Zero-argument callback object whose invoke returns immediately and does nothing.
 */
package br.com.rz2.checklistfacil.features.actions.presentation

import kotlin.jvm.internal.Lambda

internal object BottomResponsibleSelectDialogButtons1 : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        // No-op
    }
}
