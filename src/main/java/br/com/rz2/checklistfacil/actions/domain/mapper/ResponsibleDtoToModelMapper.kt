/*
 * Turns remote responsible responses into domain responsible models, keeping list size and order.
 */
package br.com.rz2.checklistfacil.actions.domain.mapper

import br.com.rz2.checklistfacil.actions.data.datasource.remote.model.ResponsibleResponse
import br.com.rz2.checklistfacil.actions.domain.model.ResponsibleModel

class ResponsibleDtoToModelMapper {

    fun map(from: List<ResponsibleResponse>): List<ResponsibleModel> {
        // A null id becomes 0 and a null name becomes an empty string, and every result gets type
        // USER whatever the response holds.
        return from.map { responsibleDto ->
            ResponsibleModel(
                id = responsibleDto.id ?: 0,
                name = responsibleDto.name ?: "",
                type = "USER"
            )
        }
    }
}
