/*
 * Retrofit endpoint that POSTs a batch of actions as the request body and returns a Call that the
 * caller must execute or enqueue.
 */
package actions

import br.com.rz2.checklistfacil.data.remote.actions.SyncActionsRequest
import br.com.rz2.checklistfacil.data.remote.actions.SyncActionsResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface SyncActionsApi {
    @POST("/api/mobile/v2/sync/actions")
    fun syncActions(@Body actionsRequest: SyncActionsRequest): Call<SyncActionsResponse>
}
