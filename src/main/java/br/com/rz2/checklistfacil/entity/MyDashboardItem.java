/*
 * Stores one dashboard entry under an id the caller sets. It carries the same name, locked, type
 * and valueType that the chart constructors take, and is linked by a foreign column to its
 * MyDashboard.
 */
package br.com.rz2.checklistfacil.entity;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable
public class MyDashboardItem {

    @DatabaseField(id = true)
    private int id;

    @DatabaseField
    private String name;

    @DatabaseField
    private boolean locked;

    @DatabaseField
    private int type;

    @DatabaseField
    private int valueType;

    @DatabaseField(foreign = true, foreignAutoRefresh = true)
    private MyDashboard myDashboard;

    /**
     * Progress of the item's chart request on screen; never stored. An item read from the server
     * waits for its request until its chart's download starts.
     */
    private Status status = Status.WAITING_REQUEST;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public int getValueType() {
        return valueType;
    }

    public boolean isLocked() {
        return locked;
    }

    public void setMyDashboard(MyDashboard myDashboard) {
        this.myDashboard = myDashboard;
    }

    /**
     * status is not stored, so every object starts at WAITING_REQUEST from the field initializer,
     * whether code builds it or ORMLite creates it on read. Reading the rows again therefore
     * resets the status.
     */
    public enum Status {
        WAITING_REQUEST,
        WAITING_RESPONSE,
        SUCCESS,
        FAIL
    }

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }
}
