/*
 * Holds one company id and the checklist ids linked to it. WorkflowBypassChecklist carries a list
 * of these entries.
 */
package br.com.rz2.checklistfacil.remoteConfig.models;

public class BypassCompany {

    /**
     * Stored as given by the setter, with no copy made; the boxed Integer elements may be null.
     */
    private Integer[] checklistsId;

    private int id;

    public Integer[] getChecklistsId() {
        return checklistsId;
    }

    public void setChecklistsId(Integer[] checklistsId) {
        this.checklistsId = checklistsId;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
