/*
 * Implements the schedule repository by passing each status request straight to the REST client
 * and returning its Single unchanged, with no caching, mapping or error handling added here.
 */
package br.com.rz2.checklistfacil.repository.remote

import io.reactivex.Single
import br.com.rz2.checklistfacil.network.ScheduleStatusRequest
import br.com.rz2.checklistfacil.network.retrofit.clients.ScheduleRestClient
import br.com.rz2.checklistfacil.network.retrofit.responses.SchedulesStatusResponse

class ScheduleRepositoryImpl(private val service: ScheduleRestClient): ScheduleRepository {

    override fun getScheduleStatus(request: ScheduleStatusRequest): Single<SchedulesStatusResponse> {
        return service.getSchedulesStatus(request)
    }

}
