/*
 * Reports to the tenant API whether a user has viewed and agreed to the terms. The user id and
 * both flags are wrapped in a BodyUsers request body, and the Retrofit Single is returned. A
 * build-time exception is logged and returned as an error Single.
 */
package br.com.rz2.checklistfacil.network.retrofit.clients;

import io.reactivex.Single;

import br.com.rz2.checklistfacil.network.retrofit.BodyUsers;
import br.com.rz2.checklistfacil.network.retrofit.RestClient;
import br.com.rz2.checklistfacil.network.retrofit.interfaces.TermsRestInterface;
import br.com.rz2.checklistfacil.network.retrofit.responses.TermsResponse;
import br.com.rz2.checklistfacil.utils.MiscUtils;
import br.com.rz2.checklistfacil.utils.TenantUrlResolver;

public class TermsRestClient extends RestClient {

    public TermsRestClient() {
        super(TenantUrlResolver.getApiUrl());
    }

    public TermsRestInterface geTermsRestInterface() {
        return retrofit.create(TermsRestInterface.class);
    }

    public Single<TermsResponse> syncUsersAcceptTerms(String userId, boolean viewTerms, boolean agreeTerms) {
        try {
            // The primitive flags are boxed, so both flags are always non-null in this body. A
            // non-numeric userId is sent as user id 0, because of how BodyUsers parses it.
            return geTermsRestInterface().syncUsersAcceptTerms(new BodyUsers(userId, viewTerms, agreeTerms));

        } catch (Exception ex) {
            MiscUtils.saveErrorOnDatabase("NetWork Error", ex.getLocalizedMessage(), "/mobile/users/accept-terms");
            return Single.error(ex);
        }
    }

}
