package br.com.rz2.checklistfacil.kotlin.dependencies.data.repository

import android.content.Context
import br.com.rz2.checklistfacil.entity.CategoryResult
import br.com.rz2.checklistfacil.repository.local.LocalRepository
import com.j256.ormlite.dao.Dao

class CategoryResultRepositoryImpl(context: Context) : LocalRepository(context) {

    private val dao: Dao<CategoryResult, Int> =
        database.getDao(CategoryResult::class.java)

    /**
     * Runs the given SQL statement as is and returns the number of rows it changed.
     */
    fun executeRaw(sql: String): Int = dao.executeRaw(sql)

}
