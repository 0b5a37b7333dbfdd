/*
 * Splits the responsibles in a use case response into permission, department and user groups for
 * the UI, and passes the connectivity flag through unchanged.
 */
package br.com.rz2.checklistfacil.actions.presentation.converters

import br.com.rz2.checklistfacil.actions.domain.enums.ResponsibleType
import br.com.rz2.checklistfacil.actions.domain.models.ResponsibleUiItem
import br.com.rz2.checklistfacil.actions.domain.models.ResponsibleUiList
import br.com.rz2.checklistfacil.actions.domain.usecase.GetOnlyUsersResponsiblesUseCase

class GetOnlyUsersResponsiblesConverter :
    Q6.ListConverter<GetOnlyUsersResponsiblesUseCase.Response, ResponsibleUiList>() {
    override fun convertSuccess(input: GetOnlyUsersResponsiblesUseCase.Response): ResponsibleUiList {
        return convert(input)
    }

    /**
     * Scans the model list three times, once per group. Each group keeps input order, and every
     * item starts unselected. An entry whose type matches none of the three filters is left out.
     * For example, [PERMISSION p, USER u, other x] yields one permission item, one user item and
     * no department items.
     */
    fun convert(input: GetOnlyUsersResponsiblesUseCase.Response): ResponsibleUiList {
        return ResponsibleUiList(
            title = "",
            permissionResponsibles = input.resonsibleListModel
                .filter { it.type == ResponsibleType.PERMISSION.type }
                .map {
                    ResponsibleUiItem(
                        id = it.id,
                        name = it.name,
                        selected = false
                    )
                },
            departmentResponsibles = input.resonsibleListModel
                .filter { it.type == ResponsibleType.DEPARTAMENT.type }
                .map {
                    ResponsibleUiItem(
                        id = it.id,
                        name = it.name,
                        selected = false
                    )
                },
            userResponsibles =
            input.resonsibleListModel
                .filter { it.type == "USER" }
                .map {
                    ResponsibleUiItem(
                        id = it.id,
                        name = it.name,
                        selected = false
                    )
                },
            hasInternet = input.hasInternet
        )
    }
}
