/*
 * Response envelope for a single message, used by both lookup and reply: the DefaultResponse
 * fields plus the Message in payload.
 */
package br.com.rz2.checklistfacil.syncnotification.responses;

import br.com.rz2.checklistfacil.update.responses.DefaultResponse;
import br.com.rz2.checklistfacil.entity.Message;

public class MessageDetailResponse extends DefaultResponse {

    private Message payload;

    public Message getPayload() {
        return payload;
    }

    public void setPayload(Message payload) {
        this.payload = payload;
    }
}
