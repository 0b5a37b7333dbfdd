/*
 * Stores TensorFlowInfo records, one looked up per item, in the local database through an ORMLite
 * DAO obtained at construction. Callers can upsert or update a record, list every row, find one by
 * item id, or empty the table while keeping its schema.
 */
package br.com.rz2.checklistfacil.repository.local;

import br.com.rz2.checklistfacil.application.MyApplication;
import br.com.rz2.checklistfacil.entity.TensorFlowInfo;

import java.sql.SQLException;
import java.util.List;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.table.TableUtils;

public class TensorFlowInfoLocalRepository extends LocalRepository {

    private Dao<TensorFlowInfo, Integer> dao;

    public TensorFlowInfoLocalRepository() throws SQLException {
        super(MyApplication.getAppContext());

        dao = getDatabase().getDao(TensorFlowInfo.class);
    }

    public Dao<TensorFlowInfo, Integer> getDao() {
        return dao;
    }

    /**
     * Inserts when no row has the same id, otherwise overwrites that row.
     */
    public void createOrUpdate(TensorFlowInfo tensorFlowInfo) throws SQLException {
        getDao().createOrUpdate(tensorFlowInfo);
    }

    public List<TensorFlowInfo> getAllTensorFlowInfos() throws SQLException {
        return getDao().queryBuilder().query();
    }

    /**
     * Filters on the itemId column and returns the first match, or null when no row has that item
     * id.
     */
    public TensorFlowInfo getByItemId(int itemId) throws SQLException {
        return getDao().queryBuilder().where().eq("itemId", itemId).queryForFirst();
    }

    public void update(TensorFlowInfo tensorFlowInfo) throws SQLException {
        getDao().update(tensorFlowInfo);
    }

    /**
     * Deletes every row but leaves the table itself in place.
     */
    public void truncateTable() throws SQLException {
        TableUtils.clearTable(getDatabase().getConnectionSource(), TensorFlowInfo.class);
    }
}
