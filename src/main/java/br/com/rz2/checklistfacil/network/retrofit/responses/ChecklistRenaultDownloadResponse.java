package br.com.rz2.checklistfacil.network.retrofit.responses;

import java.util.List;

/**
 * The download form in which the payload already lists the item answers.
 */
public class ChecklistRenaultDownloadResponse {
    private Payload payload;

    public Payload getPayload() {
        return payload;
    }

    public static class Payload {
        private List<ItemDownloadResponse> itemDownloadResponses;

        public List<ItemDownloadResponse> getItemDownloadResponses() {
            return itemDownloadResponses;
        }
    }
}
