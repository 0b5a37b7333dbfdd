/*
 * Declares the notification API for Retrofit: list pages by page and limit, fetch one by id, read
 * the unread count and mark one as read. Each request is authorized through the Authorization
 * header.
 */
package br.com.rz2.checklistfacil.syncnotification.interfaces;

import br.com.rz2.checklistfacil.syncnotification.responses.NotificationListResponse;
import br.com.rz2.checklistfacil.syncnotification.responses.NotificationResponse;
import br.com.rz2.checklistfacil.syncnotification.responses.UnreadResponse;

import io.reactivex.Observable;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface NotificationRestInterface {

    @GET("/api/v1/notifications")
    Observable<NotificationListResponse> getNotificationsList(@Query("page") int page, @Query("limit") int limit, @Header("Authorization") String authorization);

    @GET("/api/v1/notifications/{id}")
    Observable<NotificationResponse> getNotificationsById(@Path("id") int id, @Header("Authorization") String authorization);

    @GET("/api/v1/notifications/unread")
    Observable<UnreadResponse> getNotificationsUnread(@Header("Authorization") String authorization);

    /**
     * Takes no body or form parameters, so the path id and the header make up the whole request.
     */
    @POST("/api/v1/notifications/{id}/read")
    Observable<Response<Void>> postNotificationRead(@Path("id") int id, @Header("Authorization") String authorization);

}
