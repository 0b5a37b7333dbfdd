/*
 * Declares the user endpoints, each returning a lazy RxJava type. The Completable calls report
 * only success or failure and ignore any response body.
 */
package br.com.rz2.checklistfacil.network.retrofit.interfaces;

import io.reactivex.Completable;
import io.reactivex.Single;

import br.com.rz2.checklistfacil.network.retrofit.requests.AIUsageAlertRequest;
import br.com.rz2.checklistfacil.network.retrofit.responses.AIUsageResponse;
import br.com.rz2.checklistfacil.network.retrofit.responses.LoginResponse;
import br.com.rz2.checklistfacil.network.retrofit.responses.NotificationTokenResponse;
import br.com.rz2.checklistfacil.network.retrofit.responses.UserSupportResponse;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface UserRestInterface {
    @GET("/api/v1/helpcenter/get-hash")
    Single<UserSupportResponse> getUserSupport();

    /**
     * Sign-out is sent as an HTTP DELETE with no body or parameters.
     */
    @DELETE("/api/mobile/v2/signout")
    Completable signout();

    @POST("/api/mobile/v2/ai-usage-alerts")
    Completable postAIUsageAlert(@Body AIUsageAlertRequest alertRequest);

    @GET("/api/mobile/v2/ai-usage")
    Single<AIUsageResponse> getAIUsage();

    /**
     * The call is form-encoded, so the token travels as the notification_token field of the
     * request body.
     */
    @FormUrlEncoded
    @POST("/mobile/notification-token")
    Single<NotificationTokenResponse> sendNotificationToken(@Field("notification_token") String notificationToken);

    /**
     * Each map entry becomes a query parameter; unlike the login interface's userInfo, no
     * Authorization header parameter is declared here.
     */
    @GET("/mobile/user-info")
    Single<LoginResponse> userInfo(@QueryMap Map<String, String> params);
}
