/*
 * Singleton content-type function that returns null for any item, including null.
 */
package br.com.rz2.checklistfacil.actions.presentation.ui

import kotlin.jvm.internal.Lambda

object ActionsListBodyItemsDefaultContentType : Lambda<Nothing?>(1), Function1<Any?, Nothing?> {
    override fun invoke(p1: Any?): Nothing? = null
}
