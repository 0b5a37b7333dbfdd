/*
 * Converts stored action entities into domain action models one for one, keeping list order and
 * copying each field unchanged except the responsible id.
 */
package br.com.rz2.checklistfacil.actions.domain.mapper

import br.com.rz2.checklistfacil.actions.data.model.ActionEntity
import br.com.rz2.checklistfacil.actions.domain.model.ActionModel

class ActionEntityToModelMapper {

    fun map(from: List<ActionEntity>): List<ActionModel> {
        // A null responsibleId on an entity becomes 0, so models built here never carry a null
        // responsible id.
        return from.map { actionEntity ->
            ActionModel(
                id = actionEntity.id,
                title = actionEntity.title,
                description = actionEntity.description,
                priority = actionEntity.priority,
                step = actionEntity.step,
                responsibleId = actionEntity.responsibleId ?: 0,
                dueDate = actionEntity.dueDate
            )
        }
    }

}
