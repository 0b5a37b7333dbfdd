package br.com.rz2.checklistfacil.kotlin.dependencies.data.repository

import android.content.Context
import br.com.rz2.checklistfacil.entity.CategoryResult
import br.com.rz2.checklistfacil.repository.local.LocalRepository
import qg.e_2

class CategoryResultRepositoryImpl(context: Context) : LocalRepository(context) {

    private val dao: e_2<CategoryResult, Int> =
        database.getDao(CategoryResult::class.java)

    /**
     * Runs the given SQL statement as is and returns the Int result of a2.
     */
    fun executeRaw(sql: String): Int = dao.a2(sql)

}
