/*
 * Retrofit service with one POST to a fixed path, sending the token as the Authorization header
 * and each map entry as a query parameter, returning an RxJava Observable.
 */
package br.com.rz2.checklistfacil.network.retrofit.interfaces;

import br.com.rz2.checklistfacil.network.retrofit.responses.ChecklistDownloadResponse;

import io.reactivex.Observable;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

import java.util.Map;

public interface ChecklistDownloadRestInterface {

    @POST("/api/v1/custom/marbor")
    Observable<ChecklistDownloadResponse> downloadChecklistMarbor(@Header("Authorization") String deviceToken, @QueryMap Map<String, String> params);
}
