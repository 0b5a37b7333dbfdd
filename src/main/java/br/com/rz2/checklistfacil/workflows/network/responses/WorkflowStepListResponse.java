/*
 * Carries one page of started workflows for the v2 listing call: the Workflow list in data, and
 * the paging fields currentPage, to and hasMore in the nested Meta.
 */
package br.com.rz2.checklistfacil.workflows.network.responses;

import br.com.rz2.checklistfacil.workflows.entity.Workflow;

import java.util.List;

public class WorkflowStepListResponse {

    public WorkflowStepListResponse() {
    }

    private List<Workflow> data;

    private Meta meta;

    public static class Meta {
        public int currentPage;

        public int to;

        public boolean hasMore;
    }

    public List<Workflow> getData() {
        return data;
    }

    public Meta getMeta() {
        return meta;
    }

    public void setData(List<Workflow> data) {
        this.data = data;
    }

    public void setMeta(Meta meta) {
        this.meta = meta;
    }
}
