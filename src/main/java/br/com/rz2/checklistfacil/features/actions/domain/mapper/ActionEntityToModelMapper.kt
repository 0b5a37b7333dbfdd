/*
 * Converts stored action entities into ActionModel instances, one per entity, in the same order.
 */
package br.com.rz2.checklistfacil.features.actions.domain.mapper

import actions.ActionEntity
import br.com.rz2.checklistfacil.features.actions.domain.model.ActionModel

class ActionEntityToModelMapper {

     fun map(from: List<ActionEntity>) = from.map {
        // A missing responsibleId becomes 0L, so this field is never null in the mapped models.
        ActionModel(
            id = it.id,
            title = it.title,
            description = it.description,
            priority = it.priority,
            dueDate = it.dueDate,
            responsibleId = it.responsibleId ?: 0L,
            step = it.step
        )
    }
}
