package br.com.rz2.checklistfacil.syncnetwork.responses;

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

    public static class Payload {
        public List<ItemMediaResponse> itemMediaResponses;
        public List<EvaluationMediaResponse> evaluationMediaResponses;
        public List<ItemSignatureMediaResponse> itemSignatureMediaResponses;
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
