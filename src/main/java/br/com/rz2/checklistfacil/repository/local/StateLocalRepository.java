/*
 * Reads State rows: a total count, the states of one country, and the states that some unit refers
 * to. All calls use one ORMLite DAO that either constructor creates, and truncateTable empties the
 * table.
 */
package br.com.rz2.checklistfacil.repository.local;

import android.content.Context;

import br.com.rz2.checklistfacil.application.MyApplication;
import br.com.rz2.checklistfacil.entity.State;

import java.sql.SQLException;
import java.util.List;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.table.TableUtils;

public class StateLocalRepository extends LocalRepository {

    /**
     * Set once by either constructor and used by every call.
     */
    private Dao<State, Integer> dao;

    public StateLocalRepository() throws SQLException {
        super(MyApplication.getAppContext());

        this.dao = getDatabase().getDao(State.class);
    }

    public StateLocalRepository(Context context) throws SQLException {
        super(context);

        this.dao = getDatabase().getDao(State.class);
    }

    /**
     * queryRawValue returns a long, which is cast to int.
     */
    public int countAll() throws SQLException {
        String sql = "SELECT count(*) FROM state";

        return (int) getDao().queryRawValue(sql);
    }

    public Dao<State, Integer> getDao() {
        return dao;
    }

    public List<State> getStatesByCountryId(int countryId) throws SQLException {
        // Returns the country's states sorted ascending by name.
        return getDao()
                .queryBuilder()
                .orderBy("name", true)
                .where()
                .eq("countryId", countryId)
                .query();
    }

    public List<State> getStatesInUnitsByCountryId(int countryId) throws SQLException {
        // The subquery keeps only states named in some unit's state_id. A countryId of 0 drops the
        // country filter; for example, 3 appends " AND countryId = 3" before the ORDER BY.
        String sql = "SELECT * FROM state " +
                " WHERE id in (SELECT state_id FROM unit) " +
                (countryId == 0 ? "" : " AND countryId = " + countryId )+
                " ORDER BY name ASC ";

        return getDao().queryRaw(sql, getDao().getRawRowMapper()).getResults();
    }


    public void truncateTable() throws SQLException {
        // Deletes every row but keeps the table.
        TableUtils.clearTable(getDatabase().getConnectionSource(), State.class);
    }
}
