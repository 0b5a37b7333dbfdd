/*
 * Posts a schedule status request as the body and returns the status response.
 */
package br.com.rz2.checklistfacil.network.retrofit.interfaces;

import io.reactivex.Single;

import br.com.rz2.checklistfacil.network.ScheduleStatusRequest;
import br.com.rz2.checklistfacil.network.retrofit.responses.SchedulesStatusResponse;

import retrofit2.http.POST;

public interface ScheduleInterface {

    /**
     * Without a leading slash, this path resolves against the base URL's path, not the host root.
     */
    @POST("schedules/status")
    Single<SchedulesStatusResponse> checkSchedulesStatus(@retrofit2.http.Body ScheduleStatusRequest scheduleStatusRequest);

}
