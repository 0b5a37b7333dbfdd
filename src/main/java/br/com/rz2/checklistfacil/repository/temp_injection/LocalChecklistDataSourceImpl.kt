package br.com.rz2.checklistfacil.repository.temp_injection

import br.com.rz2.checklistfacil.data_repository.data_source.local.checklists.LocalChecklistDataSource
import br.com.rz2.checklistfacil.entity.Checklist
import checklists.ChecklistModel
import core.result.AppError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import qg.e_2

internal class LocalChecklistDataSourceImpl(private val dao: e_2<Checklist, Int>) :
    LocalChecklistDataSource {

    /**
     * Emits one list per collection, built from a single query ordered by name and filtered on
     * onlyScheduling, onlyWorkflow, looseActionPlan and type.
     */
    override fun getAll(): Flow<List<ChecklistModel>> = flow {
        emit(
            this@LocalChecklistDataSourceImpl.dao
                .t0()
                .G("name", true)
                .k()
                .j("onlyScheduling", false).c()
                .j("onlyWorkflow", false).c()
                .j("looseActionPlan", false).c()
                .t("type", 5)
                .c()
                .t("type", 4)
                .A()
                .map { it.convert() }
        )
        this@LocalChecklistDataSourceImpl.dao.P()
    }

    override fun getById(id: Long): ChecklistModel? =
        try {
            // The Long id is narrowed to Int through its string form, so an id beyond the Int
            // range fails and is rethrown as AppError.DatabaseError.
            this.dao.z0(id.toString().toInt()).convert()
        } catch (exception: Exception) {
            throw AppError.DatabaseError(exception)
        }

    //Verifica se existe algum checklist com looseActionPlan ativo.
    override fun hasLooseActionPlan(): Boolean = try {
        val query = "SELECT * FROM checklist WHERE looseActionPlan = 1 "
        val answer = this.dao.X0(query, this.dao.g0()).H0()
        val item = answer.firstOrNull()
        this.dao.P()
        // The result depends only on whether a first row exists.
        item != null
    } catch (e: Exception) {
        e.printStackTrace()
        false
    }
}
