/*
 * Keeps GPS monitoring records in the local database and picks out unsynchronized ones in three
 * groups by their column values: rows with no check-in, check-out or evaluation marks, rows with
 * checkin or checkout set, and rows with a nonzero evaluationId. Create and update go through
 * getDao(), which fetches the Dao again on each call. Old rows are purged by time through the Dao
 * cached in the constructor.
 */
package br.com.rz2.checklistfacil.repository.local;

import android.util.Log;

import br.com.rz2.checklistfacil.application.MyApplication;
import br.com.rz2.checklistfacil.entity.GpsMonitoring;

import java.sql.SQLException;
import java.util.Date;
import java.util.List;

import com.j256.ormlite.dao.Dao;

import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.Where;

public class GpsMonitoringLocalRepository extends LocalRepository {

    private Dao<GpsMonitoring, Integer> dao;

    public GpsMonitoringLocalRepository() throws SQLException {
        super(MyApplication.getAppContext());
        dao = getDatabase().getDao(GpsMonitoring.class);
    }

    /**
     * Asks the database for the Dao on every call; if that lookup throws, the error is logged and
     * the Dao cached by the constructor is returned.
     */
    public Dao<GpsMonitoring, Integer> getDao() {
        try {
            return getDatabase().getDao(GpsMonitoring.class);
        } catch (SQLException exception) {
            Log.e("GpsMonitoringLocalRepository", "Failed to load new dao", exception);
        }
        return dao;
    }

    public void create(GpsMonitoring gpsMonitoring) throws SQLException {
        getDao().create(gpsMonitoring);
    }

    public void update(GpsMonitoring gpsMonitoring) throws SQLException {
        getDao().update(gpsMonitoring);
    }

    /**
     * A row qualifies only if all of these hold: sync false, checkin and checkout '0',
     * evaluationId 0 and evaluationFinal 0. Results are ordered oldest time first.
     */
    public List<GpsMonitoring> getAllRegistersNotSync() throws SQLException {
        return getDao().queryBuilder()
                .orderBy("time", true)
                .where()
                .eq("sync", Boolean.FALSE)
                .and()
                .eq("checkin", "0")
                .and()
                .eq("checkout", "0")
                .and()
                .eq("evaluationId", 0)
                .and()
                .eq("evaluationFinal", 0)
                .query();
    }

    public List<GpsMonitoring> getAllRegistersCheckinCheckoutNotSync() throws SQLException {
        // The Dao's raw row mapper turns each result row back into a GpsMonitoring. This query
        // applies no ordering.
        String query = "SELECT * FROM gpsmonitoring  WHERE sync = 0 AND (checkin = 1 OR checkout = 1)";

        return getDao().queryRaw(
                query,
                getDao().getRawRowMapper()
        ).getResults();
    }

    /**
     * A row matches as soon as evaluationId is nonzero, whatever its checkin or checkout values,
     * oldest first.
     */
    public List<GpsMonitoring> getAllRegistersEvaluationNotSync() throws SQLException {
        return getDao().queryBuilder()
                .orderBy("time", true)
                .where()
                .eq("sync", Boolean.FALSE)
                .and()
                .ne("evaluationId", 0)
                .query();
    }

    /**
     * Deletes rows whose time is strictly before date and returns how many were removed; it goes
     * through the cached dao field rather than getDao().
     */
    public int deleteHardGpsMonitorings(Date date) throws SQLException {
        DeleteBuilder deleteBuilder = dao.deleteBuilder();
        Where where = deleteBuilder.where();
        where.lt("time", date);
        return deleteBuilder.delete();
    }
}
