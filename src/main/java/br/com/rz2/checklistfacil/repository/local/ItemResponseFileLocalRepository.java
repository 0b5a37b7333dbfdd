/*
 * Reads and writes item response attachment rows in the local SQLite database through one ORMLite
 * DAO. It mixes query builders with raw SQL that joins itemresponse, checklistresponse and item.
 * Deletion is mostly soft: rows get deleted = true plus bookkeeping columns, and many queries
 * filter on deleted = 0, while deleteHardItemResponseFilesByChecklistResponseId removes rows
 * outright. Upload state lives in syncS3, storedName, s3Url and itemResponseFileId, read by the
 * sync queries and written by updateItemResponseFileSyncedToS3. Recovery state lives in recovery
 * and recoveryDate, set by updateItemResponseFileRecovered and read by the evaluation-based
 * recovery query.
 */
package br.com.rz2.checklistfacil.repository.local;

import android.content.Context;

import br.com.rz2.checklistfacil.application.MyApplication;
import br.com.rz2.checklistfacil.businessLogic.UpdateItemResponseWaitingValidation;
import br.com.rz2.checklistfacil.entity.ItemResponse;
import br.com.rz2.checklistfacil.entity.ItemResponseFile;

import java.sql.SQLException;
import java.util.Date;
import java.util.List;

import com.j256.ormlite.dao.Dao;

import com.j256.ormlite.stmt.Where;
import com.j256.ormlite.stmt.UpdateBuilder;
import com.j256.ormlite.stmt.QueryBuilder;

public class ItemResponseFileLocalRepository extends LocalRepository {

	/**
	 * Field initializers run after the LocalRepository constructor has stored the context, so
	 * getDatabase() can build the shared helper here; a failure surfaces as the SQLException both
	 * constructors declare.
	 */
	private Dao<ItemResponseFile, Integer> dao = getDatabase().getDao(ItemResponseFile.class);
	
	/**
	 * Lists the live files of every checklist response of an evaluation that are not yet
	 * recovered, oldest createdDate first. Once updateItemResponseFileRecovered sets recovery =
	 * true, a file drops out of this list. A null evaluationId is concatenated as the text null,
	 * and "= null" matches no row in SQL.
	 */
	public List<ItemResponseFile> getItemResponseFilesToRecovery(Long evaluationId) throws  SQLException {
		String query = "SELECT irf.* FROM itemresponsefile irf "
			+ "INNER JOIN itemresponse ir ON irf.itemResponseId = ir.id "
			+ "INNER JOIN checklistresponse cr ON cr.id = ir.checklistResponseId "
			+ "WHERE cr.evaluationId = " + evaluationId + " "
			+ "AND irf.deleted = 0 AND irf.recovery = 0 "
			+ "ORDER BY irf.createdDate";
		return this.getDao().queryRaw(query, this.getDao().getRawRowMapper()).getResults();
	}
	
	public ItemResponseFileLocalRepository() throws SQLException {
		super( MyApplication.getAppContext());
	}
	
	public ItemResponseFileLocalRepository(Context context) throws SQLException {
		super(context);
	}
	
	/**
	 * Lists files of one checklist response that is already synced (sync = 1), on visible item
	 * responses, with a storedName and itemResponseFileId still 0. Any exception is printed and
	 * null is returned, so callers must check for null as well as for an empty list.
	 */
	public List<ItemResponseFile> getItemResponseFilesToRecovery(int checklistResponseId){
		String query = String.format(
				"\n" +
				"            SELECT f.* FROM itemresponsefile AS f\n" +
				"                INNER JOIN itemresponse AS r ON r.id = f.itemResponseId\n" +
				"                INNER JOIN checklistresponse AS c ON c.id = r.checklistResponseId\n" +
				"            WHERE c.id = %s \n" +
				"                AND c.sync = 1\n" +
				"                AND r.visible = 1\n" +
				"                AND f.deleted = 0\n" +
				"                AND f.storedName is not NULL\n" +
				"                AND f.itemResponseFileId = 0\n" +
				"        ",
				checklistResponseId
		);
		try {
			return this.getDao().queryRaw(query, this.getDao().getRawRowMapper()).getResults();
		} catch (Exception Exception) {
			Exception.printStackTrace();
		}
		return null;
	}
	
