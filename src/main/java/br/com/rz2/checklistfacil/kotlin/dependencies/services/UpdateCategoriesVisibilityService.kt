/*
 * Recomputes which categories of a checklist response are shown, based on the answers to items
 * those categories depend on. execute loads the response, stores its id and the checklist's
 * dependency rows in fields, then fetches the answers for the dependent items and routes each one
 * by scale to a handler. Each handler splits an item's dependencies into matching and
 * non-matching, records the category ids in the shared result DTO, and writes visible or invisible
 * rows to categoryresult. The result DTO is never replaced, so a reused instance keeps adding to
 * the same lists.
 */
package br.com.rz2.checklistfacil.kotlin.dependencies.services

import br.com.rz2.checklistfacil.kotlin.dependencies.data.dto.CategoryVisibilityListsDTO
import br.com.rz2.checklistfacil.kotlin.dependencies.data.dto.DependencyItemCategoryDTO
import br.com.rz2.checklistfacil.kotlin.dependencies.data.dto.ItemResponseDTO
import br.com.rz2.checklistfacil.kotlin.dependencies.data.repository.CategoryResultRepositoryImpl
import br.com.rz2.checklistfacil.kotlin.dependencies.data.repository.DependencyItemResponseRepositoryImpl
import br.com.rz2.checklistfacil.kotlin.dependencies.data.repository.ItemResponseRepositoryImpl
import br.com.rz2.checklistfacil.kotlin.dependencies.domain.exception.ChecklistResponseNotFoundException
import br.com.rz2.checklistfacil.repository.local.ChecklistResponseLocalRepository
import model.QuestionType

class UpdateCategoriesVisibilityService(
    private val checklistRepository: ChecklistResponseLocalRepository,
    private val dependencyCategoryRepository: DependencyItemResponseRepositoryImpl,
    private val itemResponseRepository: ItemResponseRepositoryImpl,
    private val categoryResultRepository: CategoryResultRepositoryImpl
) {

    /**
     * Set by execute and written into every VALUES tuple the handlers build.
     */
    private var checklistResponseId = 0
    /**
     * Assigned in execute; reading it before that throws UninitializedPropertyAccessException.
     */
    private lateinit var dependencyCategoryList: List<DependencyItemCategoryDTO>
    private var categoryVisibilityListsDTO = CategoryVisibilityListsDTO()

    /**
     * Scans all dependency rows of the checklist for those controlled by one item.
     */
    private fun getDependencyItemCategories(itemId: Int): List<DependencyItemCategoryDTO> {
        return dependencyCategoryList.filter { it.itemId == itemId }
    }

    private fun handleEvaluativeScale(
        itemResponse: ItemResponseDTO
    ) {
        val itemDependencies = getDependencyItemCategories(itemId = itemResponse.itemId)
        val invisible = mutableListOf<String>()
        val visible = mutableListOf<String>()

        itemDependencies.forEach {
            // A dependency applies only when the single chosen option equals its option. For
            // example, answer option 2 makes a category tied to option 2 visible and one tied to
            // option 1 invisible.
            if (itemResponse.option == it.option) {
                categoryVisibilityListsDTO.visibleCategories.add(it.categoryId)
                // The %s stays in place for updateCategoryResultVisibility to replace with 1 or 0.
                // For example, category 5 in response 9 gives (5, 9, %s).
                visible.add("(${it.categoryId}, $checklistResponseId, %s)")
            } else {
                categoryVisibilityListsDTO.invisibleCategories.add(it.categoryId)
                invisible.add("(${it.categoryId}, $checklistResponseId, %s)")
            }
        }

        // The check skips the write when there are no tuples, which would otherwise leave a bare
        // VALUES. Invisible rows are written before visible ones, so where rows conflict under
        // INSERT OR REPLACE, the visible row written last is kept.
        if (invisible.isNotEmpty()) {
            updateCategoryResultVisibility(
                visibility = false,
                values = "VALUES ${invisible.joinToString(", ")}"
            )
        }

        if (visible.isNotEmpty()) {
            updateCategoryResultVisibility(
                visibility = true,
                values = "VALUES ${visible.joinToString(", ")}"
            )
        }
    }

    private fun handleSelectionScale(
        itemResponse: ItemResponseDTO
    ) {
        val itemDependencies = getDependencyItemCategories(itemId = itemResponse.itemId)
        val invisible = mutableListOf<String>()
        val visible = mutableListOf<String>()

        itemDependencies.forEach {
            // This is the multiple-choice case: a category is visible when its option is among the
            // checked option ids, so several categories can become visible from one answer.
            if (itemResponse.checkedOptions.contains(it.option)) {
                categoryVisibilityListsDTO.visibleCategories.add(it.categoryId)
                visible.add("(${it.categoryId}, $checklistResponseId, %s)")
            } else {
                categoryVisibilityListsDTO.invisibleCategories.add(it.categoryId)
                invisible.add("(${it.categoryId}, $checklistResponseId, %s)")
            }
        }
        // Same order as the single-choice handler: invisible rows first, then visible rows, each
        // only when tuples exist.
        if (invisible.isNotEmpty()) {
            updateCategoryResultVisibility(
                visibility = false,
                values = "VALUES ${invisible.joinToString(", ")}"
            )
        }

        if (visible.isNotEmpty()) {
            updateCategoryResultVisibility(
                visibility = true,
                values = "VALUES ${visible.joinToString(", ")}"
            )
        }
    }

    /**
     * Replaces every %s in the prebuilt tuples with the flag and returns the row count from
     * executeRaw. For example, "VALUES (5, 9, %s), (6, 9, %s)" with false becomes "VALUES (5, 9,
     * 0), (6, 9, 0)".
     */
    private fun updateCategoryResultVisibility(
        visibility: Boolean,
        values: String
    ): Int {

        val visibilityValue = if (visibility) 1 else 0

        val query = """
            INSERT or REPLACE INTO categoryresult 
            (categoryId, checklistResponseId, visible) 
            ${values.replace("%s", visibilityValue.toString())}
        """.trimIndent()

        return categoryResultRepository.executeRaw(query)

    }

    fun execute(checklistResponseId: Int): CategoryVisibilityListsDTO {

        // A missing response stops the run before any field is changed.
        val checklistResponse = checklistRepository.getById(checklistResponseId)
            ?: throw ChecklistResponseNotFoundException()

        this.checklistResponseId = checklistResponse.id

        dependencyCategoryList =
            dependencyCategoryRepository.getByChecklistId(checklistResponse.checklistId)

        // An item id repeats when one item controls several categories, so the IN list then
        // contains duplicates.
        val itemIds = dependencyCategoryList.map { it.itemId }.toList()

        // With no dependencies, nothing is queried or written, and the current result DTO is
        // returned unchanged.
        if (itemIds.isEmpty()) return categoryVisibilityListsDTO

        itemResponseRepository.getByChecklistResponseID(checklistResponse.id, itemIds)
            .forEach {
                // Answers on any other scale are ignored; the repository query already limits
                // answers to these three codes.
                when (it.scaleId) {
                    QuestionType.YES_NO.code,
                    QuestionType.YES_YELLOW_NO.code -> handleEvaluativeScale(it)
                    QuestionType.CUSTOM.code -> handleSelectionScale(it)
                    else -> {}
                }
            }

        return categoryVisibilityListsDTO
    }
}
