/*
 * Wraps a list of BypassCompany entries. The setter and getter store and return the same list
 * reference without copying it.
 */
package br.com.rz2.checklistfacil.remoteConfig.models;

import java.util.List;

public class WorkflowBypassChecklist {

    private List<BypassCompany> companies;

    public List<BypassCompany> getCompanies() {
        return companies;
    }

    public void setCompanies(List<BypassCompany> companies) {
        this.companies = companies;
    }
}
