/*
 * Gets the responsibles for a checklist unit, either as a cold flow or as a blocking call.
 */
package br.com.rz2.checklistfacil.data.remote.actions

import kotlinx.coroutines.flow.Flow

interface ActionsRemoteDataSource {
    fun getResponsible(checklistId: Int, unitId: Int): Flow<List<ResponsibleResponse>>
    fun getResponsibleSync(checklistId: Int, unitId: Int): List<ResponsibleResponse>
}