	/**
	 * Soft-deletes every file of the item response in one UPDATE. Unlike
	 * deleteItemResponseFileById it leaves deletedDate, deletedSync and isWorkflowDeleted
	 * untouched.
	 */
	public void clearAllAttachedMedia(int itemResponseId) throws SQLException{
		UpdateBuilder<ItemResponseFile, Integer> updateItemResponseFileById = this.getDao().updateBuilder();
		updateItemResponseFileById.where().eq("itemResponseId", itemResponseId);
		updateItemResponseFileById.updateColumnValue("deleted", true);
		updateItemResponseFileById.update();
	}
	
	/**
	 * Counts live files on visible item responses of the checklist response; queryRawValue returns
	 * the single COUNT(*) value.
	 */
	public long countAllItemResponseFilesByChecklistResponseId(int checklistResponseId) throws SQLException{
		return this.getDao().queryRawValue(""
				+ "SELECT COUNT(*) "
				+ "FROM itemResponseFile "
				+ " INNER JOIN itemresponse ON itemResponse.id = itemResponseFile.itemResponseId "
				+ " WHERE itemResponse.checklistResponseId = " + checklistResponseId
				+ " AND itemResponse.visible = 1"
				+ " AND deleted = 0");
	}
	
	/**
	 * Counts live files flagged file_missing; unlike the previous count it does not filter on
	 * itemResponse.visible.
	 */
	public long countAllItemResponseFilesByChecklistResponseIdFileMissing(int checklistResponseId) throws SQLException{
		return this.getDao().queryRawValue(""
				+ "SELECT COUNT(*) "
				+ "FROM itemResponseFile "
				+ " INNER JOIN itemresponse ON itemResponse.id = itemResponseFile.itemResponseId "
				+ " WHERE itemResponse.checklistResponseId = " + checklistResponseId
				+ " AND file_missing = 1"
				+ " AND deleted = 0");
	}
	
	/**
	 * Same count as above for a single item response, narrowed to int.
	 */
	public int countAllItemsResponseFilesFromLocalRepositoryByItemResponseId(int itemResponseId) throws SQLException{
		return (int) this.getDao().queryRawValue("SELECT COUNT(*) FROM itemResponseFile " + 
				" INNER JOIN itemresponse ON itemResponse.id = itemResponseFile.itemResponseId " + 
				" WHERE itemResponse.id = " + itemResponseId + " "+
				" AND itemResponse.visible = 1 "+
				" AND deleted = 0");
	}
	
	/**
	 * Matches on localFile for the item response and counts deleted rows too, since there is no
	 * deleted filter.
	 */
	public long countItemResponseFileByItemResponseIdAndPath(int itemResponseId, String path) throws SQLException{
		return this.getDao().queryBuilder()
				.where().eq("itemResponseId", itemResponseId)
				.and().eq("localFile", path)
				.countOf();
		
	}
	
	public long countItemResponseFilesByItemResponseId(int itemResponseId) throws SQLException{
		return this.getDao().queryBuilder()
				.where().eq("itemResponseId", itemResponseId)
				.and().eq("deleted", false)
				.countOf();
	}
	
	/**
	 * Counts files still waiting for S3 upload: linked through itemResponse_id, no server id yet
	 * (itemResponseFileId 0), present on disk, not synced and not deleted. The orderBy does not
	 * change a count.
	 */
	public int countItemResponseFilesByItemResponseIdNotSyncUrlAndSyncS3(int itemResponseId) throws SQLException {
		Where<ItemResponseFile, Integer> query = this.getDao()
			.queryBuilder().orderBy("size", false).where()
				.eq("itemResponseId",itemResponseId).and()
				.isNotNull("itemResponse_id").and()
				.eq("itemResponseFileId", 0).and()
				.eq("file_missing", false).and()
				.eq("syncS3", false).and()
				.eq("deleted",false);
		return (int) query.countOf();
	}
	
	/**
	 * Marks the item response as waiting validation before saving the file, so that update has
	 * already run even if createOrUpdate then fails. createOrUpdate inserts a new row or updates
	 * the row with the same id.
	 */
	public void create(ItemResponseFile itemResponseFile) throws SQLException{	
		UpdateItemResponseWaitingValidation.INSTANCE.updateItemResponseWaitingValidation(itemResponseFile.getItemResponseId());
		this.getDao().createOrUpdate(itemResponseFile);
	}
	
	/**
	 * Returns the highest id in the table after the insert. That is the new row only while ids
	 * keep growing and no other insert runs between the two calls.
	 */
	public int createAndGetId(ItemResponseFile itemResponseFile) throws SQLException{
		this.getDao().create(itemResponseFile);
		return this.getLastId();
	}
	
