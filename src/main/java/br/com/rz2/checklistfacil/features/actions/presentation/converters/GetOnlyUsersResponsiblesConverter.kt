/*
 * Splits the responsible list returned by the users-only use case into three UI groups: permission
 * types, users and departments. convertSuccess delegates to the public convert, which runs three
 * independent filters over the same list by each model's type string and maps every match to a
 * ResponsibleUiItem that starts unselected. A model whose type equals none of the three compared
 * values is left out of the result.
 */
package br.com.rz2.checklistfacil.features.actions.presentation.converters

import br.com.rz2.checklistfacil.features.actions.domain.enums.ResponsibleType
import br.com.rz2.checklistfacil.features.actions.domain.model.ResponsibleModel
import br.com.rz2.checklistfacil.features.actions.domain.models.ResponsibleUiItem
import br.com.rz2.checklistfacil.features.actions.domain.models.ResponsibleUiList
import br.com.rz2.checklistfacil.features.actions.domain.usecase.GetOnlyUsersResponsiblesUseCase
import ui.result.ResultConverter

class GetOnlyUsersResponsiblesConverter :
    ResultConverter<GetOnlyUsersResponsiblesUseCase.Response, ResponsibleUiList>() {
    override fun convertSuccess(input: GetOnlyUsersResponsiblesUseCase.Response): ResponsibleUiList {
        return convert(input)
    }

    fun convert(
        input: GetOnlyUsersResponsiblesUseCase.Response
    ): ResponsibleUiList {
        // Each group comes from its own pass over the full list, so the order inside a group
        // follows the response order.
        val permissionList: List<ResponsibleModel> = input.resonsibleListModel.filter {
            it.type == ResponsibleType.PERMISSION.type
        }
        val permission: List<ResponsibleUiItem> = permissionList.map { item ->
            ResponsibleUiItem(
                id = item.id,
                name = item.name,
                selected = false
            )
        }
        // Users are matched against the literal "USER" rather than a ResponsibleType constant, so
        // a model's type must equal that exact, case-sensitive string.
        val usersList: List<ResponsibleModel> = input.resonsibleListModel.filter {
            it.type == "USER"
        }
        val users: List<ResponsibleUiItem> = usersList.map { item ->
            ResponsibleUiItem(
                id = item.id,
                name = item.name,
                selected = false
            )
        }
        val depList: List<ResponsibleModel> = input.resonsibleListModel.filter {
            it.type == ResponsibleType.DEPARTAMENT.type
        }
        // Every item here starts with selected false, whatever the response held.
        val departaments: List<ResponsibleUiItem> = depList.map { item ->
            ResponsibleUiItem(
                id = item.id,
                name = item.name,
                selected = false
            )
        }
        // Filter is left empty here, and connectivity is copied straight from the response.
        return ResponsibleUiList(
            filter = "",
            userTypesList = permission,
            departamentsList = departaments,
            usersList = users,
            hasInternet = input.hasInternet
        )
    }
}
