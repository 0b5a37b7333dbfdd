package br.com.rz2.checklistfacil.features.actions.domain.mapper

import responsible.Responsible
import br.com.rz2.checklistfacil.features.actions.domain.enums.ResponsibleType
import br.com.rz2.checklistfacil.features.actions.domain.model.ResponsibleModel

class ResponsibleEntityToModelMapper {

    /**
     * Keeps only entries whose type equals "user" and drops the rest. The result is a read-only
     * copy and keeps input order.
     */
    fun map(from: List<Responsible>): List<ResponsibleModel> {
        val listResponsible = mutableListOf<ResponsibleModel>()

        from.forEach {
            if (it.type == ResponsibleType.USER.type) {
                listResponsible.add(
                    ResponsibleModel(
                        id = it.id,
                        name = it.name,
                        type = "USER",
                    )
                )
            }
        }
        return listResponsible.toList()
    }
}
