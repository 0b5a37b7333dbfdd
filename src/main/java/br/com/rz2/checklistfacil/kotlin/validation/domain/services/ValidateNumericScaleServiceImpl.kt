/*
 * Validates integer, decimal, temperature and percentage answers. invoke runs validateTextScale
 * through validateCondition with a ChecklistResponseNotValid exception, then returns the
 * text-scale base class's result.
 */
package br.com.rz2.checklistfacil.kotlin.validation.domain.services

import br.com.rz2.checklistfacil.kotlin.validation.domain.exception.ValidationException
import br.com.rz2.checklistfacil.kotlin.validation.domain.model.ValidationContext
import br.com.rz2.checklistfacil.repository.local.ActionLocalRepository
import br.com.rz2.checklistfacil.repository.local.ActionPlanResponseLocalRepository
import br.com.rz2.checklistfacil.repository.local.ItemResponseFileLocalRepository
import br.com.rz2.checklistfacil.repository.local.SignResponseLocalRepository
import model.QuestionType

class ValidateNumericScaleServiceImpl(
  itemResponseFileRepository: ItemResponseFileLocalRepository,
  actionPlanRepository: ActionPlanResponseLocalRepository,
  signatureRepository: SignResponseLocalRepository,
  actionRepository: ActionLocalRepository,
) :
  BaseValidateTextScaleServiceImpl(
    itemResponseFileRepository,
    actionPlanRepository,
    signatureRepository,
    actionRepository,
  ),
  ValidateNumericScaleService {

  override fun invoke(validationContext: ValidationContext): Boolean {
    validateCondition(
      { validateTextScale(validationContext) },
      ValidationException.ChecklistResponseNotValid(),
    )

    return super.invoke(validationContext)
  }

  override fun validateTextScale(validationContext: ValidationContext): Boolean {
    val response = validationContext.itemResponse.response

    if (!validationContext.item.isRequired) {
      return true
    }

    // isNullOrEmpty lets a blank string through to parsing, where it fails: for example "
    // ".toIntOrNull() is null.
    if (validationContext.item.isRequired && response.isNullOrEmpty()) {
      return false
    }

    val isResponseValid =
      when (validationContext.item.scale) {
        QuestionType.INT.code -> response!!.toIntOrNull() != null
        QuestionType.TEMPERATURE.code,
        QuestionType.FLOAT.code,
        -> response!!.replace(",", ".").toFloatOrNull() != null
        QuestionType.PERCENTAGE.code -> {
          // The % test runs before trimming. "12,5%" passes: it is trimmed to "12,5", rewritten as
          // "12.5", then parsed. "12% " with a trailing space fails.
          if (response?.endsWith("%") == true) {
            val value = response?.trim()?.removeSuffix("%")?.replace(",", ".")?.toFloatOrNull()
            value != null
          } else {
            false
          }
        }

        else -> throw ValidationException.UnsupportedScale()
      }

    return isResponseValid
  }
}
