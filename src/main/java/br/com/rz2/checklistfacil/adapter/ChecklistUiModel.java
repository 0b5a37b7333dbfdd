/*
 * Plain mutable holder pairing a checklist's id and name with a flag that marks it as blocked by a
 * department link. Each field has a getter and a setter, and the setter for the flag keeps the
 * "is" prefix in its name.
 */
package br.com.rz2.checklistfacil.adapter;

public class ChecklistUiModel {
    private Long id;
    private String name;
    private boolean isBlockedByDepartmentLink;

    public ChecklistUiModel(Long id, String name, boolean isBlockedByDepartmentLink)  {
        this.id = id;
        this.name = name;
        this.isBlockedByDepartmentLink = isBlockedByDepartmentLink;
    }

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isBlockedByDepartmentLink() {
        return isBlockedByDepartmentLink;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setIsBlockedByDepartmentLink(boolean isBlockedByDepartmentLink) {
        this.isBlockedByDepartmentLink = isBlockedByDepartmentLink;
    }

    public void setName(String name) {
        this.name = name;
    }

}
