/*
 * Reads and writes City rows in the local database through an ORMLite DAO that the constructor
 * takes from the database helper inherited from LocalRepository. Every query method goes through
 * getDao(): counting rows, fetching one city by id, listing a state's cities sorted by name, and a
 * raw SQL query that keeps only cities referenced by the unit table.
 */
package br.com.rz2.checklistfacil.repository.local;

import android.content.Context;

import br.com.rz2.checklistfacil.application.MyApplication;
import br.com.rz2.checklistfacil.entity.City;

import java.sql.SQLException;
import java.util.List;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;

import com.j256.ormlite.table.TableUtils;

public class CityLocalRepository extends LocalRepository {

    private Dao<City, Integer> dao;

    /**
     * Uses the application-wide context, for callers that have no Context of their own.
     */
    public CityLocalRepository() throws SQLException {
        super(MyApplication.getAppContext());

        dao = getDatabase().getDao(City.class);
    }

    public CityLocalRepository(Context context) throws SQLException {
        super(context);

        dao = getDatabase().getDao(City.class);
    }

    /**
     * @return the number of records present in the City table.
     */
    public int countAll() throws SQLException {
        // count(*) is read back as a long and narrowed to int.
        return (int) getDao().queryRawValue("SELECT count(*) FROM city");
    }

    public void create(City city) throws SQLException {
        getDao().create(city);
    }

    public City getById(int id) throws SQLException {
        // Returns null when no city has this id.
        return getDao().queryBuilder().where().eq("id", id).queryForFirst();
    }

    public List<City> getCitiesByStateId(int stateId) throws SQLException {
        QueryBuilder<City, Integer> qb = getDao().queryBuilder();

        qb.orderBy("name", true);

        qb.where().eq("stateId", stateId);

        return qb.query();
    }

    public List<City> getCitiesInUnitsByStateId(int stateId) throws SQLException {

        String statement = "SELECT * FROM city " +
                " WHERE id in (SELECT city_id FROM unit) ";

        // A stateId of 0 skips the state filter; for stateId 5 the statement becomes ...WHERE id
        // in (SELECT city_id FROM unit) AND stateId = 5 ORDER BY name ASC.
        if(stateId != 0) {
            statement += " AND stateId = " + stateId;
        }

        statement += " ORDER BY name ASC ";

        return getDao().queryRaw(statement, getDao().getRawRowMapper()).getResults();
    }

    public Dao<City, Integer> getDao () { return dao; }

    public void truncateTable() throws SQLException {
        // Deletes all rows but keeps the table itself.
        TableUtils.clearTable(getDatabase().getConnectionSource(), City.class);
    }
}
