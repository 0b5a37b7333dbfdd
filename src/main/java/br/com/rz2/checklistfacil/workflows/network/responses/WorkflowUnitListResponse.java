package br.com.rz2.checklistfacil.workflows.network.responses;

import br.com.rz2.checklistfacil.workflows.entity.WorkflowUnit;

import java.util.List;

/**
 * The units a workflow step can start in; with globalQrCodeRequired every unit must be picked by
 * reading its QR code.
 */
public class WorkflowUnitListResponse {
    private Integer code;
    private String message;
    private boolean success;
    private Payload payload;

    public WorkflowUnitListResponse() {}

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
        private List<WorkflowUnit> workflowUnits;
        private boolean globalQrCodeRequired;

        public List<WorkflowUnit> getWorkflowUnits() {
            return workflowUnits;
        }

        public boolean isGlobalQrCodeRequired() {
            return globalQrCodeRequired;
        }
    }
}
