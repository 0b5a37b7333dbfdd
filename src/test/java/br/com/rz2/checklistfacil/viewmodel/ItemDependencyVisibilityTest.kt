/*
 * Runs the dependency logic against a real per-user database under Robolectric. Each test builds
 * checklist 1 with area 10, stores its items, and runs the dependency refresh so dependency rows
 * exist. It then creates a checklist response with one stored answer per item. processDependency
 * is asked which items of the area are visible after an answer, and the dependent items' stored
 * visibility is read back. The last test covers response creation instead.
 */
package br.com.rz2.checklistfacil.viewmodel

import br.com.rz2.checklistfacil.businessLogic.DependencyBL
import br.com.rz2.checklistfacil.businessLogic.DependencyItemCategoryBL
import br.com.rz2.checklistfacil.businessLogic.ItemResponseBL
import br.com.rz2.checklistfacil.entity.Category
import br.com.rz2.checklistfacil.entity.Checklist
import br.com.rz2.checklistfacil.entity.ChecklistResponse
import br.com.rz2.checklistfacil.entity.Dependency
import br.com.rz2.checklistfacil.entity.DependencyItemCategory
import br.com.rz2.checklistfacil.entity.EntityInterface
import br.com.rz2.checklistfacil.entity.Item
import br.com.rz2.checklistfacil.entity.ItemResponse
import br.com.rz2.checklistfacil.entity.ItemResponseOption
import br.com.rz2.checklistfacil.repository.local.DependencyItemCategoryLocalRepository
import br.com.rz2.checklistfacil.repository.local.DependencyLocalRepository
import br.com.rz2.checklistfacil.repository.local.ItemResponseLocalRepository
import br.com.rz2.checklistfacil.repository.local.LocalRepository
import com.google.gson.Gson
import com.j256.ormlite.dao.Dao
import model.QuestionType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Items that another item's answer shows or hides in the same area, as the checklist screen asks
 * after an answer (ChecklistViewModel.processDependency). The dependencies are stored the way the
 * checklist download stores them (DependencyBL.refresh).
 */
@RunWith(RobolectricTestRunner::class)
class ItemDependencyVisibilityTest {

    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Set by checklist() or by the last test, and read by both helpers below, so each test must
     * create its response first.
     */
    private var checklistResponseId = 0
    /**
     * Saved answers by item id, so a test can attach option rows to an item's response after
     * checklist() has run.
     */
    private val responses = mutableMapOf<Int, ItemResponse>()

    @Before
    fun openUserDatabase() {
        // Closes any database an earlier test left open before opening user 7's database.
        LocalRepository.closeDatabase()
        LocalRepository.initDatabase("7")
    }

    @After
    fun closeUserDatabase() = LocalRepository.closeDatabase()

    /**
     * Writes through a DAO for the row's runtime class, taken from an anonymous LocalRepository.
     * ORMLite's create fills generated ids on the row, which is why callers read id after saving.
     */
    private fun <T : Any> save(row: T): T {
        (object : LocalRepository(app) {}).database.getDao<Dao<T, Any>, T>(row.javaClass).create(row)
        return row
    }

    /** (option, shown item ids) of a dependency as the download gives it. */
    private fun dependency(option: Int, vararg shows: Int): Dependency =
        Gson().fromJson("""{"option":$option,"items":${shows.toList()}}""", Dependency::class.java)

    private fun item(id: Int, scale: QuestionType, vararg dependencies: Dependency) = Item().apply {
        // Every item sits in area 10 of checklist 1, is ordered by its id, and stores the question
        // type's code as its scale.
        this.id = id; categoryId = 10; checklistId = 1; order = id; this.scale = scale.code
        setDependencies(dependencies.toList())
    }

    /** Stores area 10 with [items]; [answers] maps an item id to (option, visible). */
    private fun checklist(items: List<Item>, dependent: Set<Int>, answers: Map<Int, Pair<Int, Boolean>>) {
        // The dependency flag is set before saving, and only items listed in `dependent` carry it.
        items.forEach { it.setHasDependency(it.id in dependent); save(it) }
        val area = Gson().fromJson("""{"id":10,"checklistId":1,"subCategoryList":[]}""", Category::class.java)
        area.setItems(items)
        save(area)
        val checklist = save(Checklist().apply { id = 1; setCategoryList(mutableListOf(area)) })
        // refresh is given the checklist with its area and items already attached, so it sees only
        // the dependencies set on those items before this call.
        DependencyBL(DependencyLocalRepository(app)).refresh(listOf<EntityInterface>(checklist))
        checklistResponseId = save(ChecklistResponse().apply { this.checklist = checklist; checklistId = 1 }).id
        items.forEach { item ->
            val (option, visible) = answers.getValue(item.id)
            responses[item.id] = save(ItemResponse().apply {
                this.item = item; itemId = item.id; this.checklistResponseId = this@ItemDependencyVisibilityTest.checklistResponseId
                // Each answer is (option, visible). Option 0 leaves the item unchecked, as for the
                // text items here.
                this.option = option; isChecked = option > 0; isVisible = visible; isChangedVisibility = visible
            })
        }
    }

