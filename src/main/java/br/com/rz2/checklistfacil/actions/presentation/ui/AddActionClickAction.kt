/*
 * Zero-argument wrapper whose invoke only forwards to onAddActionClick. The add-button content
 * stores one instance of it.
 */
package br.com.rz2.checklistfacil.actions.presentation.ui

import kotlin.jvm.internal.Lambda

internal class AddActionClickAction(
    private val onAddActionClick: () -> Unit,
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        this@AddActionClickAction.onAddActionClick.invoke()
    }
}
