package br.com.rz2.checklistfacil.entity;

import com.google.gson.annotations.SerializedName;

import sg.e_2;

/**
 * Adds one access flag to AbstractResponsible; JSON key "hasAccessResponsible" maps to a
 * snake_case field.
 */
@Ag.a_2
public class Responsible extends AbstractResponsible implements EntityInterface {

    @e_2
    @SerializedName("hasAccessResponsible")
    private boolean has_access_responsible;

    /**
     * Getter keeps the field's snake_case name, so bean-style lookups for an "is" or "get" prefix
     * will not find it.
     */
    public boolean has_access_responsible() {
        return has_access_responsible;
    }

    public void setHas_access_responsible(boolean has_access_responsible) {
        this.has_access_responsible = has_access_responsible;
    }
}
