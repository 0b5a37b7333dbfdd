/*
 * Handles yes/no and yes-yellow-no scale responses for the sync payload. buildValue turns the
 * chosen option into the value string. addValidationRules attaches a nested validation_config
 * object that copies every flag of the item's ItemValidation.
 */
package br.com.rz2.checklistfacil.syncGateway.utils.payloadBuilder.itemScale

import br.com.rz2.checklistfacil.entity.Item
import br.com.rz2.checklistfacil.entity.ItemResponse
import br.com.rz2.checklistfacil.entity.ItemValidation
import com.google.gson.JsonObject
import model.QuestionType

object YesNoScaleBuilder : BaseItemScaleBuilder() {
    /**
     * One builder serves both scale codes, so any change to the value or validation mapping
     * applies to both kinds of question.
     */
    override fun canHandle(scaleCode: Int): Boolean =
        scaleCode == QuestionType.YES_NO.code || scaleCode == QuestionType.YES_YELLOW_NO.code

    /**
     * Option 5 is sent as "4", and every other option is sent as its own digits: option 1 gives
     * "1" and option 5 gives "4". Options 4 and 5 therefore produce the same value.
     */
    override fun buildValue(
        item: Item,
        itemResponse: ItemResponse,
    ) = if (itemResponse.option == 5) {
        "4"
    } else {
        "${itemResponse.option}"
    }

    /**
     * Writes into the caller's configData instead of returning a new object; the item and
     * itemResponse arguments are not read here.
     */
    override fun addValidationRules(
        configData: JsonObject,
        item: Item,
        itemResponse: ItemResponse,
        itemValidation: ItemValidation,
    ) {
        // The flags are grouped by answer kind (good, bad, regular, medal, not apply), and each
        // group has the same six requirement keys. Keep the key sets of the five groups identical
        // when editing them.
        val validation =
            JsonObject().apply {
                addProperty("good_required_comment", itemValidation.isGoodComment)
                addProperty("good_required_action", itemValidation.isGoodAction)
                addProperty("good_required_action_plan", itemValidation.isGoodActionPlan)
                addProperty("good_required_picture", itemValidation.isGoodPicture)
                addProperty("good_required_signature", itemValidation.isGoodSignature)
                addProperty("good_required_task", itemValidation.isGoodTask)

                addProperty("bad_required_comment", itemValidation.isBadComment)
                addProperty("bad_required_action", itemValidation.isBadAction)
                addProperty("bad_required_action_plan", itemValidation.isBadActionPlan)
                addProperty("bad_required_picture", itemValidation.isBadPicture)
                addProperty("bad_required_signature", itemValidation.isBadSignature)
                addProperty("bad_required_task", itemValidation.isBadTask)

                addProperty("regular_required_comment", itemValidation.isRegularComment)
                addProperty("regular_required_action", itemValidation.isRegularAction)
                addProperty("regular_required_action_plan", itemValidation.isRegularActionPlan)
                addProperty("regular_required_picture", itemValidation.isRegularPicture)
                addProperty("regular_required_signature", itemValidation.isRegularSignature)
                addProperty("regular_required_task", itemValidation.isRegularTask)

                addProperty("medal_required_comment", itemValidation.isMedalComment)
                addProperty("medal_required_action", itemValidation.isMedalAction)
                addProperty("medal_required_action_plan", itemValidation.isMedalActionPlan)
                addProperty("medal_required_picture", itemValidation.isMedalPicture)
                addProperty("medal_required_signature", itemValidation.isMedalSignature)
                addProperty("medal_required_task", itemValidation.isMedalTask)

                addProperty("not_apply_required_comment", itemValidation.isNotApplyComment)
                addProperty("not_apply_required_action", itemValidation.isNotApplyAction)
                addProperty("not_apply_required_action_plan", itemValidation.isNotApplyActionPlan)
                addProperty("not_apply_required_picture", itemValidation.isNotApplyPicture)
                addProperty("not_apply_required_signature", itemValidation.isNotApplySignature)
                addProperty("not_apply_required_task", itemValidation.isNotApplyTask)

                // These two flags and extra_signature are written once, not once per answer kind.
                addProperty("action_required", itemValidation.isActionRequired)
                addProperty("task_required", itemValidation.isTaskRequired)

                addProperty("extra_signature", itemValidation.isExtraSignature)
            }
        // JsonObject.add replaces a member that already has the same key, so any validation_config
        // already in configData is overwritten.
        configData.add("validation_config", validation)
    }
}
