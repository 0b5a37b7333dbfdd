package br.com.rz2.checklistfacil.repository.local;

import android.util.Log;

import br.com.rz2.checklistfacil.application.MyApplication;
import br.com.rz2.checklistfacil.entity.GpsMonitoring;

import java.sql.SQLException;
import java.util.Date;
import java.util.List;

import qg.e_2;

import wg.c_2;
import wg.r_2;

public class GpsMonitoringLocalRepository extends LocalRepository {

    private e_2<GpsMonitoring, Integer> dao;

    public GpsMonitoringLocalRepository() throws SQLException {
        super(MyApplication.getAppContext());
        dao = getDatabase().getDao(GpsMonitoring.class);
    }

    /**
     * Fetches the dao from the database on each call rather than reusing the cached one; the field
     * is only returned when that lookup throws, and the failure is logged.
     */
    @Override
    public e_2<GpsMonitoring, Integer> getDao() {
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
        getDao().C(gpsMonitoring);
    }

    /**
     * Oldest first, unsynced plain tracking points only: rows flagged as checkin, checkout or
     * evaluation are left out.
     */
    public List<GpsMonitoring> getAllRegistersNotSync() throws SQLException {
        return getDao().t0()
                .G("time", true)
                .k()
                .j("sync", Boolean.FALSE)
                .c()
                .j("checkin", "0")
                .c()
                .j("checkout", "0")
                .c()
                .j("evaluationId", 0)
                .c()
                .j("evaluationFinal", 0)
                .A();
    }

    /**
     * Raw SQL, so the column names here must match the table as stored; sync = 0 is how false is
     * kept.
     */
    public List<GpsMonitoring> getAllRegistersCheckinCheckoutNotSync() throws SQLException {
        String query = "SELECT * FROM gpsmonitoring  WHERE sync = 0 AND (checkin = 1 OR checkout = 1)";

        return getDao().X0(
                query,
                getDao().g0()
        ).H0();
    }

    /**
     * Oldest first, unsynced rows tied to an evaluation, that is, evaluationId not 0.
     */
    public List<GpsMonitoring> getAllRegistersEvaluationNotSync() throws SQLException {
        return getDao().t0()
                .G("time", true)
                .k()
                .j("sync", Boolean.FALSE)
                .c()
                .t("evaluationId", 0)
                .A();
    }

    /**
     * Uses the cached dao, not getDao(). Returns the number of rows deleted.
     */
    public int deleteHardGpsMonitorings(Date date) throws SQLException {
        c_2 deleteBuilder = dao.C0();
        r_2 where = deleteBuilder.k();
        where.s("time", date);
        return deleteBuilder.l();
    }
}
