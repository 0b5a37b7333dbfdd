/*
 * Sends one plate-license record to the server for a given evaluation. The record's fields are
 * flattened into a string map, which is posted through a Retrofit proxy of PlateSyncRestInterface.
 * The base URL comes either from TenantUrlResolver or from the caller, and is handed to
 * RestClient, which supplies the retrofit instance used here. syncPlate catches any exception
 * thrown while building the call, logs it and returns null, so callers must check for null before
 * running the Call.
 */
package br.com.rz2.checklistfacil.syncnetwork.clients;

import br.com.rz2.checklistfacil.network.retrofit.RestClient;
import br.com.rz2.checklistfacil.entity.PlateLicense;
import br.com.rz2.checklistfacil.syncnetwork.interfaces.PlateSyncRestInterface;
import br.com.rz2.checklistfacil.syncnetwork.responses.PlateSyncResponse;
import br.com.rz2.checklistfacil.utils.DateTimeUtil;
import br.com.rz2.checklistfacil.utils.MiscUtils;
import br.com.rz2.checklistfacil.utils.TenantUrlResolver;

import java.util.HashMap;

import retrofit2.Call;

public class PlateSyncRestClient extends RestClient {

    public PlateSyncRestClient() {
        super(TenantUrlResolver.getApiUrl());
    }

    public PlateSyncRestClient(String baseUrl) {
        super(baseUrl);
    }

    /**
     * Every value is a string; a null date or status becomes an empty string rather than being
     * left out of the map, so the server always receives all ten keys.
     */
    private HashMap<String, String> populatePlates(PlateLicense plate) {
        HashMap<String, String> body = new HashMap<>();
        body.put("last_evaluation_id", String.valueOf(plate.getLastEvaluationId()));
        body.put("grade", String.valueOf(plate.getGrade()));
        // Both dates use the same local-time pattern, so a timestamp is sent as text like
        // 2020-01-31 14:05:00.
        body.put("initial_date", plate.getInitialDate() != null
                ? DateTimeUtil.getLocalDateStringFromTimestampDate(plate.getInitialDate(), "yyyy-MM-dd HH:mm:ss")
                : "");
        body.put("final_date", plate.getFinalDate() != null
                ? DateTimeUtil.getLocalDateStringFromTimestampDate(plate.getFinalDate(), "yyyy-MM-dd HH:mm:ss")
                : "");
        body.put("user_id", String.valueOf(plate.getUserId()));
        body.put("unit_id", String.valueOf(plate.getUnitId()));
        body.put("version_id", String.valueOf(plate.getVersionId()));
        body.put("status", plate.getStatus() != null ? plate.getStatus() : "");
        body.put("item_id", String.valueOf(plate.getItemId()));
        return body;
    }

    /**
     * Creates a new proxy on each call; nothing is cached on this client.
     */
    public PlateSyncRestInterface getPlateRestInterface() {
        return retrofit.create(PlateSyncRestInterface.class);
    }

    /**
     * Only building the Call is guarded here; the request has not been sent yet, so network errors
     * surface later when the caller executes or enqueues it.
     */
    public Call<PlateSyncResponse> syncPlate(PlateLicense plate, int evaluationId) {
        try {
            return getPlateRestInterface().syncPlate(evaluationId, populatePlates(plate));
        } catch (Exception e) {
            // The path is logged as the template with the placeholder, not with the actual
            // evaluation id.
            MiscUtils.saveErrorOnDatabase("NetWork Error", e.getLocalizedMessage(),
                    "/api/v1/sync/evaluation/{evaluationId}/last-evaluation");
            return null;
        }
    }
}
