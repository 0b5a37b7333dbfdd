/*
 * Plain holder for a reply: code, message and success describe the call, and payload carries the
 * workflows together with a Pagination whose total is the only paging value kept.
 */
package br.com.rz2.checklistfacil.workflows.network.responses;

import br.com.rz2.checklistfacil.workflows.entity.Workflow;

import java.util.List;

/**
 * Workflows listed by the workflow API (to start, or started), with the paging the server reports.
 */
public class WorkflowListResponse {
    /**
     * code is a boxed Integer and starts as null, while success starts as false.
     */
    private Integer code;
    private String message;
    private boolean success;
    private Payload payload;

    public WorkflowListResponse() {}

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

    /**
     * Payload and Pagination are static, so they can be created without an outer response
     * instance.
     */
    public static class Payload {
        private List<Workflow> workflows;
        private Pagination pagination;

        public List<Workflow> getWorkflows() {
            return workflows;
        }

        public Pagination getPagination() {
            return pagination;
        }
    }

    public static class Pagination {
        private int total;

        public int getTotal() {
            return total;
        }
    }
}
