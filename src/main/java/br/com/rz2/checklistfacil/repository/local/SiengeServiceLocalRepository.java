/*
 * Saves SiengeService rows and looks them up by unit and type, optionally narrowed to one parent
 * service id. There is only a no-argument constructor, so the DAO always comes from the
 * application context.
 */
package br.com.rz2.checklistfacil.repository.local;

import br.com.rz2.checklistfacil.application.MyApplication;
import br.com.rz2.checklistfacil.entity.SiengeService;

import java.sql.SQLException;
import java.util.List;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.table.TableUtils;

public class SiengeServiceLocalRepository extends LocalRepository {

    /**
     * Set once in the constructor and used by every call.
     */
    private Dao<SiengeService, Integer> dao;

    public SiengeServiceLocalRepository() throws SQLException {
        super(MyApplication.getAppContext());

        this.dao = getDatabase().getDao(SiengeService.class);
    }

    public void createOrUpdate(SiengeService siengeService) throws SQLException {
        // Inserts when the entity's id is not in the table; otherwise updates that row.
        getDao().createOrUpdate(siengeService);
    }

    public List<SiengeService> getByUnitIdAndType(int unitId, int type) throws SQLException {
        // Both filters are ANDed, so a row must match unitId and type at once.
        return getDao()
                .queryBuilder()
                    .where()
                        .eq("unitId", unitId)
                    .and()
                        .eq("type", type)
                .query();
    }

    public List<SiengeService> getByUnitIdAndTypeAndParentServiceId(int unitId, int type, int siengeParentServiceId) throws SQLException {
        // Adds a third ANDed filter, returning only rows whose parentServiceId equals the given
        // id.
        return getDao()
                .queryBuilder()
                    .where()
                        .eq("unitId", unitId)
                    .and()
                        .eq("type", type)
                    .and()
                        .eq("parentServiceId", siengeParentServiceId)
                    .query();
    }

    public Dao<SiengeService, Integer> getDao() {
        return dao;
    }

    public void truncateTable() throws SQLException {
        TableUtils.clearTable(getDatabase().getConnectionSource(), SiengeService.class);
    }
}
