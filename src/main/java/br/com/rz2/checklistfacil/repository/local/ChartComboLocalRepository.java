/*
 * Saves, looks up and clears ChartCombo rows through an ORMLite DAO that the constructor fetches
 * once from the base repository's database.
 */
package br.com.rz2.checklistfacil.repository.local;

import br.com.rz2.checklistfacil.application.MyApplication;
import br.com.rz2.checklistfacil.entity.ChartCombo;

import java.sql.SQLException;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.table.TableUtils;

public class ChartComboLocalRepository extends LocalRepository {

    private Dao<ChartCombo, Integer> dao;

    public ChartComboLocalRepository() throws SQLException {
        super(MyApplication.getAppContext());
        this.dao = getDatabase().getDao(ChartCombo.class);
    }

    /**
     * Insert-or-update keyed on the combo's id.
     */
    public void createOrUpdate(ChartCombo chartCombo) throws SQLException {
        getDao().createOrUpdate(chartCombo);
    }

    /**
     * Returns null when no row has this id.
     */
    public ChartCombo getById(int chartComboId) throws SQLException {
        return getDao().queryForId(chartComboId);
    }

    public Dao<ChartCombo, Integer> getDao() {
        return dao;
    }

    /**
     * Deletes every row; the table itself stays.
     */
    public void truncateTable() throws SQLException {
        TableUtils.clearTable(getDatabase().getConnectionSource(), ChartCombo.class);
    }
}
