/*
 * Reads Checklist rows through an ORMLite Dao and converts them to the cache model. getAll emits
 * one list per collection, getById rethrows failures as AppError.DatabaseError, and
 * hasLooseActionPlan answers false on any error.
 */
package br.com.rz2.checklistfacil.repository.temp_injection

import br.com.rz2.checklistfacil.data_repository.data_source.local.checklists.LocalChecklistDataSource
import br.com.rz2.checklistfacil.entity.Checklist
import app.cache.checklist.Checklist as ChecklistModel
import core.result.AppError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import com.j256.ormlite.dao.Dao

class LocalChecklistDataSourceImpl(private val dao: Dao<Checklist, Int>) :
    LocalChecklistDataSource {

    /**
     * Keeps only rows with all three flags false and a type that is neither 4 nor 5, sorted by
     * name ascending; a row of type 3 with no flags set is kept.
     */
    override fun getAll(): Flow<List<ChecklistModel>> = flow {
        emit(
            this@LocalChecklistDataSourceImpl.dao
                .queryBuilder()
                .orderBy("name", true)
                .where()
                .eq("onlyScheduling", false).and()
                .eq("onlyWorkflow", false).and()
                .eq("looseActionPlan", false).and()
                .ne("type", 5)
                .and()
                .ne("type", 4)
                .query()
                .map { it.convert() }
        )
        this@LocalChecklistDataSourceImpl.dao.closeLastIterator()
    }

    override fun getById(id: Long): ChecklistModel? =
        try {
            // A Long id outside the Int range fails in toInt() and surfaces as a DatabaseError.
            this.dao.queryForId(id.toString().toInt()).convert()
        } catch (exception: Exception) {
            throw AppError.DatabaseError(exception)
        }

    //Verifica se existe algum checklist com looseActionPlan ativo.
    override fun hasLooseActionPlan(): Boolean = try {
        val query = "SELECT * FROM checklist WHERE looseActionPlan = 1 "
        val answer = this.dao.queryRaw(query, this.dao.getRawRowMapper()).getResults()
        // Only whether a first row exists matters.
        val item = answer.firstOrNull()
        this.dao.closeLastIterator()
        item != null
    } catch (e: Exception) {
        e.printStackTrace()
        false
    }
}
