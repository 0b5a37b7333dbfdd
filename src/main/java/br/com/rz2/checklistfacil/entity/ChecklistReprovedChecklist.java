package br.com.rz2.checklistfacil.entity;

/**
 * Checklist named in a reproved evaluation.
 */
public class ChecklistReprovedChecklist {

    private String name;

    public String getName() {
        return name;
    }
}
