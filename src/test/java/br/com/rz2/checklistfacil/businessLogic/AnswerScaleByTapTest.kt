package br.com.rz2.checklistfacil.businessLogic

import android.app.Activity
import android.view.View
import android.widget.LinearLayout
import br.com.rz2.checklistfacil.R
import br.com.rz2.checklistfacil.entity.Checklist
import br.com.rz2.checklistfacil.entity.ChecklistResponse
import br.com.rz2.checklistfacil.entity.Item
import br.com.rz2.checklistfacil.repository.local.ItemResponseLocalRepository
import br.com.rz2.checklistfacil.repository.local.LocalRepository
import com.j256.ormlite.dao.Dao
import model.QuestionType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * A yes/no item answered by tapping its scale buttons: the layout ItemBL.processItemScale picks,
 * inflated as ItemAdapter does, and each tap handed to ItemBL.processClick the way
 * ChecklistFragment.handleItemButtonClick does for a user's tap (manual completion).
 */
@RunWith(RobolectricTestRunner::class)
class AnswerScaleByTapTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun openUserDatabase() {
        LocalRepository.closeDatabase()
        LocalRepository.initDatabase("7")
    }

    @After
    fun closeUserDatabase() = LocalRepository.closeDatabase()

    private fun <T : Any> save(row: T): T {
        (object : LocalRepository(app) {}).database.getDao<Dao<T, Any>, T>(row.javaClass).create(row)
        return row
    }

    @Test
    fun tappingYesThenNoStoresTheirOptions() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        activity.setTheme(R.style.AppTheme)
        val checklist = save(Checklist().apply { id = 1 })
        val checklistResponse = save(ChecklistResponse().apply { this.checklist = checklist; checklistId = 1 })
        val item = save(Item().apply { id = 100; categoryId = 10; checklistId = 1; scale = QuestionType.YES_NO.code; isHasYesNo = true })
        // ChecklistActivity creates the empty responses of the checklist's items when it opens.
        val responses = ItemResponseLocalRepository(app)
        responses.createAllItemResponsesMissingByChecklistResponseId(checklistResponse.id, 1)

        val scale = View.inflate(activity, ItemBL.processItemScale(item, false), LinearLayout(activity))
        val stored = mutableListOf<Int>()
        fun tap(id: Int) = ItemBL.processClick(scale.findViewById(id), scale, item.id, checklistResponse.id, true) { stored += it }

        tap(R.id.da_s_i)
        assertEquals(3, responses.getByItemIdAnd(item.id, checklistResponse.id).option)
        tap(R.id.da_n_o)
        assertEquals(1, responses.getByItemIdAnd(item.id, checklistResponse.id).option)
        assertEquals(listOf(3, 1), stored)
    }
}
