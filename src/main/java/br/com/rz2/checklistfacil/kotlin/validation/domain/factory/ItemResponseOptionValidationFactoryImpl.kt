/*
 * Decides, for a single item response, which extra inputs must be validated, based on the option
 * the user picked and the item's configuration. Each shouldValidate method reads the option from
 * the context and maps it to ItemResponseOptionEnum. It then requires both an item-level flag
 * saying the extra exists and a per-option flag on itemValidation. The invoke operator gathers
 * these answers into one ItemResponseValidationModel. No state is kept between calls, so one
 * instance can serve any number of contexts.
 */
package br.com.rz2.checklistfacil.kotlin.validation.domain.factory

import br.com.rz2.checklistfacil.kotlin.validation.domain.enum_.ItemResponseOptionEnum
import br.com.rz2.checklistfacil.kotlin.validation.domain.enum_.ItemResponseOptionEnum.ALERT
import br.com.rz2.checklistfacil.kotlin.validation.domain.enum_.ItemResponseOptionEnum.BAD
import br.com.rz2.checklistfacil.kotlin.validation.domain.enum_.ItemResponseOptionEnum.CUSTOM
import br.com.rz2.checklistfacil.kotlin.validation.domain.enum_.ItemResponseOptionEnum.FAKE
import br.com.rz2.checklistfacil.kotlin.validation.domain.enum_.ItemResponseOptionEnum.GOOD
import br.com.rz2.checklistfacil.kotlin.validation.domain.enum_.ItemResponseOptionEnum.MEDAL
import br.com.rz2.checklistfacil.kotlin.validation.domain.enum_.ItemResponseOptionEnum.NOT_ANSWERED
import br.com.rz2.checklistfacil.kotlin.validation.domain.enum_.ItemResponseOptionEnum.NOT_APPLICABLE
import br.com.rz2.checklistfacil.kotlin.validation.domain.enum_.ItemResponseOptionEnum.REGULAR
import br.com.rz2.checklistfacil.kotlin.validation.domain.model.ItemResponseValidationModel
import br.com.rz2.checklistfacil.kotlin.validation.domain.model.ValidationContext

