/*
 * Checks one complement rule of the evaluative scale service. When the item's validation asks for
 * a text comment and the answer row has none, the call must throw CommentNotValid. The test passes
 * only through that expected exception.
 */
package br.com.rz2.checklistfacil.kotlin.validation.domain.services

import br.com.rz2.checklistfacil.entity.Item
import br.com.rz2.checklistfacil.entity.ItemResponse
import br.com.rz2.checklistfacil.entity.ItemValidation
import br.com.rz2.checklistfacil.kotlin.validation.domain.exception.ValidationException
import br.com.rz2.checklistfacil.kotlin.validation.domain.model.ValidationContext
import br.com.rz2.checklistfacil.repository.local.ActionLocalRepository
import br.com.rz2.checklistfacil.repository.local.ActionPlanResponseLocalRepository
import br.com.rz2.checklistfacil.repository.local.ItemResponseFileLocalRepository
import br.com.rz2.checklistfacil.repository.local.SignResponseLocalRepository
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The complements an evaluative scale item asks for, as ValidateScaleServiceImpl checks them. */
@RunWith(RobolectricTestRunner::class)
class ScaleComplementsTest {

    /**
     * This is a getter, so each use reads the application Robolectric built for the running test
     * rather than one captured when the class was constructed.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Test(expected = ValidationException.CommentNotValid::class)
    fun aRequestedCommentNeverWrittenFailsAsAMissingComment() {
        val service = ValidateScaleServiceImpl(
            ItemResponseFileLocalRepository(app), ActionPlanResponseLocalRepository(app),
            SignResponseLocalRepository(app), ActionLocalRepository(app))
        // A new answer row has no comment at all: the column stays null until the user writes one.
        val itemResponse = ItemResponse().apply { itemId = 7; checklistResponseId = 3; option = 1 }
        // Only isTextComment is switched on, and option is set to 1 so the row has a chosen
        // answer. No comment is ever assigned, so the call reaching its end without
        // CommentNotValid fails the test.
        service(ValidationContext(Item().apply { id = 7 }, ItemValidation().apply { isTextComment = true }, itemResponse))
    }
}
