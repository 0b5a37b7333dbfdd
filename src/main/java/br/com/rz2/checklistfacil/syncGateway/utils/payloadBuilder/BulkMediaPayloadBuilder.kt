/*
 * Builds one JSON string that describes the media to sync, sorting item response files,
 * signatures, action files and task files into separate arrays. buildBulkMediaPayloadFromLists is
 * the entry point: it drops entries that fail the private validity checks, turns each kept entry
 * into an object with the matching builder, routes it into one of six arrays and sums a total
 * "size". Empty arrays are left out of the result. Any exception yields a fixed payload instead.
 * getMediaCount and isValidBulkMediaPayload read these strings back.
 */
package br.com.rz2.checklistfacil.syncGateway.utils.payloadBuilder

import br.com.rz2.checklistfacil.entity.ActionFile
import br.com.rz2.checklistfacil.entity.ItemResponseFile
import br.com.rz2.checklistfacil.entity.SignResponse
import br.com.rz2.checklistfacil.kotlin.utils.TextUtils
import br.com.rz2.checklistfacil.tasks.data.datasource.local.entity.TaskFileEntity
import br.com.rz2.checklistfacil.utils.DateTimeUtil
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation
import timezone.TimeZoneProvider
import validation.brazil.formatDateTimeInZone
import java.util.Date
import org.json.JSONArray
import org.json.JSONObject

@Instrumented
object BulkMediaPayloadBuilder {

    /**
     * Action files always get camera "1" and an empty "deleted". When createdDate is null, the
     * current time is used as insertionDate. No "size" is written here, and the caller does not
     * add action files to the total size.
     */
    private fun buildMediaObjectFromActionFile(actionFile: ActionFile): JSONObject {
        val jsonObject = JSONObject()

        jsonObject.put("file", TextUtils.removeSurrogates(actionFile.storedName ?: ""))
        jsonObject.put("camera", "1") // ActionFiles são sempre câmera
        jsonObject.put("offsetUtc", DateTimeUtil.getLocalTimeZone())
        jsonObject.put("label", actionFile.label ?: "")

        // Data de inserção formatada
        val insertionDate = actionFile.createdDate?.let { date ->
            date.formatDateTimeInZone(TimeZoneProvider())
        } ?: Date().formatDateTimeInZone(TimeZoneProvider())
        jsonObject.put("insertionDate", insertionDate)

        // Vincula ao actionId
        jsonObject.put("actionId", actionFile.actionId.toString())
        jsonObject.put("deleted", "")

        return jsonObject
    }

    /**
     * Cria objeto de mídia para ITEM
     */
    private fun buildMediaObjectFromItemResponseFile(itemResponseFile: ItemResponseFile): JSONObject {
        val jsonObject = JSONObject()
        jsonObject.put("file", TextUtils.removeSurrogates(itemResponseFile.storedName ?: ""))
        // Attached files are sent with camera "0", and all others with "1".
        jsonObject.put("camera", if (itemResponseFile.isAttached) "0" else "1")
        jsonObject.put("offsetUtc", DateTimeUtil.getLocalTimeZone())
        jsonObject.put("label", itemResponseFile.label ?: "")
        jsonObject.put(
            "insertionDate",
            itemResponseFile.createdDate.formatDateTimeInZone(TimeZoneProvider()),
        )

        // Vincula ao item via itemResponse
        itemResponseFile.itemResponse?.let { itemResponse ->
            if (itemResponse.itemId != 0) {
                // The key is written only for a nonzero itemId. When itemResponse is null or
                // itemId is 0, "itemId" is absent, and the caller routes the same object to the
                // evaluation array.
                jsonObject.put("itemId", itemResponse.itemId.toString())
            }
        }

        // The flag appears only when true, so readers must treat a missing key as false.
        if (itemResponseFile.isFromAI) {
            jsonObject.put("isAiResponseSource", true)
        }

        // A workflow-deleted file sends "true" together with its itemResponseFileId as a string.
        // Other files send an empty "deleted" and no "id".
        if (itemResponseFile.isWorkflowDeleted) {
            jsonObject.put("deleted", "true")
            jsonObject.put("id", itemResponseFile.itemResponseFileId.toString())
        } else {
            jsonObject.put("deleted", "")
        }

        // The same size value is added to the payload-wide total by the caller.
        jsonObject.put("size", itemResponseFile.size)

        return jsonObject
    }