	/**
	 * Physically removes every file row of all item responses of the checklist response, deleted
	 * or not. It returns the number of rows removed.
	 */
	public int deleteHardItemResponseFilesByChecklistResponseId(int checklistResponseId) throws SQLException{
		String query = "DELETE FROM itemResponseFile  WHERE itemResponseFile.id IN (  SELECT r.id FROM itemResponseFIle r"
				+ "  INNER JOIN itemresponse i ON (i.id = r.itemResponseId)"
				+ "  WHERE i.checklistResponseId = "
				+ checklistResponseId+ " )";
		return this.getDao().executeRaw(query);
	}
	
	/**
	 * Loads the row first to copy its isFromWorkflow into isWorkflowDeleted. queryForId gives null
	 * for an unknown id, so such an id throws NullPointerException before anything is updated.
	 */
	public int deleteItemResponseFileById(int itemResponseFileId) throws SQLException{
		ItemResponseFile itemResponseFile = getItemResponseFile(itemResponseFileId);
		UpdateBuilder<ItemResponseFile, Integer> updateItemResponseFileById = this.getDao().updateBuilder();
		updateItemResponseFileById.where().eq("id", itemResponseFileId);
		updateItemResponseFileById.updateColumnValue("deleted", true);
		updateItemResponseFileById.updateColumnValue("isWorkflowDeleted", itemResponseFile.isFromWorkflow());
		// reset deletedSync when update deleted = true
		updateItemResponseFileById.updateColumnValue("deletedSync", false);
		updateItemResponseFileById.updateColumnValue("deletedDate", new Date());
		return updateItemResponseFileById.update();
	}

	/**
	 * Joins files to item responses whose checklistResponseId equals the argument, keeping only
	 * files not flagged file_missing; deleted rows are included.
	 */
	public List<ItemResponseFile> getAllItemResponseFilesToDeletedByChecklist(int checklistId) throws SQLException {
		QueryBuilder<ItemResponse, Integer>	itemResponseQueryBuilder = new ItemResponseLocalRepository().getDao().queryBuilder();
		itemResponseQueryBuilder.where().eq("checklistResponseId", checklistId);
		QueryBuilder<ItemResponseFile, Integer> filesQueryBuilder = this.getDao().queryBuilder();
		filesQueryBuilder.where().eq("file_missing",false);
		return filesQueryBuilder.join(itemResponseQueryBuilder).query();
	}
	
	public Dao<ItemResponseFile, Integer> getDao(){
		return this.dao;
	}

	/**
	 * Walks file to item response to checklist response and returns that response's uuid. The id
	 * is bound as a ? parameter; null comes back when no row matches or an SQLException is
	 * swallowed.
	 */
	public String getEvaluationUuidByFileId(int id) {
		String responseUuid = null;
		try {
			String query = "SELECT\n" +
				"    checklistresponse.uuid\n" +
				"FROM\n" +
				"    itemresponsefile\n" +
				"    INNER JOIN itemresponse\n" +
				"        ON itemresponse.id = itemresponsefile.itemResponseId\n" +
				"    INNER JOIN checklistresponse\n" +
				"        ON checklistresponse.id = itemresponse.checklistResponseId\n" +
				"WHERE\n" +
				"    itemresponsefile.id = ?\n" +
				"LIMIT 1\n";
			String idValue = String.valueOf(id);
			String[] uuid = this.getDao().queryRaw(query, idValue).getFirstResult();

			if (uuid != null) {
				responseUuid = uuid[0];
			}
		} catch (SQLException ignored) {

		}
		return responseUuid;
	}

	/**
	 * Workflow files with no local copy yet for the checklist response, smallest size first so
	 * small downloads come first. Returns null on any exception.
	 */
	public List<ItemResponseFile> getFilesFromWorkflowToDownload(int checklistResponseId) {
		String query = "SELECT irf.* FROM itemResponseFile irf "
				+ " INNER JOIN itemresponse ON itemResponse.id = irf.itemResponseId"
				+ " WHERE isFromWorkflow = 1 "
				+ " AND localFile IS NULL "
				+ " AND checklistResponseId =  "
				+  checklistResponseId+ " ORDER BY size ASC ";
		try {
			return this.getDao().queryRaw(query, this.getDao().getRawRowMapper()).getResults();
		} catch (Exception Exception) {
			Exception.printStackTrace();
		}
		return null;
	}
	
