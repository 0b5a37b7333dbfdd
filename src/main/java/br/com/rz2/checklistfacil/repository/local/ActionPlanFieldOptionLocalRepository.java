/*
 * Stores and reads the selectable options of action plan fields. Options are written in one bulk
 * INSERT OR REPLACE whose actionPlanField_id takes the parent field's localId. They are deleted
 * through a raw IN list on that same column and read back per field, sorted by localOrder.
 * createOrUpdate offers a single-row path through the ORMLite dao.
 */
package br.com.rz2.checklistfacil.repository.local;

import android.content.Context;

import br.com.rz2.checklistfacil.application.MyApplication;
import br.com.rz2.checklistfacil.entity.ActionPlanFieldOption;
import br.com.rz2.checklistfacil.utils.RawBulkInsert;

import java.sql.SQLException;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.table.TableUtils;

public class ActionPlanFieldOptionLocalRepository extends LocalRepository {

    private Dao<ActionPlanFieldOption, Integer> dao;

    public ActionPlanFieldOptionLocalRepository() throws SQLException {
        super(MyApplication.getAppContext());
        this.dao = this.getDatabase().getDao(ActionPlanFieldOption.class);
    }

    public ActionPlanFieldOptionLocalRepository(Context context) throws SQLException {
        super(context);
        this.dao = this.getDatabase().getDao(ActionPlanFieldOption.class);
    }

    public Dao<ActionPlanFieldOption, Integer> getDao() {
        return dao;
    }

    public void upsertActionPlanFieldOptions(List<ActionPlanFieldOption> entities) throws java.sql.SQLException {
        // A null or empty list returns before a connection is requested.
        if (entities == null || entities.isEmpty()) {
            return;
        }
        RawBulkInsert bulk = new RawBulkInsert(dao.getConnectionSource().getReadWriteConnection(dao.getTableName()));
        bulk.handle(
                "INSERT OR REPLACE INTO actionplanfieldoption "
                        + "(localId, id, optionName, optionOrder, localOrder, actionPlanField_id) "
                        + "VALUES ", entities, (Object o) -> {
                    // The id, name and order text go through escapeString and are then wrapped in
                    // single quotes by the format itself, so each is stored as a string literal;
                    // localOrder is written as a number.
                    ActionPlanFieldOption a = (ActionPlanFieldOption) o;
                    // A localId above 0 is kept and anything else becomes NULL; a missing parent
                    // field gives actionPlanField_id 0.
                    return String.format(Locale.US,
                            "(%s,'%s','%s','%s',%d,%d)",
                            a.getLocalId() > 0 ? a.getLocalId() : "NULL",
                            bulk.escapeString(a.getId()),
                            bulk.escapeString(a.getOptionName()),
                            bulk.escapeString(a.getOptionOrder()),
                            a.getLocalOrder(),
                            a.getActionPlanField() != null ? a.getActionPlanField().getLocalId() : 0);
                });
    }

    public void createOrUpdate(ActionPlanFieldOption actionPlanFieldOption) throws SQLException {
        // ORMLite chooses between insert and update by whether a row with the entity's id already
        // exists.
        getDao().createOrUpdate(actionPlanFieldOption);
    }

    public void deleteByFieldIds(Collection<Integer> fieldIds) throws java.sql.SQLException {
        if (fieldIds == null || fieldIds.isEmpty()) {
            return;
        }
        // Deletes all options of the given fields: {2, 5} becomes WHERE actionPlanField_id IN
        // (2,5). The values are compared with what the upsert stored in that column.
        String ids = fieldIds.stream().map(String::valueOf).collect(Collectors.joining(","));
        dao.getConnectionSource().getReadWriteConnection(dao.getTableName()).executeStatement(
                "DELETE FROM actionplanfieldoption "
                        + "WHERE actionPlanField_id IN (" + ids + ")", -1);
    }

    public void truncateTable() throws SQLException {
        TableUtils.clearTable(getDatabase().getConnectionSource(), ActionPlanFieldOption.class);
    }

    public List<ActionPlanFieldOption> getActionPlanFieldOptions(int actionPlanFieldId) throws SQLException {
        return getDao().queryBuilder()
                .orderBy("localOrder", true)
                .where()
                .eq("actionPlanField_id", actionPlanFieldId)
                .query();
    }

}
