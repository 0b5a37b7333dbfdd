/*
 * Stores ChartComboLinePoint rows through an ORMLite DAO that the constructor fetches once from
 * the base repository's database, which is opened with the application context.
 */
package br.com.rz2.checklistfacil.repository.local;

import br.com.rz2.checklistfacil.application.MyApplication;
import br.com.rz2.checklistfacil.entity.ChartComboLinePoint;

import java.sql.SQLException;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.table.TableUtils;

public class ChartComboLinePointLocalRepository extends LocalRepository {

    private Dao<ChartComboLinePoint, Integer> dao;

    public ChartComboLinePointLocalRepository() throws SQLException {
        super(MyApplication.getAppContext());
        this.dao = getDatabase().getDao(ChartComboLinePoint.class);
    }

    /**
     * Inserts when no row has the point's id, otherwise updates that row.
     */
    public void createOrUpdate(ChartComboLinePoint point) throws SQLException {
        getDao().createOrUpdate(point);
    }

    public Dao<ChartComboLinePoint, Integer> getDao() {
        return dao;
    }

    /**
     * Removes all rows while keeping the table.
     */
    public void truncateTable() throws SQLException {
        TableUtils.clearTable(getDatabase().getConnectionSource(), ChartComboLinePoint.class);
    }
}
