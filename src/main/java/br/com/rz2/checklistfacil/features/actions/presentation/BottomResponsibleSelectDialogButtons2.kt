/*
 * Zero-argument callback object; calling invoke has no effect and returns immediately.
 */
package br.com.rz2.checklistfacil.features.actions.presentation

import kotlin.jvm.internal.Lambda

internal object BottomResponsibleSelectDialogButtons2 : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        // No-op
    }
}
