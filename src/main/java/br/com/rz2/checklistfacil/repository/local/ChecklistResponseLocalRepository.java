/*
 * Reads and updates locally stored checklist responses through an ORMLite DAO that is fetched from
 * the database the parent LocalRepository opens. Most methods sort responses into started,
 * concluded, failed, scheduled and synced groups by testing flag columns such as completed,
 * startDate, sync, syncFail, inSync, deletedOnApp, softDeleted, schedule, continueOnWeb and
 * payloadSyncStatus. These tests are built either with the QueryBuilder/Where API or as raw SQL
 * run through queryRawValue and queryRaw. The aggregate checks combine the hasChecklist* counts by
 * adding or comparing them. The schedule list and the schedule count build their WHERE clauses
 * from the same schedule-filter preferences. The remaining methods change single columns by id, or
 * test and measure the media attached to a response through the item, action, signature and task
 * file tables.
 */
package br.com.rz2.checklistfacil.repository.local;

import android.content.Context;
import android.util.Log;

import br.com.rz2.checklistfacil.application.MyApplication;
import br.com.rz2.checklistfacil.asyncTask.SyncFeedbackStatus;
import br.com.rz2.checklistfacil.entity.ChecklistResponse;
import br.com.rz2.checklistfacil.entity.ItemFilter;
import br.com.rz2.checklistfacil.entity.data.SimpleChecklistResponse;
import br.com.rz2.checklistfacil.network.SessionManager;
import br.com.rz2.checklistfacil.session.config.utils.UserConfig;
import br.com.rz2.checklistfacil.syncGateway.domain.service.MediaValidator;
import br.com.rz2.checklistfacil.utils.Preferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.dao.GenericRawResults;
import com.j256.ormlite.dao.RawRowMapper;

import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.UpdateBuilder;
import com.j256.ormlite.stmt.Where;

/**
 * The only state is the DAO set by a constructor, so every call reads the rows as they are at that
 * moment.
 */
@SuppressWarnings("ALL")
public class ChecklistResponseLocalRepository extends LocalRepository {

    /**
     * Set once by either constructor. Most methods reach it through getDao(); the hard delete
     * reads the field directly.
     */
    private Dao<ChecklistResponse, Integer> dao;

    /**
     * Uses the application-wide context from MyApplication, for callers that have no Context. The
     * DAO lookup may throw SQLException.
     */
    public ChecklistResponseLocalRepository() throws SQLException {
        super(MyApplication.getAppContext());
        dao = this.getDatabase().getDao(ChecklistResponse.class);
    }

    public ChecklistResponseLocalRepository(Context context) throws SQLException {
        super(context);
        dao = this.getDatabase().getDao(ChecklistResponse.class);
    }

    public Dao<ChecklistResponse, Integer> getDao() {
        return dao;
    }

    /**
     * Counts completed responses that are neither synced, failed, deleted on the app nor
     * soft-deleted. The inner joins drop responses whose checklist or unit row is missing locally,
     * so the result can be lower than a filter on checklistResponse alone.
     */
    public long hasChecklistConcluded() throws SQLException {
        String sql = "SELECT COUNT(r.id) FROM checklistResponse AS r " +
                " INNER JOIN checklist AS c ON c.id = r.checklistId " +
                " INNER JOIN unit AS u ON u.id = r.unityId " +
                " WHERE r.completed = 1 " +
                "  AND r.syncFail = 0 " +
                "  AND r.deletedOnApp = 0 " +
                "  AND r.softDeleted = 0 " +
                " AND r.sync = 0 ";

        long value = getDao().queryRawValue(sql);
        return value;
    }

    /**
     * Counts unsynced, undeleted responses with syncFail set, whether completed or not. The
     * conditions belong to the ON clause of the unit join; for an inner join this removes the same
     * rows a WHERE would.
     */
    public long hasChecklistFail() throws SQLException {
        String sql = "SELECT COUNT(r.id) FROM checklistResponse AS r " +
                " INNER JOIN checklist AS c ON c.id = r.checklistId " +
                " INNER JOIN unit AS u ON u.id = r.unityId " +
                "  AND r.syncFail = 1 " +
                "  AND r.deletedOnApp = 0 " +
                "  AND r.softDeleted = 0 " +
                " AND r.sync = 0 ";

        long value = getDao().queryRawValue(sql);
        return value;
    }

    /**
     * A response counts as started when it has a startDate, is not completed, and is neither
     * synced, failed nor deleted.
     */
    public long hasChecklistStarted() throws SQLException {
        String sql = "SELECT COUNT(r.id) FROM checklistResponse AS r " +
                " INNER JOIN checklist AS c ON c.id = r.checklistId " +
                " INNER JOIN unit AS u ON u.id = r.unityId " +
                " WHERE r.completed = 0 " +
                "  AND r.startDate IS NOT NULL " +
                "  AND r.sync = 0 " +
                "  AND r.deletedOnApp = 0 " +
                "  AND r.softDeleted = 0 " +
                "  AND r.syncFail = 0 ";

        long value = getDao().queryRawValue(sql);
        return value;
    }


    /**
     * Runs two count queries. Returns true when at least one response is waiting for upload,
     * either concluded or failed.
     */
    public boolean hasChecklistsConcludedOrFailToSync() throws SQLException {
        long checklistsConcluded = this.hasChecklistConcluded();
        long checklistsFailToSync = this.hasChecklistFail();

        boolean value = (checklistsConcluded > 0 || checklistsFailToSync > 0);
        return value;
    }

    /**
     * Same concluded count, limited to one checklist and without the unit join. A positive
     * checklistResponseId leaves that response out. For example, (5, 12) counts the other unsynced
     * completed responses of checklist 5 except response 12, while (5, 0) excludes none. The ids
     * are concatenated into the SQL text.
     */
    public long hasChecklistConcluded(int checklistId, int checklistResponseId) throws SQLException {
        String sql = "SELECT COUNT(r.id) FROM checklistResponse AS r " +
                " INNER JOIN checklist AS c ON c.id = r.checklistId " +
                " WHERE r.completed = 1 " +
                " AND r.syncFail = 0 " +
                " AND r.deletedOnApp = 0 " +
                " AND r.softDeleted = 0 " +
                " AND r.checklistId = " + checklistId +
                " AND r.sync = 0 ";

        if (checklistResponseId > 0) {
            sql += " AND r.id != " + checklistResponseId;
        }

        long value = getDao().queryRawValue(sql);
        return value;
    }

    /**
     * The filters follow the ON clause of the checklist join, which for an inner join keeps the
     * same rows a WHERE would. The exclusion of checklistResponseId works as in the concluded
     * variant.
     */
    public long hasChecklistFail(int checklistId, int checklistResponseId) throws SQLException {
        String sql = "SELECT COUNT(r.id) FROM checklistResponse AS r " +
                " INNER JOIN checklist AS c ON c.id = r.checklistId " +
                " AND r.syncFail = 1 " +
                " AND r.deletedOnApp = 0 " +
                " AND r.softDeleted = 0 " +
                " AND r.checklistId = " + checklistId +
                " AND r.sync = 0 ";

        if (checklistResponseId > 0) {
            sql += " AND r.id != " + checklistResponseId;
        }

        long value = getDao().queryRawValue(sql);
        return value;
    }

    /**
     * Started count for one checklist, optionally leaving out the given response, as in the
     * concluded variant.
     */
    public long hasChecklistStarted(int checklistId, int checklistResponseId) throws SQLException {
        String sql = "SELECT COUNT(r.id) FROM checklistResponse AS r " +
                " INNER JOIN checklist AS c ON c.id = r.checklistId " +
                " WHERE r.completed = 0 " +
                "  AND r.startDate IS NOT NULL " +
                "  AND r.sync = 0 " +
                "  AND r.deletedOnApp = 0 " +
                "  AND r.softDeleted = 0 " +
                "  AND r.checklistId = " + checklistId +
                "  AND r.syncFail = 0 ";

        if (checklistResponseId > 0) {
            sql += " AND r.id != " + checklistResponseId;
        }

        long value = getDao().queryRawValue(sql);
        return value;
    }

    /**
     * Returns true when another response of this checklist, other than checklistResponseId if
     * positive, is concluded or has failed and is not yet synced.
     */
    public boolean hasChecklistsConcludedOrFailToSync(int checklistId, int checklistResponseId) throws SQLException {
        long checklistsConcluded = this.hasChecklistConcluded(checklistId, checklistResponseId);
        long checklistsFailToSync = this.hasChecklistFail(checklistId, checklistResponseId);

        boolean value = (checklistsConcluded > 0 || checklistsFailToSync > 0);
        return value;
    }

