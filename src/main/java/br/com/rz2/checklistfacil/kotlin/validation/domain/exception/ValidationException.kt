/*
 * Defines a closed set of validation failures, one nested subclass per field or check kind, each
 * with a default English message that callers may replace. Because the base is sealed, a when over
 * ValidationException can be exhaustive without an else branch, and adding a subclass forces every
 * such when to handle it. The base extends Throwable directly, not Exception, so catch blocks
 * typed to Exception do not intercept these failures.
 */
package br.com.rz2.checklistfacil.kotlin.validation.domain.exception

/**
 * Subclasses hold nothing but a message, with no cause or field reference, so callers tell
 * failures apart only by class.
 */
sealed class ValidationException: Throwable() {
    /**
     * message overrides Throwable.message and stays nullable. Passing null explicitly yields no
     * message rather than the default text.
     */
    class ActionNotValid(override val message: String? = "Action not valid") : ValidationException()
    class ActionPlanNotValid(override val message: String? = "Action plan not valid") : ValidationException()
    class ChecklistOptionNotValid(override val message: String? = "Checklist option not valid") : ValidationException()
    class ChecklistResponseNotValid(override val message: String? = "Checklist response not valid") : ValidationException()
    class CommentNotValid(override val message: String? = "Comment not valid"): ValidationException()
    class CustomActionNotValid(override val message: String? = "Custom action not valid"): ValidationException()
    class CustomActionPlanNotValid(override val message: String? = "Custom action plan not valid"): ValidationException()
    class CustomCommentNotValid(override val message: String? = "Custom comment not valid"): ValidationException()
    class CustomItemResponseFileNotValid(override val message: String? = "Custom item response file not valid"): ValidationException()
    class CustomOptionRequired(override val message: String? = "Custom option required"): ValidationException()
    class CustomSignatureNotValid(override val message: String? = "Custom signature not valid"): ValidationException()
    /**
     * DocumentInvalid does not follow the NotValid suffix used by its siblings, so searches for
     * that suffix miss it.
     */
    class DocumentInvalid(override val message: String? = "Invalid document"): ValidationException()
    class EmailNotValid(override val message: String? = "Email not valid"): ValidationException()
    class ItemResponseFileNotValid(override val message: String? = "Item response file not valid"): ValidationException()
    class MonetaryValueNotValid(override val message: String? = "Monetary value not valid"): ValidationException()
    class PhoneNotValid(override val message: String? = "Phone not valid"): ValidationException()
    class PostCodeNotValid(override val message: String? = "Post code not valid"): ValidationException()
    class ProductNotValid(override val message: String? = "Product not valid"): ValidationException()
    class SignatureNotValid(override val message: String? = "Signature not valid"): ValidationException()
    class StateCityNotValid(override val message: String? = "State city not valid"): ValidationException()
    class StateNotValid(override val message: String? = "State not valid"): ValidationException()
    class UnsupportedScale(override val message: String? = "Scale not supported"): ValidationException()
}
