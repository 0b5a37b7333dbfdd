/*
 * Counts, lists, soft-deletes, restores and records sync results for SignResponse rows of a
 * checklist response. A row has itemId 0 at checklist level, or the id of one item. Several raw
 * queries share one LEFT JOIN to itemresponse that drops item-bound rows whose item response is
 * not visible. Most reads also skip rows flagged deleted. Deletion is normally soft: deleted,
 * deletedSync and deletedDate are set, and deletedSync lets pending deletions be found later.
 */
package br.com.rz2.checklistfacil.repository.local;

import android.content.Context;

import br.com.rz2.checklistfacil.application.MyApplication;
import br.com.rz2.checklistfacil.entity.SignResponse;

import java.sql.SQLException;
import java.util.Date;
import java.util.List;

import com.j256.ormlite.dao.Dao;

import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.UpdateBuilder;
import com.j256.ormlite.stmt.Where;

public class SignResponseLocalRepository extends LocalRepository {

    /**
     * Set once by either constructor and used by every query and update.
     */
    private Dao<SignResponse, Integer> dao;

    public SignResponseLocalRepository() throws SQLException {
        super(MyApplication.getAppContext());

        this.dao = getDatabase().getDao(SignResponse.class);
    }

    public SignResponseLocalRepository(Context context) throws SQLException {
        super(context);

        this.dao = getDatabase().getDao(SignResponse.class);
    }

    /**
     * Counts rows whose file is not yet synced (hasSyncFile 0), not missing and not deleted, under
     * the visibility rule.
     */
    public int countAllFilesByChecklistResponseIdNotSync(int checklistResponseId) throws SQLException {
        // Rows with itemId 0 find no itemresponse match and get null join columns, so the OR lets
        // them through. Item-bound rows need a matching item response with visible = 1.
        // queryRawValue returns a long, which is cast to int.
        String rawQuery = "SELECT count(*) FROM signresponse" +
                " LEFT JOIN itemresponse ON" +
                " itemresponse.item_id = signresponse.itemId AND itemresponse.checklistResponseId = signresponse.checklistResponseId" +
                " WHERE signresponse.checklistResponseId = " + checklistResponseId +
                " AND ((signresponse.itemId > 0 and itemresponse.visible = 1) OR signresponse.itemId = 0)" +
                " AND signresponse.hasSyncFile = 0 AND signresponse.file_missing = 0 AND signresponse.deleted = 0";

        return (int) getDao().queryRawValue(rawQuery);
    }

    /**
     * Counts missing-file rows that are not deleted, whatever their itemId or item visibility.
     */
    public long countAllFilesByChecklistResponseWithFileMissing(int checklistResponseId) throws SQLException {
        return getDao()
                .queryBuilder()
                    .where()
                        .eq("checklistResponseId", checklistResponseId)
                    .and()
                        .eq("file_missing", true)
                    .and()
                        .eq("deleted", false)
                    .countOf();
    }

    /**
     * Counts only checklist-level rows (itemId 0) that are not deleted.
     */
    public int countAllFilesForChecklistResponseId(int checklistResponseId) throws SQLException {
        return (int) getDao()
                .queryBuilder()
                    .where()
                        .eq("checklistResponseId", checklistResponseId)
                    .and()
                        .eq("itemId", 0)
                    .and()
                        .eq("deleted", false)
                    .countOf();
    }

    /**
     * Runs the same query as the not-synced count minus its sync and missing-file filters. For the
     * same id it therefore never returns less than that count.
     */
    public int countAllToSyncByChecklistResponseIdAndItemVisible(int checklistResponseId) throws SQLException {
        String rawQuery = "SELECT count(*) FROM signresponse" +
                " LEFT JOIN itemresponse ON" +
                " itemresponse.item_id = signresponse.itemId AND itemresponse.checklistResponseId = signresponse.checklistResponseId" +
                " WHERE signresponse.checklistResponseId = " + checklistResponseId +
                " AND ((signresponse.itemId > 0 and itemresponse.visible = 1) OR signresponse.itemId = 0)" +
                " AND signresponse.deleted = 0";

        return (int) getDao().queryRawValue(rawQuery);
    }

    public long countSignResponsesByChecklistResponseIdAndItemId(int checklistResponseId, int itemId) throws SQLException {
        // ORMLite groups chained conditions left to right, so the three ne tests form one OR group
        // that the later eq tests must also satisfy. A "<>" comparison never matches NULL, so a
        // row whose three columns are all null is not counted.
        Where<SignResponse, Integer> composer = getDao().queryBuilder().where();
        composer.ne("signPath", "").or().ne("job", "").or().ne("name", "");
        composer.and();

        composer.eq("checklistResponseId", checklistResponseId)
                .and()
                .eq("itemId", itemId)
                .and()
                .eq("deleted", false);

        return composer.countOf();
    }

