/*
 * Converts the actions found for an item and checklist response into an ActionUiList for the
 * screen, and convertSuccess only forwards the response's action model list to convertList.
 */
package br.com.rz2.checklistfacil.features.actions.presentation.converters

import br.com.rz2.checklistfacil.features.actions.domain.model.ActionModel
import br.com.rz2.checklistfacil.features.actions.domain.models.ActionUiList
import br.com.rz2.checklistfacil.features.actions.domain.models.ActionUiListItem
import br.com.rz2.checklistfacil.features.actions.domain.usecase.GetActionsByItemIdAndChecklistResponseIdUseCase
import ui.result.ResultConverter

class GetActionsByItemIdAndChecklistResponseIdConverter :
    ResultConverter<GetActionsByItemIdAndChecklistResponseIdUseCase.Response, ActionUiList>() {
    override fun convertSuccess(input: GetActionsByItemIdAndChecklistResponseIdUseCase.Response): ActionUiList {
        return convertList(input.actionModelList)
    }

    /**
     * Keeps each action's id and puts its title in name, in input order, and an empty model list
     * gives an ActionUiList with an empty list.
     */
    private fun convertList(actionModelList: List<ActionModel>): ActionUiList {
        return ActionUiList(
            list = actionModelList.map { data ->
                ActionUiListItem(
                    id = data.id,
                    name = data.title
                )
            }
        )
    }
}
