package br.com.rz2.checklistfacil.repository.local;

import br.com.rz2.checklistfacil.application.MyApplication;
import br.com.rz2.checklistfacil.entity.ChartBarPoint;

import java.sql.SQLException;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.table.TableUtils;

/**
 * Local store for bar-chart points. It uses the application context, and the DAO is resolved once in
 * the constructor.
 */
public class ChartBarPointLocalRepository extends LocalRepository {

    private Dao<ChartBarPoint, Integer> dao;

    public ChartBarPointLocalRepository() throws SQLException {
        super(MyApplication.getAppContext());
        this.dao = getDatabase().getDao(ChartBarPoint.class);
    }

    public void createOrUpdate(ChartBarPoint point) throws SQLException {
        getDao().createOrUpdate(point);
    }

    public Dao<ChartBarPoint, Integer> getDao() {
        return dao;
    }

    public void truncateTable() throws SQLException {
        TableUtils.clearTable(getDatabase().getConnectionSource(), ChartBarPoint.class);
    }
}
