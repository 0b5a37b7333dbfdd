/*
 * Reads one checklist file row by id through an ORMLite DAO and exposes it as a cold Flow. Each
 * time the flow is collected, it emits the row once, converted to the ChecklistFile2 model.
 */
package br.com.rz2.checklistfacil.repository.local.temp_injection

import br.com.rz2.checklistfacil.data_repository.data_source.local.checklists.LocalChecklistFileDataSource
import br.com.rz2.checklistfacil.entity.ChecklistFile
import br.com.rz2.checklistfacil.repository.temp_injection.convert
import app.cache.checklist.ChecklistFile as ChecklistFile2
import com.j256.ormlite.dao.Dao
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class LocalChecklistFileDataSourceImpl(
    private val dao: Dao<ChecklistFile, Int>
) : LocalChecklistFileDataSource {
    override fun getById(id: Long): Flow<ChecklistFile2> = flow {
        // The Long id becomes the DAO's Int key through its decimal text, so an id outside Int
        // range throws NumberFormatException when the flow is collected.
        val checklistFile: ChecklistFile = dao.queryForId(id.toString().toInt())
        emit(checklistFile.convert())
    }
}
