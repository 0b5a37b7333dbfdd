/*
 * Extends AbstractResponsible with one persisted flag read from the JSON key hasAccessResponsible;
 * the column takes the snake_case field name has_access_responsible because no columnName is
 * given.
 */
package br.com.rz2.checklistfacil.entity;

import com.google.gson.annotations.SerializedName;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable
public class Responsible extends AbstractResponsible implements EntityInterface {

    @DatabaseField
    @SerializedName("hasAccessResponsible")
    private boolean has_access_responsible;

    public boolean has_access_responsible() {
        return has_access_responsible;
    }

    public void setHas_access_responsible(boolean has_access_responsible) {
        this.has_access_responsible = has_access_responsible;
    }
}
