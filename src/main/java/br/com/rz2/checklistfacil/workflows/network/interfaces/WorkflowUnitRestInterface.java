/*
 * Retrofit endpoint that fetches the units available to start a given workflow step, filtered by
 * workflowId and stepId.
 */
package br.com.rz2.checklistfacil.workflows.network.interfaces;


import br.com.rz2.checklistfacil.workflows.network.responses.WorkflowUnitListResponse;

import retrofit2.http.GET;
import retrofit2.http.Query;
import io.reactivex.Single;

public interface WorkflowUnitRestInterface {

    @GET("/api/mobile/v1/reports/workflows/units")
    Single<WorkflowUnitListResponse> getWorkflowsUnitsToStart(@Query("workflowId") int workflowId, @Query("stepId") int stepId);

}
