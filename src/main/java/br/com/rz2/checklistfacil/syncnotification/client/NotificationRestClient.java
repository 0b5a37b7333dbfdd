/*
 * Exposes the notification endpoints as Observables. Each method creates a
 * NotificationRestInterface proxy and forwards its arguments with the inherited authorization
 * value as the Authorization header. Paging, lookup by id, the unread count and marking one
 * notification read all share that credential. Unlike the message client, it leaves StrictMode
 * policies untouched.
 */
package br.com.rz2.checklistfacil.syncnotification.client;

import br.com.rz2.checklistfacil.network.retrofit.RestClient;
import br.com.rz2.checklistfacil.syncnotification.interfaces.NotificationRestInterface;
import br.com.rz2.checklistfacil.syncnotification.responses.NotificationListResponse;
import br.com.rz2.checklistfacil.syncnotification.responses.NotificationResponse;
import br.com.rz2.checklistfacil.syncnotification.responses.UnreadResponse;
import br.com.rz2.checklistfacil.utils.Constant;

import io.reactivex.Observable;

import retrofit2.Response;

public class NotificationRestClient extends RestClient {

    public NotificationRestClient() {
        super(Constant.BASE_URL_REST_NOVO);
    }

    private NotificationRestInterface getUpdateInterface() {
        return retrofit.create(NotificationRestInterface.class);
    }

    public Observable<NotificationListResponse> getNotificationsList(int page, int limit) {
        return getUpdateInterface().getNotificationsList(page, limit, authorization);
    }

    public Observable<NotificationResponse> getNotificationsById(int id) {
        return getUpdateInterface().getNotificationsById(id, authorization);
    }

    public Observable<UnreadResponse> getNotificationsUnread() {
        return getUpdateInterface().getNotificationsUnread(authorization);
    }

    /**
     * Emits the raw HTTP response, so callers must check its status code to learn whether the read
     * mark was accepted.
     */
    public Observable<Response<Void>> postNotificationRead(int id) {
        return getUpdateInterface().postNotificationRead(id, authorization);
    }

}
