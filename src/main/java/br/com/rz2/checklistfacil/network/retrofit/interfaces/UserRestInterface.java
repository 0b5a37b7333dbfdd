package br.com.rz2.checklistfacil.network.retrofit.interfaces;

import Fi.b_2;
import Fi.l_2;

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

/**
 * signout uses DELETE and returns only completion. The notification token is posted form-encoded.
 */
public interface UserRestInterface {
    @GET("/api/v1/helpcenter/get-hash")
    l_2<UserSupportResponse> getUserSupport();

    @DELETE("/api/mobile/v2/signout")
    b_2 signout();

    @POST("/api/mobile/v2/ai-usage-alerts")
    b_2 postAIUsageAlert(@Body AIUsageAlertRequest alertRequest);

    @GET("/api/mobile/v2/ai-usage")
    l_2<AIUsageResponse> getAIUsage();

    @FormUrlEncoded
    @POST("/mobile/notification-token")
    l_2<NotificationTokenResponse> sendNotificationToken(@Field("notification_token") String notificationToken);

    /**
     * Unlike LoginRestInterface.userInfo, there is no Authorization parameter, so any auth must
     * come from the client setup.
     */
    @GET("/mobile/user-info")
    l_2<LoginResponse> userInfo(@QueryMap Map<String, String> params);
}
