/*
 * Turns locally stored action plan responses into the data sent to the sync gateway, as a flat
 * JSON string per response or as a typed ActionPlanSyncRequest.
 * buildActionPlanListsFromChecklistResponse loads a checklist's responses in three groups and runs
 * each through buildActionPlanPayload, while buildSyncRequest maps a single response field by
 * field. Both paths apply the same rules for responsible, permission, priority and auto-finish
 * values, and both call getActionPlanFieldsResponseGson to encode custom field answers. The object
 * keeps no state; every repository is a parameter, and defaults create new local repositories.
 */
package br.com.rz2.checklistfacil.syncGateway.utils.payloadBuilder

import br.com.rz2.checklistfacil.entity.ActionPlanField
import br.com.rz2.checklistfacil.entity.ActionPlanFieldResponse
import br.com.rz2.checklistfacil.entity.ActionPlanResponse
import br.com.rz2.checklistfacil.repository.local.ActionPlanFieldResponseLocalRepository
import br.com.rz2.checklistfacil.repository.local.ActionPlanFieldResponseOptionLocalRepository
import br.com.rz2.checklistfacil.repository.local.ActionPlanResponseLocalRepository
import br.com.rz2.checklistfacil.syncGateway.data.model.ActionPlan
import br.com.rz2.checklistfacil.syncGateway.data.model.ActionPlanSyncRequest
import br.com.rz2.checklistfacil.syncGateway.data.model.GeneralActionPlan
import br.com.rz2.checklistfacil.utils.DateTimeUtil
import br.com.rz2.checklistfacil.utils.MiscUtils

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.GsonInstrumentation

object BulkActionPlanPayloadBuilder {

    /**
     * JvmOverloads generates extra overloads so Java callers can pass only the checklist response
     * id and still get the default repositories.
     */
    @JvmOverloads
    fun buildActionPlanListsFromChecklistResponse(
        checklistResponseId: Int,
        actionPlanResponseRepository: ActionPlanResponseLocalRepository = ActionPlanResponseLocalRepository(),
        actionPlanFieldResponseRepository: ActionPlanFieldResponseLocalRepository = ActionPlanFieldResponseLocalRepository(),
        actionPlanFieldResponseOptionRepository: ActionPlanFieldResponseOptionLocalRepository = ActionPlanFieldResponseOptionLocalRepository()
    ): Triple<List<GeneralActionPlan>, List<ActionPlan>, List<ActionPlan>> {

        // Three separate queries feed the three lists of the returned Triple; whether their
        // results overlap depends on the repository, and no deduplication happens here.
        val categoryActionPlanResponses = actionPlanResponseRepository
            .getCategoryActionPlanResponseByChecklistResponse(checklistResponseId)

        val allItemsActionPlanResponses = actionPlanResponseRepository
            .getAllItemsActionsPlansResponsesOnChecklist(checklistResponseId)

        val actionPlanResponses = actionPlanResponseRepository
            .getActionPlanResponsesByChecklistResponseId(checklistResponseId)

        // Each general response becomes a GeneralActionPlan wrapping only its payload string, with
        // no category or item id.
        val generalActionPlans = actionPlanResponses.map {
            val payload = buildActionPlanPayload(
                it,
                actionPlanFieldResponseRepository,
                actionPlanFieldResponseOptionRepository
            )

            GeneralActionPlan(payload)
        }

        // Category action plans put the category id in the first ActionPlan argument and leave the
        // second null.
        val categoryActionPlans = categoryActionPlanResponses.map {
            val categoryId = it.getCategoryId().toString()
            val payload = buildActionPlanPayload(
                it,
                actionPlanFieldResponseRepository,
                actionPlanFieldResponseOptionRepository
            )

            ActionPlan(categoryId, null, payload)
        }

        // Item action plans put the item id, held in the local named categoryId, in the second
        // ActionPlan argument and leave the first null.
        val itemsActionPlans = allItemsActionPlanResponses.map {
            val categoryId = it.getItemId().toString()

            val payload = buildActionPlanPayload(
                it,
                actionPlanFieldResponseRepository,
                actionPlanFieldResponseOptionRepository
            )

            ActionPlan(null, categoryId, payload)
        }

        // Order is fixed: general, then category, then item plans; callers read the Triple by
        // position.
        return Triple(generalActionPlans, categoryActionPlans, itemsActionPlans)
    }

