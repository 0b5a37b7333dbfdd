/*
 * Exposes the category-visibility recalculation for one checklist response to the UI layer. The
 * injected service computes a CategoryVisibilityListsDTO, which is both posted to a LiveData
 * stream and returned.
 */
package br.com.rz2.checklistfacil.kotlin.dependencies.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import br.com.rz2.checklistfacil.kotlin.dependencies.data.dto.CategoryVisibilityListsDTO
import br.com.rz2.checklistfacil.kotlin.dependencies.domain.exception.ChecklistResponseNotFoundException
import br.com.rz2.checklistfacil.kotlin.dependencies.services.UpdateCategoriesVisibilityService

import java.sql.SQLException

class UpdateCategoriesVisibilityViewModel(
    private val updateCategoryVisibilityService: UpdateCategoriesVisibilityService
): ViewModel() {

    /**
     * Writable backing field that only this class changes; observers get the read-only view below.
     */
    private val _categoryVisibilityLiveData = MutableLiveData<CategoryVisibilityListsDTO>()

    val categoryVisibilityLiveData: LiveData<CategoryVisibilityListsDTO> = _categoryVisibilityLiveData

    /**
     * Service exceptions propagate unchanged, and because execute runs first, nothing is posted
     * when it throws, so observers keep the previous value.
     */
    @Throws(ChecklistResponseNotFoundException::class, SQLException::class)
    fun updateCategoriesVisibility(checklistResponseId: Int): CategoryVisibilityListsDTO {

        val response = updateCategoryVisibilityService.execute(checklistResponseId)
        // Publishes to observers and also returns the same result, so callers can use it
        // synchronously.
        _categoryVisibilityLiveData.postValue(response)

        return response
    }
}
