package br.com.rz2.checklistfacil.entity;

/**
 * A department listed on a checklist; it is stored as a responsible of type "department".
 */
public class Department {

    private int id;

    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