    /**
     * Writes responsible_id and responsible_type, preferring responsible over userResponsible; a
     * holder counts only when it is non-null with id above 0, so an id of 0 falls through to the
     * next case.
     */
    private fun addResponsibleFields(payloadJson: JsonObject, actionPlan: ActionPlanResponse) {
        when {
            actionPlan.responsible != null && actionPlan.responsible.id > 0 -> {
                payloadJson.addProperty("responsible_id", actionPlan.responsible.id.toString())
                payloadJson.addProperty(
                    "responsible_type",
                    actionPlan.responsible.typeToSync ?: ""
                )
            }

            actionPlan.userResponsible != null && actionPlan.userResponsible.id > 0 -> {
                payloadJson.addProperty("responsible_id", actionPlan.userResponsible.id.toString())
                payloadJson.addProperty(
                    "responsible_type",
                    actionPlan.userResponsible.typeToSync ?: ""
                )
            }

            else -> {
                // With no usable holder both keys are still written as empty strings, so the
                // payload always carries them.
                payloadJson.addProperty("responsible_id", "")
                payloadJson.addProperty("responsible_type", "")
            }
        }
    }

    /**
     * Returns one CustomField per checked option of a LIST field; for example, two checked options
     * give two entries with the same field_id and different field_value.
     */
    private fun customFieldListType(
        actionPlanFieldResponseOptionRepository: ActionPlanFieldResponseOptionLocalRepository,
        actionPlanFieldResponse: ActionPlanFieldResponse,
    ): List<CustomField> {
        // The lookup uses the field's localId and the response id, while the output field_id uses
        // the field's id instead.
        val actionPlanFieldResponseOption =
            actionPlanFieldResponseOptionRepository.findAllCheckedByActionPlanFieldResponseId(
                actionPlanFieldResponse.actionPlanField.localId,
                actionPlanFieldResponse.id
            )

        if (actionPlanFieldResponseOption.isEmpty()) {
            return emptyList()
        }

        val customFieldList = arrayListOf<CustomField>()

        actionPlanFieldResponseOption.forEach {
            val customField = CustomField()
            customField.field_id = actionPlanFieldResponse.actionPlanField.id.toString()
            customField.field_value = it.idOption
            customFieldList.add(customField)
        }
        return customFieldList
    }

    /**
     * Builds a single entry holding the raw response text; a null response stays null in
     * field_value.
     */
    private fun customFieldOtherTypes(actionPlanFieldResponse: ActionPlanFieldResponse): CustomField {
        val customField = CustomField()
        customField.field_id = actionPlanFieldResponse.actionPlanField.id.toString()
        customField.field_value = actionPlanFieldResponse.response

        // Only non-null DATE answers are reformatted to the yyyy-MM-dd pattern; other types are
        // sent as stored.
        if (actionPlanFieldResponse.actionPlanField.type === ActionPlanField.FieldType.DATE && actionPlanFieldResponse.response != null) {
            customField.field_value = DateTimeUtil.getLocalDateStringFromTimestampString(
                actionPlanFieldResponse.response,
                "yyyy-MM-dd"
            )
        }
        return customField
    }

    /**
     * Returns the custom field answers of one action plan response as a JSON array string of
     * objects with field_id and field_value.
     */
    private fun getActionPlanFieldsResponseGson(
        actionPlanResponseId: Int,
        actionPlanFieldResponseRepository: ActionPlanFieldResponseLocalRepository,
        actionPlanFieldResponseOptionRepository: ActionPlanFieldResponseOptionLocalRepository
    ): String {

        val actionPlanFieldResponseList =
            actionPlanFieldResponseRepository.getActionPlanFieldResponsesByActionPlanResponseId(
                actionPlanResponseId
            )

        // A null or empty answer list yields an empty string, not "[]"; answers that are all
        // filtered out still yield "[]".
        val json = if (actionPlanFieldResponseList.isNullOrEmpty()) {
            ""
        } else {
            val customFields = ArrayList<CustomField>()

            actionPlanFieldResponseList.forEach {
                // Example: a LIST field with two checked options, an empty TEXT answer and a DATE
                // answer produce three array entries: two for the list and one for the date.
                if (it.actionPlanField.type === ActionPlanField.FieldType.LIST) {
                    customFields.addAll(
                        customFieldListType(
                            actionPlanFieldResponseOptionRepository,
                            it
                        )
                    )
                } else if ((it.actionPlanField.type !== ActionPlanField.FieldType.TEXT) || (it.actionPlanField.type === ActionPlanField.FieldType.TEXT && !it.response.isNullOrEmpty())) {
                    // Empty text answers are not sent
                    customFields.add(customFieldOtherTypes(it))
                }
            }

            // Gson leaves out null properties by default, so an entry whose field_value is null is
            // serialized with only field_id.
            GsonInstrumentation.toJson(
                Gson(),
                customFields
            )
        }

        return json
    }

