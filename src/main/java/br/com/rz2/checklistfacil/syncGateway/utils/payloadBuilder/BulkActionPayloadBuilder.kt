/*
 * Builds the JSON text used to send action records in bulk. Each action is serialized to its own
 * JSON string with its attachments. The bulk builder then wraps each of those strings in an object
 * under "payload", so the array holds JSON encoded as string values. Actions are looked up by
 * checklist response id and attachments by action id. Both lookups default to the mutable factory
 * properties, which query local repositories. Because the defaults read these vars at call time,
 * reassigning them or passing explicit providers changes where the data comes from.
 */
package br.com.rz2.checklistfacil.syncGateway.utils.payloadBuilder

import br.com.rz2.checklistfacil.application.MyApplication
import br.com.rz2.checklistfacil.entity.ActionEntity
import br.com.rz2.checklistfacil.entity.ActionFile
import br.com.rz2.checklistfacil.repository.local.ActionFileLocalRepository
import br.com.rz2.checklistfacil.repository.local.ActionLocalRepository
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.newrelic.agent.android.instrumentation.GsonInstrumentation
import com.newrelic.agent.android.instrumentation.Instrumented
import validation.brazil.toIsoDate

@Instrumented
object BulkActionPayloadBuilder {

    //region Contracs

    // Replaceable providers, used as the default arguments of the builders below

    var actionsToSyncFactory: (Long) -> List<ActionEntity> = { checklistResponseId ->
        ActionLocalRepository(MyApplication.getAppContext()).getActionsToSync(checklistResponseId)
    }

    /**
     * Called once per action by buildSingleActionPayload, keyed by the action's id widened to
     * Long.
     */
    var actionAttachmentsFactory: (Long) -> List<ActionFile> = { actionId ->

        ActionFileLocalRepository(MyApplication.getAppContext()).getActionFilesByActionId(
            actionId
        )
    }

    //endregion

    @JvmOverloads
    fun buildBulkActionPayload(
        actions: List<ActionEntity>,
        attachmentsProvider: (Long) -> List<ActionFile> = actionAttachmentsFactory
    ): String {
        val gson = Gson()
        val jsonArray = JsonArray()

        actions.forEach { action ->
            val singleActionPayload = buildSingleActionPayload(action, attachmentsProvider)
            val jsonObject = JsonObject()
            // Stored as a string property, so the single payload is escaped inside the outer JSON,
            // as in [{"payload":"{\"uuid\":...}"}].
            jsonObject.addProperty("payload", singleActionPayload)
            jsonArray.add(jsonObject)
        }

        // An empty action list produces the text [].
        return GsonInstrumentation.toJson(gson, jsonArray)
    }

    @JvmOverloads
    fun buildBulkActionPayloadFromChecklistResponse(
        checklistResponseId: Int,
        actionsProvider: (Long) -> List<ActionEntity> = actionsToSyncFactory,
        attachmentsProvider: (Long) -> List<ActionFile> = actionAttachmentsFactory
    ): String {
        // The Int id is widened to Long to match the provider's key type.
        val actions = actionsProvider.invoke(checklistResponseId.toLong())
        return buildBulkActionPayload(actions, attachmentsProvider)
    }

    fun buildSingleActionPayload(
        action: ActionEntity,
        attachmentsProvider: (Long) -> List<ActionFile> = actionAttachmentsFactory
    ): String {
        val gson = Gson()
        val jsonObject = JsonObject()

        // Called once per action, so a bulk of n actions makes n attachment lookups.
        val actionFiles = attachmentsProvider.invoke(action.id.toLong())

        jsonObject.addProperty("evaluationId", null as String?)
        jsonObject.addProperty("categoryId", action.areaId ?: null)
        jsonObject.addProperty("itemId", action.itemId ?: null)
        jsonObject.addProperty("priority", action.priority)
        jsonObject.addProperty("uuid", action.uuid)
        jsonObject.addProperty("title", action.title)
        jsonObject.addProperty("description", action.description)
        // The due date is converted with toIsoDate only when present; otherwise the property is
        // given null.
        jsonObject.addProperty("deadline", action.dueDate?.toIsoDate())
        jsonObject.addProperty("responsibleId", action.responsibleId)
        jsonObject.addProperty("stage", action.step)

        // With no attachment files, "attachments" is given null rather than an empty array.
        if (actionFiles.isNotEmpty()) {
            val attachmentsArray = JsonArray()
            actionFiles.forEach { file ->
                val fileObject = JsonObject()
                // The file's storedName goes out as fileName, and localFile as originalName.
                fileObject.addProperty("fileName", file.storedName)
                fileObject.addProperty("originalName", file.localFile)
                fileObject.addProperty("label", file.label)
                attachmentsArray.add(fileObject)
            }
            jsonObject.add("attachments", attachmentsArray)
        } else {
            jsonObject.add("attachments", null as JsonArray?)
        }

        return GsonInstrumentation.toJson(gson, jsonObject)
    }

}