internal class ItemResponseOptionValidationFactoryImpl :
  ItemResponseOptionValidationFactory {

  /**
   * Arguments are passed by position, so their order here must match the model's constructor
   * parameters: comment, action, action plan, signature, attachment, then option response.
   */
  override operator fun invoke(validationContext: ValidationContext): ItemResponseValidationModel =
    with(validationContext) {
      ItemResponseValidationModel(
        shouldValidateComment(this),
        shouldValidateAction(this),
        shouldValidateActionPLan(this),
        shouldValidateSignature(this),
        shouldValidateAttachment(this),
        shouldValidateOptionResponse(this)
      )
    }

  /**
   * The when has no else branch, so it must list every enum value; adding a value to
   * ItemResponseOptionEnum forces a new branch here and in the four sibling methods. Example: a
   * BAD response on an item with isHasComment true but isBadComment false yields false, so no
   * comment is demanded.
   */
  override fun shouldValidateComment(validationContext: ValidationContext): Boolean =
    when (ItemResponseOptionEnum[validationContext.itemResponse.option]) {
      GOOD -> validationContext.item.isHasComment &&
        validationContext.itemValidation.isGoodComment
      BAD -> validationContext.item.isHasComment &&
        validationContext.itemValidation.isBadComment
      REGULAR -> validationContext.item.isHasComment &&
        validationContext.itemValidation.isRegularComment
      NOT_APPLICABLE -> validationContext.item.isHasComment &&
        validationContext.itemValidation.isNotApplyComment
      // ALERT and MEDAL share the medal flag rather than having their own.
      ALERT, MEDAL -> validationContext.item.isHasComment &&
        validationContext.itemValidation.isMedalComment
      // Nothing extra is demanded while the item is unanswered.
      NOT_ANSWERED -> false
      // These options have no per-option flag, so the item-level setting alone decides.
      FAKE, CUSTOM -> validationContext.item.isHasComment
    }

  /**
   * Same pattern as shouldValidateComment, applied to the action flags.
   */
  override fun shouldValidateAction(validationContext: ValidationContext): Boolean =
    when (ItemResponseOptionEnum[validationContext.itemResponse.option]) {
      GOOD -> validationContext.item.isHasAction &&
        validationContext.itemValidation.isGoodAction
      BAD -> validationContext.item.isHasAction &&
        validationContext.itemValidation.isBadAction
      REGULAR -> validationContext.item.isHasAction &&
        validationContext.itemValidation.isRegularAction
      NOT_APPLICABLE -> validationContext.item.isHasAction &&
        validationContext.itemValidation.isNotApplyAction
      ALERT, MEDAL -> validationContext.item.isHasAction &&
        validationContext.itemValidation.isMedalAction
      NOT_ANSWERED -> false
      FAKE, CUSTOM -> validationContext.item.isHasAction
    }

  /**
   * Same pattern again; the result fills the signature slot of the model built in invoke.
   */
  override fun shouldValidateSignature(validationContext: ValidationContext): Boolean =
    when (ItemResponseOptionEnum[validationContext.itemResponse.option]) {
      GOOD -> validationContext.item.isHasSignature &&
        validationContext.itemValidation.isGoodSignature
      BAD -> validationContext.item.isHasSignature &&
        validationContext.itemValidation.isBadSignature
      REGULAR -> validationContext.item.isHasSignature &&
        validationContext.itemValidation.isRegularSignature
      NOT_APPLICABLE -> validationContext.item.isHasSignature &&
        validationContext.itemValidation.isNotApplySignature
      ALERT, MEDAL -> validationContext.item.isHasSignature &&
        validationContext.itemValidation.isMedalSignature
      NOT_ANSWERED -> false
      FAKE, CUSTOM -> validationContext.item.isHasSignature
    }

  /**
   * Action plan flags follow the same per-option rules, with ALERT and MEDAL again sharing
   * isMedalActionPlan.
   */
  override fun shouldValidateActionPLan(validationContext: ValidationContext): Boolean =
    when (ItemResponseOptionEnum[validationContext.itemResponse.option]) {
      GOOD -> validationContext.item.isHasActionPlan &&
        validationContext.itemValidation.isGoodActionPlan
      BAD -> validationContext.item.isHasActionPlan &&
        validationContext.itemValidation.isBadActionPlan
      REGULAR -> validationContext.item.isHasActionPlan &&
        validationContext.itemValidation.isRegularActionPlan
      NOT_APPLICABLE -> validationContext.item.isHasActionPlan &&
        validationContext.itemValidation.isNotApplyActionPlan
      ALERT, MEDAL -> validationContext.item.isHasActionPlan &&
        validationContext.itemValidation.isMedalActionPlan
      NOT_ANSWERED -> false
      FAKE, CUSTOM -> validationContext.item.isHasActionPlan
    }

  /**
   * Attachments are driven by the picture flags on item and itemValidation, so the attachment slot
   * of the model reflects whether a picture is required for the chosen option.
   */
  override fun shouldValidateAttachment(validationContext: ValidationContext): Boolean =
    when (ItemResponseOptionEnum[validationContext.itemResponse.option]) {
      GOOD -> validationContext.item.isHasPicture &&
        validationContext.itemValidation.isGoodPicture
      BAD -> validationContext.item.isHasPicture &&
        validationContext.itemValidation.isBadPicture
      REGULAR -> validationContext.item.isHasPicture &&
        validationContext.itemValidation.isRegularPicture
      NOT_APPLICABLE -> validationContext.item.isHasPicture &&
        validationContext.itemValidation.isNotApplyPicture
      ALERT, MEDAL -> validationContext.item.isHasPicture &&
        validationContext.itemValidation.isMedalPicture
      NOT_ANSWERED -> false
      FAKE, CUSTOM -> validationContext.item.isHasPicture
    }

  /**
   * Unlike the others, this ignores the chosen option: the result is true exactly when the item is
   * required, whatever was answered.
   */
  override fun shouldValidateOptionResponse(validationContext: ValidationContext): Boolean =
    validationContext.item.isRequired

  override fun shouldValidateTask(validationContext: ValidationContext): Boolean {
    TODO("Not yet implemented")
  }
}
