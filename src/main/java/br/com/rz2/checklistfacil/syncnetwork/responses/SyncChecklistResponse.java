package br.com.rz2.checklistfacil.syncnetwork.responses;

/**
 * Answer to a checklist (evaluation) sync: the success flag and the id the server gave the
 * evaluation.
 */
public class SyncChecklistResponse {
    private boolean success;
    private Data data;

    public boolean isSuccess() {
        return success;
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        private int evaluationId;

        public int getEvaluationId() {
            return evaluationId;
        }
    }
}
