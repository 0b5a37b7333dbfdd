/*
 * Serves checklist lookups to ActionPlanRepository callers by delegating to
 * LocalChecklistDataSource. getById and hasLooseActionPlan return directly, not as streams; getAll
 * is outside the interface, so only holders of this concrete class can call it.
 */
package br.com.rz2.checklistfacil.data_repository.repository.checklists

import br.com.rz2.checklistfacil.data_repository.data_source.local.checklists.LocalChecklistDataSource
import app.cache.checklist.Checklist
import kotlinx.coroutines.flow.Flow
import app.actionplan.repo.ActionPlanRepository

class ChecklistRepositoryImpl(private val localChecklistDataSource: LocalChecklistDataSource) : ActionPlanRepository {

    override fun getById(id: Long): Checklist? {
        return localChecklistDataSource.getById(id)
    }

    fun getAll(): Flow<List<Checklist>?> {
        return localChecklistDataSource.getAll()
    }

    override fun hasLooseActionPlan(): Boolean {
        return localChecklistDataSource.hasLooseActionPlan()
    }
}
