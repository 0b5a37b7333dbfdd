/*
 * ORMLite row pairing a unit id with a region id as plain ints, with no foreign keys and no
 * accessors.
 */
package br.com.rz2.checklistfacil.entity;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable
public class UnitRegion {

    @DatabaseField(generatedId = true)
    private int id;

    @DatabaseField
    private int unitId;

    @DatabaseField
    private int regionId;
}
