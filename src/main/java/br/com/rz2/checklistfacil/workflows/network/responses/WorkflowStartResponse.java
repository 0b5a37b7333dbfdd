package br.com.rz2.checklistfacil.workflows.network.responses;

import br.com.rz2.checklistfacil.workflows.entity.WorkflowItem;

import com.google.gson.Gson;

import java.util.List;

/**
 * Answer of the workflow start and delete calls: the evaluation the step runs in and the items the
 * earlier steps answered.
 */
public class WorkflowStartResponse {
    private Integer code;
    private String message;
    private boolean success;
    private Payload payload;

    public WorkflowStartResponse() {}

    public Integer getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public boolean isSuccess() {
        return success;
    }

    public Payload getPayload() {
        return payload;
    }

    public static class Payload {
        private int id;
        private List<WorkflowItem> workflowItems;
        private int uniqueIdentifierItemId;

        public int getId() {
            return id;
        }

        public List<WorkflowItem> getWorkflowItems() {
            return workflowItems;
        }

        public int getUniqueIdentifierItemId() {
            return uniqueIdentifierItemId;
        }

        /**
         * The payload as JSON, for the event log.
         */
        public String toJson() {
            return new Gson().toJson(this);
        }
    }
}
