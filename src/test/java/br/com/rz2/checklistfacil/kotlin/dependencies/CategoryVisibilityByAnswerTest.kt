/*
 * Saves one answered item with its checklist, areas and response in the per-user database,
 * replaces the item-to-area dependency rows, then runs the view model's visibility update for that
 * response. Each test checks the visible and invisible lists the update returns and the isVisible
 * flag it stores per area. answeredItem must run before update and storedVisible, because it sets
 * checklistResponseId and answer, which both read. The database is closed and opened again before
 * each test and closed after it, so no rows carry over between tests.
 */
package br.com.rz2.checklistfacil.kotlin.dependencies

import br.com.rz2.checklistfacil.businessLogic.CategoryResultBL
import br.com.rz2.checklistfacil.businessLogic.DependencyItemCategoryBL
import br.com.rz2.checklistfacil.entity.Category
import br.com.rz2.checklistfacil.entity.Checklist
import br.com.rz2.checklistfacil.entity.ChecklistResponse
import br.com.rz2.checklistfacil.entity.DependencyItemCategory
import br.com.rz2.checklistfacil.entity.EntityInterface
import br.com.rz2.checklistfacil.entity.Item
import br.com.rz2.checklistfacil.entity.ItemResponse
import br.com.rz2.checklistfacil.entity.ItemResponseOption
import br.com.rz2.checklistfacil.kotlin.dependencies.data.dto.CategoryVisibilityListsDTO
import br.com.rz2.checklistfacil.kotlin.dependencies.data.repository.CategoryResultRepositoryImpl
import br.com.rz2.checklistfacil.kotlin.dependencies.data.repository.DependencyItemResponseRepositoryImpl
import br.com.rz2.checklistfacil.kotlin.dependencies.data.repository.ItemResponseRepositoryImpl
import br.com.rz2.checklistfacil.kotlin.dependencies.domain.exception.ChecklistResponseNotFoundException
import br.com.rz2.checklistfacil.kotlin.dependencies.viewmodels.UpdateCategoriesVisibilityViewModel
import br.com.rz2.checklistfacil.kotlin.dependencies.viewmodels.UpdateCategoriesVisibilityViewModelFactory
import br.com.rz2.checklistfacil.repository.local.CategoryResultLocalRepository
import br.com.rz2.checklistfacil.repository.local.ChecklistResponseLocalRepository
import br.com.rz2.checklistfacil.repository.local.DependencyItemCategoryLocalRepository
import br.com.rz2.checklistfacil.repository.local.ItemResponseLocalRepository
import br.com.rz2.checklistfacil.repository.local.LocalRepository
import com.google.gson.Gson
import com.j256.ormlite.dao.Dao
import model.QuestionType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Areas (categories) that an item's answer shows or hides, as the checklist screen re-evaluates them
 * before the conclusion: UpdateCategoriesVisibilityViewModel over the per-user ORMLite database.
 */
@RunWith(RobolectricTestRunner::class)
class CategoryVisibilityByAnswerTest {

    /**
     * A getter, so each use reads the application of the current Robolectric run instead of one
     * captured when the class was built.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Set by answeredItem from the id the database gave the saved response; one test overwrites it
     * to ask about a response that was never saved.
     */
    private var checklistResponseId = 0
    /**
     * The saved item response. A test can change its option and write it back to run the update
     * again against a different answer.
     */
    private lateinit var answer: ItemResponse

    @Before
    fun openUserDatabase() {
        // Closing first means initDatabase never runs over a database an earlier test left open.
        LocalRepository.closeDatabase()
        LocalRepository.initDatabase("7")
    }

    @After
    fun closeUserDatabase() = LocalRepository.closeDatabase()

    /**
     * Writes any entity through the ORMLite DAO for its runtime class, using an anonymous
     * LocalRepository subclass only to reach the database. The same row is returned, so an id
     * filled in by create can be read from it, as answeredItem does for the response.
     */
    private fun <T : Any> save(row: T): T {
        (object : LocalRepository(app) {}).database.getDao<Dao<T, Any>, T>(row.javaClass).create(row)
        return row
    }

    /**
     * Built from JSON through Gson, with only id and checklistId set, so every area belongs to
     * checklist 1.
     */
    private fun category(id: Int) = save(Gson().fromJson("""{"id":$id,"checklistId":1}""", Category::class.java))

