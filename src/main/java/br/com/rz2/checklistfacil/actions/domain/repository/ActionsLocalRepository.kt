/*
 * Declares local storage operations for action entities. Saving yields a Long and deleting yields
 * a Boolean. Reads filter by item, checklist response, area, or item and response together. Every
 * method wraps its result in f_2 instead of suspending.
 */
package br.com.rz2.checklistfacil.actions.domain.repository

import bk.f_2

import br.com.rz2.checklistfacil.actions.data.model.ActionEntity

interface ActionsLocalRepository {

    fun saveAction(actionEntity: ActionEntity): f_2<Long>

    fun getActionsByItemId(itemId: Long): f_2<List<ActionEntity>>

    fun getActionsByChecklistResponseId(checklistResponseId: Long): f_2<List<ActionEntity>>

    fun getActionsByAreaId(areaId: Long): f_2<List<ActionEntity>>

    fun getActionsByItemIdAndChecklistResponseId(
        itemId: Long,
        checklistResponseId: Long,
    ): f_2<List<ActionEntity>>

    fun deleteAction(actionId: Long): f_2<Boolean>

    fun getActionsForSync(checklistResponseId: Long): f_2<List<ActionEntity>>
}
