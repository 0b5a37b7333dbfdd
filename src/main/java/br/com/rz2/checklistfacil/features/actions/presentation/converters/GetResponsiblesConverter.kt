/*
 * Groups the responsibles returned by the use case into permission types, departments and users
 * for the selection UI. convertSuccess forwards to the public convert, which filters the same list
 * three times by comparing each model's type string with a ResponsibleType constant's type, then
 * maps matches to ResponsibleUiItem with selected false. Models of any other type are dropped, and
 * the result's filter starts empty.
 */
package br.com.rz2.checklistfacil.features.actions.presentation.converters

import br.com.rz2.checklistfacil.features.actions.domain.enums.ResponsibleType
import br.com.rz2.checklistfacil.features.actions.domain.model.ResponsibleModel
import br.com.rz2.checklistfacil.features.actions.domain.models.ResponsibleUiItem
import br.com.rz2.checklistfacil.features.actions.domain.models.ResponsibleUiList
import br.com.rz2.checklistfacil.features.actions.domain.usecase.GetResponsiblesUseCase
import ui.result.ResultConverter

class GetResponsiblesConverter :
    ResultConverter<GetResponsiblesUseCase.Response, ResponsibleUiList>() {
    override fun convertSuccess(input: GetResponsiblesUseCase.Response): ResponsibleUiList {
        return convert(input)
    }

    fun convert(
        input: GetResponsiblesUseCase.Response
    ): ResponsibleUiList {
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
        // Users are matched through ResponsibleType.USER's type, so a model's type string must
        // equal it exactly.
        val usersList: List<ResponsibleModel> = input.resonsibleListModel.filter {
            it.type == ResponsibleType.USER.type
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
        // Departments become departamentsList and permissions become userTypesList, and each group
        // keeps the response order.
        val departaments: List<ResponsibleUiItem> = depList.map { item ->
            ResponsibleUiItem(
                id = item.id,
                name = item.name,
                selected = false
            )
        }
        // Filter is blank and hasInternet is passed through unchanged from the use case response.
        return ResponsibleUiList(
            filter = "",
            userTypesList = permission,
            departamentsList = departaments,
            usersList = users,
            hasInternet = input.hasInternet
        )
    }
}
