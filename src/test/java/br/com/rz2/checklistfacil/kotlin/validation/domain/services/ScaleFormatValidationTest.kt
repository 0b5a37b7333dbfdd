/*
 * Drives each text-like scale service (e-mail, phone, post code, document, monetary, numeric)
 * through one helper that builds a fresh item and answer row and reports which ValidationException
 * class, if any, the service throws. Each case pairs well-formed values with malformed, null or
 * blank ones on a required item. It then adds a malformed value on an optional item that is
 * expected to pass. The four local repositories are shared by every service built in a test.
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
import model.QuestionType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The format rules of the text-like scales: each answer passes or fails with its scale's own exception. */
@RunWith(RobolectricTestRunner::class)
class ScaleFormatValidationTest {

    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * These are lazy, so each repository is created on first use inside a test, after Robolectric
     * has set up the application the getter returns.
     */
    private val files by lazy { ItemResponseFileLocalRepository(app) }
    private val plans by lazy { ActionPlanResponseLocalRepository(app) }
    private val signs by lazy { SignResponseLocalRepository(app) }
    private val actions by lazy { ActionLocalRepository(app) }

    /** The exception the service throws for [response], or null when it accepts it. */
    private fun check(service: ValidateService, response: String?, required: Boolean = true, scale: Int = 0): Class<*>? {
        // Only the numeric test passes a scale, to pick which kind of number is parsed. The other
        // checks leave it at 0.
        val item = Item().apply { id = 1; isRequired = required; this.scale = scale }
        // The comment is an empty string rather than null, and the validation below is a default
        // ItemValidation.
        val itemResponse = ItemResponse().apply { itemId = 1; checklistResponseId = 1; this.response = response; comment = "" }
        // Catching ValidationException and returning its class lets one test assert many cases in
        // a row. Any other exception still escapes and fails the test.
        return try {
            service(ValidationContext(item, ItemValidation(), itemResponse)); null
        } catch (e: ValidationException) { e.javaClass }
    }

    @Test
    fun emailPhoneAndPostCodeFormats() {
        val email = ValidateEmailScaleServiceImpl(files, plans, signs, actions)
        assertEquals(null, check(email, "ana.lima@example.com"))
        // The accepted form has a dot after the domain's name, while this one has none.
        assertEquals(ValidationException.EmailNotValid::class.java, check(email, "ana@example"))
        // A null answer on a required item fails with the scale's own EmailNotValid, not a generic
        // missing-answer exception.
        assertEquals(ValidationException.EmailNotValid::class.java, check(email, null))
        // On an optional item a malformed value is accepted, so the format is only enforced when
        // the item is required.
        assertEquals(null, check(email, "not an e-mail", required = false))

        val phone = ValidatePhoneServiceImpl(files, plans, signs, actions)
        assertEquals(null, check(phone, "(11)91234-5678"))
        // The accepted mask has no space after the area code, so the same number with one space
        // fails, and so does a lone space.
        assertEquals(ValidationException.PhoneNotValid::class.java, check(phone, "(11) 91234-5678"))
        assertEquals(ValidationException.PhoneNotValid::class.java, check(phone, " "))
        assertEquals(null, check(phone, "123", required = false))

        val postCode = ValidatePostCodeServiceImpl(files, plans, signs, actions)
        assertEquals(null, check(postCode, "12345-678"))
        // The same eight digits without the hyphen fail, so only the masked form passes.
        assertEquals(ValidationException.PostCodeNotValid::class.java, check(postCode, "12345678"))
        assertEquals(ValidationException.PostCodeNotValid::class.java, check(postCode, null))
        assertEquals(null, check(postCode, "x", required = false))
    }

    @Test
    fun documentIsAMaskedCpfOrCnpj() {
        val document = ValidateDocumentScaleServiceImpl(files, plans, signs, actions)
        // Both the CPF mask and the CNPJ mask are accepted.
        assertEquals(null, check(document, "529.982.247-25"))
        assertEquals(null, check(document, "11.222.333/0001-81"))
        // This value differs from the accepted CPF only in its last digit and is expected to fail,
        // so a well-formed mask alone is not enough.
        assertEquals(ValidationException.DocumentInvalid::class.java, check(document, "529.982.247-24"))
        // The digits of the valid CPF without their mask fail too.
        assertEquals(ValidationException.DocumentInvalid::class.java, check(document, "52998224725"))
        assertEquals(ValidationException.DocumentInvalid::class.java, check(document, ""))
        assertEquals(null, check(document, "123", required = false))
    }

    @Test
    fun monetaryAmountsInRealDollarOrEuro() {
        val money = ValidateMonetaryScaleServiceImpl(files, plans, signs, actions)
        // Each currency keeps its own separators and symbol position. Real and dollar put the
        // symbol first, euro puts it last after a space-grouped amount.
        assertEquals(null, check(money, "R$ 1.234,56"))
        assertEquals(null, check(money, "$ 1,234.56"))
        assertEquals(null, check(money, "1 234,56 €"))
        // A bare number with no currency symbol fails.
        assertEquals(ValidationException.MonetaryValueNotValid::class.java, check(money, "1234.56"))
        assertEquals(ValidationException.MonetaryValueNotValid::class.java, check(money, null))
        assertEquals(null, check(money, "abc", required = false))
    }

    @Test
    fun numericScalesParseTheirOwnKindOfNumber() {
        val numeric = ValidateNumericScaleServiceImpl(files, plans, signs, actions)
        // Every numeric kind reports a bad value with the generic ChecklistResponseNotValid,
        // unlike the other scales' dedicated exceptions.
        val invalid = ValidationException.ChecklistResponseNotValid::class.java
        assertEquals(null, check(numeric, "42", scale = QuestionType.INT.code))
        // A decimal is rejected for INT, while FLOAT accepts a comma as its decimal separator.
        assertEquals(invalid, check(numeric, "3.5", scale = QuestionType.INT.code))
        assertEquals(null, check(numeric, "12,5", scale = QuestionType.FLOAT.code))
        assertEquals(invalid, check(numeric, "doze", scale = QuestionType.TEMPERATURE.code))
        assertEquals(null, check(numeric, "50 %", scale = QuestionType.PERCENTAGE.code))
        // A percentage needs its % sign, so 50 alone fails.
        assertEquals(invalid, check(numeric, "50", scale = QuestionType.PERCENTAGE.code))
        assertEquals(invalid, check(numeric, "", scale = QuestionType.INT.code))
        // A scale code outside the numeric kinds raises UnsupportedScale rather than a format
        // error.
        assertEquals(ValidationException.UnsupportedScale::class.java, check(numeric, "1", scale = QuestionType.EMAIL.code))
    }
}
