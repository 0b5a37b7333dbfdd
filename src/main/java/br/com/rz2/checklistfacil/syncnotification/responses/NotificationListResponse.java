/*
 * Maps the server's notification list answer. Beyond the fields inherited from DefaultResponse,
 * the payload holds paging data and the page's Notification items, either of which is null when
 * the answer omits it.
 */
package br.com.rz2.checklistfacil.syncnotification.responses;

import br.com.rz2.checklistfacil.entity.Notification;
import br.com.rz2.checklistfacil.update.responses.DefaultResponse;

import java.util.Collection;

/**
 * One page of the user's notifications.
 */
public class NotificationListResponse extends DefaultResponse {
    private Payload payload;

    public Payload getPayload() {
        return payload;
    }

    public static class Payload {
        private Pagination pagination;
        private Collection<Notification> items;

        public Pagination getPagination() {
            return pagination;
        }

        public Collection<Notification> getItems() {
            return items;
        }
    }
}
