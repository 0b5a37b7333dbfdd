/*
 * Stores one logged event: an action text, an observation, the date, the android and version
 * texts, a lowRamMemory int and a percentFreeDisk int. Every field except the generated id has
 * both a getter and a setter. None is set automatically, so date stays null unless setDate is
 * called before the row is created.
 */
package br.com.rz2.checklistfacil.entity;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import java.util.Date;

@DatabaseTable
public class LogEvent {

    @DatabaseField(generatedId = true)
    private int id;

    @DatabaseField
    private String action;

    @DatabaseField
    private String android;

    @DatabaseField
    private Date date;

    @DatabaseField
    private int lowRamMemory;

    @DatabaseField
    private String observation;

    @DatabaseField
    private String version;

    /**
     * A plain int with no range check here, so values outside 0 to 100 are stored exactly as
     * given.
     */
    @DatabaseField
    private int percentFreeDisk;

    public void setAction(String action) {
        this.action = action;
    }

    public void setAndroid(String android) {
        this.android = android;
    }

    public void setLowRamMemory(int lowRamMemory) {
        this.lowRamMemory = lowRamMemory;
    }

    public void setObservation(String observation) {
        this.observation = observation;
    }

    public void setPercentFreeDisk(int percentFreeDisk) {
        this.percentFreeDisk = percentFreeDisk;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getAction() {
        return action;
    }

    public String getAndroid() {
        return android;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public int getLowRamMemory() {
        return lowRamMemory;
    }

    public String getObservation() {
        return observation;
    }

    public int getPercentFreeDisk() {
        return percentFreeDisk;
    }

    public String getVersion() {
        return version;
    }
}
