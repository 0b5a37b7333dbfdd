/*
 * Reads and writes the local links between units and checklists, kept as UnitChecklist rows with
 * unit_id and checklist_id columns. The DAO is fetched once in the constructor, and each query
 * then filters on those columns through ORMLite's query builder.
 */
package br.com.rz2.checklistfacil.repository.local;

import br.com.rz2.checklistfacil.application.MyApplication;
import br.com.rz2.checklistfacil.entity.UnitChecklist;

import java.sql.SQLException;
import java.util.List;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.table.TableUtils;

public class UnitChecklistLocalRepository extends LocalRepository {

    private Dao<UnitChecklist, Integer> dao;

    public UnitChecklistLocalRepository() throws SQLException {
        super(MyApplication.getAppContext());

        dao = getDatabase().getDao(UnitChecklist.class);
    }

    public Dao<UnitChecklist, Integer> getDao() {
        return dao;
    }

    /**
     * Returns every link for the unit, or an empty list when the unit has none.
     */
    public List<UnitChecklist> getByUnitId(int unitId) throws SQLException {
        return getDao().queryBuilder().where().eq("unit_id", unitId).query();
    }

    /**
     * Both conditions must hold, so unit 4 with checklist 9 matches only rows holding both values.
     * The first matching row is returned, or null when none matches.
     */
    public UnitChecklist getByUnitIdAndChecklistId(int unitId, int checklistId) throws SQLException {
        return getDao().queryBuilder().where()
                .eq("unit_id", unitId).and()
                .eq("checklist_id", checklistId).queryForFirst();
    }

    public void create(UnitChecklist unitChecklist) throws SQLException {
        getDao().create(unitChecklist);
    }

    public void truncateTable() throws SQLException {
        TableUtils.clearTable(getDatabase().getConnectionSource(), UnitChecklist.class);
    }
}
