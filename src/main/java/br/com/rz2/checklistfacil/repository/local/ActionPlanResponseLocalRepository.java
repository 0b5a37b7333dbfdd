/*
 * Builds ORMLite queries over ActionPlanResponse rows through one Dao. Four private Where builders
 * nest: ofResponse limits to one checklist response and not deleted rows, and ofItems,
 * ofCategories and ofChecklistResponse narrow that by the itemId and categoryId values. Public
 * lookups and counts chain extra equality tests onto those builders. The soft delete, restore and
 * sync-flag methods use UpdateBuilder on single columns, and only the hard delete uses
 * DeleteBuilder. getPendingActionPlansForGatewaySync works on its own, across all checklist
 * responses.
 */
package br.com.rz2.checklistfacil.repository.local;

import android.content.Context;

import br.com.rz2.checklistfacil.application.MyApplication;
import br.com.rz2.checklistfacil.entity.ActionPlanResponse;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.UpdateBuilder;
import com.j256.ormlite.stmt.Where;

import java.sql.SQLException;
import java.util.Date;
import java.util.List;

/**
 * Local store of the action plans filled in a checklist response. A plan belongs to an item when
 * itemId is set, to a category when only categoryId is set, and to the whole checklist response
 * when neither is. Deleting marks the row (deleted, deletedDate) until the deletion is synced;
 * only the hard delete removes rows.
 */
public class ActionPlanResponseLocalRepository extends LocalRepository {

    /**
     * Every query and update in this class goes through this Dao, taken from the database that
     * LocalRepository provides.
     */
    private final Dao<ActionPlanResponse, Integer> dao;

    public ActionPlanResponseLocalRepository() throws SQLException {
        // Uses the application context, so callers without a Context still reach the same
        // database.
        this(MyApplication.getAppContext());
    }

    public ActionPlanResponseLocalRepository(Context context) throws SQLException {
        super(context);
        // An SQLException from getDao escapes the constructor, and no instance is created.
        dao = getDatabase().getDao(ActionPlanResponse.class);
    }

    public Dao<ActionPlanResponse, Integer> getDao() {
        return dao;
    }

    /**
     * Not deleted plans of the checklist response.
     */
    private Where<ActionPlanResponse, Integer> ofResponse(int checklistResponseId) throws SQLException {
        // dao.queryBuilder() gives a new builder on each call, so conditions chained by one caller
        // do not leak into another query.
        return dao.queryBuilder().where()
                .eq("checklistResponseId", checklistResponseId).and()
                .eq("deleted", false);
    }

    private Where<ActionPlanResponse, Integer> ofItems(int checklistResponseId) throws SQLException {
        // Item plans have a positive itemId; for example, itemId 12 matches, while 0 falls through
        // to the category or checklist level.
        return ofResponse(checklistResponseId).and().gt("itemId", 0);
    }

    private Where<ActionPlanResponse, Integer> ofCategories(int checklistResponseId) throws SQLException {
        // Example: itemId 0 with categoryId 5 is a category plan, while itemId 0 with categoryId 0
        // is excluded here and matched by ofChecklistResponse.
        return ofResponse(checklistResponseId).and().eq("itemId", 0).and().gt("categoryId", 0);
    }

    private Where<ActionPlanResponse, Integer> ofChecklistResponse(int checklistResponseId) throws SQLException {
        // Both ids are 0, which is the checklist-level case.
        return ofResponse(checklistResponseId).and().eq("itemId", 0).and().eq("categoryId", 0);
    }

    public ActionPlanResponse getOneByCategoryAndItem(int id) throws SQLException {
        // Only the primary key is used, despite the method name. ORMLite returns null when no row
        // has that id.
        return dao.queryForId(id);
    }

    public List<ActionPlanResponse> getActionPlanResponsesByChecklistResponseId(int checklistResponseId) throws SQLException {
        // Item and category plans are excluded; only rows with both ids at 0 are returned.
        return ofChecklistResponse(checklistResponseId).query();
    }

    public List<ActionPlanResponse> getAllByCategoryAndItem(int categoryId, int itemId, int checklistResponseId) throws SQLException {
        // Both ids must match exactly. For example, itemId 0 with a categoryId returns the
        // category's own plans, and 0 with 0 returns the checklist-level ones.
        return ofResponse(checklistResponseId).and()
                .eq("categoryId", categoryId).and()
                .eq("itemId", itemId)
                .query();
    }

