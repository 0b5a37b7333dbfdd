/*
 * OrmLite table row holding a database-generated id and a last-update date.
 */
package br.com.rz2.checklistfacil.entity;

import java.util.Date;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable
public class UserData {

    /**
     * generatedId lets the database assign id on insert.
     */
    @DatabaseField(canBeNull = false, generatedId = true)
    private int id;

    /**
     * DATE_LONG stores the Date as epoch milliseconds in a numeric column.
     */
    @DatabaseField(dataType = DataType.DATE_LONG)
    private Date lastUpdateDate;

    public int getId() {
        return id;
    }

    public Date getLastUpdateDate() {
        return lastUpdateDate;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLastUpdateDate(Date lastUpdateDate) {
        this.lastUpdateDate = lastUpdateDate;
    }
}
