/*
 * Stores one checklist in a freshly opened local database and answers it the way the checklist
 * screen does. The checklist has a yes/no question whose option 3 lists a required text item as
 * its dependent. The setup runs in a fixed order: the rows are saved, dependencies are refreshed
 * from the checklist tree, and then one item response per item is created for a new checklist
 * response. answer() writes a stored response and runs ChecklistViewModel.processDependency, and
 * concludes() runs ValidationBL.validateChecklist. The three asserts walk the dependent item from
 * hidden, to shown and empty, to shown and filled.
 */
package br.com.rz2.checklistfacil.businessLogic

import br.com.rz2.checklistfacil.entity.Category
import br.com.rz2.checklistfacil.entity.Checklist
import br.com.rz2.checklistfacil.entity.ChecklistResponse
import br.com.rz2.checklistfacil.entity.Dependency
import br.com.rz2.checklistfacil.entity.EntityInterface
import br.com.rz2.checklistfacil.entity.Item
import br.com.rz2.checklistfacil.repository.local.ActionPlanResponseLocalRepository
import br.com.rz2.checklistfacil.repository.local.DependencyLocalRepository
import br.com.rz2.checklistfacil.repository.local.ItemLocalRepository
import br.com.rz2.checklistfacil.repository.local.ItemResponseFileLocalRepository
import br.com.rz2.checklistfacil.repository.local.ItemResponseLocalRepository
import br.com.rz2.checklistfacil.repository.local.ItemResponseOptionLocalRepository
import br.com.rz2.checklistfacil.repository.local.ItemValidationLocalRepository
import br.com.rz2.checklistfacil.repository.local.LocalRepository
import br.com.rz2.checklistfacil.repository.local.NumericIntervalLocalRepository
import br.com.rz2.checklistfacil.repository.local.ProductLocalRepository
import br.com.rz2.checklistfacil.repository.local.SignResponseLocalRepository
import br.com.rz2.checklistfacil.viewmodel.ChecklistViewModel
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
 * A required item that another item's answer shows: it blocks the conclusion only while shown and
 * unanswered (the checklist screen's dependency update, then the conclusion's ValidationBL).
 */
@RunWith(RobolectricTestRunner::class)
class DependentItemValidationTest {

    /**
     * This is a getter, so each access returns the application Robolectric provides for the
     * running test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun openUserDatabase() {
        // Closing first means initDatabase never meets a connection that an earlier test left
        // open.
        LocalRepository.closeDatabase()
        LocalRepository.initDatabase("7")
    }

    @After
    fun closeUserDatabase() = LocalRepository.closeDatabase()

    /**
     * Inserts any entity through the ORMLite DAO of its runtime class, using an anonymous
     * LocalRepository subclass only to reach its database. It returns the same object so that
     * callers can read fields from it afterwards, as the response id is read below.
     */
    private fun <T : Any> save(row: T): T {
        (object : LocalRepository(app) {}).database.getDao<Dao<T, Any>, T>(row.javaClass).create(row)
        return row
    }

    @Test
    fun aShownRequiredItemBlocksTheConclusionUntilAnswered() {
        // Category is built with Gson instead of a constructor, so only the id, the checklist id
        // and an empty sub-category list are set.
        val area = save(Gson().fromJson("""{"id":10,"checklistId":1,"subCategoryList":[]}""", Category::class.java))
        val question = Item().apply {
            id = 100; categoryId = 10; category = area; checklistId = 1; order = 1; scale = QuestionType.YES_NO.code
            // The dependency ties option 3 of this item to item 101, so answering with option 3 is
            // what brings the detail item into play.
            setDependencies(listOf(Gson().fromJson("""{"option":3,"items":[101]}""", Dependency::class.java)))
        }
        val detail = Item().apply {
            id = 101; categoryId = 10; category = area; checklistId = 1; order = 2; scale = QuestionType.TEXT.code
            // Required, flagged as having a dependency, and given no dependencies of its own, so
            // only item 100's answer decides whether it counts.
            isRequired = true; setHasDependency(true); setDependencies(emptyList())
        }
        listOf(question, detail).forEach { save(it) }
        // The in-memory checklist, category and items tree is what DependencyBL.refresh receives
        // below.
        area.setItems(listOf(question, detail))
        val checklist = save(Checklist().apply { id = 1; setCategoryList(mutableListOf(area)) })
        DependencyBL(DependencyLocalRepository(app)).refresh(listOf<EntityInterface>(checklist))
        val responseId = save(ChecklistResponse().apply { this.checklist = checklist; checklistId = 1 }).id
        val responses = ItemResponseLocalRepository(app)
        // Creates one item response per item of checklist 1 for this checklist response, and
        // answer() later looks these up by item id.
        responses.createAllItemResponsesByChecklistResponseId(responseId, 1)

        // Mirrors an answer on screen. The stored response is updated first, with isChecked true
        // only for a positive option, and processDependency then recomputes category 10. Text
        // answers keep option 0.
        fun answer(itemId: Int, option: Int = 0, text: String = "") {
            val response = responses.getByItemIdAnd(itemId, responseId)
            response.option = option; response.isChecked = option > 0; response.response = text
            responses.update(response)
            ChecklistViewModel().processDependency(itemId, responseId, 10)
        }

        // A new ValidationBL is built from repository-backed BLs on each call, so every check
        // reads the responses as currently stored.
        fun concludes(): Boolean {
            val itemResponseBL = ItemResponseBL(ItemResponseLocalRepository(app))
            return ValidationBL(
                NewActionBL(), itemResponseBL, ActionPlanResponseBL(ActionPlanResponseLocalRepository()),
                ItemResponseFileBL(ItemResponseFileLocalRepository()), ItemValidationBL(ItemValidationLocalRepository()),
                ItemBL(ItemLocalRepository()), SignResponseBL(SignResponseLocalRepository()),
                ProductBL(ProductLocalRepository()), NumericIntervalBL(NumericIntervalLocalRepository()),
            ).validateChecklist(1, responseId, ItemBL(ItemLocalRepository(app)), itemResponseBL,
                ItemResponseOptionBL(ItemResponseOptionLocalRepository(app)), mutableListOf())
        }

        // Option 1 is not the dependency's option 3, so the empty required item 101 does not block
        // the conclusion.
        answer(100, option = 1)
        assertEquals(true, concludes())

        // Option 3 shows item 101, which is required and still has no text, so validation now
        // fails.
        answer(100, option = 3)
        assertEquals(false, concludes())

        // Storing text for item 101 also runs processDependency for that item, and with the answer
        // present the checklist concludes again.
        answer(101, text = "lacre rompido")
        assertEquals(true, concludes())
    }
}
