/*
 * Delete handler that only logs the id at info level under tag CLICK_ITEM, with the item-click
 * text.
 */
package br.com.rz2.checklistfacil.actions.presentation.ui

import android.util.Log
import kotlin.jvm.internal.Lambda

private object ActionsListScreenOnDeleteClick : Lambda<Unit>(1), Function1<Long, Unit> {
    override fun invoke(id: Long) {
        Log.i("CLICK_ITEM", "Clicado no item de id : $id")
    }
}
