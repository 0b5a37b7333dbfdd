package br.com.rz2.checklistfacil.tasks.data.datasource.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import br.com.rz2.checklistfacil.tasks.data.datasource.local.entity.TaskResponsibleEntity
import kotlinx.coroutines.flow.Flow

/**
 * Listing hides soft-deleted responsible rows, but insert with REPLACE can overwrite them.
 */
@Dao
interface TaskResponsibleDao {

    /**
     * Retrieves all responsible entries that are not deleted.
     *
     * @return Flow of a list of responsible entities.
     */
    @Query("SELECT * FROM tt_task_responsible WHERE deleted = 0")
    fun listResponsible(): Flow<List<TaskResponsibleEntity>>

    /**
     * Inserts or replaces a list of responsible entities.
     *
     * @param responsible List of responsible entities to insert.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(responsible: List<TaskResponsibleEntity>)

}
