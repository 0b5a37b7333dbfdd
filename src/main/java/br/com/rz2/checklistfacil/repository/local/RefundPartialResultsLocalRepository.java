/*
 * Holds the partial results of refund periods in their own table. It offers lookup by primary key,
 * a table clear and the raw DAO for other queries. The DAO is obtained once per instance and
 * reused for every call.
 */
package br.com.rz2.checklistfacil.repository.local;

import android.content.Context;

import br.com.rz2.checklistfacil.application.MyApplication;
import br.com.rz2.checklistfacil.entity.RefundPartialResults;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;

/**
 * Local store of the partial results (approved, in approval, to approve) of the refund periods.
 */
public class RefundPartialResultsLocalRepository extends LocalRepository {

    private final Dao<RefundPartialResults, Integer> dao;

    public RefundPartialResultsLocalRepository() throws SQLException {
        this(MyApplication.getAppContext());
    }

    public RefundPartialResultsLocalRepository(Context context) throws SQLException {
        super(context);
        dao = getDatabase().getDao(RefundPartialResults.class);
    }

    public Dao<RefundPartialResults, Integer> getDao() {
        return dao;
    }

    public void truncateTable() throws SQLException {
        TableUtils.clearTable(getDatabase().getConnectionSource(), RefundPartialResults.class);
    }

    public RefundPartialResults getById(int id) throws SQLException {
        // queryForId returns null when no row has this id.
        return dao.queryForId(id);
    }
}
