/*
 * Reads and clears the stored numeric intervals of items. Every lookup goes through the DAO
 * fetched once at construction. getNumericIntervalsByItemId then fills each interval with its
 * required add-ons, which it reads through a second repository, so callers get complete objects
 * from one call.
 */
package br.com.rz2.checklistfacil.repository.local;

import android.content.Context;

import br.com.rz2.checklistfacil.application.MyApplication;
import br.com.rz2.checklistfacil.entity.NumericInterval;
import br.com.rz2.checklistfacil.entity.NumericIntervalRequiredAddons;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;
import java.util.List;

/**
 * Local store of the numeric intervals of the items (scale ranges with their classification and weight).
 */
public class NumericIntervalLocalRepository extends LocalRepository {

    private final Dao<NumericInterval, Integer> dao;

    public NumericIntervalLocalRepository() throws SQLException {
        // Takes its context from MyApplication.getAppContext(), for callers that hold none.
        this(MyApplication.getAppContext());
    }

    public NumericIntervalLocalRepository(Context context) throws SQLException {
        super(context);
        dao = getDatabase().getDao(NumericInterval.class);
    }

    public Dao<NumericInterval, Integer> getDao() {
        return dao;
    }

    public void truncateTable() throws SQLException {
        TableUtils.clearTable(getDatabase().getConnectionSource(), NumericInterval.class);
    }

    /**
     * The intervals of the item, each with the add-ons it requires, which are stored in their own
     * table.
     */
    public List<NumericInterval> getNumericIntervalsByItemId(int itemId) throws SQLException {
        List<NumericInterval> numericIntervals = dao.queryBuilder().where().eq("itemId", itemId).query();
        NumericIntervalRequiredAddonsLocalRepository addonsLocalRepository = new NumericIntervalRequiredAddonsLocalRepository();
        // Runs one add-ons lookup per interval, so an item with 4 intervals costs 1 + 4 queries.
        // An interval without an add-ons row gets null here, because getByNumericIntervalId
        // returns the empty result of queryForFirst.
        for (NumericInterval numericInterval : numericIntervals) {
            NumericIntervalRequiredAddons requiredAddons = addonsLocalRepository.getByNumericIntervalId(numericInterval.getNumericIntervalId());
            numericInterval.setNumericIntervalRequiredAddons(requiredAddons);
        }
        return numericIntervals;
    }
}
