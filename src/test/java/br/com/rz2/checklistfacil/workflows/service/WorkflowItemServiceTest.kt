/*
 * Builds one area holding a state item and a text item in a real per-user database, then creates
 * the item responses for a checklist response. It then runs WorkflowItemService.copyResults with
 * the previous step's answers. The test checks that the state item, which comes first and carries
 * no result, still receives its comment, and that copying goes on to the text item after it.
 */
package br.com.rz2.checklistfacil.workflows.service

import br.com.rz2.checklistfacil.entity.Category
import br.com.rz2.checklistfacil.entity.Checklist
import br.com.rz2.checklistfacil.entity.ChecklistResponse
import br.com.rz2.checklistfacil.entity.Item
import br.com.rz2.checklistfacil.repository.local.ItemResponseLocalRepository
import br.com.rz2.checklistfacil.repository.local.LocalRepository
import br.com.rz2.checklistfacil.viewmodel.ChecklistViewModel
import br.com.rz2.checklistfacil.workflows.entity.WorkflowItem
import br.com.rz2.checklistfacil.workflows.entity.WorkflowItemResult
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

/** A workflow step's checklist opened with the previous step's answers copied into its items. */
@RunWith(RobolectricTestRunner::class)
class WorkflowItemServiceTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun openUserDatabase() {
        // Closes any database an earlier test left open before opening user 7's database.
        LocalRepository.closeDatabase()
        LocalRepository.initDatabase("7")
    }

    @After
    fun closeUserDatabase() = LocalRepository.closeDatabase()

    /**
     * Writes through a DAO for the row's runtime class. ORMLite's create fills generated ids,
     * which the response id read below relies on.
     */
    private fun <T : Any> save(row: T): T {
        (object : LocalRepository(app) {}).database.getDao<Dao<T, Any>, T>(row.javaClass).create(row)
        return row
    }

    @Test
    fun aStateItemWithoutAResultTakesItsCommentAndTheItemsAfterItAreStillCopied() {
        val area = save(Gson().fromJson("""{"id":10,"checklistId":1,"subCategoryList":[]}""", Category::class.java))
        // The category object is set as well as categoryId. Order 1 puts the state item ahead of
        // the text item.
        val state = save(Item().apply { id = 100; categoryId = 10; category = area; checklistId = 1; order = 1; scale = QuestionType.STATE.code })
        val text = save(Item().apply { id = 101; categoryId = 10; category = area; checklistId = 1; order = 2; scale = QuestionType.TEXT.code })
        area.setItems(listOf(state, text))
        val checklist = save(Checklist().apply { id = 1; setCategoryList(mutableListOf(area)) })
        val responseId = save(ChecklistResponse().apply { this.checklist = checklist; checklistId = 1 }).id
        val responses = ItemResponseLocalRepository(app)
        // Creates the rows that copyResults updates and that the assertions read back.
        responses.createAllItemResponsesByChecklistResponseId(responseId, 1)

        // The state entry has a comment and a null result. The text entry has an empty comment and
        // a result whose value is the answer text.
        val copied = listOf(
            WorkflowItem(100, false, false, "sem estado", null, null),
            WorkflowItem(101, false, false, "", WorkflowItemResult().apply { value = "Portão fechado" }, null),
        )
        WorkflowItemService.copyResults(copied, responseId, ChecklistViewModel())
        assertEquals("sem estado", responses.getByItemIdAnd(100, responseId).comment)
        // The text item's result value ends up in its response field.
        assertEquals("Portão fechado", responses.getByItemIdAnd(101, responseId).response)
    }
}