    public List<ActionPlanResponse> getAllByCategoryAndItemNotEdited(int checklistResponseId, int categoryId, int itemId) throws SQLException {
        // Adds edited = false to the same filter as getAllByCategoryAndItem, which has its
        // arguments in a different order.
        return ofResponse(checklistResponseId).and()
                .eq("categoryId", categoryId).and()
                .eq("itemId", itemId).and()
                .eq("edited", false)
                .query();
    }

    /**
     * Plans of the category itself, not of its items.
     */
    public List<ActionPlanResponse> getAllByCategoryNotInItem(int checklistResponseId, int categoryId) throws SQLException {
        // Unlike ofCategories, categoryId is not required to be positive, so passing 0 returns the
        // checklist-level plans.
        return ofResponse(checklistResponseId).and()
                .eq("categoryId", categoryId).and()
                .eq("itemId", 0)
                .query();
    }

    /**
     * The first plan of the item in the checklist response, or null.
     */
    public ActionPlanResponse getAllByItem(int itemId, int checklistResponseId) throws SQLException {
        // The category is not checked, and with no orderBy, which matching row counts as first is
        // left to the database.
        return ofResponse(checklistResponseId).and().eq("itemId", itemId).queryForFirst();
    }

    public List<ActionPlanResponse> getAllItemsActionsPlansResponsesOnChecklist(int checklistResponseId) throws SQLException {
        return ofItems(checklistResponseId).query();
    }

    public List<ActionPlanResponse> getCategoryActionPlanResponseByChecklistResponse(int checklistResponseId) throws SQLException {
        return ofCategories(checklistResponseId).query();
    }

    /**
     * The first plan of the whole checklist response, or null.
     */
    public ActionPlanResponse getFirtsByChecklistResponseId(int checklistResponseId) throws SQLException {
        return ofChecklistResponse(checklistResponseId).queryForFirst();
    }

    public long countActionPlanResponsesByChecklistResponseId(int checklistResponseId) throws SQLException {
        // Counts not deleted plans at every level: item, category and checklist.
        return ofResponse(checklistResponseId).countOf();
    }

    public long countActionPlanResponsesByCategoryAndItem(int categoryId, int itemId, int checklistResponseId) throws SQLException {
        return ofResponse(checklistResponseId).and()
                .eq("categoryId", categoryId).and()
                .eq("itemId", itemId)
                .countOf();
    }

    public long countActionPlanResponsesByItem(int itemId, int checklistResponseId) throws SQLException {
        // Only itemId is tested, so an item plan counts whatever its categoryId is.
        return ofResponse(checklistResponseId).and().eq("itemId", itemId).countOf();
    }

    public int countAllItemsActionsPlansResponsesFromLocalRepository(int checklistResponseId) throws SQLException {
        // countOf returns a long, which is narrowed to int here.
        return (int) ofItems(checklistResponseId).countOf();
    }

    public int countAllItemsActionsPlansResponsesFromLocalRepositorySynced(int checklistResponseId) throws SQLException {
        // The synced subset of countAllItemsActionsPlansResponsesFromLocalRepository, so the
        // difference between the two is the number of item plans still to send.
        return (int) ofItems(checklistResponseId).and().eq("hasSync", true).countOf();
    }

    public int countCategoryActionPlanResponsesFromLocalRepository(int checklistResponseId) throws SQLException {
        return (int) ofCategories(checklistResponseId).countOf();
    }

    public int countCategoryActionPlanResponsesFromLocalRepositorySynced(int checklistResponseId) throws SQLException {
        return (int) ofCategories(checklistResponseId).and().eq("hasSync", true).countOf();
    }

    public int countActionPlanResponsesFromLocalRepositoryByChecklistResponseId(int checklistResponseId) throws SQLException {
        return (int) ofChecklistResponse(checklistResponseId).countOf();
    }

    public long countActionPlanResponsesFromLocalRepositoryByChecklistResponseIdSynced(int checklistResponseId) throws SQLException {
        return ofChecklistResponse(checklistResponseId).and().eq("hasSync", true).countOf();
    }

    /**
     * Whether a plan of the checklist response is still waiting to be sent.
     */
    public boolean hasPendingSyncActionPlanResponses(int checklistResponseId) throws SQLException {
        // Built on ofResponse, so deleted plans never count as pending here, even when their
        // deletion is unsynced.
        return ofResponse(checklistResponseId).and().eq("hasSync", false).countOf() > 0;
    }

    /**
     * Plans deleted on the device whose deletion has not reached the server yet.
     */
    public List<ActionPlanResponse> getActionPlansDeletedNotDeletedSync(int checklistResponseId) throws SQLException {
        // Does not use ofResponse, because that helper excludes the deleted rows this query needs.
        return dao.queryBuilder().where()
                .eq("checklistResponseId", checklistResponseId).and()
                .eq("deleted", true).and()
                .eq("deletedSync", false)
                .query();
    }

