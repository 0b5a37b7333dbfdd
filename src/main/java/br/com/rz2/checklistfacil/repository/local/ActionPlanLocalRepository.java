/*
 * Stores and reads action plan configurations: text for what, why, where, when, who, as, how, obs
 * and email, plus show, required and block flags, responsible settings, priority, and links to a
 * category, item, checklist or model. Writes go through one bulk INSERT OR REPLACE that writes the
 * server id directly, deletes use a raw IN list, and lookups use ORMLite query builders.
 * truncateTable clears the plans together with the field and option tables; truncateOnlyTable
 * clears only the plans.
 */
package br.com.rz2.checklistfacil.repository.local;

import android.content.Context;

import br.com.rz2.checklistfacil.application.MyApplication;
import br.com.rz2.checklistfacil.entity.ActionPlan;
import br.com.rz2.checklistfacil.entity.ActionPlanField;
import br.com.rz2.checklistfacil.entity.ActionPlanFieldOption;
import br.com.rz2.checklistfacil.utils.RawBulkInsert;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.table.TableUtils;

public class ActionPlanLocalRepository extends LocalRepository {

    /**
     * Fetched in either constructor from the shared database helper; every method here uses it.
     */
    private Dao<ActionPlan, Integer> dao;

    /**
     * Both constructors end in the same state; this one takes the application context from
     * MyApplication.
     */
    public ActionPlanLocalRepository() throws SQLException {
        super(MyApplication.getAppContext());
        this.dao = this.getDatabase().getDao(ActionPlan.class);
    }

    public ActionPlanLocalRepository(Context context) throws SQLException {
        super(context);
        this.dao = this.getDatabase().getDao(ActionPlan.class);
    }

    public Dao<ActionPlan, Integer> getDao() {
        return dao;
    }

    public void upsertActionPlans(List<ActionPlan> entities) throws java.sql.SQLException {
        // A null or empty list returns before a connection is requested.
        if (entities == null || entities.isEmpty()) {
            return;
        }
        RawBulkInsert bulk = new RawBulkInsert(dao.getConnectionSource().getReadWriteConnection(dao.getTableName()));
        // where, when and as are SQL keywords, so those column names are quoted with backticks,
        // which SQLite accepts as identifier quotes.
        bulk.handle(
                "INSERT OR REPLACE INTO actionplan "
                        + "(id, categoryId, itemId, checklistId, "
                        + "what, why, `where`, `when`, who, `as`, how, obs, email, "
                        + "whatShow, whyShow, whereShow, whenShow, whoShow, asShow, howShow, emailShow, responsibleShow, autoFinishShow, obsShow, "
                        + "whatRequired, whyRequired, whereRequired, whenRequired, whoRequired, asRequired, howRequired, emailRequired, obsRequired, responsibleRequired, "
                        + "responsibleId, responsibleType, responsibleFill, blockTyping, "
                        + "whatBlock, whyBlock, whereBlock, whenBlock, whoBlock, asBlock, howBlock, emailBlock, responsibleBlock, autoFinish, autoFinishBlock, obsBlock, "
                        + "autoCreate, finishAfterAprooval, priority, priorityShow, priorityRequired, priorityBlock, "
                        + "allowResponsiblePermission, allowResponsibleDepartment, allowResponsibleUser, modelId) "
                        + "VALUES ", entities, (Object o) -> {
                    // The column list, the format string and the argument list are grouped the
                    // same way: ids and text 13, show flags 11, required flags 10, responsible 4,
                    // block flags 12, others 10. A new column therefore needs its name, a
                    // placeholder and an argument at the same position in all three.
                    ActionPlan a = (ActionPlan) o;
                    // Booleans become 1 or 0 under %d. Text goes through escapeNullableString
                    // under a bare %s, so that call provides any quoting. modelId is turned into a
                    // string only when it is not null. Locale.US keeps the numbers in ASCII
                    // digits.
                    return String.format(Locale.US,
                            "(%d,%d,%d,%d,%s,%s,%s,%s,%s,%s,%s,%s,%s,"
                                    + "%d,%d,%d,%d,%d,%d,%d,%d,%d,%d,%d,"
                                    + "%d,%d,%d,%d,%d,%d,%d,%d,%d,%d,"
                                    + "%d,%s,%d,%d,"
                                    + "%d,%d,%d,%d,%d,%d,%d,%d,%d,%d,%d,%d,"
                                    + "%d,%d,%d,%d,%d,%d,%d,%d,%d,%s)",
                            a.getId(),
                            a.getCategoryId(),
                            a.getItemId(),
                            a.getChecklistId(),
                            bulk.escapeNullableString(a.getWhat()),
                            bulk.escapeNullableString(a.getWhy()),
                            bulk.escapeNullableString(a.getWhere()),
                            bulk.escapeNullableString(a.getWhen()),
                            bulk.escapeNullableString(a.getWho()),
                            bulk.escapeNullableString(a.getAs()),
                            bulk.escapeNullableString(a.getHow()),
                            bulk.escapeNullableString(a.getObs()),
                            bulk.escapeNullableString(a.getEmail()),
                            // visibilidade
                            a.isWhatShow() ? 1 : 0,
                            a.isWhyShow() ? 1 : 0,
                            a.isWhereShow() ? 1 : 0,
                            a.isWhenShow() ? 1 : 0,
                            a.isWhoShow() ? 1 : 0,
                            a.isAsShow() ? 1 : 0,
                            a.isHowShow() ? 1 : 0,
                            a.isEmailShow() ? 1 : 0,
                            a.isResponsibleShow() ? 1 : 0,
                            a.isAutoFinishShow() ? 1 : 0,
                            a.isObsShow() ? 1 : 0,
                            // obrigatoriedade
                            a.isWhatRequired() ? 1 : 0,
                            a.isWhyRequired() ? 1 : 0,
                            a.isWhereRequired() ? 1 : 0,
                            a.isWhenRequired() ? 1 : 0,
                            a.isWhoRequired() ? 1 : 0,
                            a.isAsRequired() ? 1 : 0,
                            a.isHowRequired() ? 1 : 0,
                            a.isEmailRequired() ? 1 : 0,
                            a.isObsRequired() ? 1 : 0,
                            a.isResponsibleRequired() ? 1 : 0,
                            // responsável
                            a.getResponsibleId(),
                            bulk.escapeNullableString(a.getResponsibleType()),
                            a.isResponsibleFill() ? 1 : 0,
                            a.isBlockTyping() ? 1 : 0,
                            // bloqueio
                            a.isWhatBlock() ? 1 : 0,
                            a.isWhyBlock() ? 1 : 0,
                            a.isWhereBlock() ? 1 : 0,
                            a.isWhenBlock() ? 1 : 0,
                            a.isWhoBlock() ? 1 : 0,
                            a.isAsBlock() ? 1 : 0,
                            a.isHowBlock() ? 1 : 0,
                            a.isEmailBlock() ? 1 : 0,
                            a.isResponsibleBlock() ? 1 : 0,
                            a.isAutoFinish() ? 1 : 0,
                            a.isAutoFinishBlock() ? 1 : 0,
                            a.isObsBlock() ? 1 : 0,
                            // outros
                            a.isAutoCreate() ? 1 : 0,
                            a.isFinishAfterAprooval() ? 1 : 0,
                            a.getPriority(),
                            a.isPriorityShow() ? 1 : 0,
                            a.isPriorityRequired() ? 1 : 0,
                            a.isPriorityBlock() ? 1 : 0,
                            a.allowResponsiblePermission() ? 1 : 0,
                            a.allowResponsibleDepartment() ? 1 : 0,
                            a.allowResponsibleUser() ? 1 : 0,
                            bulk.escapeNullableString(a.getModelId() != null ? a.getModelId().toString() : null));
                });
    }