    public void create(SignResponse signResponse) throws SQLException {
        getDao().create(signResponse);
    }

    public int deleteHardSignResponsesByChecklistResponseId(int checklistResponseId) throws SQLException {
        // Removes the rows physically, unlike the soft delete below, and returns how many were
        // removed.
        DeleteBuilder<SignResponse, Integer> deleteBuilder = dao.deleteBuilder();
        deleteBuilder.where().eq("checklistResponseId", checklistResponseId);
        return deleteBuilder.delete();
    }

    public int deleteSignResponseBySignId(int signResponseId) throws SQLException {
        // Soft delete: the row stays in the table. Setting deletedSync to false lets
        // getSignResponsesDeletedNotDeletedSync return it when its signId is nonzero. The result
        // is 0 when no row has the id.
        UpdateBuilder<SignResponse, Integer> updateBuilder = getDao().updateBuilder();
        updateBuilder.where().eq("id", signResponseId);
        updateBuilder.updateColumnValue("deleted", true);
        updateBuilder.updateColumnValue("deletedSync", false);
        updateBuilder.updateColumnValue("deletedDate", new Date());

        return updateBuilder.update();
    }

    public List<SignResponse> findAllByChecklistResponseIdAndItemId(int checklistResponseId, int itemId) throws SQLException {
        // Returns the non-deleted rows of one item, or the checklist-level rows when itemId is 0.
        return getDao()
                .queryBuilder()
                .where()
                    .eq("checklistResponseId", checklistResponseId)
                .and()
                    .eq("itemId", itemId)
                .and()
                    .eq("deleted", false)
                .query();
    }

    public List<SignResponse> findAllByChecklistResponseIdSyncedToS3(int checklistResponseId) throws SQLException {
        // Returns non-deleted rows with syncS3 = 1, under the same visibility rule as the counts.
        String rawQuery = "SELECT signresponse.* FROM signresponse" +
                " LEFT JOIN itemresponse ON" +
                " itemresponse.item_id = signresponse.itemId AND itemresponse.checklistResponseId = signresponse.checklistResponseId" +
                " WHERE signresponse.checklistResponseId = " + checklistResponseId +
                " AND ((signresponse.itemId > 0 and itemresponse.visible = 1) OR signresponse.itemId = 0)" +
                " AND signresponse.syncS3 = 1" +
                " AND signresponse.deleted = 0";

        return getDao().queryRaw(rawQuery, getDao().getRawRowMapper()).getResults();
    }

    public List<SignResponse> findAllFilesNotSyncedS3ByChecklistResponseIdItems(int checklistResponseId) throws SQLException {
        // A row is pending when syncS3 is 0 or storedName is null, so a row flagged as synced
        // without a stored name is returned again. Rows must also have a signPath and a file that
        // is not missing.
        String rawQuery = "SELECT signresponse.* FROM signresponse" +
                " LEFT JOIN itemresponse ON" +
                " itemresponse.item_id = signresponse.itemId AND itemresponse.checklistResponseId = signresponse.checklistResponseId" +
                " WHERE signresponse.checklistResponseId = " + checklistResponseId +
                " AND ((signresponse.itemId > 0 and itemresponse.visible = 1) OR signresponse.itemId = 0)" +
                " AND (signresponse.syncS3 = 0 OR signresponse.storedName IS NULL)" +
                " AND signresponse.file_missing = 0" +
                " AND signresponse.signPath is not NULL " +
                " AND signresponse.deleted = 0";


        return getDao().queryRaw(rawQuery, getDao().getRawRowMapper()).getResults();
    }

    public Dao<SignResponse, Integer> getDao() {
        return dao;
    }

    /**
     * The id is bound to the ? placeholder, and queryRaw yields each row as an array of column
     * strings. A SQLException is swallowed, so null means either no matching row or a failed
     * query.
     */
    public String getEvaluationUuidBySignResponseId(int signresponse_id) {
        String sql =
                "SELECT\n" +
                "    checklistresponse.uuid\n" +
                "FROM\n" +
                "    signresponse\n" +
                "    INNER JOIN checklistresponse\n" +
                "        ON checklistresponse.id = signresponse.checklistResponseId\n" +
                "WHERE\n" +
                "    signresponse.id = ?\n" +
                "LIMIT 1\n";

        try {
            String[] uuid = getDao()
                .queryRaw(sql, String.valueOf(signresponse_id))
                .getFirstResult();

            return uuid == null ? null : uuid[0];
        } catch (SQLException e) {
            return null;
        }
    }

