/*
 * Reads and writes sensor-linked item answers in the local database through an ORMLite Dao fetched
 * once at construction. Rows are inserted or updated by id, and looked up by checklist response or
 * by item response.
 */
package br.com.rz2.checklistfacil.repository.local;

import br.com.rz2.checklistfacil.application.MyApplication;
import br.com.rz2.checklistfacil.entity.ItemAnswerWithSensorsResponse;

import java.sql.SQLException;
import java.util.List;

import com.j256.ormlite.dao.Dao;

public class ItemAnswerWithSensorsResponseLocalRepository extends LocalRepository {
    private Dao<ItemAnswerWithSensorsResponse, Integer> dao;

    public ItemAnswerWithSensorsResponseLocalRepository() throws SQLException{
        super(MyApplication.getAppContext());
        this.dao = this.getDatabase().getDao(ItemAnswerWithSensorsResponse.class);
    }

    public Dao<ItemAnswerWithSensorsResponse, Integer> getDao() {
        return dao;
    }

    /**
     * createOrUpdate inserts when no row has this entity's id and otherwise overwrites the
     * existing row.
     */
    public void createOrUpdate(ItemAnswerWithSensorsResponse itemAnswerWithSensorsResponse) throws SQLException {
        getDao().createOrUpdate(itemAnswerWithSensorsResponse);
    }

    public List<ItemAnswerWithSensorsResponse> getAllCheckedByChecklistResponseId(int checklistResponseId) throws SQLException {
        return getDao().queryBuilder()
                .where()
                .eq("checklistResponseId", checklistResponseId)
                .query();
    }

    /**
     * Returns the first matching row, or null when none matches. When several rows share an
     * itemResponseId, no ordering decides which one is returned.
     */
    public ItemAnswerWithSensorsResponse getByItemResponseId(int itemResponseId) throws SQLException {
        return getDao().queryBuilder()
                .where()
                .eq("itemResponseId", itemResponseId)
                .queryForFirst();
    }
}