    public void truncateTable() throws SQLException {
        // Clears option rows, then field rows, then plan rows, emptying all three tables while
        // keeping their definitions.
        TableUtils.clearTable(getDatabase().getConnectionSource(), ActionPlanFieldOption.class);
        TableUtils.clearTable(getDatabase().getConnectionSource(), ActionPlanField.class);
        TableUtils.clearTable(getDatabase().getConnectionSource(), ActionPlan.class);
    }

    public void truncateOnlyTable() throws SQLException {
        // Leaves field and option rows in place, and they keep whatever actionPlan_id they had.
        TableUtils.clearTable(getDatabase().getConnectionSource(), ActionPlan.class);
    }

    public void deleteActionPlansByIds(Collection<Integer> planIds) throws java.sql.SQLException {
        if (planIds == null || planIds.isEmpty()) {
            return;
        }
        // {12, 30} becomes WHERE id IN (12,30). Field and option rows of those plans are not
        // removed here.
        String ids = planIds.stream().map(String::valueOf).collect(Collectors.joining(","));
        dao.getConnectionSource().getReadWriteConnection(dao.getTableName()).executeStatement(
                "DELETE FROM actionplan "
                        + "WHERE id IN (" + ids + ")", -1);
    }

    public ActionPlan getByCategory(int categoryId) throws SQLException {
        // queryForFirst returns one matching plan or null. If several plans share the categoryId,
        // no ORDER BY fixes which one comes back.
        return getDao().queryBuilder().where().eq("categoryId", categoryId).queryForFirst();
    }

    public ActionPlan getByItem(int itemId) throws SQLException {
        // Same single-result rule as getByCategory, matched on itemId.
        return getDao().queryBuilder().where().eq("itemId", itemId).queryForFirst();
    }

    public ActionPlan getByChecklist(int checklistId) throws SQLException {
        return getDao().queryBuilder().where().eq("checklistId", checklistId).queryForFirst();
    }

    public List<ActionPlan> getByModelId(int modelId) throws SQLException {
        // Unlike the three lookups above, this returns every plan of the model, or an empty list
        // when none match.
        return getDao().queryBuilder().where().eq("modelId", modelId).query();
    }

    public List<ActionPlan> getActionPlans() {
        try {
            return getDao().queryForAll();
        } catch (SQLException e) {
            e.printStackTrace();
            return new ArrayList<>();
        }
    }


}
