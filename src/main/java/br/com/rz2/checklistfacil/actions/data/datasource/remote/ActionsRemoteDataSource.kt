/*
 * Contract for fetching responsibles for a checklist and unit, either as a Flow or as a blocking
 * call.
 */
package br.com.rz2.checklistfacil.actions.data.datasource.remote

import kotlinx.coroutines.flow.Flow

import br.com.rz2.checklistfacil.actions.data.datasource.remote.model.ResponsibleResponse

interface ActionsRemoteDataSource {

    fun getResponsible(checklistId: Int, unitId: Int): Flow<List<ResponsibleResponse>>

    fun getResponsibleSync(checklistId: Int, unitId: Int): List<ResponsibleResponse>
}
