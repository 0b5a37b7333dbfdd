package br.com.rz2.checklistfacil.repository.local;

import br.com.rz2.checklistfacil.application.MyApplication;
import br.com.rz2.checklistfacil.entity.ChartComboCombo;

import java.sql.SQLException;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.table.TableUtils;

/**
 * Local store for the combo part of combo charts. It uses the application context, and the DAO is resolved once in
 * the constructor.
 */
public class ChartComboComboLocalRepository extends LocalRepository {

    private Dao<ChartComboCombo, Integer> dao;

    public ChartComboComboLocalRepository() throws SQLException {
        super(MyApplication.getAppContext());
        this.dao = getDatabase().getDao(ChartComboCombo.class);
    }

    public void createOrUpdate(ChartComboCombo combo) throws SQLException {
        getDao().createOrUpdate(combo);
    }

    public Dao<ChartComboCombo, Integer> getDao() {
        return dao;
    }

    /**
     * Removes every stored row of this table. Its bar and line rows live in their own tables.
     */
    public void truncateTable() throws SQLException {
        TableUtils.clearTable(getDatabase().getConnectionSource(), ChartComboCombo.class);
    }
}