    public int deleteActionPlanResponseById(int id) throws SQLException {
        UpdateBuilder<ActionPlanResponse, Integer> updateBuilder = dao.updateBuilder();
        updateBuilder.where().eq("id", id);
        updateBuilder.updateColumnValue("deleted", true);
        updateBuilder.updateColumnValue("deletedSync", false);
        updateBuilder.updateColumnValue("deletedDate", new Date());
        // Returns the number of rows changed, which is 0 when no row has the id. Setting
        // deletedSync to false makes the row show up in getActionPlansDeletedNotDeletedSync.
        return updateBuilder.update();
    }

    public int deleteActionPlanResponseByChecklistResponseId(int checklistResponseId) throws SQLException {
        UpdateBuilder<ActionPlanResponse, Integer> updateBuilder = dao.updateBuilder();
        updateBuilder.where().eq("checklistResponseId", checklistResponseId);
        updateBuilder.updateColumnValue("deleted", true);
        updateBuilder.updateColumnValue("deletedSync", false);
        updateBuilder.updateColumnValue("deletedDate", new Date());
        // Matches every plan of the response, including ones already deleted, whose deletedDate is
        // overwritten with the current time.
        return updateBuilder.update();
    }

    public int deleteHardActionPlanResponsesByChecklistResponseId(int checklistResponseId) throws SQLException {
        DeleteBuilder<ActionPlanResponse, Integer> deleteBuilder = dao.deleteBuilder();
        deleteBuilder.where().eq("checklistResponseId", checklistResponseId);
        // Removes rows whatever their deleted or sync flags are, and returns the number removed.
        return deleteBuilder.delete();
    }

    /**
     * Undoes the deletion of the checklist response's plans when it leaves the trash.
     */
    public int recoveryDeletedActionPLanByChecklistResponseId(int checklistResponseId) throws SQLException {
        UpdateBuilder<ActionPlanResponse, Integer> updateBuilder = dao.updateBuilder();
        updateBuilder.where().eq("checklistResponseId", checklistResponseId);
        updateBuilder.updateColumnValue("deleted", false);
        updateBuilder.updateColumnValue("deletedDate", null);
        // Only deleted and deletedDate change, and the other sync columns keep their values.
        return updateBuilder.update();
    }

    public int updateActionPlanResponseDeletedSync(int id, boolean deletedSync) throws SQLException {
        UpdateBuilder<ActionPlanResponse, Integer> updateBuilder = dao.updateBuilder();
        updateBuilder.where().eq("id", id);
        updateBuilder.updateColumnValue("deletedSync", deletedSync);
        // Returns the number of rows changed.
        return updateBuilder.update();
    }

    public int updateActionPlanResponseResultId(int id, long resultId) throws SQLException {
        UpdateBuilder<ActionPlanResponse, Integer> updateBuilder = dao.updateBuilder();
        updateBuilder.where().eq("id", id);
        updateBuilder.updateColumnValue("resultId", resultId);
        return updateBuilder.update();
    }

    /**
     * Plans the gateway still has to receive: not yet synced ones, and deleted ones whose deletion
     * has not reached a plan the server already holds.
     */
    public List<ActionPlanResponse> getPendingActionPlansForGatewaySync() throws SQLException {
        // One Where serves every clause. The nested and() and or() calls combine the clauses
        // already built into a single condition.
        Where<ActionPlanResponse, Integer> where = dao.queryBuilder().where();
        where.or(
                where.and(where.eq("hasSync", false), where.eq("deleted", false)),
                where.and(where.eq("deleted", true), where.eq("deletedSync", false), where.gt("actionPlanRemoteId", 0)));
        // Example: deleted true, deletedSync false and actionPlanRemoteId 0 matches neither
        // branch, and no checklistResponseId filter applies.
        return where.query();
    }

    /**
     * Stores the ids the gateway gave a plan created while the checklist is still being applied,
     * and marks it synced.
     */
    public int updateSyncActionPlanWhileApplying(int id, long resultId, long actionPlanRemoteId) throws SQLException {
        UpdateBuilder<ActionPlanResponse, Integer> updateBuilder = dao.updateBuilder();
        updateBuilder.where().eq("id", id);
        updateBuilder.updateColumnValue("resultId", resultId);
        updateBuilder.updateColumnValue("actionPlanRemoteId", actionPlanRemoteId);
        updateBuilder.updateColumnValue("hasSync", true);
        // The deleted columns are left unchanged.
        return updateBuilder.update();
    }
}
