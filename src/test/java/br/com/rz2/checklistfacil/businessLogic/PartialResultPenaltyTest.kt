/*
 * partialResult stores the whole chain that the result is read from: a values row, the checklist
 * with its penalty flag and mode, one category, a checklist response, and then an item and an item
 * response for each answer. It then reads the response back and asks PartialBL for the total as a
 * string. Each test changes only the flag, the calcPenalty mode or the list of bad answers'
 * penalties, and compares the resulting string.
 */
package br.com.rz2.checklistfacil.businessLogic

import br.com.rz2.checklistfacil.entity.Category
import br.com.rz2.checklistfacil.entity.Checklist
import br.com.rz2.checklistfacil.entity.ChecklistResponse
import br.com.rz2.checklistfacil.entity.ChecklistValues
import br.com.rz2.checklistfacil.entity.Item
import br.com.rz2.checklistfacil.entity.ItemResponse
import br.com.rz2.checklistfacil.entity.SchedulePenality
import br.com.rz2.checklistfacil.repository.local.ChecklistResponseLocalRepository
import br.com.rz2.checklistfacil.repository.local.ItemResponseLocalRepository
import br.com.rz2.checklistfacil.repository.local.ItemResponseOptionLocalRepository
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
 * The checklist penalty on the partial result, as the partial screen and the conclusion ask for it
 * (PartialBL.getTotalResult over the per-user database). Four items of weight 1 score 100, 100, 0
 * and 0, so 50 before any penalty; only the "bad" answers' penalties (10 and 20) count, the good
 * answer's penalty of 40 never does.
 */
@RunWith(RobolectricTestRunner::class)
class PartialResultPenaltyTest {

    /**
     * A getter, so it always yields the current test's application.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun openUserDatabase() {
        // Drops any open connection before the database is opened for this test.
        LocalRepository.closeDatabase()
        LocalRepository.initDatabase("7")
    }

    @After
    fun closeUserDatabase() = LocalRepository.closeDatabase()

    /**
     * Inserts through the DAO of the row's own class and returns the same object for chaining.
     */
    private fun <T : Any> save(row: T): T {
        (object : LocalRepository(app) {}).database.getDao<Dao<T, Any>, T>(row.javaClass).create(row)
        return row
    }

    /**
     * badPenalties sets how many bad answers there are as well as their penalties; listOf(70.0)
     * leaves three items, two good and one bad.
     */
    private fun partialResult(hasPenalty: Boolean, calcPenalty: String, badPenalties: List<Double> = listOf(10.0, 20.0)): String {
        // Option 3 scores valueGood and option 1 scores valueBad, and the values are stored as
        // strings.
        val values = save(ChecklistValues().apply { valueGood = "100"; valueRegular = "50"; valueBad = "0" })
        val checklist = save(Checklist().apply {
            id = 1; setHasPenalty(hasPenalty); this.calcPenalty = calcPenalty; checklistValues = values
        })
        save(Gson().fromJson("""{"id":10,"checklistId":1}""", Category::class.java))
        val responseId = save(ChecklistResponse().apply { this.checklist = checklist; checklistId = 1 }).id
        // (option, penalty): good, good with a penalty, then the bad answers.
        val answers = listOf(3 to 0.0, 3 to 40.0) + badPenalties.map { 1 to it }
        // Item ids count up from 100 in answer order, so every item and its response stay distinct
        // within a test.
        answers.forEachIndexed { i, (option, penalty) ->
            val item = save(Item().apply {
                id = 100 + i; categoryId = 10; checklistId = 1; scale = QuestionType.YES_YELLOW_NO.code
                weight = 1.0; valuePenalty = penalty
            })
            save(ItemResponse().apply {
                this.item = item; itemId = item.id; checklistResponseId = responseId
                this.option = option; isChecked = true; isVisible = true
            })
        }
        // PartialBL works on the response as read back from storage, not on the object built
        // above.
        val stored = ChecklistResponseBL(ChecklistResponseLocalRepository(app)).getChecklistResponseFromLocalRepository(responseId)
        return PartialBL(stored).getTotalResult(
            ItemResponseBL(ItemResponseLocalRepository(app)), ItemResponseOptionBL(ItemResponseOptionLocalRepository(app)))
    }

    /**
     * With the penalty flag off, the "soma" mode is ignored and the grade stays at 50.
     */
    @Test
    fun withoutThePenaltyFlagNothingIsTakenOff() = assertEquals("50", partialResult(false, "soma"))

    /**
     * maior takes off the larger bad penalty: 50 - 20 = 30.
     */
    @Test
    fun maiorTakesOffTheLargestPenalty() = assertEquals("30", partialResult(true, "maior"))

    /**
     * soma takes off both bad penalties: 50 - (10 + 20) = 20.
     */
    @Test
    fun somaTakesOffTheSumOfThePenalties() = assertEquals("20", partialResult(true, "soma"))

    /**
     * media takes off their average: 50 - (10 + 20) / 2 = 35.
     */
    @Test
    fun mediaTakesOffTheAverageOfThePenalties() = assertEquals("35", partialResult(true, "media"))

    /**
     * The single bad penalty of 70 is more than the grade, and the result stops at 0 instead of
     * going negative.
     */
    @Test
    fun aPenaltyLargerThanTheGradeLeavesZero() = assertEquals("0", partialResult(true, "maior", listOf(70.0)))

    @Test
    fun aResponseWithoutAScheduleDateIsNotDiscountedAsLate() {
        // A schedule penalty row (days 1, discount 10) exists for checklist 1. The response built
        // in partialResult has no schedule date, though, so the grade stays at the unpenalised 50.
        save(Gson().fromJson("""{"days":1,"discount":10,"checklistId":1}""", SchedulePenality::class.java))
        assertEquals("50", partialResult(false, "soma"))
    }
}
