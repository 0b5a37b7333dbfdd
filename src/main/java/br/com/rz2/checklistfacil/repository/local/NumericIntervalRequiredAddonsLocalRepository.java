/*
 * Stores the add-ons that a numeric interval requires and looks them up by interval id, taking the
 * first matching row. NumericIntervalLocalRepository calls getByNumericIntervalId while it loads
 * an item's intervals, and createOrUpdate saves rows keyed by their id.
 */
package br.com.rz2.checklistfacil.repository.local;

import android.content.Context;

import br.com.rz2.checklistfacil.application.MyApplication;
import br.com.rz2.checklistfacil.entity.NumericIntervalRequiredAddons;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;

/**
 * Local store of the add-ons (comment, action, action plan, attachment, signature ...) that a numeric interval requires.
 */
public class NumericIntervalRequiredAddonsLocalRepository extends LocalRepository {

    private final Dao<NumericIntervalRequiredAddons, Integer> dao;

    public NumericIntervalRequiredAddonsLocalRepository() throws SQLException {
        this(MyApplication.getAppContext());
    }

    public NumericIntervalRequiredAddonsLocalRepository(Context context) throws SQLException {
        super(context);
        dao = getDatabase().getDao(NumericIntervalRequiredAddons.class);
    }

    public Dao<NumericIntervalRequiredAddons, Integer> getDao() {
        return dao;
    }

    public void truncateTable() throws SQLException {
        TableUtils.clearTable(getDatabase().getConnectionSource(), NumericIntervalRequiredAddons.class);
    }

    public void createOrUpdate(NumericIntervalRequiredAddons numericIntervalRequiredAddons) throws SQLException {
        // Inserts when the row's id is not stored yet and updates it otherwise, so saving the same
        // add-ons twice leaves one row.
        dao.createOrUpdate(numericIntervalRequiredAddons);
    }

    public NumericIntervalRequiredAddons getByNumericIntervalId(int numericIntervalId) throws SQLException {
        // Returns null when the interval has no add-ons row. With several rows, which one comes
        // first is not fixed, since the query sets no order.
        return dao.queryBuilder().where().eq("numericIntervalId", numericIntervalId).queryForFirst();
    }
}
