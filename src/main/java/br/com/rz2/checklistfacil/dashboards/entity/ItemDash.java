package br.com.rz2.checklistfacil.dashboards.entity;

/**
 * One entry of a dashboard filter list (a region, checklist or user) and whether it is selected.
 * The filter lists are kept as JSON lists of these in PreferencesSession; the chart requests send
 * the ids of the selected entries.
 */
public class ItemDash {
    private int id;
    private String name;
    private boolean selected;

    public ItemDash(int id, String name, boolean selected) {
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