    /**
     * ORMLite combines chained and() calls left to right. Rows count when startDate is set,
     * endDate is null and neither delete flag is set, whatever their sync or completed state.
     */
    public long countChecklistStartedNotFinished() throws SQLException {
        QueryBuilder qb = getDao().queryBuilder();
        Where where = qb.where();
        Where countChecks = where.isNotNull("startDate").and()
                .eq("deletedOnApp", false).and()
                .eq("softDeleted", false).and()
                .isNull("endDate");

        return countChecks.countOf();
    }

    /**
     * Counts synced responses (sync = 1) that are not deleted and whose checklist and unit rows
     * still exist locally.
     */
    public long countChecklistsCompletedAndSyncSuccessful() throws Exception {
        String sql = "SELECT COUNT (*) FROM checklistresponse AS cr" +
                " INNER JOIN checklist AS c ON c.id = cr.checklistId" +
                " INNER JOIN unit AS u ON u.id = cr.unityId" +
                " WHERE cr.deletedOnApp = 0" +
                " AND cr.softDeleted = 0" +
                " AND cr.sync = 1";

        long countChecks = getDao().queryRawValue(sql);
        return countChecks;
    }

    /**
     * Same as the synced count, narrowed to scheduled responses flagged startedOnAnotherDevice.
     */
    public long countScheduleAnotherDeviceCompletedAndSyncSuccessful() throws Exception {
        String sql = "SELECT COUNT (*) FROM checklistresponse AS cr" +
                " INNER JOIN checklist AS c ON c.id = cr.checklistId" +
                " INNER JOIN unit AS u ON u.id = cr.unityId" +
                " WHERE cr.deletedOnApp = 0" +
                " AND cr.softDeleted = 0" +
                " AND cr.sync = 1" +
                " AND cr.schedule = 1" +
                " AND cr.startedOnAnotherDevice = 1";

        long countChecks = getDao().queryRawValue(sql);
        return countChecks;
    }


    /**
     * Counts unstarted, incomplete, undeleted scheduled responses whose startScheduleDate equals
     * date exactly and whose routeOrder is lower than routerOrder. The varargs and() joins all
     * seven clauses with AND; eq compares the full stored value, not a calendar day.
     */
    public long countScheduleWithRouterOrderbigger(Date date, int routerOrder) throws Exception {

        QueryBuilder qb = getDao().queryBuilder();
        Where where = qb.where();

        where.and(where.eq("startScheduleDate", date)
                , where.lt("routeOrder", routerOrder)
                , where.eq("completed", false)
                , where.eq("schedule", true)
                , where.eq("deletedOnApp", false)
                , where.eq("softDeleted", false)
                , where.isNull("startDate"));

        return qb.countOf();
    }

    /**
     * The two groups do not overlap, because a concluded response needs syncFail = 0 and a failed
     * one syncFail = 1. For example, 3 concluded and 2 failed give 5.
     */
    public long countPendingChecklistsToSync() throws SQLException {
        long concluded = this.hasChecklistConcluded();
        long fail = this.hasChecklistFail();
        long total = concluded + fail;
        return total;
    }

    /**
     * Scheduled responses of one unit and checklist that are neither completed nor continued on
     * the web. The :unitId: and :checklistId: tokens are replaced textually with the integers.
     * COUNT(*) has no DISTINCT, so a response matching several schedule rows is counted once per
     * match.
     */
    public long countPendingScheduleChecklists(int unitId, int checklistId) throws SQLException {
        String sql = "    SELECT\n" +
                "        COUNT(*)\n" +
                "    FROM\n" +
                "        checklistresponse AS cr\n" +
                "        INNER JOIN schedule AS s ON s.evaluationId = cr.evaluationId\n" +
                "    WHERE\n" +
                "        cr.completed = 0\n" +
                "        AND cr.schedule = 1\n" +
                "        AND cr.continueOnWeb = 0\n" +
                "        AND cr.deletedOnApp = 0\n" +
                "        AND cr.softDeleted = 0\n" +
                "        AND cr.unityId = :unitId:\n" +
                "        AND cr.checklistId = :checklistId:\n";

        sql = sql.replace(":unitId:", String.valueOf(unitId));
        sql = sql.replace(":checklistId:", String.valueOf(checklistId));

        long total = getDao().queryRawValue(sql);
        return total;
    }

    /**
     * Counts visible item responses of scale 1 or 2 that are required and still have option 0,
     * taking only items whose category has no realParentId (null or 0).
     */
    public long countItemResponseRequiredWithZeroResponse(int checklistResponseId) throws SQLException {
        String sql = "SELECT COUNT(*) FROM itemresponse AS ir " +
                " JOIN item as i on i.id = ir.itemId " +
                " JOIN category as c on c.id = i.categoryId " +
                " WHERE i.scale in (1, 2) " +
                " AND ir.visible = 1 " +
                " AND i.required = 1 " +
                " AND ir.option = 0 " +
                " AND (c.realParentId is null or c.realParentId = 0) " +
                "  AND ir.checklistResponseId = " + checklistResponseId;

        return getDao().queryRawValue(sql);
    }

    /**
     * Counts unstarted, incomplete scheduled responses with no filter preferences applied.
     * COUNT(*) counts one row per matching schedule row.
     */
    public long countChecklistsScheduleNotStartedWithoutFilter() throws SQLException {
        String sql = " SELECT COUNT(*) FROM checklistresponse AS r " +
                " INNER JOIN unit AS u ON u.id = r.unityId " +
                " INNER JOIN checklist AS c ON c.id = r.checklist_id " +
                " INNER JOIN schedule AS s ON s.evaluationId = r.evaluationId " +
                " WHERE r.completed = 0 " +
                "  AND r.softDeleted = 0 " +
                " AND r.deletedOnApp = 0 " +
                " AND r.startDate IS NULL " +
                "  AND r.schedule = 1  ";

        return getDao().queryRawValue(sql);
    }

