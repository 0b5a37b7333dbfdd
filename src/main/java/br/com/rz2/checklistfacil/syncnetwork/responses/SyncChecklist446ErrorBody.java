package br.com.rz2.checklistfacil.syncnetwork.responses;

/**
 * Error body of a checklist sync refused with status 446: what the server did with the checklist
 * (action) and when (date).
 */
public class SyncChecklist446ErrorBody {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private String action;
        private String date;

        public String getAction() {
            return action;
        }

        public String getDate() {
            return date;
        }
    }
}