    /**
     * Cria objeto de mídia para assinatura de AVALIAÇÃO ou ITEM
     */
    private fun buildMediaObjectFromSignResponse(signResponse: SignResponse): JSONObject {
        val jsonObject = JSONObject()

        // Unlike the file builders, the stored name is used here as is, without removeSurrogates.
        jsonObject.put("file", signResponse.storedName ?: "")
        jsonObject.put("extra", signResponse.fieldExtra ?: "")
        jsonObject.put("office", signResponse.job ?: "")
        jsonObject.put("responsible", signResponse.name ?: "")

        jsonObject.put("deleted", "")
        // The test is itemId > 0, not != 0. The caller uses the same test, so itemId 0 or a
        // negative itemId leaves out the key and sends the signature to evaluationSignatures.
        if (signResponse.itemId > 0) {
            jsonObject.put("itemId", signResponse.itemId.toString())
        }
        jsonObject.put("camera", "1") // Assinaturas são sempre câmera
        jsonObject.put("offsetUtc", DateTimeUtil.getLocalTimeZone())
        jsonObject.put("label", "")

        // insertionDate is the time the payload is built, not a date taken from the signature.
        jsonObject.put("insertionDate", Date().formatDateTimeInZone(TimeZoneProvider()))
        jsonObject.put("size", signResponse.size)

        return jsonObject
    }

    /**
     * Cria objeto de mídia para TASK
     */
    private fun buildMediaObjectFromTaskFile(taskFile: TaskFileEntity): JSONObject {
        val jsonObject = JSONObject()

        jsonObject.put("file", TextUtils.removeSurrogates(taskFile.storedName ?: ""))
        jsonObject.put("camera", "1") // TaskFiles são sempre câmera
        jsonObject.put("offsetUtc", DateTimeUtil.getLocalTimeZone())
        jsonObject.put("label", taskFile.label ?: "")
        // createdDate is a numeric timestamp, wrapped in Date before formatting.
        jsonObject.put(
            "insertionDate",
            Date(taskFile.createdDate).formatDateTimeInZone(TimeZoneProvider()),
        )

        // Vincula à tarefa
        jsonObject.put("taskId", taskFile.taskId.toString())
        // Only task files carry "originalName", and it takes the entity's fileName.
        jsonObject.put("originalName", taskFile.fileName)

        if (taskFile.deleted) {
            jsonObject.put("deleted", "true")
        }

        return jsonObject
    }

    /**
     * Cria payload fallback em caso de erro
     */
    private fun createFallbackPayload(): String {
        // Lists all six keys with empty arrays but has no "size" key. isValidBulkMediaPayload
        // therefore returns false for it, and getMediaCount returns 0.
        return """{"evaluation":[],"evaluationSignatures":[],"item":[],"itemSignatures":[],"action":[],"task":[]}"""
    }

    /**
     * Valida se o ActionFile é válido
     */
    private fun isValidActionFile(actionFile: ActionFile): Boolean {
        // Entries without a stored name are skipped entirely. They add nothing to any array or to
        // the total size.
        return !actionFile.storedName.isNullOrEmpty()
    }

    /**
     * Valida se o ItemResponseFile é válido
     */
    private fun isValidItemResponseFile(itemResponseFile: ItemResponseFile): Boolean {
        return !itemResponseFile.storedName.isNullOrEmpty()
    }

    /**
     * Valida se o SignResponse é válido
     */
    private fun isValidSignResponse(signResponse: SignResponse): Boolean {
        return !signResponse.storedName.isNullOrEmpty()
    }

    /**
     * Valida se o TaskFile é válido
     */
    private fun isValidTaskFile(taskFile: TaskFileEntity): Boolean {
        // Task files are also skipped when deleted, so no deleted task file reaches
        // buildMediaObjectFromTaskFile through the entry point.
        return !taskFile.storedName.isNullOrEmpty() && !taskFile.deleted
    }

