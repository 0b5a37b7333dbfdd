/*
 * Fetches one page of responsible users for a given version and unit, using the tenant's app URL
 * as the base rather than the API URL. The client builds the Retrofit proxy and returns its
 * Single. Any exception thrown while building the call is saved to the local error log and
 * returned as an error Single.
 */
package br.com.rz2.checklistfacil.network.retrofit.clients;

import io.reactivex.Single;

import br.com.rz2.checklistfacil.network.retrofit.RestClient;
import br.com.rz2.checklistfacil.network.retrofit.interfaces.UserResponsibleRestInterface;
import br.com.rz2.checklistfacil.network.retrofit.responses.UserResponsibleResponse;
import br.com.rz2.checklistfacil.utils.MiscUtils;
import br.com.rz2.checklistfacil.utils.TenantUrlResolver;

public class UserResponsibleRestClient extends RestClient {
    public UserResponsibleRestClient() {
        super(TenantUrlResolver.getAppUrl());
    }

    public UserResponsibleRestInterface getUserResponsibleRestInterface() {
        return retrofit.create(UserResponsibleRestInterface.class);
    }

    /**
     * The Single is lazy, so HTTP failures arrive when it is subscribed to, not in this catch.
     */
    public Single<UserResponsibleResponse> getUserResponsibles(int versionId, int unitId, int page) {
        try {
            return getUserResponsibleRestInterface().getUserResponsibles(versionId, unitId, page);
        } catch (Exception e) {
            MiscUtils.saveErrorOnDatabase("NetWork Error", e.getLocalizedMessage(), "/api/mobile/v1/user/responsibles");
            return Single.error(e);
        }
    }

}
