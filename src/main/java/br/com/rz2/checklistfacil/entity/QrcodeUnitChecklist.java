/*
 * ORMLite row that pairs a qrcode string with a unit id and a versionId. Only the two ids have
 * getters.
 */
package br.com.rz2.checklistfacil.entity;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable
public class QrcodeUnitChecklist implements EntityInterface {

    @DatabaseField(generatedId = true)
    private int id;

    @DatabaseField
    private int versionId;

    @DatabaseField
    private int unitId;

    /**
     * This column has no accessor, so it is filled only when ORMLite loads the row.
     */
    @DatabaseField
    private String qrcode;

    public int getVersionId() {
        return versionId;
    }

    public int getUnitId() {
        return unitId;
    }
}
