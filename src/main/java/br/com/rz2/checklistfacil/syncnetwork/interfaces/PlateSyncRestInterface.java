/*
 * Declares the last-evaluation endpoint that PlateSyncRestClient.syncPlate calls with the plate's
 * string map as the request body.
 */
package br.com.rz2.checklistfacil.syncnetwork.interfaces;

import br.com.rz2.checklistfacil.syncnetwork.responses.PlateSyncResponse;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface PlateSyncRestInterface {

    @POST("/api/v1/sync/evaluation/{evaluationId}/last-evaluation")
    Call<PlateSyncResponse> syncPlate(
            @Path("evaluationId") int evaluationId,
            @Body Map<String, String> body
    );
}