	/**
	 * Takes pending uploads across all checklist responses that are neither deleted on the app nor
	 * synced, newest id first.
	 */
	public List<ItemResponseFile> getItemForSyncToS3() throws SQLException {
		String query = "    SELECT\n" +
			"        itemresponsefile.*\n" +
			"    FROM\n" +
			"        itemresponsefile\n" +
			"        INNER JOIN itemresponse\n" +
			"            ON itemresponse.id = itemresponsefile.itemResponseId\n" +
			"        INNER JOIN checklistresponse\n" +
			"            ON checklistresponse.id = itemresponse.checklistResponseId\n" +
			"    WHERE\n" +
			"        itemresponsefile.deleted = 0\n" +
			"        AND checklistresponse.deletedOnApp = 0\n" +
			"        AND checklistresponse.sync = 0\n" +
			"        AND itemresponsefile.syncS3 = 0\n" +
			"    ORDER BY\n" +
			"        itemresponsefile.id DESC\n";
		return this.getDao().queryRaw(query, this.getDao().getRawRowMapper()).getResults();
	}
	
	/**
	 * Returns the itemId of the file's item response, or null when the query throws an
	 * SQLException.
	 */
	public Integer getItemIdByFileId(int id) {
		try {
			String query = "SELECT\n" +
				"    itemresponse.itemId\n" +
				"FROM\n" +
				"    itemresponsefile\n" +
				"    INNER JOIN itemresponse\n" +
				"        ON itemresponse.id = itemresponsefile.itemResponseId\n" +
				"WHERE\n" +
				"    itemresponsefile.id = ?\n" +
				"LIMIT 1\n";
			long idValue = this.getDao().queryRawValue(query, String.valueOf(id));
			return (int) idValue;
		} catch (SQLException ignored) {

		}
		return null;
	}
	
	public ItemResponseFile getItemResponseFile(int itemResponseFileId) throws SQLException{
		return this.getDao().queryForId(itemResponseFileId);
	}
	
	/**
	 * Returns any one live file of the item response; the query sets no order, so which file comes
	 * back when several exist is not fixed.
	 */
	public ItemResponseFile getItemResponseFileByResponseId(int itemResponseId) throws SQLException{
		return this.getDao().queryBuilder().where().eq("itemResponseId", itemResponseId)
				.and().eq("deleted", false)
				.queryForFirst();
	}

	/**
	 * As above, but only among files with fromAI = true.
	 */
	public ItemResponseFile getItemResponseFileByResponseIdFromIA(int itemResponseId) throws SQLException{
		return this.getDao().queryBuilder().where().eq("itemResponseId", itemResponseId)
				.and().eq("deleted", false).and().eq("fromAI", true)
				.queryForFirst();
	}

	/**
	 * Live attachments shown for an item response: rows soft-deleted directly or through a
	 * workflow deletion are both excluded.
	 */
	public List<ItemResponseFile> getItemResponseFiles(int itemResponseId) throws SQLException{	
		return this.getDao().queryBuilder()
			.where().eq("itemResponseId",itemResponseId).and()
				.isNotNull("itemResponse_id").and()
				.eq("deleted",false).and()
				.eq("isWorkflowDeleted", false)
			.query();
	}
	
	/**
	 * Joins only visible item responses of the checklist response and returns their live files,
	 * newest createdDate first.
	 */
	public List<ItemResponseFile> getItemResponseFilesByChecklistResponseId(int checklistResponseId) throws SQLException{
		QueryBuilder<ItemResponse, Integer>	itemResponseQueryBuilder = new ItemResponseLocalRepository().getDao().queryBuilder();
		itemResponseQueryBuilder.where().eq("checklistResponseId", checklistResponseId).and().eq("visible", true);
		QueryBuilder<ItemResponseFile, Integer> filesQueryBuilder = this.getDao().queryBuilder();
		filesQueryBuilder.orderBy("createdDate", false).where().eq("deleted",false);
		return filesQueryBuilder.join(itemResponseQueryBuilder).query();
	}
	
