/*
 * Manages ChecklistIndexScale rows for a checklist through an ORMLite DAO: counts of all scales
 * and of those with a default value, a list by checklist, saving, and clearing the table. Every
 * query filters on the checklistId column.
 */
package br.com.rz2.checklistfacil.repository.local;

import android.content.Context;

import br.com.rz2.checklistfacil.application.MyApplication;
import br.com.rz2.checklistfacil.entity.ChecklistIndexScale;

import java.sql.SQLException;
import java.util.List;

import com.j256.ormlite.dao.Dao;

import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.table.TableUtils;

public class ChecklistIndexScaleLocalRepository extends LocalRepository {

    private Dao<ChecklistIndexScale, Integer> dao;

    public ChecklistIndexScaleLocalRepository() throws SQLException {
        super(MyApplication.getAppContext());
        this.dao = getDatabase().getDao(ChecklistIndexScale.class);
    }

    public ChecklistIndexScaleLocalRepository(Context context) throws SQLException {
        super(context);
        this.dao = getDatabase().getDao(ChecklistIndexScale.class);
    }


    public long countChecklistIndexScalesByChecklistId(int checklistId) throws SQLException {
        QueryBuilder<ChecklistIndexScale, Integer> builder = this.dao.queryBuilder();
        return builder.where().eq("checklistId", checklistId).countOf();
    }

    /**
     * Same count as countChecklistIndexScalesByChecklistId, restricted to rows whose defaultValue
     * is not null; comparing the two shows whether every scale has a default.
     */
    public long countChecklistIndexScalesWithDefaultValueByChecklistId(int checklistId) throws SQLException {
        QueryBuilder<ChecklistIndexScale, Integer> builder = this.dao.queryBuilder();
        return builder.where().eq("checklistId", checklistId).and().isNotNull("defaultValue").countOf();
    }

    /**
     * Despite its name this uses createOrUpdate, so a scale whose id already exists is updated
     * rather than duplicated.
     */
    public void create(ChecklistIndexScale scale) throws SQLException {
        getDao().createOrUpdate(scale);
    }

    /**
     * Returns an empty list when the checklist has no scales; no ordering is applied.
     */
    public List<ChecklistIndexScale> getAllByChecklistId(int checklistId) throws SQLException {
        QueryBuilder<ChecklistIndexScale, Integer> builder = this.dao.queryBuilder();
        return builder.where().eq("checklistId", checklistId).query();
    }

    public Dao<ChecklistIndexScale, Integer> getDao() {
        return dao;
    }

    public void truncateTable() throws SQLException {
        TableUtils.clearTable(getDatabase().getConnectionSource(), ChecklistIndexScale.class);
    }
}
