/*
 * Counts and stores ActionFile rows through an ORMLite Dao; save inserts a row and then reads back
 * the highest id as its result.
 */
package br.com.rz2.checklistfacil.repository.temp_injection

import br.com.rz2.checklistfacil.data_repository.data_source.local.actions.LocalActionFileDataSource
import br.com.rz2.checklistfacil.entity.ActionFile
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import com.j256.ormlite.dao.Dao

class LocalActionFileDataSourceImpl(private val dao: Dao<ActionFile, Int>) :
    LocalActionFileDataSource {
    /**
     * The count query runs only when the Flow is collected, and it emits a single value.
     */
    override fun getActionFilesCount(actionId: Long): Flow<Int> = flow {
        val query = "SELECT COUNT(*) FROM actionfile WHERE actionId = $actionId AND deleted = 0"
        emit(dao.queryRawValue(query).toInt())
    }

    override fun save(actionFile: ActionFile): Long {
        this.dao.create(actionFile)

        return this.getLastId()
    }

    fun getLastId(): Long {
        val query = "SELECT * FROM actionfile ORDER BY id DESC LIMIT 1"
        // first() throws when the table is empty, and the id is converted through its string form.
        val answer = this.dao.queryRaw(query, this.dao.getRawRowMapper()).getResults().first() as ActionFile
        this.dao.closeLastIterator()
        return answer.id.toString().toLong()
    }
}