	/**
	 * A file qualifies if any one upload marker is missing. For example, a row with syncS3 = 1 and
	 * a storedName but itemResponseFileId 0 is still returned. It must also be live, present on
	 * disk with a localFile, and on a visible item response; results are in ascending id order.
	 */
	public List<ItemResponseFile> getItemResponseFilesByChecklistResponseIdNotSyncS3(int checklistResponseId) throws SQLException{
		String query = 
				"SELECT irf.* FROM itemResponseFile as irf "
				+ "JOIN itemresponse as ir ON ir.id = irf.itemResponseId "
				+ "WHERE (irf.syncS3 = 0 OR (storedName is NULL OR storedName = '')OR irf.itemResponseFileId = 0) "
				+ "AND irf.deleted = 0 "
				+ "AND irf.file_missing = 0 "
				+ "AND irf.localFile IS NOT NULL "
				+ "AND ir.visible = 1 "
				+ "AND ir.checklistResponseId = " + checklistResponseId + " ORDER BY id asc ";
		return this.getDao().queryRaw(query, this.getDao().getRawRowMapper()).getResults();
	}
	
	/**
	 * Returns uploaded files that still have a non-empty local path, belong to an item of the
	 * response's own checklist, and either have no server id yet or were deleted through a
	 * workflow.
	 */
	public List<ItemResponseFile> getItemResponseFilesByChecklistResponseIdSyncedToS3(int checklistResponseId) throws SQLException{
		String query = 
				"SELECT irf.* FROM itemresponsefile AS irf "
				+ "JOIN itemresponse AS ir ON ir.id = irf.itemResponseId "
				+ "JOIN item AS i ON i.id = ir.itemId "
				+ "JOIN checklistresponse AS cr ON cr.id = ir.checklistResponseId "
				+ "WHERE ir.checklistResponseId = " + checklistResponseId
				+ " AND ir.visible = 1 " 
				+ " AND i.checklistId = cr.checklistId " 
				+ " AND irf.file_missing = 0 " 
				+ " AND irf.deleted = 0 " 
				+ " AND irf.syncS3 = 1 " 
				+ " AND irf.localFile IS NOT NULL " 
				+ " AND irf.localFile != '' "
				+ " AND (irf.itemResponseFileId = 0 OR irf.isWorkflowDeleted = 1)";
		return this.getDao().queryRaw(query, this.getDao().getRawRowMapper()).getResults();
	}

	/**
	 * Same filter as the count above without the syncS3 check, returned largest size first.
	 */
	public List<ItemResponseFile> getItemResponseFilesByItemResponseIdNotSync(int itemResponseId) throws SQLException {
		Where<ItemResponseFile, Integer> query = this.getDao().queryBuilder().orderBy("size", false).where()
				.eq("itemResponseId",itemResponseId).and()
				.isNotNull("itemResponse_id").and()
				.eq("itemResponseFileId", 0).and()
				.eq("file_missing", false).and()
				.eq("deleted",false);
		return query.query();
	}
	
	public int getLastId() throws SQLException {
		// get(0) throws IndexOutOfBoundsException when the table is empty.
		ItemResponseFile itemResponseFileLast = this.getDao().queryRaw("SELECT * FROM itemresponsefile ORDER BY id DESC LIMIT 1", this.getDao().getRawRowMapper()).getResults().get(0);
		int id = itemResponseFileLast.getId();
		try {
			// Closes the raw results iterator opened by the query above before returning.
			this.getDao().closeLastIterator();
		} catch (Exception e) {
			// ORMLite 6 declares Exception here; callers handle SQLException.
			throw new SQLException(e);
		}
		return id;
	}

	/**
	 * The row mapper keeps only the first column, giving one localFile path per row. Deleted rows
	 * and null paths are included.
	 */
	public List<String> getLocalFilesByChecklistResponseId(int checklistResponseId) throws SQLException{
		return this.getDao().queryRaw(
				"SELECT localFile FROM itemResponseFile r "
						+ " INNER JOIN itemresponse i ON i.id = r.itemResponseId "
						+ " WHERE i.checklistresponseId = "
						+ checklistResponseId, (columns, results) -> results[0]).getResults();
	}
	
	/**
	 * Selects unsynced live rows whose localFile contains tmp_picture anywhere in the path.
	 * Returns null on any exception.
	 */
	public List<ItemResponseFile> getTempFiles() {
		try {
			String query = 
				"SELECT * FROM itemResponseFile " 
				+ " WHERE localFile like '%tmp_picture%' "
				+ " AND syncS3 = 0 "
				+ " AND deleted = 0 ";
			return this.getDao().queryRaw(query, this.getDao().getRawRowMapper()).getResults();
		} catch (Exception Exception) {
			Exception.printStackTrace();
		}
		return null;
	}
	
