/*
 * Stores a dashboard as a row with a date, and gathers its MyDashboardItem rows into items through
 * their foreign myDashboard column. An item appears there only once setMyDashboard links it and
 * its row is created.
 */
package br.com.rz2.checklistfacil.entity;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;
import com.j256.ormlite.table.DatabaseTable;
import java.util.Collection;
import java.util.Date;

@DatabaseTable
public class MyDashboard {

    @DatabaseField(generatedId = true)
    private int id;

    @DatabaseField
    private Date date;

    @ForeignCollectionField
    private Collection<MyDashboardItem> items;

    public Collection<MyDashboardItem> getItems() {
        return items;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
