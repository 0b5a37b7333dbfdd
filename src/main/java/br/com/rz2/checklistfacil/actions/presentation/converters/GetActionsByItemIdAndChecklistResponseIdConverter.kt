/*
 * Turns the action models found for an item and checklist response into a UI list that keeps only
 * each action's id and title.
 */
package br.com.rz2.checklistfacil.actions.presentation.converters

import br.com.rz2.checklistfacil.actions.domain.model.ActionModel
import br.com.rz2.checklistfacil.actions.domain.models.ActionUiList
import br.com.rz2.checklistfacil.actions.domain.models.ActionUiListItem
import br.com.rz2.checklistfacil.actions.domain.usecase.GetActionsByItemIdAndChecklistResponseIdUseCase

class GetActionsByItemIdAndChecklistResponseIdConverter :
    Q6.ListConverter<GetActionsByItemIdAndChecklistResponseIdUseCase.Response, ActionUiList>() {
    override fun convertSuccess(input: GetActionsByItemIdAndChecklistResponseIdUseCase.Response): ActionUiList {
        return convertList(input.actionModelList)
    }

    private fun convertList(
        actionModelList: List<ActionModel>
    ): ActionUiList {
        // Keeps input order and size, so an empty model list yields an ActionUiList with no items.
        return ActionUiList(actionModelList.map {
            ActionUiListItem(
                id = it.id,
                title = it.title
            )
        })
    }
}