    /** Item 100 of area 10, answered with [option]; each pair is (shown area, option that shows it). */
    private fun answeredItem(scale: QuestionType, option: Int, vararg dependencies: Pair<Int, Int>) {
        val checklist = save(Checklist().apply { id = 1 })
        // Area 10 holds the item; 11 and 12 are the areas the dependencies can show or hide.
        listOf(10, 11, 12).forEach { category(it) }
        val item = save(Item().apply { id = 100; categoryId = 10; checklistId = 1; this.scale = scale.code })
        // The response id exists only after create, and every later query and update uses it.
        checklistResponseId = save(ChecklistResponse().apply { this.checklist = checklist; this.checklistId = 1 }).id
        answer = save(ItemResponse().apply {
            this.item = item; itemId = 100; this.checklistResponseId = this@CategoryVisibilityByAnswerTest.checklistResponseId
            this.option = option; isChecked = true; isVisible = true
        })
        // Row ids follow position: (11 to 3, 12 to 1) becomes row 1, which shows area 11 for
        // option 3, and row 2, which shows area 12 for option 1. Each row is typed as
        // EntityInterface to match what truncateAndRepopulate takes.
        val rows = dependencies.mapIndexed { i, (area, shownBy) ->
            Gson().fromJson("""{"id":${i + 1},"itemId":100,"categoryId":$area,"option":$shownBy}""", DependencyItemCategory::class.java) as EntityInterface
        }
        // truncateAndRepopulate replaces every stored dependency row and reports success; a false
        // here stops the test before any update runs.
        assertTrue(DependencyItemCategoryBL(DependencyItemCategoryLocalRepository()).truncateAndRepopulate(rows))
    }

    /**
     * Builds the view model through its factory over the app's repositories and runs one
     * visibility update for the current checklistResponseId, returning the lists it computed.
     */
    private fun update(): CategoryVisibilityListsDTO =
        UpdateCategoriesVisibilityViewModelFactory.create(
            ChecklistResponseLocalRepository(app), DependencyItemResponseRepositoryImpl(app),
            ItemResponseRepositoryImpl(app), CategoryResultRepositoryImpl(app))
            .create(UpdateCategoriesVisibilityViewModel::class.java)
            .updateCategoriesVisibility(checklistResponseId)

    /**
     * Reads back the stored result for the current response and area, which only reflects an
     * answer after update has run.
     */
    private fun storedVisible(area: Int) = CategoryResultBL(CategoryResultLocalRepository(app))
        .getCategoryResultByChecklistResponseIdAndCategoryId(checklistResponseId, area).isVisible

    @Test
    fun yesNoAnswerShowsTheAreaOfItsOptionAndHidesTheOther() {
        // Option 3 is answered; area 11 depends on option 3 and area 12 on option 1, so 11 is
        // expected visible and 12 hidden.
        answeredItem(QuestionType.YES_NO, option = 3, 11 to 3, 12 to 1)

        val result = update()

        assertEquals(listOf(11), result.visibleCategories)
        assertEquals(listOf(12), result.invisibleCategories)
        assertEquals(true, storedVisible(11))
        assertEquals(false, storedVisible(12))

        // Answering the other option turns both stored rows over.
        answer.option = 1
        // The new option is written to the database before update runs again, so the second update
        // reads the changed answer and not the one saved earlier.
        ItemResponseLocalRepository(app).update(answer)
        update()
        assertEquals(false, storedVisible(11))
        assertEquals(true, storedVisible(12))
    }

    @Test
    fun anAreaShownByOneOptionAndHiddenByAnotherEndsVisible() {
        // Both dependency rows target area 11: one for option 2, which is the answer, and one for
        // option 1, which is not. The area is expected to end visible.
        answeredItem(QuestionType.YES_YELLOW_NO, option = 2, 11 to 2, 11 to 1)

        update()

        assertEquals(true, storedVisible(11))
    }

    @Test
    fun multipleChoiceShowsTheAreasOfItsCheckedOptions() {
        // For a CUSTOM scale the dependencies name item option ids (501, 502) instead of answer
        // codes, and which area shows depends on the ItemResponseOption rows.
        answeredItem(QuestionType.CUSTOM, option = 0, 11 to 501, 12 to 502)
        // Only option 501 gets a checked row and 502 gets none, so area 11 is expected visible and
        // area 12 hidden.
        save(ItemResponseOption().apply { setItemResponseId(answer.id); setItemId(100); setItemOptionId(501); isChecked = true })

        val result = update()

        assertEquals(listOf(11), result.visibleCategories)
        assertEquals(listOf(12), result.invisibleCategories)
    }

    @Test
    fun aFailedReplacementOfTheAreaDependenciesKeepsTheStoredOnes() {
        answeredItem(QuestionType.YES_NO, option = 3, 11 to 3)

        // A list holding an Item instead of a dependency row makes the replacement fail; the count
        // below then shows the single row stored earlier is still there.
        assertEquals(false, DependencyItemCategoryBL(DependencyItemCategoryLocalRepository()).truncateAndRepopulate(listOf(Item())))

        assertEquals(1L, DependencyItemCategoryLocalRepository().dao.countOf())
    }

    @Test(expected = ChecklistResponseNotFoundException::class)
    fun anUnknownChecklistResponseIsReported() {
        // Nothing is saved in this test, so no response with this id exists and the update is
        // expected to throw.
        checklistResponseId = 404
        update()
    }
}
