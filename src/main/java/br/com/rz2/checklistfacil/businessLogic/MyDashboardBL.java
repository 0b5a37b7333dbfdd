/*
 * Stores a MyDashboard and its MyDashboardItem rows in two local tables. It uses the dashboard
 * repository held in the inherited field and a separate item repository.
 */
package br.com.rz2.checklistfacil.businessLogic;

import br.com.rz2.checklistfacil.entity.MyDashboard;
import br.com.rz2.checklistfacil.entity.MyDashboardItem;
import br.com.rz2.checklistfacil.repository.local.MyDashboardItemLocalRepository;
import br.com.rz2.checklistfacil.repository.local.MyDashboardLocalRepository;

import java.sql.SQLException;

public class MyDashboardBL extends BusinessLogic {

    private MyDashboardItemLocalRepository itemLocalRepository;

    public MyDashboardBL(MyDashboardLocalRepository localRepository, MyDashboardItemLocalRepository itemLocalRepository) {
        this.localRepository = localRepository;
        this.itemLocalRepository = itemLocalRepository;
    }

    public MyDashboardLocalRepository getLocalRepository() {
        return (MyDashboardLocalRepository) this.localRepository;
    }

    public MyDashboard getFirstMyDashboardsFromLocalRespository() throws SQLException {
        return getLocalRepository().getFirstMyDashboards();
    }

    /**
     * Clears both tables, the dashboard table first and then the item table.
     */
    public void truncateTable() throws SQLException {
        getLocalRepository().truncateTable();
        itemLocalRepository.truncateTable();
    }

    /**
     * Saves the dashboard before its items, and links each item back to it before the item's own
     * save. These calls run without a transaction of their own.
     */
    public void createOrUpdateMyDashboard(MyDashboard myDashboard) throws SQLException {

        this.getLocalRepository().createOrUpdate(myDashboard);

        for (MyDashboardItem myDashboardItem : myDashboard.getItems()) {
            myDashboardItem.setMyDashboard(myDashboard);
            this.itemLocalRepository.createOrUpdate(myDashboardItem);
        }

    }


}
