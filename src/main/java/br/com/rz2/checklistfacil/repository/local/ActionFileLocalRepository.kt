/*
 * Reads and writes ActionFile rows through an ORMLite DAO obtained from the database that
 * LocalRepository supplies, mixing DAO field-value queries, raw SQL mapped back to ActionFile and
 * one plain SQLite cursor. Deletion is mostly soft: a file is flagged deleted with a date, and the
 * list queries skip flagged rows. deleteHardActionFilesByChecklistResponseId instead removes every
 * file of a checklist response. For S3 upload tracking, getActionFilesToSyncS3 selects pending
 * files and updateSyncedActionFile records the stored name and sync flag of each one.
 */
package br.com.rz2.checklistfacil.repository.local

import android.content.Context
import br.com.rz2.checklistfacil.entity.ActionFile
import com.j256.ormlite.dao.Dao
import java.sql.SQLException
import java.util.Date

class ActionFileLocalRepository(context: Context?) : LocalRepository(context) {

    private val dao: Dao<ActionFile, Int> = database.getDao(ActionFile::class.java)

    /**
     * Returns the largest id in the table, not a value from create, so it is the new row's id only
     * when create gave that row the highest id.
     */
    fun save(actionFile: ActionFile): Long {
        dao.create(actionFile)
        return getLastId()
    }

    /**
     * On an empty table the !! on the first row throws NullPointerException.
     */
    fun getLastId(): Long {
        val file = dao.queryRaw("SELECT * FROM actionfile ORDER BY id DESC LIMIT 1", dao.getRawRowMapper()).getResults()
            .firstOrNull()
        dao.closeLastIterator()
        return file!!.id.toString().toLong()
    }

    /**
     * Soft delete: the row stays with the current date as deletedDate, and the deleted filter in
     * the list queries then hides it.
     */
    fun deleteActionFile(id: Long) {
        getActionFileById(id).apply {
            isDeleted = true
            deletedDate = Date()
        }.also {
            dao.update(it)
        }
    }

    /**
     * Throws NullPointerException when no row has the given id.
     */
    fun getActionFileById(actionFileId: Long): ActionFile = "SELECT * FROM actionfile WHERE id = $actionFileId".let { query ->
            dao.queryRaw(query, dao.getRawRowMapper()).getResults().firstOrNull().also {
                dao.closeLastIterator()
            }!!
        }


    fun getActionFilesByActionId(actionId: Long): List<ActionFile> {
        return dao.queryForFieldValues(mapOf("actionId" to actionId, "deleted" to false))
    }

    fun getActionFilesNotSyncS3ByActionId(actionId: Long): List<ActionFile> {
        return dao.queryForFieldValues(mapOf("actionId" to actionId, "deleted" to false, "syncS3" to false))
    }

    fun getActionUuidByFileId(fileId: Long): String? {
        val query = """
            SELECT a.uuid FROM actions a
            JOIN actionfile af ON af.actionId = a.id
            WHERE af.id = $fileId
        """.trimIndent()
        // The cursor is closed by use, and the method returns null when no action joins to the
        // file id.
        return database.readableDatabase.rawQuery(query, null)
            .use {
                if (it.moveToFirst()) it.getString(0) else null
            }
    }

    @Throws(SQLException::class)
    fun deleteHardActionFilesByChecklistResponseId(checklistResponseId: Int): Int {
        var deletedCount = 0
        val query = """
            SELECT af.* FROM actionfile af
            JOIN actions a ON af.actionId = a.id
            WHERE a.checklistResponseId = $checklistResponseId
        """.trimIndent()

        // Deletes file by file and sums the counts. Files already soft-deleted are removed too,
        // since the query has no deleted filter.
        dao.queryRaw(query, dao.getRawRowMapper()).getResults().forEach {
            deletedCount += dao.delete(it)
        }
        return deletedCount
    }

    fun getActionsFromChecklistResponseIdAndItemResponseId(
        checklistResponseId: Long,
        itemResponseId: Long
    ): List<ActionFile> {
        return dao.queryForFieldValues(
            mapOf(
                "checklistResponseId" to checklistResponseId,
                "deleted" to false,
                "itemResponseId" to itemResponseId
            )
        )
    }

    /**
     * Errors are printed and not passed to the caller.
     */
    fun update(actionFile: ActionFile) {
        try {
            dao.update(actionFile)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    fun getActionFilesToSyncS3(): List<ActionFile> {
        val query = """SELECT af.* FROM actionfile af
JOIN actions a ON af.actionId = a.id
JOIN checklistresponse cr ON a.checklistResponseId = cr.id
WHERE cr.deletedOnApp = 0 AND cr.sync = 0 AND af.syncS3 = 0 AND af.deleted = 0 AND a.deleted = 0""".trimMargin()

        return dao.queryRaw(query, dao.getRawRowMapper()).getResults()
    }

    /**
     * Changes only storedName and syncS3 for that id, and returns the number of rows updated,
     * which is 0 if the id is absent.
     */
    fun updateSyncedActionFile(actionFileId: Int, storedName: String, synced: Boolean): Int {
        return dao.updateBuilder().apply {
            where().eq("id", actionFileId)
            updateColumnValue("storedName", storedName)
            updateColumnValue("syncS3", synced)
        }.update()
    }

}
