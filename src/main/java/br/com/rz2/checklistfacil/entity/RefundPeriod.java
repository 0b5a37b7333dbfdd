/*
 * ORMLite row of a refund period keyed by a caller-supplied id, with a name, a start and end date
 * and an open flag. Its RefundPartialResults rows are reached through a foreign collection rather
 * than a column.
 */
package br.com.rz2.checklistfacil.entity;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import java.util.Date;
import com.j256.ormlite.field.ForeignCollectionField;
import java.util.Collection;

@DatabaseTable
public class RefundPeriod implements EntityInterface {

    @DatabaseField(id = true)
    private int id;

    @DatabaseField
    private String name;

    @DatabaseField
    private Date startDate;

    @DatabaseField
    private Date endDate;

    @DatabaseField
    private boolean open;

    @DatabaseField
    private Date updateDate;

    /**
     * ORMLite fills this from the RefundPartialResults rows whose foreign field points at this
     * period; with the default lazy setting it queries when iterated.
     */
    @ForeignCollectionField
    private Collection<RefundPartialResults> partialResults;

    /**
     * The new date reaches the table only when this object is next updated through its DAO.
     */
    public void setUpdateDate(Date updateDate) {
        this.updateDate = updateDate;
    }

    public Collection<RefundPartialResults> getPartialResults() {
        return partialResults;
    }
}
