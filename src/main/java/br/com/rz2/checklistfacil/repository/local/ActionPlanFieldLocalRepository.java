/*
 * Keeps the local table of action plan fields in step with incoming data and reads it back. Writes
 * go through one multi-row INSERT OR REPLACE built by RawBulkInsert, deletes send a raw IN list of
 * field ids, and reads use either raw SQL or ORMLite query builders. All of these work on the dao
 * that the constructor fetches from the shared database helper. Reads sort by fieldOrder cast to
 * an integer because the upsert writes that column as text.
 */
package br.com.rz2.checklistfacil.repository.local;

import android.content.Context;

import br.com.rz2.checklistfacil.application.MyApplication;
import br.com.rz2.checklistfacil.entity.ActionPlanField;
import br.com.rz2.checklistfacil.utils.RawBulkInsert;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.table.TableUtils;

public class ActionPlanFieldLocalRepository extends LocalRepository {

    /**
     * Fetched once in either constructor; every method below, including the raw-SQL ones, gets its
     * connection from this dao.
     */
    private Dao<ActionPlanField, Integer> dao;

    public ActionPlanFieldLocalRepository() throws SQLException {
        super(MyApplication.getAppContext());
        this.dao = this.getDatabase().getDao(ActionPlanField.class);
    }

    public ActionPlanFieldLocalRepository(Context context) throws SQLException {
        super(context);
        this.dao = this.getDatabase().getDao(ActionPlanField.class);
    }

    public Dao<ActionPlanField, Integer> getDao() {
        return dao;
    }

    public void upsertActionPlanFields(List<ActionPlanField> entities) throws java.sql.SQLException {
        // A null or empty list returns before a connection is requested, so no statement with an
        // empty VALUES part is ever built.
        if (entities == null || entities.isEmpty()) {
            return;
        }
        RawBulkInsert bulk = new RawBulkInsert(dao.getConnectionSource().getReadWriteConnection(dao.getTableName()));
        bulk.handle(
                "INSERT OR REPLACE INTO actionplanfield "
                        + "(localId, modelName, id, idFieldAdditional, fieldName, fieldType, multipleChoice, "
                        + "fieldOrder, fieldRequired, fieldBlock, dependencyParentId, "
                        + "dependencyChildrenId, dependencyOption, actionPlan_id) "
                        + "VALUES ", entities, (Object o) -> {
                    // Each entity becomes one tuple whose fourteen values follow the column order
                    // of the prefix above. A localId of 0 or less is written as NULL, text goes
                    // through escapeNullableString, fieldRequired becomes 1 or 0, and a missing
                    // action plan gives actionPlan_id 0.
                    ActionPlanField a = (ActionPlanField) o;
                    // Locale.US keeps the %d output in plain ASCII digits whatever the device
                    // locale is.
                    return String.format(Locale.US,
                            "(%s,%s,%s,%s,%s,%s,%s,%s,%d,%s,%s,%s,%s,%d)",
                            a.getLocalId() > 0 ? a.getLocalId() : "NULL",
                            bulk.escapeNullableString(a.getModelName()),
                            bulk.escapeNullableString(a.getId()),
                            bulk.escapeNullableString(a.getIdFieldAdditional()),
                            bulk.escapeNullableString(a.getFieldName()),
                            bulk.escapeNullableString(a.getFieldType()),
                            bulk.escapeNullableString(a.getMultipleChoice()),
                            bulk.escapeNullableString(a.getFieldOrder()),
                            a.isFieldRequired() ? 1 : 0,
                            bulk.escapeNullableString(a.getFieldBlock()),
                            bulk.escapeNullableString(a.getDependencyParentId()),
                            bulk.escapeNullableString(a.getDependencyChildrenId()),
                            bulk.escapeNullableString(a.getDependencyOption()),
                            a.getActionPlan() != null ? a.getActionPlan().getId() : 0);
                });
    }

    public void deleteByFieldIds(Collection<Integer> fieldIds) throws java.sql.SQLException {
        if (fieldIds == null || fieldIds.isEmpty()) {
            return;
        }
        // The ids are joined into a literal list, so {4, 9} yields WHERE id IN (4,9). The match is
        // on the id column, not on localId.
        String ids = fieldIds.stream().map(String::valueOf).collect(Collectors.joining(","));
        dao.getConnectionSource().getReadWriteConnection(dao.getTableName()).executeStatement(
                "DELETE FROM actionplanfield "
                        + "WHERE id IN (" + ids + ")", -1);
    }

    public void truncateTable() throws SQLException {
        // Empties the table but keeps its definition; option rows are left alone here.
        TableUtils.clearTable(getDatabase().getConnectionSource(), ActionPlanField.class);
    }

    public List<ActionPlanField> getActionPlanFieldsByActionPlanId(int actionPlanId) throws SQLException {
        String sql = "SELECT * FROM actionplanfield where actionPlan_id =" + actionPlanId;
        // fieldOrder is text, so without the cast "10" would sort before "2"; with it the order is
        // 2, then 10.
        sql += " ORDER BY CAST(fieldOrder AS INTEGER) ";
        return this.getDao()
                .queryRaw(sql, this.getDao().getRawRowMapper())
                .getResults();
    }

    /**
     * Returns the fields of one plan whose dependencyParentId equals fieldId, in the same numeric
     * fieldOrder as the plan listing; both conditions must hold.
     */
    public List<ActionPlanField> getActionPlanFieldsDependents(int actionPlanId, String fieldId) throws SQLException {
        return getDao().queryBuilder()
                .orderByRaw("CAST(fieldOrder AS INTEGER) ASC")
                .where()
                .eq("actionPlan_id", actionPlanId)
                .and()
                .eq("dependencyParentId", fieldId)
                .query();
    }

    public List<ActionPlanField> getActionPlanFields() {
        try {
            return getDao().queryForAll();
        } catch (SQLException e) {
            e.printStackTrace();
            return new ArrayList<>();
        }
    }

}
