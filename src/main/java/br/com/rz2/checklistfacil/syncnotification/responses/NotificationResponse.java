/*
 * Response envelope for one notification fetched by id: the DefaultResponse fields plus its
 * NotificationDetail in payload, left null if never set.
 */
package br.com.rz2.checklistfacil.syncnotification.responses;

import br.com.rz2.checklistfacil.update.responses.DefaultResponse;
import br.com.rz2.checklistfacil.entity.NotificationDetail;

public class NotificationResponse extends DefaultResponse {

    private NotificationDetail payload;

    public NotificationDetail getPayload() {
        return payload;
    }

    public void setPayload(NotificationDetail payload) {
        this.payload = payload;
    }
}
