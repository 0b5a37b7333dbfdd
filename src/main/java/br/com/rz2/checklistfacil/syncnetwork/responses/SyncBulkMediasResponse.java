package br.com.rz2.checklistfacil.syncnetwork.responses;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Answer to a bulk media sync: for each media sent, by the name it is stored under (file), the id
 * the server gave it, grouped as item and evaluation media and item and evaluation signatures.
 */
public class SyncBulkMediasResponse {
    private boolean success;
    public List<Payload> payload;

    public boolean isSuccess() {
        return success;
    }

    /** Keyed as the payload sent (BulkMediasPayload) and as SyncBulkMediasPayloadApiResponse reads it. */
    public static class Payload {
        @SerializedName("item")
        public List<ItemMediaResponse> itemMediaResponses;
        @SerializedName("evaluation")
        public List<EvaluationMediaResponse> evaluationMediaResponses;
        @SerializedName("itemSignatures")
        public List<ItemSignatureMediaResponse> itemSignatureMediaResponses;
        @SerializedName("evaluationSignatures")
        public List<EvaluationSignatureMediaResponse> evaluationSignatureMediaResponses;
    }

    public static class ItemMediaResponse {
        public int id;
        public String file;
    }

    public static class EvaluationMediaResponse {
        public int id;
        public String file;
    }

    public static class ItemSignatureMediaResponse {
        public int id;
        public String file;
    }

    public static class EvaluationSignatureMediaResponse {
        public int id;
        public String file;
    }
}
