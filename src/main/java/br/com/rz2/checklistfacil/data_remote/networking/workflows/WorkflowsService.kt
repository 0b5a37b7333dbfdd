/*
 * Declares the Retrofit calls that delete a workflow step on the server. Both send a DELETE to the
 * same endpoint; one takes query parameters as a map and returns a Call, the other takes them
 * individually and returns the response body.
 */
package br.com.rz2.checklistfacil.data_remote.networking.workflows

import java.util.HashMap

import retrofit2.Call
import retrofit2.http.DELETE
import retrofit2.http.Header
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface WorkflowsService {

    /**
     * Every map value must be non-null when the request is built, since Retrofit rejects null
     * entries in a query map.
     */
    @DELETE(URL_DELETE_WORKFLOW_STEP)
    fun deleteWorkflowStep(
        @Header("Authorization") authorization: String?,
        @QueryMap params: HashMap<String, Int?>?
    ): Call<WorkflowDeletedApiResponse>

    /**
     * Null arguments are left out of the query string, and a null token drops the Authorization
     * header.
     */
    @DELETE(URL_DELETE_WORKFLOW_STEP)
    fun deleteOnWeb(
        @Header("Authorization") authorizationToken: String?,
        @Query("workflowId") workflowId: Int?,
        @Query("stepId") stepId: Int?,
        @Query("firstEvaluationId") firstEvaluationId: Int?
    ): WorkflowDeletedApiResponse
}

/**
 * The leading slash resolves the path against the host root, so any path in the base URL is
 * ignored.
 */
const val URL_DELETE_WORKFLOW_STEP = "/api/mobile/v1/reports/workflows/delete-step"
