/*
 * Wraps user-related API calls behind methods that return RxJava types: help-center hash,
 * sign-out, AI usage and its alerts, and the notification token. Each method gets a proxy from
 * getUserRestInterface and returns the lazy call. An exception thrown while building the call is
 * saved to the local error log with its endpoint path. It is then returned as an error Single or
 * Completable, so callers handle errors through one channel.
 */
package br.com.rz2.checklistfacil.network.retrofit.clients;

import io.reactivex.Completable;
import io.reactivex.Single;

import android.os.StrictMode;

import br.com.rz2.checklistfacil.network.retrofit.RestClient;
import br.com.rz2.checklistfacil.network.retrofit.interfaces.UserRestInterface;
import br.com.rz2.checklistfacil.network.retrofit.requests.AIUsageAlertRequest;
import br.com.rz2.checklistfacil.network.retrofit.responses.AIUsageResponse;
import br.com.rz2.checklistfacil.network.retrofit.responses.NotificationTokenResponse;
import br.com.rz2.checklistfacil.network.retrofit.responses.UserSupportResponse;
import br.com.rz2.checklistfacil.utils.MiscUtils;
import br.com.rz2.checklistfacil.utils.TenantUrlResolver;

public class UserRestClient extends RestClient {

    public UserRestClient() {
        super(TenantUrlResolver.getApiUrl());
    }

    /**
     * Lets callers point at another base URL; the no-arg constructor uses the tenant's API URL.
     */
    public UserRestClient(String baseUrl) {
        super(baseUrl);
    }

    public Single<UserSupportResponse> getSupportUrl() {
        try {
            return getUserRestInterface().getUserSupport();
        } catch (Exception e) {
            MiscUtils.saveErrorOnDatabase("NetWork Error", e.getLocalizedMessage(), "/api/v1/helpcenter/get-hash");
            return Single.error(e);
        }
    }

    /**
     * Retrofit.create builds a new proxy on every call, and each wrapper method below calls this
     * once per request.
     */
    public UserRestInterface getUserRestInterface() {
        return retrofit.create(UserRestInterface.class);
    }

    public Completable signout() {
        // Replaces the calling thread's StrictMode policy with one that permits all operations.
        // Nothing restores the previous policy, so it stays in effect for that thread after this
        // method returns.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
        try {
            return getUserRestInterface().signout();
        } catch (Exception e) {
            MiscUtils.saveErrorOnDatabase("NetWork Error", e.getLocalizedMessage(), "/api/mobile/v2/signout");
            return Completable.error(e);
        }
    }

    public Completable postAIUsageAlert(int limit) {
        try {
            // Building the request sits inside the try, so a failure here is also logged under the
            // ai-usage-alerts path.
            AIUsageAlertRequest alertRequest = new AIUsageAlertRequest(limit);
            return getUserRestInterface().postAIUsageAlert(alertRequest);
        } catch (Exception e) {
            MiscUtils.saveErrorOnDatabase("NetWork Error", e.getLocalizedMessage(), "/api/mobile/v2/ai-usage-alerts");
            return Completable.error(e);
        }
    }

    public Single<AIUsageResponse> getAIUsage() {
        try {
            return getUserRestInterface().getAIUsage();
        } catch (Exception e) {
            MiscUtils.saveErrorOnDatabase("NetWork Error", e.getLocalizedMessage(), "/api/mobile/v2/ai-usage");
            return Single.error(e);
        }
    }

    public Single<NotificationTokenResponse> sendNotificationToken(String notificationToken) {
        try {
            return getUserRestInterface().sendNotificationToken(notificationToken);
        } catch (Exception e) {
            MiscUtils.saveErrorOnDatabase("NetWork Error", e.getLocalizedMessage(), "/mobile/notification-token");
            return Single.error(e);
        }
    }
}
