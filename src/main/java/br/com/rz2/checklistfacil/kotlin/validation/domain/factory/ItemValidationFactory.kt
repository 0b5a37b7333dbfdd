/*
 * Selects the validation service that matches an item's question type, given the item's numeric
 * scale code. getValidationService converts the code with QuestionType.fromCode and then
 * constructs a new service on each call. Every service receives the same four local repositories,
 * for response files, action plan responses, signatures and actions. Only the option-based service
 * also receives the ItemResponseOptionValidationFactory, which decides per option which extras to
 * check. Codes whose type has no branch end in ValidationException.UnsupportedScale, so callers
 * must be ready to catch it.
 */
package br.com.rz2.checklistfacil.kotlin.validation.domain.factory

import br.com.rz2.checklistfacil.kotlin.validation.domain.exception.ValidationException
import br.com.rz2.checklistfacil.kotlin.validation.domain.services.ValidateCustomScaleServiceImpl
import br.com.rz2.checklistfacil.kotlin.validation.domain.services.ValidateDateTimeScaleServiceImpl
import br.com.rz2.checklistfacil.kotlin.validation.domain.services.ValidateDocumentScaleServiceImpl
import br.com.rz2.checklistfacil.kotlin.validation.domain.services.ValidateEmailScaleServiceImpl
import br.com.rz2.checklistfacil.kotlin.validation.domain.services.ValidateItemResponseOptionServiceImpl
import br.com.rz2.checklistfacil.kotlin.validation.domain.services.ValidateMonetaryScaleServiceImpl
import br.com.rz2.checklistfacil.kotlin.validation.domain.services.ValidateNoOptionsScaleServiceImpl
import br.com.rz2.checklistfacil.kotlin.validation.domain.services.ValidateNumericScaleServiceImpl
import br.com.rz2.checklistfacil.kotlin.validation.domain.services.ValidatePhoneServiceImpl
import br.com.rz2.checklistfacil.kotlin.validation.domain.services.ValidatePostCodeServiceImpl
import br.com.rz2.checklistfacil.kotlin.validation.domain.services.ValidateProductScaleServiceImpl
import br.com.rz2.checklistfacil.kotlin.validation.domain.services.ValidateService
import br.com.rz2.checklistfacil.kotlin.validation.domain.services.ValidateStateCityScaleServiceImpl
import br.com.rz2.checklistfacil.kotlin.validation.domain.services.ValidateStateScaleServiceImpl
import br.com.rz2.checklistfacil.kotlin.validation.domain.services.ValidateTextScaleServiceImpl
import br.com.rz2.checklistfacil.repository.local.ActionLocalRepository
import br.com.rz2.checklistfacil.repository.local.ActionPlanResponseLocalRepository
import br.com.rz2.checklistfacil.repository.local.ItemResponseFileLocalRepository
import br.com.rz2.checklistfacil.repository.local.SignResponseLocalRepository
import model.QuestionType

/**
 * Holds the shared dependencies and no other state, so repeated calls with the same code return
 * separate but equivalent service instances.
 */
