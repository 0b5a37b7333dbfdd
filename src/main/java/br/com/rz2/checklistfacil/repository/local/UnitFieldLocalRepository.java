/*
 * Keeps UnitField rows in the local database. The constructor fetches the ORMLite DAO, and callers
 * then add fields one at a time, remove all fields of one unit, or clear the whole table.
 */
package br.com.rz2.checklistfacil.repository.local;

import br.com.rz2.checklistfacil.application.MyApplication;
import br.com.rz2.checklistfacil.entity.UnitField;

import java.sql.SQLException;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.table.TableUtils;

public class UnitFieldLocalRepository extends LocalRepository {

    private Dao<UnitField, Integer> dao;

    public UnitFieldLocalRepository() throws SQLException {
        super(MyApplication.getAppContext());

        dao = getDatabase().getDao(UnitField.class);
    }

    public Dao<UnitField, Integer> getDao() {
        return dao;
    }

    public void create(UnitField unitField) throws SQLException {
        getDao().create(unitField);
    }

    /**
     * Builds the statement text from the id, so unit 42 gives DELETE FROM unitfield WHERE unit_id
     * = 42; and rows of other units stay untouched.
     */
    public void removeByUnitId(int unitId) throws SQLException {
        String sql = "DELETE FROM unitfield WHERE unit_id = " + unitId + ";";
        getDao().executeRaw(sql);
    }

    /**
     * Removes the rows of every unit while the table itself remains.
     */
    public void truncateTable() throws SQLException {
        TableUtils.clearTable(getDatabase().getConnectionSource(), UnitField.class);
    }
}
