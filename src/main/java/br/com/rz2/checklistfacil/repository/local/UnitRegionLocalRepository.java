package br.com.rz2.checklistfacil.repository.local;

import br.com.rz2.checklistfacil.application.MyApplication;
import br.com.rz2.checklistfacil.entity.UnitRegion;

import java.sql.SQLException;

import qg.e_2;

/**
 * Local store for UnitRegion rows, offering insert and full clear only.
 */
public class UnitRegionLocalRepository extends LocalRepository {

    private e_2<UnitRegion, Integer> dao;

    public UnitRegionLocalRepository() throws SQLException {
        super(MyApplication.getAppContext());

        dao = getDatabase().getDao(UnitRegion.class);
    }

    public e_2<UnitRegion, Integer> getDao() {
        return dao;
    }

    public void create(UnitRegion unitRegion) throws SQLException {
        getDao().create(unitRegion);
    }

    public void truncateTable() throws SQLException {
        Ag.e_2.c(getDatabase().getConnectionSource(), UnitRegion.class);
    }
}
