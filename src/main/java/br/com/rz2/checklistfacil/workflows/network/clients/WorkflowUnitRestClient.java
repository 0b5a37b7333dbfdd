/*
 * Fetches one page of the units that workflows can be started for, through Retrofit against the
 * tenant's app URL. If building the call throws, the message is saved to the local error table
 * with the units path and returned as an error Single.
 */
package br.com.rz2.checklistfacil.workflows.network.clients;

import br.com.rz2.checklistfacil.network.retrofit.RestClient;


import br.com.rz2.checklistfacil.utils.MiscUtils;
import br.com.rz2.checklistfacil.utils.TenantUrlResolver;
import br.com.rz2.checklistfacil.workflows.network.interfaces.WorkflowUnitRestInterface;
import br.com.rz2.checklistfacil.workflows.network.responses.WorkflowUnitListResponse;
import io.reactivex.Single;

public class WorkflowUnitRestClient extends RestClient {

    public WorkflowUnitRestClient() {
        super(TenantUrlResolver.getAppUrl());
    }

    private WorkflowUnitRestInterface getWorkflowUnitRestInterface() {
        return retrofit.create(WorkflowUnitRestInterface.class);
    }

    /**
     * Passes page and requestSize to the request unchanged; this method does no validation and
     * does not clamp either value.
     */
    public Single<WorkflowUnitListResponse> getWorkflowUnitsToStart(int page, int requestSize) {
        try {
            return getWorkflowUnitRestInterface().getWorkflowsUnitsToStart(
                    page,
                    requestSize
            );
        } catch (Exception e) {
            MiscUtils.saveErrorOnDatabase(
                    "NetWork Error", e.getLocalizedMessage(),
                    "/api/mobile/v1/reports/workflows/units"
            );
            return Single.error(e);
        }
    }
}
