/*
 * Declares the action data source that use cases call. Only getActionById suspends and returns a
 * nullable entity directly; the other methods wrap their results in f_2. getResponsible takes Int
 * checklist and unit ids, unlike the Long ids used elsewhere.
 */
package br.com.rz2.checklistfacil.actions.domain.repository

import bk.f_2

import br.com.rz2.checklistfacil.actions.data.model.ActionEntity

interface ActionsRepository {

    suspend fun getActionById(actionId: Long): ActionEntity?

    fun getActionsByItemId(itemId: Long): f_2<List<ActionEntity>>

    fun getActionsByChecklistResponseId(checklistResponseId: Long): f_2<List<ActionEntity>>

    fun getActionsByAreaId(areaId: Long): f_2<List<ActionEntity>>

    fun saveAction(actionEntity: ActionEntity): f_2<Long>

    fun deleteAction(actionId: Long): f_2<Boolean>

    fun getActionsForSync(checklistResponseId: Long): f_2<List<ActionEntity>>

    fun getResponsible(checklistId: Int, unitId: Int): f_2<List<ActionResponsibleDataModel>>
}
