/*
 * Creates SchedulePenality rows and reads them back per checklist, sorted by day count. All calls
 * go through one ORMLite DAO that the constructor fetches, and truncateTable empties the table.
 */
package br.com.rz2.checklistfacil.repository.local;

import android.content.Context;

import br.com.rz2.checklistfacil.application.MyApplication;
import br.com.rz2.checklistfacil.entity.SchedulePenality;

import java.sql.SQLException;
import java.util.List;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.table.TableUtils;

public class SchedulePenalityLocalRepository extends LocalRepository {
    /**
     * Set once in the constructor and shared by create, the query and getDao.
     */
    private Dao<SchedulePenality, Integer> dao;

    public SchedulePenalityLocalRepository() throws SQLException {
        super(MyApplication.getAppContext());

        this.dao = getDatabase().getDao(SchedulePenality.class);
    }

    public SchedulePenalityLocalRepository(Context context) throws SQLException {
        super(context);

        this.dao = getDatabase().getDao(SchedulePenality.class);
    }

    public void create(SchedulePenality schedulePenality) throws SQLException {
        getDao().create(schedulePenality);
    }

    public List<SchedulePenality> getAllByChecklistId(int checklistId) throws SQLException {
        // Sorted ascending by days, so the smallest day count comes first. For example, rows with
        // 15, 3 and 7 days come back as 3, 7, 15.
        return getDao()
                .queryBuilder()
                    .orderBy("days", true)
                    .where()
                        .eq("checklistId", checklistId)
                    .query();
    }

    public Dao<SchedulePenality, Integer> getDao() {
        return dao;
    }

    public void truncateTable() throws SQLException {
        // Deletes every row but keeps the table.
        TableUtils.clearTable(getDatabase().getConnectionSource(), SchedulePenality.class);
    }
}
