package br.com.rz2.checklistfacil.repository.remote

import io.reactivex.Single
import br.com.rz2.checklistfacil.network.ScheduleStatusRequest
import br.com.rz2.checklistfacil.network.retrofit.responses.SchedulesStatusResponse

/**
 * Remote source of schedule status, kept as an interface so callers do not depend on the REST
 * client directly.
 */
interface ScheduleRepository {

    /**
     * Returns a cold rx Single; nothing is requested until a subscriber attaches.
     */
    fun getScheduleStatus(request: ScheduleStatusRequest): Single<SchedulesStatusResponse>

}