class ItemValidationFactory(
  private val itemResponseFileRepository: ItemResponseFileLocalRepository,
  private val actionPlanRepository: ActionPlanResponseLocalRepository,
  private val signatureRepository: SignResponseLocalRepository,
  private val actionRepository: ActionLocalRepository,
  private val itemResponseValidationFactory: ItemResponseOptionValidationFactory
) {

  /**
   * Example: a code that maps to QuestionType.FIVE_FACES yields a
   * ValidateItemResponseOptionServiceImpl, while one mapping to GPS yields a
   * ValidateTextScaleServiceImpl.
   */
  @Throws(ValidationException.UnsupportedScale::class)
  fun getValidationService(itemScaleCode: Int): ValidateService {
    return when (QuestionType.fromCode(itemScaleCode)) {
      QuestionType.MONETARY -> {
        ValidateMonetaryScaleServiceImpl(
          itemResponseFileRepository,
          actionPlanRepository,
          signatureRepository,
          actionRepository
        )
      }
      // Question types answered by picking one of a fixed set of options share one service, which
      // is the only one given itemResponseValidationFactory.
      QuestionType.YES_YELLOW_NO,
      QuestionType.YES_NO,
      QuestionType.YES_NO_APP_RESERVED,
      QuestionType.FIVE_OPTIONS,
      QuestionType.FIVE_FACES -> {
        ValidateItemResponseOptionServiceImpl(
          itemResponseFileRepository,
          actionPlanRepository,
          signatureRepository,
          actionRepository,
          itemResponseValidationFactory
        )
      }
      // GPS answers are validated by the same text service as plain and long text.
      QuestionType.TEXT,
      QuestionType.GPS,
      QuestionType.LONG_TEXT -> {
        ValidateTextScaleServiceImpl(
          itemResponseFileRepository,
          actionPlanRepository,
          signatureRepository,
          actionRepository
        )
      }
      // FTIN and TIN, handled further down, both map to the document service.
      QuestionType.FTIN -> {
        ValidateDocumentScaleServiceImpl(
          itemResponseFileRepository,
          actionPlanRepository,
          signatureRepository,
          actionRepository
        )
      }
      // NO_OPTIONS items have their own service rather than falling to the exception branch.
      QuestionType.NO_OPTIONS -> {
        ValidateNoOptionsScaleServiceImpl(
          itemResponseFileRepository,
          actionPlanRepository,
          signatureRepository,
          actionRepository
        )
      }
      // Dates, month-and-year values and both time formats share one service.
      QuestionType.DATE,
      QuestionType.MONTH_AND_YEAR,
      QuestionType.REGULAR_TIME,
      QuestionType.MILITARY_TIME -> {
        ValidateDateTimeScaleServiceImpl(
          itemResponseFileRepository,
          actionPlanRepository,
          signatureRepository,
          actionRepository
        )
      }

      // Email, post code and telephone each get a dedicated service.
      QuestionType.EMAIL -> {
        ValidateEmailScaleServiceImpl(
          itemResponseFileRepository,
          actionPlanRepository,
          signatureRepository,
          actionRepository
        )
      }

      QuestionType.POST_CODE -> {
        ValidatePostCodeServiceImpl(
          itemResponseFileRepository,
          actionPlanRepository,
          signatureRepository,
          actionRepository
        )
      }
      // Whole numbers, decimals, percentages and temperatures share the numeric service.
      QuestionType.INT,
      QuestionType.FLOAT,
      QuestionType.PERCENTAGE,
      QuestionType.TEMPERATURE -> {
        ValidateNumericScaleServiceImpl(
          itemResponseFileRepository,
          actionPlanRepository,
          signatureRepository,
          actionRepository
        )
      }
      QuestionType.TELEPHONE -> {
        ValidatePhoneServiceImpl(
          itemResponseFileRepository,
          actionPlanRepository,
          signatureRepository,
          actionRepository
        )
      }

      // Reuses the document service also returned for FTIN.
      QuestionType.TIN -> {
        ValidateDocumentScaleServiceImpl(
          itemResponseFileRepository,
          actionPlanRepository,
          signatureRepository,
          actionRepository
        )
      }

      QuestionType.STATE -> {
        ValidateStateScaleServiceImpl(
          itemResponseFileRepository,
          actionPlanRepository,
          signatureRepository,
          actionRepository
        )
      }

      // STATE and STATE_CITY use separate services.
      QuestionType.STATE_CITY -> {
        ValidateStateCityScaleServiceImpl(
          itemResponseFileRepository,
          actionPlanRepository,
          signatureRepository,
          actionRepository
        )
      }

      // QuestionType.CUSTOM is a question type here, distinct from the CUSTOM option value used by
      // ItemResponseOptionValidationFactoryImpl.
      QuestionType.CUSTOM -> {
        ValidateCustomScaleServiceImpl(
          itemResponseFileRepository,
          actionPlanRepository,
          signatureRepository,
          actionRepository
        )
      }
      // PRODUCT is the last supported type; any type not listed above falls to the else branch and
      // raises UnsupportedScale.
      QuestionType.PRODUCT -> {
        ValidateProductScaleServiceImpl(
          itemResponseFileRepository,
          actionPlanRepository,
          signatureRepository,
          actionRepository
        )
      }
      else -> throw ValidationException.UnsupportedScale()
    }
  }
}
