/*
 * Room data-access interface for the actions table. It upserts rows, reads them by id, item, area
 * or checklist response, and marks rows deleted by setting deleted_at instead of removing them. It
 * also selects the rows that still need syncing. Only the checklist-response and sync queries skip
 * soft-deleted rows; the item and area queries return deleted rows as well.
 */
package br.com.rz2.checklistfacil.actions.data.datasource.local

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import br.com.rz2.checklistfacil.actions.data.model.ActionEntity

import java.util.Date

@Dao
interface ActionDao {

    /**
     * REPLACE deletes any row with a clashing key and inserts the new one, so saving an existing
     * action overwrites it; the returned Long is the row id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertOrUpdate(action : ActionEntity): Long

    @Query("SELECT * FROM actions WHERE id = :actionId")
    suspend fun getActionById(actionId: Long): ActionEntity

    @Query("SELECT * FROM actions WHERE local_item_id = :itemId")
    suspend fun getActionsByItemId(itemId: Long): List<ActionEntity>

    @Query("SELECT * FROM actions WHERE area_id = :areaId")
    suspend fun getActionsByArea(areaId: Long): List<ActionEntity>

    @Query("SELECT * FROM actions WHERE local_item_id = :itemId AND check_list_response_id = :checklistResponseId")
    suspend fun getActionsByItemIdAndChecklistResponseId(itemId: Long, checklistResponseId: Long): List<ActionEntity>

    @Query("SELECT * FROM actions WHERE deleted_at is null AND check_list_response_id = :checkListResponseId")
    suspend fun getActionsByChecklistResponseId(
        checkListResponseId: Long
    ): List<ActionEntity>

    /**
     * The row is kept. The return value is the number of rows changed, so 0 means no action had
     * that id. The default date is taken at call time.
     */
    @Query("UPDATE actions SET deleted_at = :deletedDate WHERE id = :actionId")
    suspend fun softDeleteAction(actionId: Long, deletedDate: Date = Date()): Int

    /**
     * A row is picked only if it is not deleted, changed after its last sync and already has a
     * remote_id. If updated_at or synced_at is NULL, the comparison is not true, so the row is
     * left out.
     */
    @Query("SELECT * FROM actions WHERE deleted_at is null AND check_list_response_id = :checklistResponseId AND updated_at > synced_at AND (remote_id is not null)")
    suspend fun getActionsToSync(
        checklistResponseId: Long
    ): List<ActionEntity>

    @Query("SELECT MAX(id) FROM actions")
    suspend fun getLastAction(): ActionEntity
}
