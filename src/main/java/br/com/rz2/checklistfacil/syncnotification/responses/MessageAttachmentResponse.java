/*
 * Response envelope for an attachment upload: the DefaultResponse fields plus a payload holding
 * the attachments as a collection. The payload is left null if never set.
 */
package br.com.rz2.checklistfacil.syncnotification.responses;

import br.com.rz2.checklistfacil.update.responses.DefaultResponse;
import br.com.rz2.checklistfacil.entity.Attachments;

import java.util.Collection;

public class MessageAttachmentResponse extends DefaultResponse {

    private Collection<Attachments> payload;

    public Collection<Attachments> getPayload() {
        return payload;
    }

    public void setPayload(Collection<Attachments> payload) {
        this.payload = payload;
    }
}