    /**
     * A null list is treated like an empty one. Items within each array keep their input order.
     */
    fun buildBulkMediaPayloadFromLists(
        itemResponseFileList: List<ItemResponseFile>?,
        signResponseList: List<SignResponse>?,
        actionFileList: List<ActionFile>? = null,
        taskFileList: List<TaskFileEntity>? = null,
    ): String {
        try {
            val evaluationFiles = JSONArray()
            val evaluationSignatures = JSONArray()
            val itemFiles = JSONArray()
            val itemSignatures = JSONArray()
            val actionFiles = JSONArray()
            val taskFiles = JSONArray()
            // Only item response files and signatures add to this total. For example, item files
            // of 100 and 200 plus a signature of 50 give 350, and any action or task files add 0.
            var totalSize = 0L

            // Processa ItemResponseFiles
            itemResponseFileList?.forEach { itemResponseFile ->
                if (isValidItemResponseFile(itemResponseFile)) {
                    val mediaObject = buildMediaObjectFromItemResponseFile(itemResponseFile)
                    totalSize += itemResponseFile.size

                    // Determina se vai para item ou evaluation baseado no vínculo
                    val itemId = itemResponseFile.itemResponse?.itemId
                    // A null itemResponse, a null itemId or an itemId of 0 sends the file to
                    // evaluation; any other value sends it to item.
                    if (itemId != null && itemId != 0) {
                        // Tem itemId válido
                        itemFiles.put(mediaObject)
                    } else {
                        // Não tem itemId - vai para evaluation
                        evaluationFiles.put(mediaObject)
                    }
                }
            }

            // Processa SignResponses
            signResponseList?.forEach { signResponse ->
                if (isValidSignResponse(signResponse)) {
                    val mediaObject = buildMediaObjectFromSignResponse(signResponse)
                    totalSize += signResponse.size

                    // Determina se vai para evaluationSignatures ou itemSignatures
                    if (signResponse.itemId > 0) {
                        // Assinatura de ITEM
                        itemSignatures.put(mediaObject)
                    } else {
                        // Assinatura de AVALIAÇÃO
                        evaluationSignatures.put(mediaObject)
                    }
                }
            }

            // Processa ActionFiles
            actionFileList?.forEach { actionFile ->
                if (isValidActionFile(actionFile)) {
                    val mediaObject = buildMediaObjectFromActionFile(actionFile)
                    actionFiles.put(mediaObject)
                }
            }

            // Processa TaskFiles
            taskFileList?.forEach { taskFile ->
                if (isValidTaskFile(taskFile)) {
                    val mediaObject = buildMediaObjectFromTaskFile(taskFile)
                    taskFiles.put(mediaObject)
                }
            }

            val payloadObject = JSONObject()
            // "size" is always written, even as 0 when every list is empty or null.
            // isValidBulkMediaPayload relies on this key.
            payloadObject.put("size", totalSize)

            // Adiciona arrays APENAS se não estiverem vazios
            if (evaluationFiles.length() > 0) {
                payloadObject.put("evaluation", evaluationFiles)
            }

            if (evaluationSignatures.length() > 0) {
                payloadObject.put("evaluationSignatures", evaluationSignatures)
            }

            if (itemFiles.length() > 0) {
                payloadObject.put("item", itemFiles)
            }

            if (itemSignatures.length() > 0) {
                payloadObject.put("itemSignatures", itemSignatures)
            }

            if (actionFiles.length() > 0) {
                payloadObject.put("action", actionFiles)
            }

            if (taskFiles.length() > 0) {
                payloadObject.put("task", taskFiles)
            }

            return JSONObjectInstrumentation.toString(payloadObject)
        } catch (e: Exception) {
            e.printStackTrace()
            // Any exception while building prints its stack trace and returns the fixed fallback
            // rather than throwing to the caller.
            return createFallbackPayload()
        }
    }

    /**
     * Adds up the lengths of the six arrays; a missing key adds 0. A string that cannot be parsed,
     * or a key that holds something other than an array, throws, and the method then returns 0.
     */
    fun getMediaCount(payload: String): Int {
        return try {
            val jsonObject = JSONObject(payload)
            var count = 0

            if (jsonObject.has("evaluation")) {
                count += jsonObject.getJSONArray("evaluation").length()
            }
            if (jsonObject.has("evaluationSignatures")) {
                count += jsonObject.getJSONArray("evaluationSignatures").length()
            }
            if (jsonObject.has("item")) {
                count += jsonObject.getJSONArray("item").length()
            }
            if (jsonObject.has("itemSignatures")) {
                count += jsonObject.getJSONArray("itemSignatures").length()
            }
            if (jsonObject.has("action")) {
                count += jsonObject.getJSONArray("action").length()
            }
            if (jsonObject.has("task")) {
                count += jsonObject.getJSONArray("task").length()
            }

            count
        } catch (e: Exception) {
            0
        }
    }

    /**
     * Checks only that "size" is present. A built payload with no media passes, because "size" is
     * always written, but the fallback payload fails.
     */
    fun isValidBulkMediaPayload(payload: String): Boolean {
        return try {
            val jsonObject = JSONObject(payload)
            jsonObject.has("size")
        } catch (e: Exception) {
            false
        }
    }
}