    /**
     * Counts the responses the schedule screen lists, applying the same filter preferences that
     * getChecklistsScheduleNotStarted reads. COUNT(DISTINCT r.id) folds the extra rows that the
     * schedule and unit-type joins can produce.
     */
    public long countChecklistsScheduleNotStarted() throws SQLException {
        StringBuilder sql = new StringBuilder();
        sql.append(" SELECT COUNT(DISTINCT r.id) FROM checklistresponse AS r ");
        sql.append(" INNER JOIN unit AS u ON u.id = r.unityId ");
        sql.append(" LEFT JOIN unittype AS ut ON ut.id = u.unitType_id ");
        sql.append(" INNER JOIN checklist AS c ON c.id = r.checklist_id ");
        sql.append(" INNER JOIN schedule AS s ON s.evaluationId = r.evaluationId ");
        sql.append(" WHERE r.completed = 0 ");
        sql.append(" AND r.schedule = 1 ");
        sql.append(" AND r.deletedOnApp = 0 ");
        sql.append(" AND r.softDeleted = 0 ");
        sql.append(" AND r.startDate IS NULL ");

        // A positive evaluation id narrows the count to one schedule; 0 or less applies no filter.
        int evaluationId = Preferences.getIntPreference(Preferences.KEY_FILTER_SCHEDULE_EVALUATION_ID);
        if (evaluationId > 0) {
            sql.append(" AND r.evaluationId = ").append(evaluationId);
        }

        // The unit filter is a JSON array of ItemFilter. Selected ids are ORed inside one
        // parenthesised group so the surrounding AND chain stays intact. For example, with 3 and 7
        // selected this adds " AND (r.unityId = 3 OR r.unityId = 7) ". If no entry is selected,
        // firtElem stays true and nothing is added, not even the closing parenthesis.
        String filterListUnit = Preferences.getStringPreference(Preferences.KEY_FILTER_SCHEDULE_LIST_UNIT);
        if (!"".equals(filterListUnit)) {
            Gson gsonUnit = new Gson();
            Type type = new TypeToken<ArrayList<ItemFilter>>() {
            }.getType();
            List<ItemFilter> listUnit = gsonUnit.fromJson(filterListUnit, type);
            if (listUnit != null && listUnit.size() > 0) {
                boolean firtElem = true;
                for (ItemFilter f : listUnit) {
                    if (f.isSelected()) {
                        if (firtElem) {
                            sql.append(" AND (r.unityId = ").append(f.getId());
                            firtElem = false;
                        } else {
                            sql.append(" OR r.unityId = ").append(f.getId());
                        }
                    }
                }
                if (!firtElem) sql.append(") ");
            }
        }

        // Checklist filter built the same way as the unit filter, over r.checklistId.
        String filterListChecklist = Preferences.getStringPreference(Preferences.KEY_FILTER_SCHEDULE_LIST_CHECKLIST);
        if (!"".equals(filterListChecklist)) {
            Gson gsonChecklist = new Gson();
            Type type = new TypeToken<ArrayList<ItemFilter>>() {
            }.getType();
            List<ItemFilter> listChecklist = gsonChecklist.fromJson(filterListChecklist, type);
            if (listChecklist != null && listChecklist.size() > 0) {
                boolean firtElem = true;
                for (ItemFilter f : listChecklist) {
                    if (f.isSelected()) {
                        if (firtElem) {
                            sql.append(" AND (r.checklistId = ").append(f.getId());
                            firtElem = false;
                        } else
                            sql.append(" OR r.checklistId = ").append(f.getId());
                    }
                }
                if (!firtElem) sql.append(") ");
            }
        }

        // The start and end bounds are compared as millisecond numbers against startScheduleDate;
        // a value of 0 turns each bound off.
        long startLong = Preferences.getLongPreference(Preferences.KEY_FILTER_SCHEDULE_STARTDATE);
        if (startLong > 0) {
            sql.append(" AND r.startScheduleDate >= ").append(startLong);
        }

        long endLong = Preferences.getLongPreference(Preferences.KEY_FILTER_SCHEDULE_ENDDATE);
        if (endLong > 0) {
            sql.append(" AND r.startScheduleDate <= ").append(endLong);
        }

        // When set, keeps only responses whose startScheduleDate is at or before the current time.
        boolean hideOutOfDate = Preferences.getBooleanPreference(Preferences.KEY_FILTER_SCHEDULE_HIDE_OUTOFDATE);
        if (hideOutOfDate) {
            sql.append(" AND r.startScheduleDate <= ").append(new Date().getTime());
        }

        // When set, keeps only responses whose endScheduleDate is at or after the current time.
        boolean hideDelayed = Preferences.getBooleanPreference(Preferences.KEY_FILTER_SCHEDULE_HIDE_DELAYED);
        if (hideDelayed) {
            Calendar c = Calendar.getInstance();
            c.setTime(new Date());
            c.add(Calendar.HOUR_OF_DAY, -1);
            Date date = new Date();
            date.setTime(c.getTimeInMillis());
            sql.append(" AND r.endScheduleDate >= ").append(new Date().getTime());
        }

        // Defaults to true when the preference is unset, so this clause applies only when it is
        // stored as false. Schedules with applyBefore then remain only if their end date has not
        // passed.
        boolean hideApplyBefore = Preferences.getBooleanPreference(Preferences.KEY_FILTER_SCHEDULE_HIDE_APPLYBEFORE, true);
        if (!hideApplyBefore) {
            sql.append(" AND (s.applyBefore = 0 OR (s.applyBefore = 1 AND r.endScheduleDate >= ").append(new Date().getTime()).append(")) ");
        }

        // Applied only when the session has unit types. ut comes from a LEFT JOIN, so with a type
        // filter set, units without a type drop out because ut.id is null.
        if (SessionManager.hasUnitType()) {
            int unitTypeId = Preferences.getIntPreference(Preferences.KEY_FILTER_SCHEDULE_UNIT_TYPE_ID);
            if (unitTypeId > 0) {
                sql.append(" AND ut.id = ").append(unitTypeId);
            }
        }

        int regionId = Preferences.getIntPreference(Preferences.KEY_FILTER_SCHEDULE_REGION_ID);
        if (regionId > 0) {
            // Regions are matched as a substring of unitRegion, with a non-digit character on each
            // side of the id so that longer ids containing it do not match.
            sql.append(" AND u.unitRegion GLOB '*[^0-9]").append(regionId).append("[^0-9]*'");
        }

        // Runs the assembled SQL and returns the single count value.
        return getDao().queryRawValue(sql.toString());
    }

    /**
     * Returns one page of unstarted scheduled responses that also have no endDate. The rows are
     * filtered from the same preferences as the count and sorted by KEY_FILTER_SCHEDULE_ORDER.
     */
    public List<ChecklistResponse> getChecklistsScheduleNotStarted(long limit, long offset) throws SQLException {
        StringBuilder sql = new StringBuilder();
        sql.append(" SELECT r.* FROM checklistresponse AS r ");
        sql.append(" INNER JOIN unit AS u ON u.id = r.unityId ");
        sql.append(" LEFT JOIN unittype AS ut ON ut.id = u.unitType_id ");
        sql.append(" INNER JOIN checklist AS c ON c.id = r.checklist_id ");
        sql.append(" INNER JOIN schedule AS s ON s.evaluationId = r.evaluationId ");
        sql.append(" WHERE r.completed = 0 ");
        sql.append(" AND r.schedule = 1 ");
        sql.append(" AND r.deletedOnApp = 0 ");
        sql.append(" AND r.softDeleted = 0 ");
        sql.append(" AND r.startDate IS NULL ");
        sql.append(" AND r.endDate IS NULL ");

        int evaluationId = Preferences.getIntPreference(Preferences.KEY_FILTER_SCHEDULE_EVALUATION_ID);
        if (evaluationId > 0) {
            sql.append(" AND r.evaluationId = ").append(evaluationId);
        }

        String filterListUnit = Preferences.getStringPreference(Preferences.KEY_FILTER_SCHEDULE_LIST_UNIT);
        if (!filterListUnit.equals("")) {
            Gson gsonUnit = new Gson();
            Type type = new TypeToken<ArrayList<ItemFilter>>() {
            }.getType();
            List<ItemFilter> listUnit = gsonUnit.fromJson(filterListUnit, type);
            if (listUnit != null && listUnit.size() > 0) {
                boolean firtElem = true;
                for (ItemFilter f : listUnit) {
                    if (f.isSelected()) {
                        if (firtElem) {
                            sql.append(" AND (r.unityId = ").append(f.getId());
                            firtElem = false;
                        } else {
                            sql.append(" OR r.unityId = ").append(f.getId());
                        }
                    }
                }
                if (!firtElem) sql.append(") ");
            }
        }

        // Selected checklist ids become one parenthesised OR group, added only if at least one
        // entry is selected.
        String filterListChecklist = Preferences.getStringPreference(Preferences.KEY_FILTER_SCHEDULE_LIST_CHECKLIST);
        if (!"".equals(filterListChecklist)) {
            Gson gsonChecklist = new Gson();
            Type type = new TypeToken<ArrayList<ItemFilter>>() {
            }.getType();
            List<ItemFilter> listChecklist = gsonChecklist.fromJson(filterListChecklist, type);
            if (listChecklist != null && listChecklist.size() > 0) {
                boolean firtElem = true;
                for (ItemFilter f : listChecklist) {
                    if (f.isSelected()) {
                        if (firtElem) {
                            sql.append(" AND (r.checklistId = ").append(f.getId());
                            firtElem = false;
                        } else
                            sql.append(" OR r.checklistId = ").append(f.getId());
                    }
                }
                if (!firtElem) sql.append(") ");
            }
        }

        long startLong = Preferences.getLongPreference(Preferences.KEY_FILTER_SCHEDULE_STARTDATE);
        if (startLong > 0) {
            sql.append(" AND r.startScheduleDate >= ").append(startLong);
        }

        long endLong = Preferences.getLongPreference(Preferences.KEY_FILTER_SCHEDULE_ENDDATE);
        if (endLong > 0) {
            sql.append(" AND r.startScheduleDate <= ").append(endLong);
        }

        // The time-based filters compare against the current time taken when the query is built,
        // in milliseconds.
        boolean hideOutOfDate = Preferences.getBooleanPreference(Preferences.KEY_FILTER_SCHEDULE_HIDE_OUTOFDATE);
        if (hideOutOfDate) {
            sql.append(" AND r.startScheduleDate <= ").append(new Date().getTime());
        }

        boolean hideDelayed = Preferences.getBooleanPreference(Preferences.KEY_FILTER_SCHEDULE_HIDE_DELAYED);
        if (hideDelayed) {
            Calendar c = Calendar.getInstance();
            c.setTime(new Date());
            c.add(Calendar.HOUR_OF_DAY, -1);
            Date date = new Date();
            date.setTime(c.getTimeInMillis());
            sql.append(" AND r.endScheduleDate >= ").append(new Date().getTime());
        }

        boolean hideApplyBefore = Preferences.getBooleanPreference(Preferences.KEY_FILTER_SCHEDULE_HIDE_APPLYBEFORE, true);
        if (!hideApplyBefore) {
            sql.append(" AND (s.applyBefore = 0 OR (s.applyBefore = 1 AND r.endScheduleDate >= ").append(new Date().getTime()).append(")) ");
        }

        // With a unit type set, the LEFT JOIN on unittype behaves like an inner join, because rows
        // with a null ut.id fail the equality test.
        if (SessionManager.hasUnitType()) {
            int unitTypeId = Preferences.getIntPreference(Preferences.KEY_FILTER_SCHEDULE_UNIT_TYPE_ID);
            if (unitTypeId > 0) {
                sql.append(" AND ut.id = ").append(unitTypeId);
            }
        }

        // The boundary rule works as in the count. With regionId 12 the pattern needs a non-digit
        // on both sides, so a unitRegion of ",12," matches and ",112," does not.
        int regionId = Preferences.getIntPreference(Preferences.KEY_FILTER_SCHEDULE_REGION_ID);
        if (regionId > 0) {
            sql.append(" AND u.unitRegion GLOB '*[^0-9]").append(regionId).append("[^0-9]*' ");
        }

        // GROUP BY r.id leaves one row per response when the joins match several schedule or
        // unit-type rows.
        sql.append(" GROUP BY r.id ");
        sql.append(" ORDER BY ");
        // Order codes: 5 and 3 sort by endScheduleDate descending, 4 by endScheduleDate ascending,
        // and 1 by startScheduleDate descending. Any other value, 0 and 2 included, sorts by
        // routeOrder when the session has routes, otherwise by startScheduleDate ascending.
        switch (Preferences.getIntPreference(Preferences.KEY_FILTER_SCHEDULE_ORDER)) {
            case 5:
                sql.append(" r.endScheduleDate DESC ");
                break;
            case 4:
                sql.append(" r.endScheduleDate ");
                break;
            case 3:
                sql.append(" r.endScheduleDate DESC ");
                break;
            case 1:
                sql.append(" r.startScheduleDate DESC ");
                break;
            default:
                if (SessionManager.hasRoutes()) {
                    sql.append(" r.routeOrder ");
                } else {
                    sql.append(" r.startScheduleDate ");
                }
        }

        // A limit of 0 or less returns every row and ignores offset. For example, limit 20 with
        // offset 40 returns rows 41 to 60.
        if (limit > 0) {
            sql.append(" LIMIT " + limit + " OFFSET " + offset + " ");
        }

        // The DAO's raw row mapper turns each r.* row back into a ChecklistResponse by column
        // name.
        GenericRawResults rawResults = getDao().queryRaw(sql.toString(), getDao().getRawRowMapper());
        List<ChecklistResponse> responseList = rawResults.getResults();
        return responseList;
    }

