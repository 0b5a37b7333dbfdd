/*
 * Maps three stored responsibles of types user, department and permission through
 * ResponsibleEntityToModelMapper, and expects a single model back: the user, with its type turned
 * into "USER".
 */
package br.com.rz2.checklistfacil.features.actions

import app.responsible.Responsible2
import br.com.rz2.checklistfacil.features.actions.domain.mapper.ResponsibleEntityToModelMapper
import br.com.rz2.checklistfacil.features.actions.domain.model.ResponsibleModel
import org.junit.Assert.assertEquals
import org.junit.Test

/** Offline, an action can only be given to a stored user: departments and permissions drop out. */
class ResponsibleEntityToModelMapperTest {

    @Test
    fun keepsOnlyTheStoredUsers() {
        val stored = listOf(
            Responsible2(hasAccessResponsible = true, id = 1, name = "Ana", type = "user"),
            Responsible2(hasAccessResponsible = true, id = 2, name = "Maintenance", type = "department"),
            Responsible2(hasAccessResponsible = true, id = 3, name = "Managers", type = "permission"),
        )

        // Besides filtering, the mapper turns the stored type "user" into the model's upper-case
        // "USER".
        assertEquals(listOf(ResponsibleModel(1, "Ana", "USER")), ResponsibleEntityToModelMapper().map(stored))
    }
}
