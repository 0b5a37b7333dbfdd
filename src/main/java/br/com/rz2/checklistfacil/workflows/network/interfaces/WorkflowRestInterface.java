/*
 * Declares the Retrofit calls for workflows: list those ready to start, start one, delete a step
 * or a whole evaluation, and page through started workflows with filters. Each method maps to one
 * HTTP request built from its annotations. Results arrive as RxJava Single, except the v2 started
 * listing, which is an Observable.
 */
package br.com.rz2.checklistfacil.workflows.network.interfaces;


import br.com.rz2.checklistfacil.workflows.network.responses.WorkflowListResponse;
import br.com.rz2.checklistfacil.workflows.network.responses.WorkflowStartResponse;
import br.com.rz2.checklistfacil.workflows.network.responses.WorkflowStepListResponse;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import io.reactivex.Observable;
import io.reactivex.Single;

/**
 * Endpoints for listing, starting and deleting workflows; calls return Single wrappers, so requests
 * are built by Retrofit from these annotations.
 */
public interface WorkflowRestInterface {

    @GET("/api/mobile/v1/reports/workflows/to-start")
    Single<WorkflowListResponse> getWorkflowsToStart();

    @POST("/api/mobile/v1/reports/workflows/start")
    Single<WorkflowStartResponse> startWorkflow(@Body Map<String, String> body);

    /**
     * Each map entry becomes one query parameter named by its key.
     */
    @DELETE("/api/mobile/v1/reports/workflows/delete-step")
    Single<WorkflowStartResponse> deleteWorkflowStep(@QueryMap Map<String, Integer> maps);

    /**
     * unitId is boxed, so passing null leaves that parameter out; the booleans and the paging
     * values are always sent.
     */
    @GET("/api/mobile/v1/reports/workflows/started")
    Single<WorkflowListResponse> getWorkflowsStartedFiltered(
            @Query("search") String search, @Query("unitId") Integer unitId,
            @Query("hideBlocked") boolean hideBlocked, @Query("delayed") boolean delayed,
            @Query("page") int page, @Query("limit") int limit
    );

    /**
     * Takes the same filters as the v1 call but returns step-level data with Meta paging.
     */
    @GET("/api/mobile/v2/reports/workflows/started")
    Observable<WorkflowStepListResponse> getWorkflowsStepStartedFiltered(
            @Query("search") String search, @Query("unitId") Integer unitId,
            @Query("hideBlocked") boolean hideBlocked, @Query("delayed") boolean delayed,
            @Query("page") int page, @Query("limit") int limit
    );

    @DELETE("/api/mobile/v1/reports/workflows/evaluation/{evaluationId}/delete")
    Single<WorkflowStartResponse> deleteWorkflow(@Path("evaluationId") int evaluationId);

}
