/*
 * Reads one item file row by id through an ORMLite DAO and returns it as a cold Flow. Each
 * collection emits that row once, converted to the ItemFile2 model.
 */
package br.com.rz2.checklistfacil.repository.local.temp_injection

import br.com.rz2.checklistfacil.data_repository.data_source.local.files.LocalItemFileDataSource
import br.com.rz2.checklistfacil.entity.ItemFile
import br.com.rz2.checklistfacil.repository.temp_injection.convert
import com.j256.ormlite.dao.Dao
import app.checklist.item.ItemFile as ItemFile2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class LocalItemFileDataSourceImpl(
    private val dao: Dao<ItemFile, Int>
) : LocalItemFileDataSource {
    override fun getById(id: Long): Flow<ItemFile2> = flow {
        // The Long id goes through its decimal text to become the Int key, and values beyond Int
        // range throw NumberFormatException.
        val itemFile: ItemFile = dao.queryForId(id.toString().toInt())
        emit(itemFile.convert())
    }
}
