/*
 * Item-click handler that only writes the clicked id to the info log under tag CLICK_ITEM.
 */
package br.com.rz2.checklistfacil.actions.presentation.ui

import android.util.Log
import kotlin.jvm.internal.Lambda

private object ActionsListScreenOnActionItemClick : Lambda<Unit>(1), Function1<Long, Unit> {
    override fun invoke(id: Long) {
        Log.i("CLICK_ITEM", "Clicado no item de id : $id")
    }
}
