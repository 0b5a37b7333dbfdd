/*
 * Turns the action models returned by the get-actions-by-item-id use case into a UI list holding
 * each action's id and title.
 */
package br.com.rz2.checklistfacil.actions.presentation.converters

import br.com.rz2.checklistfacil.actions.domain.model.ActionModel
import br.com.rz2.checklistfacil.actions.domain.models.ActionUiList
import br.com.rz2.checklistfacil.actions.domain.models.ActionUiListItem
import br.com.rz2.checklistfacil.actions.domain.usecase.GetActionsByItemIdUseCase

class GetActionsByItemResponseIdConverter :
    Q6.ListConverter<GetActionsByItemIdUseCase.Response, ActionUiList>() {
    override fun convertSuccess(input: GetActionsByItemIdUseCase.Response): ActionUiList {
        return convertList(input.actionModelList)
    }

    private fun convertList(
        actionModelList: List<ActionModel>
    ): ActionUiList {
        // There is one item per model, in the same order, so an empty model list gives an empty
        // ActionUiList.
        return ActionUiList(actionModelList.map {
            ActionUiListItem(
                id = it.id,
                title = it.title
            )
        })
    }
}
