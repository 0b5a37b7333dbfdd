/*
 * Converts the actions found for an item id into an ActionUiList, with convertSuccess passing the
 * response's model list to convertList.
 */
package br.com.rz2.checklistfacil.features.actions.presentation.converters

import br.com.rz2.checklistfacil.features.actions.domain.model.ActionModel
import br.com.rz2.checklistfacil.features.actions.domain.models.ActionUiList
import br.com.rz2.checklistfacil.features.actions.domain.models.ActionUiListItem
import br.com.rz2.checklistfacil.features.actions.domain.usecase.GetActionsByItemIdUseCase
import ui.result.ResultConverter

class GetActionsByItemResponseIdConverter :
    ResultConverter<GetActionsByItemIdUseCase.Response, ActionUiList>() {
    override fun convertSuccess(input: GetActionsByItemIdUseCase.Response): ActionUiList {
        return convertList(input.actionModelList)
    }

    /**
     * Maps each ActionModel to an item that holds its id and its title as name, keeping input
     * order and dropping no entry.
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
