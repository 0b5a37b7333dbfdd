/*
 * Private zero-argument callback; calling it returns at once with no effect.
 */
package br.com.rz2.checklistfacil.features.actions.presentation

import kotlin.jvm.internal.Lambda

private object ResponsibleSelectDialog1 : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
    }
}
