/*
 * Seeds, reads and updates SiengeServiceResponse rows for item responses, keyed by item response
 * id and a type number. Seeding runs one raw INSERT ... SELECT per checklist response. Later reads
 * filter by item response, type and checked flag through ORMLite builders.
 */
package br.com.rz2.checklistfacil.repository.local;

import br.com.rz2.checklistfacil.application.MyApplication;
import br.com.rz2.checklistfacil.entity.SiengeServiceResponse;

import java.sql.SQLException;
import java.util.List;

import com.j256.ormlite.dao.Dao;

public class SiengeServiceResponseLocalRepository extends LocalRepository {

    /**
     * Set once in the constructor and used by every call.
     */
    private Dao<SiengeServiceResponse, Integer> dao;

    public SiengeServiceResponseLocalRepository() throws SQLException {
        super(MyApplication.getAppContext());

        this.dao = getDatabase().getDao(SiengeServiceResponse.class);
    }

    /**
     * The recursive CTE b starts at 1 and adds 1 while cont is below 7. The LEFT JOIN has no ON
     * clause, so it pairs each item response with every counter value. For example, two qualifying
     * item responses yield 14 rows, each with checked 0 and r.id in both item response columns.
     * Because of NOT EXISTS, running it again adds nothing for item responses that already have
     * rows.
     */
    public void createAllSiengeServiceResponsesByChecklistResponseId(int checklistResponseId) throws SQLException {
        // Inserts one response per service type (1 to 7) for every scale-32 item response that has none yet
        String sql = " INSERT INTO siengeServiceResponse (itemResponseId, itemResponse_id, itemId, checked, type) " +
                " WITH b(cont) AS (" +
                "     SELECT 1" +
                "     UNION ALL" +
                "     SELECT cont+ 1" +
                "     FROM b" +
                "     WHERE cont < 7 " +
                " ) " +
                "SELECT r.id, r.id, i.id, 0, b.cont" +
                " FROM item AS i " +
                " INNER JOIN itemResponse AS r ON r.itemId = i.id " +
                " LEFT JOIN b " +
                " WHERE NOT EXISTS (SELECT id FROM siengeServiceResponse WHERE itemResponseId = r.id)" +
                " AND i.scale = 32" +
                " AND r.checklistResponseId = " + checklistResponseId;

        getDao().executeRaw(sql);
    }

    public void createOrUpdate(SiengeServiceResponse siengeServiceResponse) throws SQLException {
        // Inserts when the id is new; otherwise updates that row.
        getDao().createOrUpdate(siengeServiceResponse);
    }

    public List<SiengeServiceResponse> getAllCheckedByItemResponseId(int itemResponseId) throws SQLException {
        // Returns only checked rows of the item response, sorted ascending by type.
        return getDao()
                .queryBuilder()
                    .orderBy("type", true)
                    .where()
                        .eq("itemResponseId", itemResponseId)
                    .and()
                        .eq("checked", true)
                    .query();
    }

    public SiengeServiceResponse getByItemResponseIdAndType(int itemResponseId, int type) throws SQLException {
        // Returns the first row matching both values, or null when none does.
        return getDao()
                .queryBuilder()
                    .where()
                        .eq("itemResponseId", itemResponseId)
                    .and()
                        .eq("type", type)
                    .queryForFirst();
    }

    public Dao<SiengeServiceResponse, Integer> getDao() {
        return dao;
    }

    public void updateCleanResponses(int checklistResponseId, int itemResponseId, int itemId) throws SQLException {
        String sql = " UPDATE siengeServiceResponse " +
                " SET checked = 0, serviceId = null, siengeService_id = null " +
                " WHERE itemId = " + checklistResponseId + " AND itemResponseId = " + itemResponseId +
                " AND type > " + itemId;
        getDao().executeRaw(sql);
    }
}