    /**
     * Builds a flat JSON object in which every value is a string and returns it serialized as
     * text.
     */
    fun buildActionPlanPayload(
        actionPlan: ActionPlanResponse,
        actionPlanFieldResponseRepository: ActionPlanFieldResponseLocalRepository,
        actionPlanFieldResponseOptionRepository: ActionPlanFieldResponseOptionLocalRepository
    ): String {
        val json = JsonObject()
        // Null text fields become empty strings so every key is present in the payload.
        json.addProperty("why", actionPlan.why ?: "")
        json.addProperty("what", actionPlan.what ?: "")
        json.addProperty("where", actionPlan.where ?: "")
        json.addProperty(
            "when",
            if (actionPlan.`when` != null) {
                // A non-null when timestamp is reformatted to the yyyy-MM-dd HH:mm:ss pattern;
                // null becomes an empty string.
                DateTimeUtil.getLocalDateStringFromTimestampString(
                    actionPlan.`when`,
                    "yyyy-MM-dd HH:mm:ss"
                )
            } else {
                ""
            }
        )
        json.addProperty("who", actionPlan.who ?: "")
        json.addProperty("how", actionPlan.how ?: "")
        json.addProperty("email", actionPlan.email ?: "")
        json.addProperty("as", actionPlan.`as` ?: "")
        json.addProperty("obs", actionPlan.obs ?: "")

        // The priority key is added only when the linked action plan exists and shows priority;
        // otherwise it is absent, not empty.
        if (actionPlan.actionPlan != null && actionPlan.actionPlan.isPriorityShow) {
            json.addProperty("priority", actionPlan.priority.toString())
        }

        addResponsibleFields(json, actionPlan)

        // Each allow flag is "0" only when a linked action plan exists and denies that option; a
        // missing action plan yields "1".
        json.addProperty(
            "allow_responsible_permission",
            if (actionPlan.actionPlan != null && !actionPlan.actionPlan.allowResponsiblePermission()) "0" else "1"
        )

        json.addProperty(
            "allow_responsible_department",
            if (actionPlan.actionPlan != null && !actionPlan.actionPlan.allowResponsibleDepartment()) "0" else "1"
        )

        json.addProperty(
            "allow_responsible_user",
            if (actionPlan.actionPlan != null && !actionPlan.actionPlan.allowResponsibleUser()) "0" else "1"
        )

        json.addProperty(
            "responsavel_preenche",
            if (actionPlan.actionPlan != null) "${actionPlan.actionPlan.isResponsibleFill}" else "false"
        )

        // The custom fields array is added as a string property, so it appears as an escaped JSON
        // string inside the payload, not as a nested array.
        json.addProperty(
            "custom_fields",
            getActionPlanFieldsResponseGson(
                actionPlan.id,
                actionPlanFieldResponseRepository,
                actionPlanFieldResponseOptionRepository
            )
        )

        json.addProperty("unique_code", actionPlan.uniqueCode ?: "")
        // addProperty replaces an existing key, so the email and who values sent are these getter
        // results, not the ones added above.
        json.addProperty("email", actionPlan.getEmail() ?: "")
        json.addProperty("who", actionPlan.getWho() ?: "")

        val autoFinishChecked: Boolean
        var finishAfterApproval = false

        if (actionPlan.actionPlan != null) {
            // When the linked action plan hides the auto-finish choice its own setting is used;
            // when it shows the choice, the value stored on the response is used.
            autoFinishChecked = if (!actionPlan.actionPlan.isAutoFinishShow) {
                actionPlan.actionPlan.isAutoFinish
            } else {
                actionPlan.isAutoFinish
            }

            // finishAfterApproval comes only from the linked action plan and stays false when
            // there is none.
            finishAfterApproval = actionPlan.actionPlan.isFinishAfterAprooval
        } else {
            autoFinishChecked = actionPlan.isAutoFinish
        }

        json.addProperty("autoFinish", if (autoFinishChecked) "true" else "false")
        json.addProperty("finish_after_aprooval", if (finishAfterApproval) "true" else "false")

        // For a category plan, e.g. categoryId 7 and checklistResponseId 120, evaluation_id is
        // "120" and category_id "7"; otherwise evaluation_id and result_id are sent empty.
        if (actionPlan.categoryId > 0) {
            json.addProperty("evaluation_id", actionPlan.checklistResponseId.toString())
            json.addProperty("category_id", actionPlan.categoryId.toString())
        } else {
            json.addProperty ("evaluation_id", "")
            json.addProperty ("result_id", "")
        }

        // Serialization goes through GsonInstrumentation with a new Gson instance on each call.
        return GsonInstrumentation.toJson(Gson(), json)
    }