    /**
     * Pages synced, undeleted responses, newest startDate first. Limit and offset are always
     * substituted, so unlike the schedule list there is no unlimited form; LIMIT 0 returns no
     * rows.
     */
    public List<ChecklistResponse> getChecklistsCompletedAndSyncSuccessful(long limit, long offset) throws SQLException {
        String sql = "    SELECT\n" +
                "        cr.*\n" +
                "    FROM\n" +
                "        checklistresponse AS cr\n" +
                "        INNER JOIN checklist AS c ON c.id = cr.checklistId\n" +
                "        INNER JOIN unit AS u ON u.id = cr.unityId\n" +
                "    WHERE\n" +
                "        cr.deletedOnApp = 0\n" +
                "        AND cr.softDeleted = 0\n" +
                "        AND cr.sync = 1\n" +
                "    ORDER BY\n" +
                "        cr.startDate DESC\n" +
                "    LIMIT\n" +
                "        :limit:\n" +
                "    OFFSET\n" +
                "        :offset:\n";

        sql = sql.replace(":limit:", String.valueOf(limit));
        sql = sql.replace(":offset:", String.valueOf(offset));

        GenericRawResults rawResults = getDao().queryRaw(sql, getDao().getRawRowMapper());
        List<ChecklistResponse> responseList = rawResults.getResults();
        return responseList;
    }

    /**
     * Expects the response id to exist. With no match, getFirstResult returns null and indexing it
     * throws NullPointerException.
     */
    public String getChecklistNameByChecklistResponseId(int id) throws Exception {
        String sql = "SELECT c.name FROM checklist AS c " +
                " INNER JOIN checklistResponse AS r ON r.checklistId = c.id " +
                " WHERE r.id = " + id +
                " LIMIT 1";

        GenericRawResults<String[]> rawResults = getDao().queryRaw(sql);
        String checklistName = rawResults.getFirstResult()[0];
        return checklistName;
    }


    /**
     * Returns the checklist's lastUpdateDate as the text SQLite gives back, without parsing it
     * into a date.
     */
    public String getChecklistLastUpdateByChecklistResponseId(int id) throws Exception {
        String sql = "SELECT c.lastUpdateDate FROM checklist AS c" +
                " INNER JOIN checklistResponse AS r ON r.checklistId = c.id" +
                " WHERE r.id = " + id +
                " LIMIT 1";

        GenericRawResults<String[]> rawResults = getDao().queryRaw(sql);
        String lastUpdateDate = rawResults.getFirstResult()[0];
        return lastUpdateDate;
    }

    /**
     * The flag comes back as text, so only "1" gives true; 0 or a null column gives false.
     */
    public boolean getChecklistLoosePaByChecklistResponseId(int id) throws Exception {
        String sql = "SELECT c.looseActionPlan FROM checklist AS c " +
                " INNER JOIN checklistResponse AS r ON r.checklistId = c.id " +
                " WHERE r.id = " + id +
                " LIMIT 1";

        GenericRawResults<String[]> rawResults = getDao().queryRaw(sql);
        String columnValue = rawResults.getFirstResult()[0];
        boolean looseActionPlan = "1".equals(columnValue);
        return looseActionPlan;
    }

    /**
     * Writes every mapped field of the entity, matched by its id. Returns the number of rows
     * updated, which is 0 if the id no longer exists.
     */
    public int updateChecklistResponse(ChecklistResponse response) throws SQLException {
        return getDao().update(response);
    }

    /**
     * Changes only uniqueCode on the row with this id and leaves all other columns as stored.
     */
    public int updateChecklistResponseUniqueCode(long checklistResponseId, String uniqueCode) throws SQLException {
        UpdateBuilder ufb = getDao().updateBuilder();
        ufb.where().eq("id", checklistResponseId);
        ufb.updateColumnValue("uniqueCode", uniqueCode);
        int affectedRows = ufb.update();

        return affectedRows;
    }

    /**
     * First sets the defaults for an attempt: status stored, inSync true, syncFail false, feedback
     * status NONE. The later assignments below then override them. logError must not be null,
     * because isBlank is called on it.
     */
    public int updateChecklistResponseSyncGatewayStatus(long checklistResponseId, int payloadSyncStatus, String logError) throws SQLException {
        UpdateBuilder ufb = getDao().updateBuilder();
        ufb.where().eq("id", checklistResponseId);
        ufb.updateColumnValue("payloadSyncStatus", payloadSyncStatus);
        ufb.updateColumnValue("inSync", true);
        ufb.updateColumnValue("syncFail", false);
        ufb.updateColumnValue("syncFeedbackStatusCode", SyncFeedbackStatus.NONE.getCode());

        // A non-blank error message marks the attempt as failed
        if (!logError.isBlank()) {
            ufb.updateColumnValue("logError", logError);
            ufb.updateColumnValue("inSync", false);
            ufb.updateColumnValue("syncFail", true);
        }

        // Status 1 clears inSync whether or not an error was given. For example, status 1 with an
        // empty logError ends with inSync false and syncFail false.
        if (payloadSyncStatus == 1) {
            ufb.updateColumnValue("inSync", false);
        }

        int affectedRows = ufb.update();
        return affectedRows;
    }

    /**
     * Updates every row that carries this evaluation id, which can be more than one.
     * endScheduleDate is written as the given string.
     */
    public void updateChecklistLogErrorByEvaluationId(String logError, int evaluationId, String endScheduleDate) throws SQLException {
        UpdateBuilder ufb = getDao().updateBuilder();
        ufb.where().eq("evaluationId", evaluationId);
        ufb.updateColumnValue("logError", logError);
        ufb.updateColumnValue("endScheduleDate", endScheduleDate);
        ufb.update();
    }

    /**
     * Sets only the deletedOnAppSync flag and returns the number of rows changed.
     */
    public int updateChecklistResponseDeletedOnAppSync(int checklistResponseId, boolean deleted) throws SQLException {
        UpdateBuilder ufb = getDao().updateBuilder();
        ufb.where().eq("id", checklistResponseId);
        ufb.updateColumnValue("deletedOnAppSync", deleted);

        int affectedRows = ufb.update();
        return affectedRows;

    }