    /**
     * Uses a new ChecklistViewModel each time and returns the ids of the items of area 10 that are
     * visible, in the order asserted below.
     */
    private fun visibleAfterAnswering(itemId: Int): List<Int> =
        ChecklistViewModel().processDependency(itemId, checklistResponseId, 10).map { it.id }

    /**
     * Reads the flag back from the database, so it shows what processDependency stored rather than
     * what it returned.
     */
    private fun storedVisible(itemId: Int) =
        ItemResponseLocalRepository(app).getByItemIdAnd(itemId, checklistResponseId).isVisible

    @Test
    fun theAnswerADependencyWaitsForShowsItsItem() {
        checklist(listOf(item(100, QuestionType.YES_NO, dependency(3, 101)), item(101, QuestionType.TEXT)),
            dependent = setOf(101), answers = mapOf(100 to (3 to true), 101 to (0 to false)))

        // Item 100 holds option 3, the option its dependency waits for, so 101 becomes visible and
        // its stored flag flips from false to true.
        assertEquals(listOf(100, 101), visibleAfterAnswering(100))
        assertEquals(true, storedVisible(101))
    }

    @Test
    fun anotherAnswerHidesTheItemAndTheItemsThatWaitOnIt() {
        checklist(listOf(item(100, QuestionType.YES_NO, dependency(3, 101)),
                item(101, QuestionType.YES_NO, dependency(3, 102)), item(102, QuestionType.TEXT)),
            dependent = setOf(101, 102),
            answers = mapOf(100 to (1 to true), 101 to (3 to true), 102 to (0 to true)))

        // Item 100 holds 1, not 3, so 101 is hidden. 102 is hidden too even though 101's own
        // answer still matches, so hiding carries down the chain.
        assertEquals(listOf(100), visibleAfterAnswering(100))
        assertEquals(false, storedVisible(101))
        assertEquals(false, storedVisible(102))
    }

    @Test
    fun aCheckedOptionOfAMultipleChoiceItemShowsItsItem() {
        checklist(listOf(item(100, QuestionType.CUSTOM, dependency(501, 101)), item(101, QuestionType.TEXT)),
            dependent = setOf(101), answers = mapOf(100 to (0 to true), 101 to (0 to false)))
        // The multiple-choice answer lives in an option row, not in the option field, which stays
        // 0. Option 501 is checked and matches the dependency.
        save(ItemResponseOption().apply { setItemResponseId(responses.getValue(100).id); setItemId(100); setItemOptionId(501); isChecked = true })

        assertEquals(listOf(100, 101), visibleAfterAnswering(100))
    }

    @Test
    fun aNewChecklistResponseStartsWithDependentItemsAndDependentAreasHidden() {
        // Two areas are saved with no item lists. Area 11 is the one targeted by the area
        // dependency below.
        listOf(10, 11).forEach { save(Gson().fromJson("""{"id":$it,"checklistId":1}""", Category::class.java)) }
        save(item(100, QuestionType.YES_NO))
        save(item(101, QuestionType.TEXT).apply { setHasDependency(true) })
        save(item(102, QuestionType.TEXT).apply { categoryId = 11 })
        // Area 11 waits for option 3 of item 100.
        val areaDependency = Gson().fromJson("""{"id":1,"itemId":100,"categoryId":11,"option":3}""", DependencyItemCategory::class.java)
        DependencyItemCategoryBL(DependencyItemCategoryLocalRepository()).truncateAndRepopulate(listOf<EntityInterface>(areaDependency))
        val checklist = save(Checklist().apply { id = 1 })
        checklistResponseId = save(ChecklistResponse().apply { this.checklist = checklist; checklistId = 1 }).id

        // Creates one response per item of checklist 1 under the new checklist response, each with
        // its starting visibility.
        ItemResponseBL(ItemResponseLocalRepository(app)).localRepository.createAllItemResponsesByChecklistResponseId(checklistResponseId, 1)

        // Item 100 has no dependency flag and lies in an independent area, so it starts visible.
        // Item 101 is hidden by its own flag, and 102 by its area's dependency.
        assertEquals(true, storedVisible(100))
        assertEquals(false, storedVisible(101))
        assertEquals(false, storedVisible(102))
    }
}
