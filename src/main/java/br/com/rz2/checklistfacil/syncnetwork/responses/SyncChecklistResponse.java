package br.com.rz2.checklistfacil.syncnetwork.responses;

/**
 * Answer to a checklist (evaluation) sync: the success flag and the id the server gave the
 * evaluation.
 */
public class SyncChecklistResponse {
    private boolean success;
    private Data data;
    private Errors errors;

    public boolean isSuccess() {
        return success;
    }

    public Data getData() {
        return data;
    }

    public Errors getErrors() {
        return errors;
    }

    public static class Data {
        private int evaluationId;

        public int getEvaluationId() {
            return evaluationId;
        }
    }

    /**
     * Field errors of a refused sync; fields.date tells when the checklist was already started.
     */
    public static class Errors {
        private Fields fields;

        public Fields getFields() {
            return fields;
        }
    }

    public static class Fields {
        private String date;

        public String getDate() {
            return date;
        }
    }
}
