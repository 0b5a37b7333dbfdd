/*
 * Fetches evaluations for the checklist-reproved screen from the tenant app URL, filtering by a
 * fixed status and asking the server to include history. Each call builds a fresh Retrofit proxy.
 * Exceptions raised while building the call are logged with the endpoint path and returned as an
 * error Single, so callers get one failure channel.
 */
package br.com.rz2.checklistfacil.network.retrofit.clients;

import io.reactivex.Single;

import br.com.rz2.checklistfacil.network.retrofit.RestClient;
import br.com.rz2.checklistfacil.network.retrofit.interfaces.ChecklistReprovedRestInterface;
import br.com.rz2.checklistfacil.network.retrofit.responses.EvaluationsGetResponse;
import br.com.rz2.checklistfacil.utils.MiscUtils;
import br.com.rz2.checklistfacil.utils.TenantUrlResolver;

import java.util.HashMap;
import java.util.Map;

public class ChecklistReprovedRestClient extends RestClient {

    public ChecklistReprovedRestClient() {
        super(TenantUrlResolver.getAppUrl());
    }

    public ChecklistReprovedRestInterface getChecklistReprovedRestInterface() {
        return retrofit.create(ChecklistReprovedRestInterface.class);
    }

    public Single<EvaluationsGetResponse> getChecklistsReproved() {
        //query params
        Map<String, String> options = new HashMap<String, String>();
        options.put("status", "4");
        options.put("include[]", "history");
        try {
            return getChecklistReprovedRestInterface().getEvaluations(options);
        } catch (Exception ex) {
            // The logged path is a fixed label for this endpoint, not the resolved URL.
            MiscUtils.saveErrorOnDatabase("NetWork Error", ex.getLocalizedMessage(), "/api/mobile/v2/evaluations");
            return Single.error(ex);
        }
    }

}
