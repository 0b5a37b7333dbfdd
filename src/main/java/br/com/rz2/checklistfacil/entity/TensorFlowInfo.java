/*
 * ORMLite row linking an item id to a local file path and a stored accuracy value. The id is
 * generated, so each save of a new object adds a row.
 */
package br.com.rz2.checklistfacil.entity;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable
public class TensorFlowInfo implements EntityInterface {

    @DatabaseField(generatedId = true)
    private int id;

    /**
     * There is no setter, so this value comes only from rows already in the table.
     */
    @DatabaseField
    private double accuracy;

    @DatabaseField
    private int itemId;

    /**
     * Holds a path string only; this class never checks that the file exists.
     */
    @DatabaseField
    private String localFile;

    public double getAccuracy() {
        return accuracy;
    }

    public int getItemId() {
        return itemId;
    }

    public String getLocalFile() {
        return localFile;
    }

    public void setItemId(int itemId) {
        this.itemId = itemId;
    }

    public void setLocalFile(String localFile) {
        this.localFile = localFile;
    }
}
