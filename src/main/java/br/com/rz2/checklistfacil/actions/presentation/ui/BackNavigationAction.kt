/*
 * Zero-argument wrapper that calls finishActivity when invoked, stored once by the top bar.
 */
package br.com.rz2.checklistfacil.actions.presentation.ui

import kotlin.jvm.internal.Lambda

internal class BackNavigationAction(
    private val finishActivity: () -> Unit,
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        finishActivity.invoke()
    }
}
