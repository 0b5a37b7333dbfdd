/*
 * Private callback taking a nullable Long and a String that ignores both arguments.
 */
package br.com.rz2.checklistfacil.features.actions.presentation

import kotlin.jvm.internal.Lambda

private object ResponsibleSelectDialogBody2 : Lambda<Unit>(2), (Long?, String) -> Unit {
    override fun invoke(p1: Long?, p2: String) {
    }
}
