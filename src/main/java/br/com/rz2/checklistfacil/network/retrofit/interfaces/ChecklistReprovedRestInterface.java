/*
 * Declares one GET to the evaluations endpoint and sends each map entry as a query parameter;
 * Retrofit rejects null keys or values.
 */
package br.com.rz2.checklistfacil.network.retrofit.interfaces;

import io.reactivex.Single;

import br.com.rz2.checklistfacil.network.retrofit.responses.EvaluationsGetResponse;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface ChecklistReprovedRestInterface {

     @GET("/api/mobile/v2/evaluations")
     Single<EvaluationsGetResponse> getEvaluations(@QueryMap Map<String, String> params);

}
