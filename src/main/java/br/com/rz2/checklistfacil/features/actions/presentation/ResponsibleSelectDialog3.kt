/*
 * Private one-argument String callback that discards its argument and does nothing.
 */
package br.com.rz2.checklistfacil.features.actions.presentation

import kotlin.jvm.internal.Lambda

private object ResponsibleSelectDialog3 : Lambda<Unit>(1), (String) -> Unit {
    override fun invoke(p1: String) {

    }
}
