/*
 * Loads one unit, together with its additional fields, from the tenant app URL. The unit id and an
 * include directive are sent as query parameters. An exception raised while building the request
 * is logged with the endpoint path and returned as an error Single.
 */
package br.com.rz2.checklistfacil.network.retrofit.clients;

import io.reactivex.Single;

import br.com.rz2.checklistfacil.network.retrofit.RestClient;
import br.com.rz2.checklistfacil.network.retrofit.interfaces.UnitAdditionalFieldsRestInterface;
import br.com.rz2.checklistfacil.network.retrofit.responses.UnitAdditionalFieldsGetResponse;
import br.com.rz2.checklistfacil.utils.MiscUtils;
import br.com.rz2.checklistfacil.utils.TenantUrlResolver;

import java.util.HashMap;
import java.util.Map;

public class UnitAdditionalFieldsRestClient extends RestClient {

    public UnitAdditionalFieldsRestClient() {
        super(TenantUrlResolver.getAppUrl());
    }

    public Single<UnitAdditionalFieldsGetResponse> getUnitAdditionalFieldsGetResponse(int unitId) {

        //query params
        Map<String, String> options = new HashMap<>();
        // "include[]" asks the server to embed the unit's additional fields. A HashMap can hold
        // only one value for this key.
        options.put("include[]", "additionalFields");
        // The unit id is sent as a decimal string, so 42 becomes "42". No check rejects 0 or
        // negative ids.
        options.put("unitId", String.valueOf(unitId));

        try {
            return getUnitAdditionalFieldsRestInterface().getUnitAdditionalFieldsGetResponse(options);
        } catch (Exception ex) {
            MiscUtils.saveErrorOnDatabase("NetWork Error", ex.getLocalizedMessage(), "/api/mobile/v2/units");
            return Single.error(ex);
        }
    }

    /**
     * A new proxy is built on every call.
     */
    public UnitAdditionalFieldsRestInterface getUnitAdditionalFieldsRestInterface() {
        return retrofit.create(UnitAdditionalFieldsRestInterface.class);
    }

}
