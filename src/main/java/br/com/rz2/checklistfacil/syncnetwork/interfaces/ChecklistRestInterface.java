/*
 * Declares the Retrofit endpoints that create, update and delete a whole evaluation on the server.
 * Create and update send their field map as the serialized request body and return a Call, which
 * the caller must execute or enqueue.
 */
package br.com.rz2.checklistfacil.syncnetwork.interfaces;

import io.reactivex.Completable;

import br.com.rz2.checklistfacil.syncnetwork.responses.SyncChecklistResponse;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

public interface ChecklistRestInterface {

    @POST("/api/v1/sync/evaluation")
    Call<SyncChecklistResponse> syncChecklist(
            @Body Map<String, String> body
    );

    /**
     * Update targets an existing evaluation by the server-side id in the path.
     */
    @PUT("/api/v1/sync/evaluation/{evaluationId}")
    Call<SyncChecklistResponse> updateChecklist(
            @Path("evaluationId") int evaluationId,
            @Body Map<String, String> body
    );

    /**
     * Returns Completable rather than Call, so it goes through a different call adapter than the two
     * methods above.
     */
    @DELETE("/api/v1/sync/evaluation/{evaluationId}")
    Completable deleteChecklist(@Path("evaluationId") int evaluationId);
}
