package br.com.rz2.checklistfacil.repository.local;

import br.com.rz2.checklistfacil.application.MyApplication;
import br.com.rz2.checklistfacil.entity.ChartDonutPiece;

import java.sql.SQLException;

import qg.e_2;

/**
 * Local store for donut chart pieces. It is bound to the application context, so no Context
 * argument is needed.
 */
public class ChartDonutPieceLocalRepository extends LocalRepository {

    private e_2<ChartDonutPiece, Integer> dao;

    public ChartDonutPieceLocalRepository() throws SQLException {
        super(MyApplication.getAppContext());
        this.dao = getDatabase().getDao(ChartDonutPiece.class);
    }

    public void createOrUpdate(ChartDonutPiece point) throws SQLException {
        getDao().M0(point);
    }

    public e_2<ChartDonutPiece, Integer> getDao() {
        return dao;
    }

    /**
     * Clears the piece table only. The donut table is cleared separately.
     */
    public void truncateTable() throws SQLException {
        Ag.e_2.c(getDatabase().getConnectionSource(), ChartDonutPiece.class);
    }
}