    /**
     * Unlike the payload builder, the evaluation id comes from the caller rather than from the
     * response's checklistResponseId.
     */
    fun buildSyncRequest(
        actionPlan: ActionPlanResponse,
        evaluationId: Int,
        actionPlanFieldResponseRepository: ActionPlanFieldResponseLocalRepository = ActionPlanFieldResponseLocalRepository(),
        actionPlanFieldResponseOptionRepository: ActionPlanFieldResponseOptionLocalRepository = ActionPlanFieldResponseOptionLocalRepository()
    ): ActionPlanSyncRequest {

        // An item id above 0 is always sent; the category id is sent only when it is above 0 and
        // itemId is exactly 0. Example: itemId 5, categoryId 3 gives itemId "5" and categoryId
        // null.
        val itemId = actionPlan.itemId > 0
        val categoryId =
            actionPlan.categoryId > 0 && actionPlan.itemId == 0

        // Same auto-finish and finish-after-approval rules as in buildActionPlanPayload.
        val autoFinishChecked: Boolean
        var finishAfterApproval = false

        if (actionPlan.actionPlan != null) {
            autoFinishChecked = if (!actionPlan.actionPlan.isAutoFinishShow) {
                actionPlan.actionPlan.isAutoFinish
            } else {
                actionPlan.isAutoFinish
            }

            finishAfterApproval = actionPlan.actionPlan.isFinishAfterAprooval
        } else {
            autoFinishChecked = actionPlan.isAutoFinish
        }

        // Both responsible values use the precedence of addResponsibleFields: responsible first,
        // then userResponsible, each only when its id is above 0, else empty strings.
        val responsibleId =
            if (actionPlan.responsible != null && actionPlan.responsible.id > 0) {
                actionPlan.responsible.id.toString()
            } else if (actionPlan.userResponsible != null && actionPlan.userResponsible.id > 0) {
                actionPlan.userResponsible.id.toString()
            } else {
                ""
            }

        val responsibleTypeToSync =
            if (actionPlan.responsible != null && actionPlan.responsible.id > 0) {
                actionPlan.responsible.typeToSync ?: ""
            } else if (actionPlan.userResponsible != null && actionPlan.userResponsible.id > 0) {
                actionPlan.userResponsible.typeToSync ?: ""
            } else {
                ""
            }

        return ActionPlanSyncRequest(
            actionPlan.uuid,
            itemId = if (itemId) actionPlan.itemId.toString() else null,
            categoryId = if (categoryId) actionPlan.categoryId.toString() else null,
            evaluationId = evaluationId.toString(),
            why = actionPlan.why ?: "",
            what = actionPlan.what ?: "",
            where = actionPlan.where ?: "",
            `when` =
            if (actionPlan.`when` != null) {
                DateTimeUtil.getLocalDateStringFromTimestampString(
                    actionPlan.`when`,
                    "yyyy-MM-dd HH:mm:ss"
                )
            } else {
                ""
            },
            who = actionPlan.who ?: "",
            how = actionPlan.how ?: "",
            email = actionPlan.email ?: "",
            `as` = actionPlan.`as` ?: "",
            obs = actionPlan.obs ?: "",
            syncVersion = MiscUtils.getAppVersionName(),
            priority = if (actionPlan.actionPlan != null && actionPlan.actionPlan.isPriorityShow) actionPlan.priority.toString() else null,
            allowResponsiblePermission =
            if (actionPlan.actionPlan != null && !actionPlan.actionPlan.allowResponsiblePermission()) "0" else "1",
            allowResponsibleDepartment =
            if (actionPlan.actionPlan != null && !actionPlan.actionPlan.allowResponsibleDepartment()) "0" else "1",
            allowResponsibleUser =
            if (actionPlan.actionPlan != null && !actionPlan.actionPlan.allowResponsibleUser()) "0" else "1",
            responsibleId = responsibleId,
            responsibleType = responsibleTypeToSync,
            responsavelPreenche = if (actionPlan.actionPlan != null) "${actionPlan.actionPlan.isResponsibleFill}" else "false",
            customFields = getActionPlanFieldsResponseGson(
                actionPlan.id,
                actionPlanFieldResponseRepository,
                actionPlanFieldResponseOptionRepository
            ),
            uniqueCode = actionPlan.uniqueCode ?: "",
            autoFinish = if (autoFinishChecked) "true" else "false",
            finishAfterAprooval = if (finishAfterApproval) "true" else "false"
        )
    }

    /**
     * Element of the custom_fields array; the SerializedName values fix the JSON keys to field_id
     * and field_value.
     */
    private class CustomField {
        @SerializedName(value = "field_id")
        var field_id: String? = null

        @SerializedName(value = "field_value")
        var field_value: String? = null
    }
}
