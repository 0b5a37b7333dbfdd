/*
 * Private callback taking a nullable Long and a String; invoking it has no effect at all.
 */
package br.com.rz2.checklistfacil.features.actions.presentation

import kotlin.jvm.internal.Lambda

private object ResponsibleListItem1 : Lambda<Unit>(2), (Long?, String) -> Unit {
    override fun invoke(p1: Long?, p2: String) {
        // No-op
    }
}
