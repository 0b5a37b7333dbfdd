package br.com.rz2.checklistfacil.entity;

/**
 * Unit named in a reproved evaluation.
 */
public class ChecklistReprovedUnit {

    private String name;

    public String getName() {
        return name;
    }
}
