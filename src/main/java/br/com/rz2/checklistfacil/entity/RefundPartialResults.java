/*
 * Holds one line of a refund period's partial results: amounts approved, in approval and to
 * approve, a name and a credit flag, each stored as a column. Gson fills the amounts from
 * snake_case JSON keys and ORMLite persists every annotated field. The database assigns id on
 * insert, so a freshly parsed object carries 0 until it is saved.
 */
package br.com.rz2.checklistfacil.entity;

import com.google.gson.annotations.SerializedName;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable
public class RefundPartialResults implements EntityInterface {

    @DatabaseField
    @SerializedName("approved")
    private double approved;

    @DatabaseField(canBeNull = false, generatedId = true)
    private int id;

    @DatabaseField
    @SerializedName("in_approval")
    private double inApproval;

    @DatabaseField
    @SerializedName("is_credit")
    private boolean isCredit;

    @DatabaseField
    @SerializedName("name")
    private String name;

    /**
     * Stored as a foreign key column holding the RefundPeriod id, and foreignAutoRefresh runs an
     * extra query on each load to fill the whole period. A period that has not been saved yet has
     * no generated id to store here.
     */
    @DatabaseField(foreign = true, foreignAutoRefresh = true)
    private RefundPeriod refundPeriod;

    @DatabaseField
    @SerializedName("to_approve")
    private double toApprove;

    public double getApproved() {
        return approved;
    }

    public int getId() {
        return id;
    }

    public double getInApproval() {
        return inApproval;
    }

    public String getName() {
        return name;
    }

    public RefundPeriod getRefundPeriod() {
        return refundPeriod;
    }

    public double getToApprove() {
        return toApprove;
    }

    public boolean isCredit() {
        return isCredit;
    }

    public void setApproved(double approved) {
        this.approved = approved;
    }

    public void setCredit(boolean credit) {
        isCredit = credit;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setInApproval(double inApproval) {
        this.inApproval = inApproval;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRefundPeriod(RefundPeriod refundPeriod) {
        this.refundPeriod = refundPeriod;
    }

    public void setToApprove(double toApprove) {
        this.toApprove = toApprove;
    }
}
