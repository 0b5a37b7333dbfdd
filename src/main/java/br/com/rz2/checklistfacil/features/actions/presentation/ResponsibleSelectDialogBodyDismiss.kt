/*
 * Zero-argument wrapper that forwards each call unchanged to the stored onDismissRequest callback,
 * adding no logic.
 */
package br.com.rz2.checklistfacil.features.actions.presentation

import kotlin.jvm.internal.Lambda

private class ResponsibleSelectDialogBodyDismiss(
    private val onDismissRequest: () -> Unit
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        onDismissRequest()
    }
}
