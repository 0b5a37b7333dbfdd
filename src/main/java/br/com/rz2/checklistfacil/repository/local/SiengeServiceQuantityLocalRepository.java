/*
 * Stores SiengeServiceQuantity rows and finds one either by service id or through a checklist
 * response. The second lookup joins several tables in raw SQL and maps the result back through the
 * DAO's raw row mapper.
 */
package br.com.rz2.checklistfacil.repository.local;

import br.com.rz2.checklistfacil.application.MyApplication;
import br.com.rz2.checklistfacil.entity.SiengeServiceQuantity;

import java.sql.SQLException;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.table.TableUtils;

public class SiengeServiceQuantityLocalRepository extends LocalRepository {

    /**
     * Set once in the constructor and used by every call.
     */
    private Dao<SiengeServiceQuantity, Integer> dao;

    public SiengeServiceQuantityLocalRepository() throws SQLException {
        super(MyApplication.getAppContext());

        this.dao = getDatabase().getDao(SiengeServiceQuantity.class);
    }

    public void create(SiengeServiceQuantity siengeServiceQuantity) throws SQLException {
        getDao().create(siengeServiceQuantity);
    }

    public SiengeServiceQuantity getBySiengeServiceId(int siengeServiceId) throws SQLException {
        // Returns the first row with the service id, or null when none exists.
        return getDao()
                .queryBuilder()
                .where()
                .eq("siengeServiceId", siengeServiceId)
                .queryForFirst();
    }

    public Dao<SiengeServiceQuantity, Integer> getDao() {
        return dao;
    }

    /**
     * Walks from the quantity to its service by serviceId, then to that service's responses, the
     * item responses they belong to and their items. Only rows of the given checklist response
     * that pass the item and service filters are kept. GROUP BY ssq.id drops duplicates when
     * several responses point to the same service, and getFirstResult returns the first row or
     * null.
     */
    public SiengeServiceQuantity getSiengeServiceQuantityAvailableMeasureByChecklistResponseId(int checklistResponseId) throws SQLException {
        String sql =  " SELECT ssq.* FROM siengeservicequantity AS ssq " +
                " INNER JOIN siengeservice AS s ON s.serviceId = ssq.siengeServiceId " +
                " INNER JOIN siengeserviceresponse AS sr ON sr.serviceId = s.serviceId " +
                " INNER JOIN itemresponse AS r ON r.id = sr.itemResponseId " +
                " INNER JOIN item AS i ON i.id = r.itemId " +
                " WHERE r.checklistResponseId = " + checklistResponseId +
                " AND i.siengeIntegration = 1 " +
                " AND i.scale = 32 " +
                " AND s.type = 7 " +
                " GROUP BY ssq.id ";

        return getDao().queryRaw(sql, getDao().getRawRowMapper()).getFirstResult();
    }

    /**
     * Deletes every row but keeps the table.
     */
    public void truncateTable() throws SQLException {
        TableUtils.clearTable(getDatabase().getConnectionSource(), SiengeServiceQuantity.class);
    }
}
