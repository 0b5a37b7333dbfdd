package br.com.rz2.checklistfacil.repository.local;

import br.com.rz2.checklistfacil.application.MyApplication;
import br.com.rz2.checklistfacil.entity.TensorFlowInfo;

import java.sql.SQLException;
import java.util.List;

import qg.e_2;

/**
 * Local store for TensorFlowInfo rows, keyed by item id for lookups.
 */
public class TensorFlowInfoLocalRepository extends LocalRepository {

    private e_2<TensorFlowInfo, Integer> dao;

    public TensorFlowInfoLocalRepository() throws SQLException {
        super(MyApplication.getAppContext());

        dao = getDatabase().getDao(TensorFlowInfo.class);
    }

    public e_2<TensorFlowInfo, Integer> getDao() {
        return dao;
    }

    public void createOrUpdate(TensorFlowInfo tensorFlowInfo) throws SQLException {
        getDao().M0(tensorFlowInfo);
    }

    public List<TensorFlowInfo> getAllTensorFlowInfos() throws SQLException {
        return getDao().t0().K();
    }

    public TensorFlowInfo getByItemId(int itemId) throws SQLException {
        // Returns only the first row matching the item id, or null when none match; any further
        // rows for the same item are ignored.
        return getDao().t0().k().j("itemId", itemId).B();
    }

    public void update(TensorFlowInfo tensorFlowInfo) throws SQLException {
        getDao().C(tensorFlowInfo);
    }

    /**
     * Drops every TensorFlowInfo row in one call through the connection source rather than
     * deleting row by row.
     */
    public void truncateTable() throws SQLException {
        Ag.e_2.c(getDatabase().getConnectionSource(), TensorFlowInfo.class);
    }
}
