package br.com.rz2.checklistfacil.network.retrofit.responses;

import com.google.gson.JsonObject;

/**
 * A downloaded checklist's answers as raw JSON: each key of payload.jsonObjectResult holds an
 * array or an object of item answers.
 */
public class ChecklistDownloadResponse {
    private Payload payload;

    public Payload getPayload() {
        return payload;
    }

    public static class Payload {
        private JsonObject jsonObjectResult;

        public JsonObject getJsonObjectResult() {
            return jsonObjectResult;
        }
    }
}
