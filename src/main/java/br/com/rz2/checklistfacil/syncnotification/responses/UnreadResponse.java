package br.com.rz2.checklistfacil.syncnotification.responses;

import br.com.rz2.checklistfacil.update.responses.DefaultResponse;

/**
 * How many notifications or messages the user has not read yet.
 */
public class UnreadResponse extends DefaultResponse {
    private Payload payload;

    public Payload getPayload() {
        return payload;
    }

    public static class Payload {
        private Integer total;

        public Integer getTotal() {
            return total;
        }
    }
}
