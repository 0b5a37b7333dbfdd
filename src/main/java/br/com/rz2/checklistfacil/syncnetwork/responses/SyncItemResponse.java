package br.com.rz2.checklistfacil.syncnetwork.responses;

import java.util.List;

/**
 * Answer to an item results sync: for each item, the id of the result the server stored.
 */
public class SyncItemResponse {
    private boolean success;
    private int code;
    private String message;
    private List<Data> data;

    public boolean isSuccess() {
        return success;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<Data> getData() {
        return data;
    }

    public static class Data {
        private int itemId;
        private int resultId;

        public int getItemId() {
            return itemId;
        }

        public int getResultId() {
            return resultId;
        }
    }
}
