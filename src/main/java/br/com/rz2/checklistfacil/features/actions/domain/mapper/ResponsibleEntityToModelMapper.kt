/*
 * Keeps only the user entries among the responsible records and converts each into a
 * ResponsibleModel, in input order.
 */
package br.com.rz2.checklistfacil.features.actions.domain.mapper

import app.responsible.Responsible2
import br.com.rz2.checklistfacil.features.actions.domain.enums.ResponsibleType
import br.com.rz2.checklistfacil.features.actions.domain.model.ResponsibleModel

class ResponsibleEntityToModelMapper {

    fun map(from: List<Responsible2>): List<ResponsibleModel> {
        val listResponsible = mutableListOf<ResponsibleModel>()

        from.forEach {
            // Keeps a record only if its type equals ResponsibleType.USER.type ("user"), so
            // permission and department records are dropped.
            if (it.getType() == ResponsibleType.USER.type) {
                listResponsible.add(
                    ResponsibleModel(
                        id = it.getId(),
                        name = it.getName(),
                        type = "USER",
                    )
                )
            }
        }
        // Returns a new read-only List copy of the collected models.
        return listResponsible.toList()
    }
}
