package br.com.rz2.checklistfacil.repository.local;

import br.com.rz2.checklistfacil.application.MyApplication;
import br.com.rz2.checklistfacil.entity.MyDashboardItem;

import java.sql.SQLException;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.table.TableUtils;

/**
 * Local store for the items of the user's dashboard. It uses the application context, and the DAO is resolved once in
 * the constructor.
 */
public class MyDashboardItemLocalRepository extends LocalRepository {

    private Dao<MyDashboardItem, Integer> dao;

    public MyDashboardItemLocalRepository() throws SQLException {
        super(MyApplication.getAppContext());
        this.dao = getDatabase().getDao(MyDashboardItem.class);
    }

    public void createOrUpdate(MyDashboardItem myDashboardItem) throws SQLException {
        getDao().createOrUpdate(myDashboardItem);
    }

    public Dao<MyDashboardItem, Integer> getDao() {
        return dao;
    }

    public void truncateTable() throws SQLException {
        TableUtils.clearTable(getDatabase().getConnectionSource(), MyDashboardItem.class);
    }
}
