/*
 * Stores a record for one item of one checklist response, holding data from its last evaluation: a
 * grade, initial and final dates, a status text and a sync flag. Unit, user and version each
 * appear twice, as an int id and as text, and nothing here keeps each pair in step. The local id
 * is generated on insert.
 */
package br.com.rz2.checklistfacil.entity;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import java.util.Date;

@DatabaseTable
public class PlateLicense {

    @DatabaseField(generatedId = true)
    private int idLocal;

    @DatabaseField
    private int checklistResponseId;

    @DatabaseField
    private int itemId;

    @DatabaseField
    private int lastEvaluationId;

    /**
     * A double, so a fractional grade such as 8.5 is kept exactly as given.
     */
    @DatabaseField
    private double grade;

    /**
     * Both dates are java.util.Date values stored with ORMLite's default date handling, not the
     * DATE_LONG form that GpsMonitoring uses.
     */
    @DatabaseField
    private Date initialDate;

    @DatabaseField
    private Date finalDate;

    @DatabaseField
    private int unitId;

    @DatabaseField
    private String unit;

    @DatabaseField
    private int userId;

    @DatabaseField
    private String userEmail;

    @DatabaseField
    private String user;

    @DatabaseField
    private int versionId;

    @DatabaseField
    private String version;

    @DatabaseField
    private String status;

    @DatabaseField
    private boolean sync;

    /**
     * Links the record to its item response by a plain int, like checklistResponseId and itemId.
     * These three are the only fields with setters; all the others are filled when ORMLite reads
     * the row.
     */
    @DatabaseField
    private int itemResponseId;

    public int getChecklistResponseId() {
        return checklistResponseId;
    }

    public Date getFinalDate() {
        return finalDate;
    }

    public double getGrade() {
        return grade;
    }

    public int getIdLocal() {
        return idLocal;
    }

    public Date getInitialDate() {
        return initialDate;
    }

    public int getItemId() {
        return itemId;
    }

    public int getItemResponseId() {
        return itemResponseId;
    }

    public int getLastEvaluationId() {
        return lastEvaluationId;
    }

    public String getStatus() {
        return status;
    }

    public int getUnitId() {
        return unitId;
    }

    public int getUserId() {
        return userId;
    }

    public int getVersionId() {
        return versionId;
    }

    public String getUser() {
        return user;
    }

    public String getUserEmail() {
        return userEmail;
    }

    public String getUnit() {
        return unit;
    }

    public String getVersion() {
        return version;
    }

    public void setChecklistResponseId(int checklistResponseId) {
        this.checklistResponseId = checklistResponseId;
    }

    public void setItemResponseId(int itemResponseId) {
        this.itemResponseId = itemResponseId;
    }

    public void setItemId(int itemId) {
        this.itemId = itemId;
    }
}
