package br.com.rz2.checklistfacil.repository.local;

import br.com.rz2.checklistfacil.application.MyApplication;
import br.com.rz2.checklistfacil.entity.SiengeService;

import java.sql.SQLException;
import java.util.List;

import qg.e_2;

public class SiengeServiceLocalRepository extends LocalRepository {

    private e_2<SiengeService, Integer> dao;

    public SiengeServiceLocalRepository() throws SQLException {
        super(MyApplication.getAppContext());

        this.dao = getDatabase().getDao(SiengeService.class);
    }

    public void createOrUpdate(SiengeService siengeService) throws SQLException {
        getDao().M0(siengeService);
    }

    /**
     * Both conditions are ANDed, so a service must match the unit and the type together.
     */
    public List<SiengeService> getByUnitIdAndType(int unitId, int type) throws SQLException {
        return getDao()
                .t0()
                    .k()
                        .j("unitId", unitId)
                    .c()
                        .j("type", type)
                .A();
    }

    /**
     * This narrows the search above to the children of a single parent service.
     */
    public List<SiengeService> getByUnitIdAndTypeAndParentServiceId(int unitId, int type, int siengeParentServiceId) throws SQLException {
        return getDao()
                .t0()
                    .k()
                        .j("unitId", unitId)
                    .c()
                        .j("type", type)
                    .c()
                        .j("parentServiceId", siengeParentServiceId)
                    .A();
    }

    public e_2<SiengeService, Integer> getDao() {
        return dao;
    }

    public void truncateTable() throws SQLException {
        Ag.e_2.c(getDatabase().getConnectionSource(), SiengeService.class);
    }
}
