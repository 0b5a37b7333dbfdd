package br.com.rz2.checklistfacil.repository.local;

import android.content.Context;

import br.com.rz2.checklistfacil.entity.MyDashboard;

import java.sql.SQLException;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.table.TableUtils;

/**
 * Local store for the user's dashboard. The caller supplies the Context; the DAO is resolved once
 * in the constructor.
 */
public class MyDashboardLocalRepository extends LocalRepository {

    private Dao<MyDashboard, Integer> dao;

    public MyDashboardLocalRepository(Context context) throws SQLException {
        super(context);
        this.dao = getDatabase().getDao(MyDashboard.class);
    }

    public void createOrUpdate(MyDashboard myDashboard) throws SQLException {
        getDao().createOrUpdate(myDashboard);
    }

    /**
     * The table is cleared before each download, so the first row is the current dashboard; null
     * when none is stored.
     */
    public MyDashboard getFirstMyDashboards() throws SQLException {
        return getDao().queryBuilder().queryForFirst();
    }

    public Dao<MyDashboard, Integer> getDao() {
        return dao;
    }

    /**
     * Removes the stored dashboard. Item rows live in their own table, which has its own truncate
     * method.
     */
    public void truncateTable() throws SQLException {
        TableUtils.clearTable(getDatabase().getConnectionSource(), MyDashboard.class);
    }
}
