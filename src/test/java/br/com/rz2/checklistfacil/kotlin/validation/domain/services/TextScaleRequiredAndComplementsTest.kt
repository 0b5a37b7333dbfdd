/*
 * Checks the order of the text scale service's rules: the required answer is tested first, then
 * the comment and action complements switched on in ItemValidation. A helper builds item 7 in
 * checklist response 3 and returns the class of the ValidationException thrown, or null. The
 * action test also writes an answer row and actions through the local repositories, so its later
 * checks depend on those stored rows.
 */
package br.com.rz2.checklistfacil.kotlin.validation.domain.services

import br.com.rz2.checklistfacil.entity.ActionEntity
import br.com.rz2.checklistfacil.entity.Item
import br.com.rz2.checklistfacil.entity.ItemResponse
import br.com.rz2.checklistfacil.entity.ItemValidation
import br.com.rz2.checklistfacil.kotlin.validation.domain.exception.ValidationException
import br.com.rz2.checklistfacil.kotlin.validation.domain.model.ValidationContext
import br.com.rz2.checklistfacil.repository.local.ActionLocalRepository
import br.com.rz2.checklistfacil.repository.local.ActionPlanResponseLocalRepository
import br.com.rz2.checklistfacil.repository.local.ItemResponseFileLocalRepository
import br.com.rz2.checklistfacil.repository.local.ItemResponseLocalRepository
import br.com.rz2.checklistfacil.repository.local.SignResponseLocalRepository
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A text scale: a required answer comes first, then the complements the item validation asks for. */
@RunWith(RobolectricTestRunner::class)
class TextScaleRequiredAndComplementsTest {

    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * This is built once per test on first use, after the application exists.
     */
    private val service by lazy {
        ValidateTextScaleServiceImpl(
            ItemResponseFileLocalRepository(app), ActionPlanResponseLocalRepository(app),
            SignResponseLocalRepository(app), ActionLocalRepository(app))
    }

    private fun check(response: String?, required: Boolean = true, comment: String = "",
                      validation: ItemValidation = ItemValidation()): Class<*>? {
        val item = Item().apply { id = 7; isRequired = required }
        // The ids 7 and 3 match the answer row and actions the action test saves, so the service
        // sees those rows for this answer.
        val itemResponse = ItemResponse().apply { itemId = 7; checklistResponseId = 3; this.response = response; this.comment = comment }
        return try {
            service(ValidationContext(item, validation, itemResponse)); null
        } catch (e: ValidationException) { e.javaClass }
    }

    @Test
    fun requiredAnswerMissingVersusGiven() {
        val invalid = ValidationException.ChecklistResponseNotValid::class.java
        // Both null and a whitespace-only answer count as missing on a required item.
        assertEquals(invalid, check(null))
        assertEquals(invalid, check("   "))
        assertEquals(null, check("resposta"))
        // An optional item accepts a null answer.
        assertEquals(null, check(null, required = false))
    }

    @Test
    fun requestedCommentAfterTheAnswer() {
        val wantsComment = ItemValidation().apply { isTextComment = true }
        assertEquals(ValidationException.CommentNotValid::class.java, check("ok", validation = wantsComment))
        // A comment of a single space already satisfies the comment rule, while a blank answer
        // fails.
        assertEquals(null, check("ok", comment = " ", validation = wantsComment))
        // A missing answer is reported before any missing complement.
        assertEquals(ValidationException.ChecklistResponseNotValid::class.java, check("", validation = wantsComment))
    }

    @Test
    fun requestedActionCountsOnlyTheItemsLiveActions() {
        val wantsAction = ItemValidation().apply { isTextAction = true }
        // With no action saved yet, the action rule fails.
        assertEquals(ValidationException.ActionNotValid::class.java, check("ok", validation = wantsAction))

        // Actions are saved against the stored answer of item 7 in checklist response 3.
        ItemResponseLocalRepository(app).dao.create(ItemResponse().apply { itemId = 7; checklistResponseId = 3 })
        val actions = ActionLocalRepository(app)
        // This action is marked deleted = 1 and is expected not to count, so the result stays
        // ActionNotValid.
        actions.saveAction(ActionEntity().apply { title = "Trocar"; description = "Trocar o filtro"; itemId = 7; checklistResponseId = 3; deleted = 1 })
        assertEquals(ValidationException.ActionNotValid::class.java, check("ok", validation = wantsAction))

        actions.saveAction(ActionEntity().apply { title = "Trocar"; description = "Trocar o filtro"; itemId = 7; checklistResponseId = 3 })
        // Only once an action without the deleted mark exists does the check pass.
        assertEquals(null, check("ok", validation = wantsAction))
    }
}