	/**
	 * Same filter as getTempFiles, mapped to the localFile column only.
	 */
	public List<String> getTempFilesNames() {
		try {
			String query = 
				"SELECT localFile FROM itemResponseFile " 
				+ " WHERE localFile like '%tmp_picture%' "
				+ " AND syncS3 = 0 "
				+ " AND deleted = 0 ";
			return this.getDao().queryRaw(query, (columns, results) -> results[0]).getResults();
		} catch (Exception Exception) {
			Exception.printStackTrace();
		}
		return null;
	}

	public boolean isItemFileResponseAlreadySyncedToS3(int itemResponseFileId) throws SQLException{
		// Throws NullPointerException when no row has this id, since queryForId then returns null.
		return this.getDao().queryForId(itemResponseFileId).isSyncS3();
	}

	/**
	 * Undeletes each soft-deleted file that still has a localFile, issuing one UPDATE per row. It
	 * clears deletedDate but keeps deletedSync and isWorkflowDeleted as they were.
	 */
	public void recoveryDeletedItemResponseFileByChecklistResponseId(int checklistResponseId)throws SQLException{
		Dao<ItemResponseFile, Integer> mItemResponseFileDao = this.getDao();
		String query = "SELECT irf.* FROM itemResponseFile as irf " 
				+ " JOIN itemResponse as ir on ir.id = irf.itemResponseId " 
				+ " WHERE irf.deleted = 1 "
				+ " AND localFile is not null "
				+ " AND ir.checklistResponseId = " 
				+ checklistResponseId;
		List<ItemResponseFile> results = mItemResponseFileDao.queryRaw(query, mItemResponseFileDao.getRawRowMapper()).getResults();
		for(ItemResponseFile itemResponseFile : results){
			UpdateBuilder<ItemResponseFile, Integer> updateItemResponseFileById = mItemResponseFileDao.updateBuilder();
			updateItemResponseFileById.where().eq("id", itemResponseFile.getId());
			updateItemResponseFileById.updateColumnValue("deleted", false);
			updateItemResponseFileById.updateColumnValue("deletedDate", null);
			updateItemResponseFileById.update();
		}
	}
	
	public void update(ItemResponseFile itemResponseFile) throws SQLException {
		// Writes every mapped column of the entity back to the row with its id.
		this.getDao().update(itemResponseFile);
	}
	
	public int updateItemResponseFileDeletedSync(int itemResponseFileId, boolean isDeleteSync) throws SQLException{
		UpdateBuilder<ItemResponseFile, Integer> updateItemResponseFileById = this.getDao().updateBuilder();
		updateItemResponseFileById.where().eq("id", itemResponseFileId);
		updateItemResponseFileById.updateColumnValue("deletedSync", isDeleteSync);
		return updateItemResponseFileById.update();
	}
	
	/**
	 * Stores the recovered s3Url and storedName and sets recovery, which removes the file from the
	 * evaluation recovery list. recoveryDate holds epoch milliseconds from
	 * System.currentTimeMillis().
	 */
	public void updateItemResponseFileRecovered(int itemResponseFileId, String s3Url, String storedName) throws SQLException {
		UpdateBuilder<ItemResponseFile, Integer> updateItemResponseFileById = this.getDao().updateBuilder();
		updateItemResponseFileById.where().eq("id", itemResponseFileId);
		updateItemResponseFileById.updateColumnValue("s3Url", s3Url);
		updateItemResponseFileById.updateColumnValue("storedName", (Object) storedName);
		updateItemResponseFileById.updateColumnValue("recovery", true);
		updateItemResponseFileById.updateColumnValue("recoveryDate", System.currentTimeMillis());
		updateItemResponseFileById.update();
	}

	/**
	 * The localFile argument is written into the storedName column, not into localFile. The method
	 * returns the count of updated rows, 0 for an unknown id.
	 */
	public int updateItemResponseFileSyncedToS3(int itemResponseFileId, String localFile, String s3Url,
			boolean syncS3) throws SQLException {
		UpdateBuilder<ItemResponseFile, Integer> updateItemResponseFileById = this.getDao().updateBuilder();
		updateItemResponseFileById.where().eq("id", itemResponseFileId);
		updateItemResponseFileById.updateColumnValue("storedName", (Object) localFile);
		updateItemResponseFileById.updateColumnValue("s3Url", s3Url);
		updateItemResponseFileById.updateColumnValue("syncS3", syncS3);
		return updateItemResponseFileById.update();
	}
	
}
