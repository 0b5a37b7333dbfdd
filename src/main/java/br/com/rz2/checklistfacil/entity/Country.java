/*
 * Stores a country under an id the caller sets. Its three name columns (nameBr, nameEn, nameEs)
 * each have their own getter and setter. The separator and timezone text columns have no
 * accessors, so they are filled only when ORMLite reads the row.
 */
package br.com.rz2.checklistfacil.entity;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable
public class Country {

    @DatabaseField(id = true)
    private int id;

    @DatabaseField
    private String nameBr;

    @DatabaseField
    private String nameEn;

    @DatabaseField
    private String nameEs;

    @DatabaseField
    private String separator;

    @DatabaseField
    private String timezone;

    public int getId() {
        return id;
    }

    public String getNameBr() {
        return nameBr;
    }

    public String getNameEn() {
        return nameEn;
    }

    public String getNameEs() {
        return nameEs;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setNameBr(String nameBr) {
        this.nameBr = nameBr;
    }

    public void setNameEn(String nameEn) {
        this.nameEn = nameEn;
    }

    public void setNameEs(String nameEs) {
        this.nameEs = nameEs;
    }
}
