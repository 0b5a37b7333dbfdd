/*
 * Builds UpdateCategoriesVisibilityViewModel instances for ViewModelProvider by wiring four
 * repositories into an UpdateCategoriesVisibilityService that the view model wraps. The factory
 * keeps the repositories and builds a fresh service on every create call, so all view models from
 * one factory share the same repository objects but not the service. The companion create gives
 * Java callers a static way to build the factory itself.
 */
package br.com.rz2.checklistfacil.kotlin.dependencies.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import br.com.rz2.checklistfacil.kotlin.dependencies.data.repository.CategoryResultRepositoryImpl
import br.com.rz2.checklistfacil.kotlin.dependencies.data.repository.DependencyItemResponseRepositoryImpl
import br.com.rz2.checklistfacil.kotlin.dependencies.data.repository.ItemResponseRepositoryImpl
import br.com.rz2.checklistfacil.kotlin.dependencies.services.UpdateCategoriesVisibilityService
import br.com.rz2.checklistfacil.repository.local.ChecklistResponseLocalRepository

import kotlin.jvm.JvmStatic

class UpdateCategoriesVisibilityViewModelFactory(
    private val checklistRepository: ChecklistResponseLocalRepository,
    private val dependencyCategoryRepository: DependencyItemResponseRepositoryImpl,
    private val itemResponseRepository: ItemResponseRepositoryImpl,
    private val categoryResultRepository: CategoryResultRepositoryImpl
): ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom accepts the view model class or any of its supertypes, such as
        // ViewModel itself, so the object returned below is an instance of the requested T.
        if (modelClass.isAssignableFrom(UpdateCategoriesVisibilityViewModel::class.java)) {
            // A new service per view model; the repositories passed in are the factory's own and
            // are reused across calls.
            val updateCategoryVisibilityService = UpdateCategoriesVisibilityService(
                checklistRepository, dependencyCategoryRepository,
                itemResponseRepository, categoryResultRepository
            )

            return UpdateCategoriesVisibilityViewModel(
                updateCategoryVisibilityService
            ) as T
        } else {
            // Any other requested class fails here instead of returning an object of the wrong
            // type.
            throw IllegalArgumentException("Unknown ViewModel class")
        }

    }

    companion object{
        /**
         * JvmStatic lets Java call UpdateCategoriesVisibilityViewModelFactory.create(...) directly
         * without going through Companion; this create takes repositories and returns a factory,
         * unlike the instance create above.
         */
        @JvmStatic
        fun create(
            checklistRepository: ChecklistResponseLocalRepository,
            dependencyCategoryRepository: DependencyItemResponseRepositoryImpl,
            itemResponseRepository: ItemResponseRepositoryImpl,
            categoryResultRepository: CategoryResultRepositoryImpl
        ): UpdateCategoriesVisibilityViewModelFactory {
            return UpdateCategoriesVisibilityViewModelFactory(
                checklistRepository, dependencyCategoryRepository,
                itemResponseRepository, categoryResultRepository)
        }
    }
}
