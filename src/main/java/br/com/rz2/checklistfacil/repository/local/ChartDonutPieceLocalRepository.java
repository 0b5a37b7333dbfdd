/*
 * Writes ChartDonutPiece rows through an ORMLite DAO taken once from the base repository's
 * database; there is no read method here, so reads go through getDao().
 */
package br.com.rz2.checklistfacil.repository.local;

import br.com.rz2.checklistfacil.application.MyApplication;
import br.com.rz2.checklistfacil.entity.ChartDonutPiece;

import java.sql.SQLException;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.table.TableUtils;

public class ChartDonutPieceLocalRepository extends LocalRepository {

    private Dao<ChartDonutPiece, Integer> dao;

    public ChartDonutPieceLocalRepository() throws SQLException {
        super(MyApplication.getAppContext());
        this.dao = getDatabase().getDao(ChartDonutPiece.class);
    }

    /**
     * Inserts, or updates when the id already exists.
     */
    public void createOrUpdate(ChartDonutPiece point) throws SQLException {
        getDao().createOrUpdate(point);
    }

    public Dao<ChartDonutPiece, Integer> getDao() {
        return dao;
    }

    /**
     * Empties the table without dropping it.
     */
    public void truncateTable() throws SQLException {
        TableUtils.clearTable(getDatabase().getConnectionSource(), ChartDonutPiece.class);
    }
}
