/*
 * Checks that a response to a no-options item carries each required complement, returning true or
 * throwing a specific exception for the first one missing. execute stores the item, its validation
 * rules and its response in lateinit fields that every private check reads, so the checks depend
 * on execute assigning them first, and overlapping calls on one instance would overwrite each
 * other's state. A complement is required only when the item shows it and the matching validation
 * flag asks for it, and otherwise that check passes.
 */
package br.com.rz2.checklistfacil.kotlin.validation.services

import br.com.rz2.checklistfacil.entity.Item
import br.com.rz2.checklistfacil.entity.ItemResponse
import br.com.rz2.checklistfacil.entity.ItemValidation
import br.com.rz2.checklistfacil.repository.local.ActionLocalRepository
import br.com.rz2.checklistfacil.repository.local.ActionPlanResponseLocalRepository
import br.com.rz2.checklistfacil.repository.local.ItemResponseFileLocalRepository
import br.com.rz2.checklistfacil.repository.local.SignResponseLocalRepository
import model.QuestionType

class ValidateNoOptionsService(
  private val itemResponseFIleRepository: ItemResponseFileLocalRepository,
  private val actionPlanRepository: ActionPlanResponseLocalRepository,
  private val signatureRepository: SignResponseLocalRepository,
  private val actionRepository: ActionLocalRepository,
) {
  private lateinit var item: Item
  private lateinit var itemValidation: ItemValidation
  private lateinit var itemResponse: ItemResponse

  private fun allComplementsIsNotVisible(): Boolean =
    !item.isHasAction &&
      !item.isHasComment &&
      !item.isHasPicture &&
      !item.isHasSignature &&
      !item.isHasActionPlan

  private fun validateItemComment(): Boolean =
    if (item.isHasComment) {
      if (itemValidation.isTextComment) {
        // A null or empty comment fails, while whitespace-only text still passes.
        itemResponse.comment?.isNotEmpty() == true
      } else {
        true
      }
    } else {
      true
    }

  private fun validateItemFiles(): Boolean =
    if (item.isHasPicture) {
      if (itemValidation.isTextPicture) {
        val filesByItemCount =
          itemResponseFIleRepository.countItemResponseFilesByItemResponseId(
            itemResponse.id,
          )

        filesByItemCount > 0
      } else {
        true
      }
    } else {
      true
    }

  /**
   * Throws when checklistResponseId is 0, so the count queries keyed on it are not run with that
   * id.
   */
  private fun validateChecklistResponse() {
    if (itemResponse.checklistResponseId == 0) {
      throw ChecklistResponseNotValid()
    }
  }

  private fun validateItemActionPlan(): Boolean =
    if (item.isHasActionPlan) {
      if (itemValidation.isTextActionPlan) {
        validateChecklistResponse()

        // Action plans and signatures are counted by item id and checklist response id, not by
        // this response's own id.
        actionPlanRepository.countActionPlanResponsesByItem(
          item.id,
          itemResponse.checklistResponseId,
        ) > 0
      } else {
        true
      }
    } else {
      true
    }

  private fun validateItemSignature(): Boolean =
    if (item.isHasSignature) {
      if (itemValidation.isTextSignature) {
        validateChecklistResponse()

        signatureRepository.countSignResponsesByChecklistResponseIdAndItemId(
          itemResponse.checklistResponseId,
          item.id,
        ) > 0
      } else {
        true
      }
    } else {
      true
    }

  private fun validateItemAction(): Boolean =
    if (item.isHasAction) {
      if (itemValidation.isTextAction) {
        validateChecklistResponse()
        // Both ids are widened to Long for this repository, with the checklist response id passed
        // first and the item id second.
        actionRepository.countActionsFromItemResponse(itemResponse.checklistResponseId.toLong(), item.id.toLong()) > 0
      } else {
        true
      }
    } else {
      true
    }

  /**
   * Checks run in a fixed order, so a response missing both comment and files reports only
   * CommentNotValid, and later repositories are not queried once one check fails.
   */
  private fun validateItemWithComplements(): Boolean =
    when {
      !validateItemComment() -> throw CommentNotValid()
      !validateItemFiles() -> throw ItemResponseFileNotValid()
      !validateItemActionPlan() -> throw ActionPlanNotValid()
      !validateItemSignature() -> throw SignatureNotValid()
      !validateItemAction() -> throw ActionNotValid()
      else -> true
    }

  fun execute(
    item: Item,
    itemValidation: ItemValidation,
    itemResponse: ItemResponse,
  ): Boolean {
    this.item = item
    this.itemValidation = itemValidation
    this.itemResponse = itemResponse

    // Any other question type is rejected before the complement checks run.
    if (item.scale != QuestionType.NO_OPTIONS.code) {
      throw ScaleNotSupported()
    }

    // When the item shows no complements, no repository is queried and the response counts as
    // valid.
    return if (allComplementsIsNotVisible()) {
      true
    } else {
      validateItemWithComplements()
    }
  }

  /**
   * Nested exception types let callers tell which rule failed, and each carries only a fixed
   * message.
   */
  class ScaleNotSupported : Exception("Scale not supported")

  class ChecklistResponseNotValid : Exception("Checklist response not valid")

  class SignatureNotValid : Exception("Signature not valid")

  class ItemResponseFileNotValid : Exception("Item response file not valid")

  class CommentNotValid : Exception("Comment not valid")

  class ActionPlanNotValid : Exception("Action plan not valid")

  class ActionNotValid : Exception("Action not valid")
}
