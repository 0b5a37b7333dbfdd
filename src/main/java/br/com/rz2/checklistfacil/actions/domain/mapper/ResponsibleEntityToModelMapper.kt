/*
 * Builds domain responsible models from stored responsible entities, keeping only those whose type
 * equals the USER responsible type.
 */
package br.com.rz2.checklistfacil.actions.domain.mapper

import br.com.rz2.checklistfacil.actions.domain.enums.ResponsibleType
import br.com.rz2.checklistfacil.actions.domain.model.ResponsibleModel
import p7.ResponsibleEntity

class ResponsibleEntityToModelMapper {

    fun map(from: List<ResponsibleEntity>): List<ResponsibleModel> {
        val newList = mutableListOf<ResponsibleModel>()
        // Entities of any other type are dropped, so the result can be shorter than the input, and
        // kept entries follow input order.
        from.forEach { entity ->
            if (entity.type == ResponsibleType.USER.type) {
                newList.add(
                    ResponsibleModel(
                        id = entity.id,
                        name = entity.name,
                        type = "USER"
                    )
                )
            }
        }
        // The mutable builder is returned as a read-only List.
        return newList.toList()
    }
}
