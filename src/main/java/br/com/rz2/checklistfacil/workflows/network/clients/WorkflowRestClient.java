/*
 * Issues the workflow report calls through Retrofit against the tenant's app URL: workflows to
 * start, paged lists of started workflows and steps, starting a workflow, deleting an evaluation
 * and deleting a step. Each method builds its call inside a try block. If building the call
 * throws, the message is saved to the local error table with the endpoint path, and the exception
 * comes back as an error Single or Observable, so callers handle every failure through the stream.
 * Errors raised later, after subscription, reach the caller through the stream without being saved
 * here.
 */
package br.com.rz2.checklistfacil.workflows.network.clients;

import br.com.rz2.checklistfacil.network.retrofit.RestClient;


import br.com.rz2.checklistfacil.utils.MiscUtils;
import br.com.rz2.checklistfacil.utils.TenantUrlResolver;
import br.com.rz2.checklistfacil.utils.UserPreferences;
import br.com.rz2.checklistfacil.workflows.network.interfaces.WorkflowRestInterface;
import br.com.rz2.checklistfacil.workflows.network.interfaces.WorkflowUnitRestInterface;
import br.com.rz2.checklistfacil.workflows.network.responses.WorkflowListResponse;
import br.com.rz2.checklistfacil.workflows.network.responses.WorkflowStartResponse;
import br.com.rz2.checklistfacil.workflows.network.responses.WorkflowStepListResponse;

import java.util.HashMap;
import java.util.Map;
import io.reactivex.Observable;
import io.reactivex.Single;

public class WorkflowRestClient extends RestClient {

    public WorkflowRestClient() {
        super(TenantUrlResolver.getAppUrl());
    }

    /**
     * Builds a new interface proxy from the inherited retrofit instance on every call.
     */
    private WorkflowRestInterface getWorkflowRestInterface() {
        return retrofit.create(WorkflowRestInterface.class);
    }

    private WorkflowUnitRestInterface getWorkflowUnitRestInterface() {
        return retrofit.create(WorkflowUnitRestInterface.class);
    }

    public Single<WorkflowListResponse> getWorkflowsToStart() {
        try {
            return getWorkflowRestInterface().getWorkflowsToStart();
        } catch (Exception e) {
            MiscUtils.saveErrorOnDatabase(
                    "NetWork Error", e.getLocalizedMessage(),
                    "/api/mobile/v1/reports/workflows/to-start"
            );
            return Single.error(e);
        }
    }

    /**
     * Turns a stored unit id of 0 or less into null; for example, 0 gives null, so no unit filter
     * value is sent.
     */
    private Integer getUnitIdSelected() {
        int unitId = UserPreferences.getWorkflowUnitIdSelected();
        return unitId > 0 ? unitId : null;
    }

    /**
     * Sends the filter text, the selected unit, and the hide-blocked and late flags from
     * UserPreferences, with a fixed page size of 20.
     */
    public Single<WorkflowListResponse> getWorkflowsStartedNew(String filter, int page) {
        try {
            return getWorkflowRestInterface().getWorkflowsStartedFiltered(
                    filter,
                    getUnitIdSelected(),
                    UserPreferences.getWorkflowHideBlocked(),
                    UserPreferences.getWorkflowLate(),
                    page,
                    20
            );
        } catch (Exception e) {
            MiscUtils.saveErrorOnDatabase("NetWork Error", e.getLocalizedMessage(), "/api/mobile/v1/reports/workflows/started");
            return Single.error(e);
        }
    }

    /**
     * Takes the same parameters and page size as getWorkflowsStartedNew but returns steps as an
     * Observable, and logs failures under the same started path.
     */
    public Observable<WorkflowStepListResponse> getWorkflowsStepStarted(String filter, int page) {
        try {
            return getWorkflowRestInterface().getWorkflowsStepStartedFiltered(
                    filter,
                    getUnitIdSelected(),
                    UserPreferences.getWorkflowHideBlocked(),
                    UserPreferences.getWorkflowLate(),
                    page,
                    20
            );
        } catch (Exception e) {
            MiscUtils.saveErrorOnDatabase("NetWork Error", e.getLocalizedMessage(), "/api/mobile/v1/reports/workflows/started");
            return Observable.error(e);
        }
    }

    /**
     * Every body value is a string, and platform is the literal "a". stepId and evaluationId are
     * added only when positive; for example, stepId 0 and evaluationId 5 send workflowId, unitId,
     * platform and evaluationId.
     */
    public Single<WorkflowStartResponse> startWorkflow(int workflowId, int unitId, int stepId, int evaluationId) {
        Map<String, String> body = new HashMap<>();
        body.put("workflowId", String.valueOf(workflowId));
        body.put("unitId", String.valueOf(unitId));
        body.put("platform", "a");
        if (stepId > 0)
            body.put("stepId", String.valueOf(stepId));
        if (evaluationId > 0)
            body.put("evaluationId", String.valueOf(evaluationId));
        try {
            return getWorkflowRestInterface().startWorkflow(body);
        } catch (Exception e) {
            MiscUtils.saveErrorOnDatabase("NetWork Error", e.getLocalizedMessage(), "/api/mobile/v1/reports/workflows/start");
            return Single.error(e);
        }
    }

    public Single<WorkflowStartResponse> deleteWorkflowStarted(int evaluationId) {
        try {
            return getWorkflowRestInterface().deleteWorkflow(evaluationId);
        } catch (Exception e) {
            // The logged path keeps the literal placeholder text instead of the actual evaluation
            // id.
            MiscUtils.saveErrorOnDatabase("NetWork Error", e.getLocalizedMessage(), "/api/mobile/v1/reports/workflows/evaluation/{evaluationId}/delete");
            return Single.error(e);
        }
    }

    /**
     * Unlike startWorkflow, this body holds integers and always sends all three keys, even when a
     * value is zero; the evaluation id goes under the key "firstEvaluationId".
     */
    public Single<WorkflowStartResponse> deleteWorkflowStep(int workflowId, int stepId, int evaluationId) {
        HashMap<String, Integer> body = new HashMap<>();
        body.put("workflowId", workflowId);
        body.put("stepId", stepId);
        body.put("firstEvaluationId", evaluationId);
        try {
            return getWorkflowRestInterface().deleteWorkflowStep(body);
        } catch (Exception e) {
            MiscUtils.saveErrorOnDatabase("NetWork Error", e.getLocalizedMessage(), "/api/mobile/v1/reports/workflows/delete-step");
            return Single.error(e);
        }
    }
}
