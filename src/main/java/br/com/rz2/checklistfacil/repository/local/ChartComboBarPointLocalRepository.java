package br.com.rz2.checklistfacil.repository.local;

import br.com.rz2.checklistfacil.application.MyApplication;
import br.com.rz2.checklistfacil.entity.ChartComboBarPoint;

import java.sql.SQLException;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.table.TableUtils;

/**
 * Local store for combo-chart bar points. It uses the application context, and the DAO is resolved once in
 * the constructor.
 */
public class ChartComboBarPointLocalRepository extends LocalRepository {

    private Dao<ChartComboBarPoint, Integer> dao;

    public ChartComboBarPointLocalRepository() throws SQLException {
        super(MyApplication.getAppContext());
        this.dao = getDatabase().getDao(ChartComboBarPoint.class);
    }

    public void createOrUpdate(ChartComboBarPoint point) throws SQLException {
        getDao().createOrUpdate(point);
    }

    public Dao<ChartComboBarPoint, Integer> getDao() {
        return dao;
    }

    public void truncateTable() throws SQLException {
        TableUtils.clearTable(getDatabase().getConnectionSource(), ChartComboBarPoint.class);
    }
}
