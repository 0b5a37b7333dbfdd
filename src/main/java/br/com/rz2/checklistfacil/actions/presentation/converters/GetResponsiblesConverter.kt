/*
 * Groups the responsibles in a use case response by type into permission, department and user
 * lists for the UI, and carries the connectivity flag over.
 */
package br.com.rz2.checklistfacil.actions.presentation.converters

import br.com.rz2.checklistfacil.actions.domain.enums.ResponsibleType
import br.com.rz2.checklistfacil.actions.domain.models.ResponsibleUiItem
import br.com.rz2.checklistfacil.actions.domain.models.ResponsibleUiList
import br.com.rz2.checklistfacil.actions.domain.usecase.GetResponsiblesUseCase

class GetResponsiblesConverter :
    Q6.ListConverter<GetResponsiblesUseCase.Response, ResponsibleUiList>() {
    override fun convertSuccess(input: GetResponsiblesUseCase.Response): ResponsibleUiList {
        return convert(input)
    }

    /**
     * Can also be called directly, not only through convertSuccess. It filters the full model list
     * once per group, so each group keeps input order and every item is unselected. An entry whose
     * type equals none of the three ResponsibleType values appears in no group.
     */
    fun convert(input: GetResponsiblesUseCase.Response): ResponsibleUiList {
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
                .filter{ it.type == ResponsibleType.USER.type }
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
