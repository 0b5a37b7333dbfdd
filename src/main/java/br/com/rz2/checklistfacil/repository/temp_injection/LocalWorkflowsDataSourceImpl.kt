/*
 * Stores workflow checklist responses in the local ORMLite table and converts between the entity
 * and the app model. An insert learns its id by reading back the highest id. The read methods call
 * notifyChanges on the DAO afterwards, which alerts any observers registered on it.
 */
package br.com.rz2.checklistfacil.repository.temp_injection

import br.com.rz2.checklistfacil.data_repository.data_source.local.workflows.LocalWorkflowsDataSource
import br.com.rz2.checklistfacil.entity.WorkflowChecklistResponse
import com.j256.ormlite.dao.Dao
import core.result.AppError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.cache.workflow.WorkflowChecklistResponse as WorkflowChecklistResponseModel

class LocalWorkflowsDataSourceImpl(
    private val dao: Dao<WorkflowChecklistResponse, Int>
): LocalWorkflowsDataSource {
    /**
     * Returns the highest id in the table, or 0 when the table is empty.
     */
    fun getLastIdCreated(): Int {
        val response = dao.queryRaw(
            "SELECT * FROM workflowChecklistResponse ORDER BY id DESC LIMIT 1",
            dao.rawRowMapper
        ).results.firstOrNull()
        dao.notifyChanges()
        return response?.id ?: 0
    }

    /**
     * The id must exist; with no matching row, the !! throws NullPointerException.
     */
    override fun getWorkflowChecklistResponseById(id: Long): WorkflowChecklistResponseModel {
        val queryString = "SELECT * FROM workflowChecklistResponse WHERE id = $id "
        val result = dao.queryRaw(queryString, dao.rawRowMapper).firstResult
        dao.notifyChanges()

        return result!!.convert()
    }

    /**
     * Picks the flagged row with the lowest id. When no row is flagged, the flow fails with
     * AppError.WorkflowNotFound.
     */
    override fun getWorkflowsToDeleteOnWeb(): Flow<WorkflowChecklistResponseModel> = flow {
        val result = dao.queryRaw("SELECT * FROM workflowchecklistresponse WHERE shouldDeleteStep = 1 ORDER BY id ASC LIMIT 1", dao.rawRowMapper)
            .firstResult
        dao.notifyChanges()
        if(result == null) throw AppError.WorkflowNotFound(NoSuchElementException())
        else emit(result.convert())
    }

    /**
     * The emitted id is the largest id after the insert, taken as the new row's id.
     */
    override fun save(workflowChecklistResponse: WorkflowChecklistResponseModel): Flow<Long> = flow {
        dao.create(workflowChecklistResponse.convert())
        emit(getLastIdCreated().toLong())
    }

    override fun update(actualData: WorkflowChecklistResponseModel) {
        dao.update(actualData.convert())
    }
}
