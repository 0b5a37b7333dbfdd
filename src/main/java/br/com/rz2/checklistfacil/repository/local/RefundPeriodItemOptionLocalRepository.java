/*
 * Stores the options of competency period items and reads them back per item, either sorted by
 * their order column or as a count. Every call goes through the DAO taken in the constructor.
 */
package br.com.rz2.checklistfacil.repository.local;

import android.content.Context;

import br.com.rz2.checklistfacil.application.MyApplication;
import br.com.rz2.checklistfacil.entity.RefundPeriodItemOption;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;
import java.util.List;

/**
 * Local store of the options of competency period items, kept apart from the item options.
 */
public class RefundPeriodItemOptionLocalRepository extends LocalRepository {

    private final Dao<RefundPeriodItemOption, Integer> dao;

    public RefundPeriodItemOptionLocalRepository() throws SQLException {
        this(MyApplication.getAppContext());
    }

    public RefundPeriodItemOptionLocalRepository(Context context) throws SQLException {
        super(context);
        dao = getDatabase().getDao(RefundPeriodItemOption.class);
    }

    public Dao<RefundPeriodItemOption, Integer> getDao() {
        return dao;
    }

    public void create(RefundPeriodItemOption refundPeriodItemOption) throws SQLException {
        // Saves through createOrUpdate, so an option whose id is already stored is updated rather
        // than duplicated.
        dao.createOrUpdate(refundPeriodItemOption);
    }

    public RefundPeriodItemOption getById(int id) throws SQLException {
        return dao.queryForId(id);
    }

    public List<RefundPeriodItemOption> findAllByItemId(int itemId) throws SQLException {
        // Sorts ascending on the order column, so options with order 3, 1, 2 come back as 1, 2, 3.
        // An item without options gives an empty list.
        return dao.queryBuilder().orderBy("order", true).where().eq("itemId", itemId).query();
    }

    public long countRefundPeriodItemOptionsByItem(int itemId) throws SQLException {
        // Counts in the database and returns 0 when the item has no options.
        return dao.queryBuilder().where().eq("itemId", itemId).countOf();
    }

    public void truncateTable() throws SQLException {
        TableUtils.clearTable(getDatabase().getConnectionSource(), RefundPeriodItemOption.class);
    }
}