    /**
     * Uses the same pattern as the uuid lookup, with the single column parsed to an Integer; a
     * SQLException again gives null.
     */
    public Integer getItemIdBySignResponseId(int signresponse_id) {
        String sql =
            "SELECT\n" +
            "    signresponse.itemId\n" +
            "FROM\n" +
            "    signresponse\n" +
            "WHERE\n" +
            "    signresponse.id = ?\n" +
            "LIMIT 1\n";

        try {
            String[] itemId = getDao()
                .queryRaw(sql, String.valueOf(signresponse_id))
                .getFirstResult();

            return itemId == null ? null : Integer.parseInt(itemId[0]);
        } catch (SQLException e) {
            return null;
        }
    }

    /**
     * Spans all checklist responses, but only those still on the app (deletedOnApp 0) and not yet
     * synced. The item visibility rule is not applied here.
     */
    public List<SignResponse> getSignFilesToSyncS3() throws SQLException {
        String rawQuery = " SELECT sr.* FROM signresponse sr\n" +
                " JOIN checklistresponse cr ON sr.checklistResponseId = cr.id\n" +
                " WHERE cr.deletedOnApp = 0 AND cr.sync = 0 AND sr.syncS3 = 0 AND sr.deleted = 0\n";

        return getDao().queryRaw(rawQuery, getDao().getRawRowMapper()).getResults();
    }

    public SignResponse getSignResponseById(int signId) throws SQLException {
        // getFirstResult returns null when no row has the id.
        String sql = "SELECT s.* FROM signresponse as s " +
                " WHERE s.id = " + signId;

        return getDao().queryRaw(sql, getDao().getRawRowMapper()).getFirstResult();
    }

    public List<SignResponse> getSignResponsesDeletedNotDeletedSync(int checklistResponseId) throws SQLException {
        // Returns soft-deleted rows with a nonzero signId whose deletion is not yet marked as
        // synced. These are the rows that deleteSignResponseBySignId leaves behind.
        return getDao()
                .queryBuilder()
                    .where()
                        .eq("checklistResponseId", checklistResponseId)
                    .and()
                        .ne("signId", 0)
                    .and()
                        .eq("deleted", true)
                    .and()
                        .eq("deletedSync", false)
                    .query();
    }

    public int recoveryDeletedSignResponseByChecklistResponseId(int checklistResponseId) throws SQLException {
        // Clears deleted and deletedDate on every row of the checklist response, including rows
        // that were never deleted. deletedSync is left as it was.
        UpdateBuilder<SignResponse, Integer> updateBuilder = getDao().updateBuilder();
        updateBuilder.where().eq("checklistResponseId", checklistResponseId);
        updateBuilder.updateColumnValue("deleted", false);
        updateBuilder.updateColumnValue("deletedDate", null);

        return updateBuilder.update();
    }

    public void update(SignResponse signResponse) throws SQLException {
        // Writes all the entity's fields to the row with its id.
        getDao().update(signResponse);
    }

    public int updateSignResponseDeletedSync(int signResponseId, boolean deletedSync) throws SQLException {
        // Changes only deletedSync and returns the number of rows updated.
        UpdateBuilder<SignResponse, Integer> updateBuilder = getDao().updateBuilder();
        updateBuilder.where().eq("id", signResponseId);
        updateBuilder.updateColumnValue("deletedSync", deletedSync);

        return updateBuilder.update();
    }

    public int updateSyncedSignature(
            int signId,
            String storedName,
            boolean synced,
            String fieldExtra
    ) throws SQLException {
        // hasSync and syncS3 both receive the same value, so passing false clears both. storedName
        // and fieldExtra are overwritten with the given values. Returns the number of rows
        // updated.
        UpdateBuilder<SignResponse, Integer> updateBuilder = getDao().updateBuilder();
        updateBuilder.where().eq("id", signId);
        updateBuilder.updateColumnValue("storedName", storedName);
        updateBuilder.updateColumnValue("hasSync", synced);
        updateBuilder.updateColumnValue("syncS3", synced);
        updateBuilder.updateColumnValue("fieldExtra", fieldExtra);

        return updateBuilder.update();
    }
}
