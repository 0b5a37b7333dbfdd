package br.com.rz2.checklistfacil.syncnetwork.responses;

/**
 * Answer to an action plan sync: the id of the result the server stored for the plan.
 */
public class SyncActionPlanResponse {
    private boolean success;
    private int code;
    private String message;
    private Data data;

    public boolean isSuccess() {
        return success;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        private int resultId;

        public int getResultId() {
            return resultId;
        }
    }
}
