package br.com.rz2.checklistfacil.entity;

import br.com.rz2.checklistfacil.features.actions.domain.enums.ResponsibleType;
import com.j256.ormlite.field.DatabaseField;

/**
 * Columns shared by the responsible tables: the server id, the display name and the kind of
 * responsible ("user", "department", ...).
 */
public abstract class AbstractResponsible {

    @DatabaseField(id = true)
    private int id;

    @DatabaseField
    private String name;

    @DatabaseField
    private String type;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * The one-letter code the server expects for this responsible's type.
     */
    public String getTypeToSync() {
        return ResponsibleType.Companion.getSyncCodeFromType(type);
    }
}
