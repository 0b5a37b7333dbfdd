/*
 * Stores refund (competency) periods, with lookup by primary key and a full table clear. Callers
 * that need other queries use the DAO from getDao, which is resolved once in the constructor.
 */
package br.com.rz2.checklistfacil.repository.local;

import android.content.Context;

import br.com.rz2.checklistfacil.application.MyApplication;
import br.com.rz2.checklistfacil.entity.RefundPeriod;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;

/**
 * Local store of the refund (competency) periods; their partial results live in
 * RefundPartialResultsLocalRepository.
 */
public class RefundPeriodLocalRepository extends LocalRepository {

    private final Dao<RefundPeriod, Integer> dao;

    public RefundPeriodLocalRepository() throws SQLException {
        this(MyApplication.getAppContext());
    }

    public RefundPeriodLocalRepository(Context context) throws SQLException {
        super(context);
        dao = getDatabase().getDao(RefundPeriod.class);
    }

    public Dao<RefundPeriod, Integer> getDao() {
        return dao;
    }

    public void truncateTable() throws SQLException {
        // Removes every period row but not their partial results, which live in another table with
        // its own clear.
        TableUtils.clearTable(getDatabase().getConnectionSource(), RefundPeriod.class);
    }

    public RefundPeriod getById(int id) throws SQLException {
        // Returns null when no period has this id.
        return dao.queryForId(id);
    }
}