    /**
     * Writes the start coordinates and address as strings on the given response.
     */
    public void updateChecklistResponseStartLatitudeLongitude(int checklistResponseId, String latitude, String longitude, String address) throws SQLException {
        UpdateBuilder ufb = getDao().updateBuilder();
        ufb.where().eq("id", checklistResponseId);
        ufb.updateColumnValue("locationLatitudeStart", latitude);
        ufb.updateColumnValue("locationLongitudeStart", longitude);
        ufb.updateColumnValue("addressStart", address);
        ufb.update();
    }

    /**
     * Counterpart of the start-location update for the end coordinates and address.
     */
    public void updateChecklistResponseEndLatitudeLongitude(int checklistResponseId, String latitude, String longitude, String address) throws SQLException {
        UpdateBuilder ufb = getDao().updateBuilder();
        ufb.where().eq("id", checklistResponseId);
        ufb.updateColumnValue("locationLatitudeEnd", latitude);
        ufb.updateColumnValue("locationLongitudeEnd", longitude);
        ufb.updateColumnValue("addressEnd", address);
        ufb.update();
    }

    /**
     * Marks a response as synced with raw SQL. Exceptions are printed and swallowed, so the caller
     * cannot tell whether the row changed.
     */
    public void updateChecklistResponseIsSync(int checklistResponseId) {
        String sql = "UPDATE checklistResponse SET sync = 1 WHERE id = " + checklistResponseId;
        try {
            getDao().executeRaw(sql);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Returns true only when the started, concluded and failed counts are all zero, which takes
     * three queries.
     */
    public boolean isAllChecklistsSync() throws SQLException {
        long countChecklistStarted = this.hasChecklistStarted();
        long countChecklistConcluded = this.hasChecklistConcluded();
        long countChecklistFailToSync = this.hasChecklistFail();

        boolean value = (countChecklistStarted <= 0 && countChecklistConcluded <= 0 && countChecklistFailToSync <= 0);
        return value;
    }

    /**
     * Counts rows in either of two groups. The first is completed, not failed, not deleted and
     * unsynced. The second is any row with syncFail set, including deleted or synced ones.
     * where.or(q1, q2) combines the two clauses just built on the same Where.
     */
    public long hasChecklistsToSync() throws SQLException {
        QueryBuilder qb = getDao().queryBuilder();
        Where where = qb.where();
        Where q1 = where.eq("completed", true).and()
                .eq("syncFail", false).and()
                .eq("deletedOnApp", false).and()
                .eq("softDeleted", false).and()
                .eq("sync", false);

        Where q2 = where.eq("syncFail", true);
        return where.or(q1, q2).countOf();
    }

    /**
     * The four ? marks are bound in order to the same id. Each EXISTS stops at its first match,
     * and the CASE yields 1 or 0, so the method returns true only for 1.
     */
    public boolean hasAnyMedias(long checklistResponseId) throws SQLException {
        String sql = """
            SELECT CASE WHEN EXISTS (
                SELECT 1 FROM itemresponse ir
                JOIN itemresponsefile irf ON irf.itemResponseId = ir.id
                WHERE ir.checklistResponseId = ?
            ) OR EXISTS (
                SELECT 1 FROM actions a
                JOIN actionfile af ON af.actionId = a.id
                WHERE a.checklistResponseId = ?
            ) OR EXISTS (
                SELECT 1 FROM signresponse sr
                WHERE sr.checklistResponseId = ?
            ) OR EXISTS (
                SELECT 1 FROM task t
                JOIN taskfile tf ON tf.taskId = t.id
                WHERE t.checklistResponseId = ?
            ) THEN 1 ELSE 0 END
            """;

        String id = String.valueOf(checklistResponseId);
        long result = getDao().queryRawValue(sql, id, id, id, id);
        return result == 1;
    }

    /**
     * Looks for one item file of this response that is not uploaded (syncs3 = 0) and not deleted,
     * while the response itself is unsynced and not deleted. When no row matches, ORMLite's
     * queryRawValue throws SQLException instead of returning 0. The catch turns that case, and any
     * real query error, into false.
     */
    public boolean hasPendingItemMediasToSync(long checklistResponseId) {
        String sql = """
            SELECT 1
            FROM
                itemresponse ir
                JOIN itemresponsefile irf ON irf.itemResponseId = ir.id
                JOIN checklistresponse cr ON cr.id = ir.checklistResponseId
            WHERE
                ir.checklistResponseId = ?
                AND cr.sync = 0
                AND irf.syncs3 = 0
                AND irf.deleted = 0
                AND cr.deletedOnApp = 0
            LIMIT 1
        """;

        try {
            long result = getDao().queryRawValue(sql, String.valueOf(checklistResponseId));
            return result == 1;
        } catch (SQLException ignore) {
        }

        return false;
    }

    /**
     * Same check as for item media, over action files. A missing row surfaces as a caught
     * SQLException and gives false.
     */
    public boolean hasPendingActionMediasToSync(long checklistResponseId) {
        String sql = """
            SELECT 1
            FROM
                actions a
                JOIN actionfile af ON af.actionId = a.id
                JOIN checklistresponse cr ON cr.id = a.checklistResponseId
            WHERE
                a.checklistResponseId = ?
                AND cr.sync = 0
                AND af.syncS3 = 0
                AND af.deleted = 0
                AND cr.deletedOnApp = 0
            LIMIT 1
            """;

        try {
            long result = getDao().queryRawValue(sql, String.valueOf(checklistResponseId));
            return result == 1;
        } catch (SQLException ignore) {
        }

        return false;
    }

    /**
     * Same check over signatures, which are stored directly in signresponse rows, not in a
     * separate file table.
     */
    public boolean hasPendingSignaturesToSync(long checklistResponseId) {
        String sql = """
            SELECT 1
            FROM
                signresponse sr
                JOIN checklistresponse cr ON cr.id = sr.checklistResponseId
            WHERE
                sr.checklistResponseId = ?
                AND cr.sync = 0
                AND sr.syncS3 = 0
                AND sr.deleted = 0
                AND cr.deletedOnApp = 0
            LIMIT 1
            """;

        try {
            long result = getDao().queryRawValue(sql, String.valueOf(checklistResponseId));
            return result == 1;
        } catch (SQLException ignore) {
        }

        return false;
    }

    /**
     * Same check over task files, joined from the response through its tasks.
     */
    public boolean hasTaskMediasToSync(long checklistResponseId) {
        String sql = """
            SELECT 1
            FROM
                checklistresponse cr
                JOIN task t ON t.checklistResponseId = cr.id
                JOIN taskfile tf ON tf.taskId = t.id
            WHERE
                t.checklistResponseId = ?
                AND cr.sync = 0
                AND tf.syncS3 = 0
                AND tf.deleted = 0
                AND cr.deletedOnApp = 0
            LIMIT 1
            """;

        try {
            long result = getDao().queryRawValue(sql, String.valueOf(checklistResponseId));
            return result == 1;
        } catch (SQLException ignore) {
        }

        return false;
    }

    /**
     * AND binds tighter than OR. A row therefore counts when inSync = 1 on its own, or when
     * continueOnWeb = 1 together with deletedOnApp = 0 and syncSuccess = 0. Any exception gives
     * false instead of propagating.
     */
    public Boolean getIsThereInSync() throws SQLException {
        try {
            String sql = "SELECT COUNT(r.id) FROM checklistResponse AS r " +
                    " WHERE r.inSync = 1 OR r.continueOnWeb = 1 AND r.deletedOnApp = 0 AND r.syncSuccess = 0";
            long value = getDao().queryRawValue(sql);
            return value > 0;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Returns the id of the first row flagged inSync. With no such row, queryRawValue throws
     * SQLException to the caller rather than returning a marker value.
     */
    public long getSynchronizingChecklistResponseId() throws SQLException {
        String sql = "SELECT r.id FROM checklistResponse AS r " +
                " WHERE r.inSync = 1" +
                " LIMIT 1";
        long value = getDao().queryRawValue(sql);
        return value;
    }

    /**
     * Sets inSync by raw SQL; like updateChecklistResponseIsSync, it prints and swallows any
     * error.
     */
    public void updateChecklistResponseIsInSync(int checklistResponseId) {
        String sql = "UPDATE checklistResponse SET inSync = 1 WHERE id = " + checklistResponseId;
        try {
            getDao().executeRaw(sql);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Stores the given date in lastSyncAttemptDate for one response.
     */
    public void updateLastSyncAttemptDate(int checklistResponseId, Date toBePastDate) throws SQLException {
        UpdateBuilder ufb = getDao().updateBuilder();
        ufb.where().eq("id", checklistResponseId);
        ufb.updateColumnValue("lastSyncAttemptDate", toBePastDate);
        ufb.update();
    }

    /**
     * Returns undeleted, unsynced responses still flagged inSync whose syncDate is earlier than
     * the given epoch-millisecond instant.
     */
    public List<ChecklistResponse> getChecklistsInSync(long initialDateSyncLong) throws SQLException {
        QueryBuilder qb = getDao().queryBuilder();
        Where where = qb.where();
        Where q1 = where.eq("inSync", true).and()
                .eq("deletedOnApp", false).and()
                .eq("softDeleted", false).and()
                .eq("sync", false).and()
                .lt("syncDate", new Date(initialDateSyncLong));

        return q1.query();
    }

    /**
     * Soft delete: sets the flag and the deletion time, then writes the whole entity. getById
     * gives null for an unknown id, so the setter call would throw.
     */
    public int deleteChecklistResponseByChecklistResponseId(int checklistResponseId) throws SQLException {
        ChecklistResponse checklistResponse = getById(checklistResponseId);
        checklistResponse.setDeletedOnApp(true);
        checklistResponse.setDeletedOnAppDate(new Date());
        return updateChecklistResponse(checklistResponse);
    }

    /**
     * Removes the row physically, unlike the soft delete above. Returns the number of rows
     * deleted, which is 0 for an unknown id.
     */
    public int deleteHardChecklistResponseByChecklistResponseId(int checklistResponseId) throws SQLException {
        DeleteBuilder deleteBuilder = dao.deleteBuilder();
        deleteBuilder.where().eq("id", checklistResponseId);
        return deleteBuilder.delete();
    }

    /**
     * Undoes the soft delete by clearing the flag and its date, then writes the whole entity.
     */
    public int recoveryChecklistResponse(ChecklistResponse checklistResponse) throws SQLException {
        checklistResponse.setDeletedOnApp(false);
        checklistResponse.setDeletedOnAppDate(null);
        return updateChecklistResponse(checklistResponse);
    }

    /**
     * Clears completion and the end date. With newSyncEnabled on, the reopened response also gets
     * a fresh unique code and payloadSyncStatus 7 before the update.
     */
    public int reopenChecklistResponse(ChecklistResponse checklistResponse) throws SQLException {
        checklistResponse.setCompleted(false);
        checklistResponse.setEndDate(null);

        if (UserConfig.getBoolean("newSyncEnabled", false)) {
            checklistResponse.generateNewUniqueCode();
            checklistResponse.setPayloadSyncStatus(7);
        }

        return updateChecklistResponse(checklistResponse);
    }

    /**
     * Newest startDate first. Unlike hasChecklistStarted, this also leaves out responses continued
     * on the web.
     */
    public List<ChecklistResponse> getChecklistsStarted() throws SQLException {
        QueryBuilder qb = getDao().queryBuilder();
        Where where = qb.orderBy("startDate", false).where();
        Where countChecks = where.eq("completed", false).and()
                .isNotNull("startDate").and()
                .eq("sync", false).and()
                .eq("deletedOnApp", false).and()
                .eq("softDeleted", false).and()
                .eq("syncFail", false).and()
                .eq("continueOnWeb", false);

        return countChecks.query();
    }

    /**
     * Returns started, unsynced, undeleted, non-failed responses where the search text appears in
     * any of several places. These are the checklist or unit name, the evaluation id, an item
     * response, the workflow name, identifier or step, a product name, or a checked option text.
     */
    public List<ChecklistResponse> searchChecklistsStarted(String searchKey) throws SQLException {
        // Escape single quotes so the search text stays inside the LIKE literals
        searchKey = searchKey == null ? null : searchKey.replace("'", "''");

        StringBuilder sql = new StringBuilder();
        sql.append(" SELECT r.* FROM checklistResponse AS r ");
        sql.append(" INNER JOIN checklist AS c ON c.id = r.checklist_id ");
        sql.append(" INNER JOIN unit AS u ON u.id = r.unityId ");
        // The inner join on itemresponse means a response with no item responses never appears.
        // The many rows each response yields across the joins are folded by GROUP BY r.id.
        sql.append(" INNER JOIN itemresponse AS i ON i.checklistResponseId = r.id ");
        sql.append(" INNER JOIN item AS it ON i.itemId = it.id ");
        // Products are looked up only for items of scale 26, matching the product id against the
        // item response's optionExtra.
        sql.append(" LEFT JOIN product AS p ON it.scale = 26 AND p.id = i.optionExtra ");
        sql.append(" LEFT JOIN workflowChecklistResponse AS wr ON wr.id = r.workflowChecklistResponseId ");
        sql.append(" LEFT JOIN itemResponseOption AS iro ON iro.itemId = it.id AND iro.checked = 1 ");
        sql.append(" WHERE r.completed = 0 ");
        sql.append(" AND r.startDate IS NOT NULL ");
        sql.append(" AND r.sync = 0 ");
        sql.append(" AND r.deletedOnApp = 0 ");
        sql.append(" AND r.softDeleted = 0 ");
        sql.append(" AND r.syncFail = 0 ");

        // A null searchKey is concatenated as the text "null" in every LIKE pattern.
        sql.append(" AND (c.name LIKE '%" + searchKey + "%' OR u.name LIKE '%" + searchKey + "%' OR " +
                "r.evaluationId LIKE '%" + searchKey + "%' OR i.response LIKE '%" + searchKey + "%' ");
        sql.append(" OR wr.name LIKE '%" + searchKey + "%' OR wr.identifier LIKE '%" + searchKey + "%'");
        sql.append(" OR wr.stepName LIKE '%" + searchKey + "%' OR p.name LIKE '%" + searchKey + "%'  ");
        sql.append(" OR iro.text LIKE '%" + searchKey + "%' ) ");

        sql.append(" GROUP BY r.id ");
        sql.append(" ORDER BY r.startDate DESC ");

        // Writes the full query text to the error log on every call.
        Log.e(">>", sql.toString());
        GenericRawResults rawResults = getDao().queryRaw(sql.toString(), getDao().getRawRowMapper());
        List<ChecklistResponse> responseList = rawResults.getResults();
        return responseList;
    }

    /**
     * Returns pending scheduled responses for one unit and checklist, filtered the same way as
     * countPendingScheduleChecklists but without the schedule-table join.
     */
    public List<ChecklistResponse> getChecklistsSchedulePending(int unityId, int checklistId) throws SQLException {
        QueryBuilder qb = getDao().queryBuilder();
        Where where = qb.where();
        Where q1 = where.eq("completed", false).and()
                .eq("schedule", true).and()
                .eq("continueOnWeb", false).and()
                .eq("deletedOnApp", false).and()
                .eq("softDeleted", false).and()
                .eq("unityId", unityId).and()
                .eq("checklistId", checklistId);

        List<ChecklistResponse> list = q1.query();

        return list;
    }

    /**
     * Clears sendEmail on every completed, non-failed, unsynced response in one statement.
     */
    public void setSendByEmailFalseChecklistsCompleted() throws SQLException {
        String sql = "UPDATE checklistresponse" +
                " SET sendEmail = 0 " +
                " WHERE completed = 1 AND syncFail = 0 AND sync = 0";

        getDao().executeRaw(sql);
    }

    /**
     * ORMLite groups the chained calls left to right, giving ((completed OR continueOnWeb) AND
     * syncFail = 0 AND not deleted AND sync = 0), ordered by newest startDate.
     */
    public List<ChecklistResponse> getChecklistsCompleted() throws SQLException {
        QueryBuilder qb = getDao().queryBuilder();
        Where where = qb.orderBy("startDate", false).where();
        Where countChecks = where.eq("completed", true).or()
                .eq("continueOnWeb", true).and()
                .eq("syncFail", false).and()
                .eq("deletedOnApp", false).and()
                .eq("softDeleted", false).and()
                .eq("sync", false);

        return countChecks.query();
    }

    /**
     * Returns failed, unsynced responses that are not deleted, newest startDate first.
     */
    public List<ChecklistResponse> getChecklistsSyncFail() throws SQLException {
        QueryBuilder qb = getDao().queryBuilder();
        Where where = qb.orderBy("startDate", false).where();
        Where countChecks = where.eq("deletedOnApp", false).and()
                .eq("softDeleted", false).and()
                .eq("syncFail", true).and()
                .eq("sync", false);

        return countChecks.query();
    }

    /**
     * Combines the five clauses into one AND group; the time window is then ANDed onto it.
     */
    public List<ChecklistResponse> getChecklistsScheduleNotStartedForTomorrow() throws SQLException {
        QueryBuilder qb = getDao().queryBuilder();
        Where where = qb.where();

        where.and(where.eq("completed", false)
                , where.eq("schedule", true)
                , where.eq("deletedOnApp", false)
                , where.eq("softDeleted", false)
                , where.isNull("startDate"));
        // Taken once so both bounds derive from the same instant.
        Calendar currentTime = Calendar.getInstance();

        where.and();
        where.ge("startScheduleDate", currentTime.getTime());
        // getTime() returned a new Date for the lower bound, so moving the calendar leaves that
        // bound at now. The window therefore runs from now to now plus two days.
        currentTime.add(Calendar.DAY_OF_MONTH, 2);
        where.and();
        where.le("startScheduleDate", currentTime.getTime());
        List<ChecklistResponse> responsesList = qb.query();
        return responsesList;
    }

    /**
     * Returns synced, successful responses with a non-zero evaluation id whose syncDate is before
     * validateSycDate.
     */
    public List<ChecklistResponse> getChecklistResponsesNotScheduleForDeleteWorker(Date validateSycDate) throws SQLException {
        QueryBuilder qb = getDao().queryBuilder();
        Where where = qb.where();
        Where q1 = where.eq("sync", true).and()
                .eq("syncSuccess", true).and()
                .isNotNull("evaluationId").and()
                .ne("evaluationId", 0).and()
                .lt("syncDate", validateSycDate);
        List<ChecklistResponse> list = q1.query();

        return list;
    }

    /**
     * Each evaluationId is parsed from text, so a null column would throw NumberFormatException.
     * The ids follow the same started filter as hasChecklistStarted, newest first.
     */
    public List<Integer> getChecklistsStartedEvaluationIds() throws SQLException {
        String sql = "SELECT evaluationId FROM checklistResponse " +
                " WHERE completed = 0 AND " +
                " startDate IS NOT NULL AND sync = 0 AND " +
                " deletedOnApp = 0 AND " +
                " softDeleted = 0 AND  syncFail = 0 " +
                " ORDER BY startDate DESC";

        RawRowMapper mapper = (columnNames, resultColumns) -> Integer.parseInt(resultColumns[0]);
        GenericRawResults rawResults = getDao().queryRaw(sql, mapper);
        List<Integer> ids = rawResults.getResults();
        return ids;
    }

    /**
     * Evaluation ids of failed, unsynced, undeleted responses, newest startDate first.
     */
    public List<Integer> getChecklistsSyncFailEvaluationIds() throws SQLException {
        String sql = "SELECT evaluationId FROM checklistResponse " +
                " WHERE deletedOnApp = 0 AND " +
                " softDeleted = 0 AND  syncFail = 1 AND sync = 0 " +
                " ORDER BY startDate DESC";

        RawRowMapper mapper = (columnNames, resultColumns) -> Integer.parseInt(resultColumns[0]);
        GenericRawResults rawResults = getDao().queryRaw(sql, mapper);
        List<Integer> ids = rawResults.getResults();
        return ids;
    }

    /**
     * Evaluation ids of concluded, unsynced responses, using the same filter as
     * hasChecklistConcluded but without the joins.
     */
    public List<Integer> getChecklistsCompletedEvaluationIds() throws SQLException {
        String sql = "SELECT evaluationId FROM checklistResponse " +
                " WHERE deletedOnApp = 0 AND " +
                " softDeleted = 0 AND " +
                " completed = 1 AND  syncFail = 0 AND sync = 0 " +
                " ORDER BY startDate DESC";

        RawRowMapper mapper = (columnNames, resultColumns) -> Integer.parseInt(resultColumns[0]);
        GenericRawResults rawResults = getDao().queryRaw(sql, mapper);
        List<Integer> ids = rawResults.getResults();
        return ids;
    }

    /**
     * Returns local row ids, not evaluation ids, of completed unsynced responses that have a
     * startDate.
     */
    public List<Integer> getChecklistsIdCompletedNoSync() throws SQLException {
        String sql = "SELECT id FROM checklistResponse " +
                " WHERE completed = 1 AND " +
                " startDate IS NOT NULL AND sync = 0 AND " +
                " deletedOnApp = 0 AND " +
                " softDeleted = 0 " +
                " ORDER BY startDate DESC";

        RawRowMapper mapper = (columnNames, resultColumns) -> Integer.parseInt(resultColumns[0]);
        GenericRawResults rawResults = getDao().queryRaw(sql, mapper);
        List<Integer> ids = rawResults.getResults();
        return ids;
    }

    /**
     * Evaluation ids of synced scheduled responses whose schedule row still has status 2 or lower.
     * The inner joins require the checklist, unit and schedule rows to exist.
     */
    public List<Integer> getEvaluationIdsOfNoUpdatedScheduleStatusFromLocal() throws SQLException {
        String sql = "SELECT cr.evaluationId FROM checklistresponse AS cr" +
                " INNER JOIN checklist AS c ON c.id = cr.checklistId" +
                " INNER JOIN unit AS u ON u.id = cr.unityId" +
                " INNER JOIN schedule AS s ON s.evaluationId = cr.evaluationId" +
                " WHERE cr.deletedOnApp = 0" +
                " AND cr.softDeleted = 0" +
                " AND cr.schedule = 1" +
                " AND cr.sync = 1" +
                " AND s.status <= 2";

        RawRowMapper mapper = (columnNames, resultColumns) -> Integer.parseInt(resultColumns[0]);
        GenericRawResults rawResults = getDao().queryRaw(sql, mapper);
        List<Integer> ids = rawResults.getResults();
        return ids;
    }

    /**
     * Returns every row with the evaluation id; getByEvaluationId returns only the first of these.
     */
    public List<ChecklistResponse> getScheduleDuplicated(int evaluationId) throws SQLException {
        QueryBuilder qb = getDao().queryBuilder();
        Where where = qb.where();
        Where q1 = where.eq("evaluationId", evaluationId);
        List<ChecklistResponse> list = q1.query();

        return list;
    }

    /**
     * queryForFirst returns null when no row has the evaluation id.
     */
    public ChecklistResponse getByEvaluationId(int evaluationId) throws SQLException {
        ChecklistResponse response;

        QueryBuilder qb = getDao().queryBuilder();
        Where where = qb.where();
        where.eq("evaluationId", evaluationId);
        response = (ChecklistResponse) where.queryForFirst();

        return response;
    }

    /**
     * Primary-key lookup; the DAO returns null for an unknown id.
     */
    public ChecklistResponse getById(int checklistResponseId) throws SQLException {
        return getDao().queryForId(checklistResponseId);
    }

    /**
     * Returns the first row with the unique code, or null when none matches.
     */
    public ChecklistResponse getByUniqueCode(String uniqueCode) throws SQLException {
        QueryBuilder qb = getDao().queryBuilder();
        Where where = qb.where();
        where.eq("uniqueCode", uniqueCode);

        return (ChecklistResponse) where.queryForFirst();
    }

    /**
     * The outer scalar max picks the latest of three aggregates: the response's start date, its
     * end date and the latest item response date, with nulls read as 0. For example, start 100,
     * end 250 and item dates 180 and 300 give 300. The implicit join only yields rows when the
     * response has item responses.
     */
    public long getLastEditDate(int checklistResponseId) throws SQLException {
        String sql = " SELECT max(  max(coalesce(checklistResponse.startDate, 0)),  max(coalesce(checklistResponse.endDate, 0)),  max(coalesce(itemresponse.date, 0))  ) AS lastEdit FROM checklistresponse, itemresponse WHERE checklistResponse.id = itemresponse.checklistResponseId  AND checklistResponse.id = " + checklistResponseId;
        return getDao().queryRawValue(sql);
    }

    /**
     * Lists synced responses that have a visible, undeleted item file with a stored name and
     * itemResponseFileId 0, one row per response. Any failure is printed and gives null, not an
     * empty list.
     */
    public List<SimpleChecklistResponse> getChecklistResponsesToRecoveryFiles() {
        List<SimpleChecklistResponse> response = null;

        try {
            RawRowMapper mapper = (columnNames, resultColumns) -> new SimpleChecklistResponse(
                    Integer.parseInt(resultColumns[0]),
                    Integer.parseInt(resultColumns[1])
            );
            String sql = "\n" +
                    "            SELECT c.id, c.evaluationId FROM checklistresponse AS c\n" +
                    "                INNER JOIN itemresponse AS r ON r.checklistResponseId = c.id\n" +
                    "                INNER JOIN itemresponsefile AS f ON f.itemResponseId = r.id\n" +
                    "            WHERE c.sync = 1\n" +
                    "                AND r.visible = 1\n" +
                    "                AND f.deleted = 0\n" +
                    "                AND f.storedName is not NULL\n" +
                    "                AND f.itemResponseFileId = 0\n" +
                    "            GROUP BY c.id\n" +
                    "        ";

            GenericRawResults rawResults = getDao().queryRaw(sql, mapper);
            response = rawResults.getResults();
            // Closing releases the underlying cursor once the rows have been copied into the list.
            rawResults.close();
        } catch (Exception e) {
            e.printStackTrace();
            response = null;
        }

        return response;
    }

    /**
     * Lists synced responses of checklists with looseActionPlan that still have undeleted
     * action-plan answers with actionPlanId 0. On failure it prints the error and returns null.
     */
    public List<SimpleChecklistResponse> getChecklistResponsesToRecoveryActionPlans() {
        List<SimpleChecklistResponse> response = null;

        try {
            // The third column is an item id. With GROUP BY r.id only one row per response
            // remains, so one of its matching items is reported.
            RawRowMapper mapper = (columnNames, resultColumns) -> new SimpleChecklistResponse(
                    Integer.parseInt(resultColumns[0]),
                    Integer.parseInt(resultColumns[1]),
                    Integer.parseInt(resultColumns[2])
            );
            String sql = "\n" +
                    "            SELECT r.id, r.evaluationId, i.id FROM checklistresponse AS r\n" +
                    "                INNER JOIN checklist AS c ON c.id = r.checklistId\n" +
                    "                INNER JOIN itemresponse AS ir ON ir.checklistResponseId = r.id\n" +
                    "                INNER JOIN item AS i ON i.id = ir.itemId\n" +
                    "                INNER JOIN actionPlanResponse AS ar ON ar.itemId = i.id AND ar.checklistResponseId = r.id\n" +
                    "            WHERE c.looseActionPlan = 1\n" +
                    "                AND r.syncSuccess = 1\n" +
                    "                AND r.deletedOnApp = 0\n" +
                    "                AND ar.actionPlanId = 0\n" +
                    "                AND ar.deleted = 0 \n" +
                    "            GROUP BY r.id\n" +
                    "        ";
            GenericRawResults rawResults = getDao().queryRaw(sql, mapper);
            response = rawResults.getResults();
            rawResults.close();
        } catch (Exception e) {
            e.printStackTrace();
            response = null;
        }

        return response;
    }

    /**
     * Returns responses deleted on the app that were started but never synced, whatever their
     * softDeleted or completed state.
     */
    public List<ChecklistResponse> getNotSynchronizedAndDeleted() throws SQLException {
        String sql = "SELECT *  FROM checklistresponse " +
                " WHERE deletedOnApp = 1 AND startDate IS NOT NULL AND sync = 0 ";

        GenericRawResults rawResults = getDao().queryRaw(sql, getDao().getRawRowMapper());
        List<ChecklistResponse> responseList = rawResults.getResults();
        return responseList;
    }

    /**
     * Records the server's evaluation id, marks that a web response arrived, and clears inSync,
     * all in one update.
     */
    public int updateChecklistResponseEvaluationId(int checklistResponseId, int evaluationId) throws SQLException {
        UpdateBuilder ufb = getDao().updateBuilder();
        ufb.where().eq("id", checklistResponseId);
        ufb.updateColumnValue("evaluationId", evaluationId);
        ufb.updateColumnValue("receivedWebResponse", true);
        ufb.updateColumnValue("inSync", false);
        int affectedRows = ufb.update();

        return affectedRows;
    }

    /**
     * Ids of undeleted, unsynced responses that are completed or continued on the web and whose
     * payloadSyncStatus is neither 1 nor 4, highest id first.
     */
    public List<Long> getChecklistReadyToSyncOnGateway() throws SQLException {
        String sql = """
            SELECT
                id
            FROM
                checklistresponse
            WHERE
                 (
                    completed = 1
                    OR continueOnWeb = 1
                 )
                 AND deletedOnApp = 0
                 AND softDeleted = 0
                 AND sync = 0
                 AND payloadSyncStatus NOT IN (1,4)
            ORDER BY
                id DESC
        """;

        // Ids are mapped to Long from the first text column of each row.
        RawRowMapper mapper = (columnNames, resultColumns) -> Long.valueOf(resultColumns[0]);
        GenericRawResults rawResults = getDao().queryRaw(sql, mapper);
        List<Long> ids = rawResults.getResults();
        return ids;
    }

    /**
     * Returns completed or web-continued, undeleted responses whose payloadSyncStatus is neither 0
     * nor 4, whatever their sync flag.
     */
    public List<ChecklistResponse> getChecklistSyncedOnGateway() throws SQLException {
        String sql = """
            SELECT
                *
            FROM
                checklistresponse
            WHERE
                 (
                    completed = 1
                    OR continueOnWeb = 1
                 )
                 AND deletedOnApp = 0
                 AND softDeleted = 0
                 AND payloadSyncStatus NOT IN (0, 4)
        """;

        GenericRawResults rawResults = getDao().queryRaw(sql, getDao().getRawRowMapper());
        List<ChecklistResponse> responseList = rawResults.getResults();
        return responseList;
    }

    /**
     * A single query returns three columns: the total count, the synced count and the total size
     * of the response's media. Only the item-file subqueries filter on deleted.
     */
    public MediaValidator.MediaStats getMediaStats(long checklistResponseId) throws SQLException {
        String checklistId = String.valueOf(checklistResponseId);

        String sql = """
            SELECT
                -- Total de midias
                (SELECT COUNT(*) FROM itemresponsefile irf
                    JOIN itemresponse ir ON ir.id = irf.itemResponseId
                    WHERE ir.checklistResponseId = ? AND irf.deleted = 0)
                +
                (SELECT COUNT(*) FROM actionfile af
                    JOIN actions a ON a.id = af.actionId
                    WHERE a.checklistResponseId = ?)
                +
                (SELECT COUNT(*) FROM signresponse sr
                    WHERE sr.checklistResponseId = ?)
                +
                (SELECT COUNT(*) FROM taskfile tf
                    JOIN task t ON t.id = tf.taskId
                    WHERE t.checklistResponseId = ?)
            AS total_count,
                -- Midias sincronizadas
                (SELECT COUNT(*) FROM itemresponsefile irf
                    JOIN itemresponse ir ON ir.id = irf.itemResponseId
                    WHERE ir.checklistResponseId = ? AND irf.syncs3 = 1 AND irf.deleted = 0)
                +
                (SELECT COUNT(*) FROM actionfile af
                    JOIN actions a ON a.id = af.actionId
                    WHERE a.checklistResponseId = ? AND af.syncS3 = 1)
                +
                (SELECT COUNT(*) FROM signresponse sr
                    WHERE sr.checklistResponseId = ? AND sr.syncS3 = 1)
                +
                (SELECT COUNT(*) FROM taskfile tf
                    JOIN task t ON t.id = tf.taskId
                    WHERE t.checklistResponseId = ? AND tf.syncS3 = 1)
            AS synced_count,
                -- Tamanho total
                COALESCE((SELECT SUM(COALESCE(irf.size, 0)) FROM itemresponsefile irf
                    JOIN itemresponse ir ON ir.id = irf.itemResponseId
                    WHERE ir.checklistResponseId = ? AND irf.deleted = 0), 0)
                +
                COALESCE((SELECT SUM(COALESCE(af.fileSize, 0)) FROM actionfile af
                    JOIN actions a ON a.id = af.actionId
                    WHERE a.checklistResponseId = ?), 0)
                +
                COALESCE((SELECT SUM(COALESCE(tf.fileSize, 0)) FROM taskfile tf
                    JOIN task t ON t.id = tf.taskId
                    WHERE t.checklistResponseId = ?), 0)
            AS total_size
        """;

        // Eleven values, matching the ? marks in order: four for the total count, four for the
        // synced count and three for the size, which has no signature term.
        String[] params = {
                checklistId, checklistId, checklistId, checklistId,
                checklistId, checklistId, checklistId, checklistId,
                checklistId, checklistId, checklistId
        };

        GenericRawResults<String[]> rawResults = getDao().queryRaw(sql, params);
        String[] result = rawResults.getFirstResult();

        // Guards against a missing or short result row by returning all-zero stats.
        if (result == null || result.length < 3) {
            return new MediaValidator.MediaStats(0, 0, 0, 0L);
        }

        int totalCount = Integer.parseInt(result[0]);
        int syncedCount = Integer.parseInt(result[1]);
        long totalSize = Long.parseLong(result[2]);

        // The pending count is derived rather than queried. For example, a total of 5 with 3
        // synced gives 2 pending.
        return new MediaValidator.MediaStats(totalCount, syncedCount, totalCount - syncedCount, totalSize);
    }
}
