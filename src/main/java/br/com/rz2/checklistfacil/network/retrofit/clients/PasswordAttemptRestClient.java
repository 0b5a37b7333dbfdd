/*
 * Builds a Retrofit client against the tenant's API address and posts a password attempt as a body
 * with a single "password" field.
 */
package br.com.rz2.checklistfacil.network.retrofit.clients;

import io.reactivex.Completable;

import br.com.rz2.checklistfacil.network.retrofit.RestClient;
import br.com.rz2.checklistfacil.network.retrofit.interfaces.PasswordAttemptRestInterface;
import br.com.rz2.checklistfacil.utils.MiscUtils;
import br.com.rz2.checklistfacil.utils.TenantUrlResolver;

import java.util.HashMap;
import java.util.Map;

/**
 * Sends the password typed to unlock a checklist, so the server can check and count the attempt.
 */
public class PasswordAttemptRestClient extends RestClient {

    public PasswordAttemptRestClient() {
        super(TenantUrlResolver.getApiUrl());
    }

    public PasswordAttemptRestInterface getPasswordAttemptRestInterface() {
        return retrofit.create(PasswordAttemptRestInterface.class);
    }

    /**
     * Request errors reach the subscriber through the returned Completable. The catch only covers
     * failures while building the call; those are also saved to the local error log under the
     * endpoint path and come back as a failed Completable, not as a thrown exception.
     */
    public Completable postPasswordAttempt(String password) {
        try {
            Map<String, String> params = new HashMap<>();
            params.put("password", password);
            return getPasswordAttemptRestInterface().postPasswordAttempt(params);
        } catch (Exception e) {
            MiscUtils.saveErrorOnDatabase("NetWork Error", e.getLocalizedMessage(), "/api/mobile/v2/password-attempt");
            return Completable.error(e);
        }
    }
}
