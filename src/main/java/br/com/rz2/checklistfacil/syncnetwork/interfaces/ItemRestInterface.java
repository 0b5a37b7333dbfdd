/*
 * Declares one Retrofit endpoint that posts an evaluation's item results in bulk as a map body,
 * emitting a single SyncItemResponse or an error.
 */
package br.com.rz2.checklistfacil.syncnetwork.interfaces;

import io.reactivex.Single;

import br.com.rz2.checklistfacil.syncnetwork.responses.SyncItemResponse;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface ItemRestInterface {

    @POST("/api/v1/sync/evaluation/{evaluationId}/bulk-results")
    Single<SyncItemResponse> syncItem(
            @Path("evaluationId") int evaluationId,
            @Body Map<String, String> body
    );
}
