/*
 * Converts remote responsible responses into ResponsibleModel instances, in the same order.
 */
package br.com.rz2.checklistfacil.features.actions.domain.mapper

import br.com.rz2.checklistfacil.data.remote.actions.ResponsibleResponse
import br.com.rz2.checklistfacil.features.actions.domain.model.ResponsibleModel

class ResponsibleDtoToModelMapper {

    fun map(from: List<ResponsibleResponse>) = from.map {
        // Null ids become 0 and null names become blank, and every result gets the type USER.
        ResponsibleModel(
            id = it.id ?: 0,
            name = it.name ?: "",
            type = "USER",
        )
    }
}
