package br.com.rz2.checklistfacil.entity;

/**
 * A checklist or unit offered in a list filter, with its selection on screen.
 */
public class ItemFilter {

    private int id;

    private String name;

    private boolean selected;

    public ItemFilter(int id, String name, boolean selected) {
        this.id = id;
        this.name = name;
        this.selected = selected;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
