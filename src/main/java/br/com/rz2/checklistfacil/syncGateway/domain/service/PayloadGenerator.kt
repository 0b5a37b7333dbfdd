package br.com.rz2.checklistfacil.syncGateway.domain.service

import br.com.rz2.checklistfacil.businessLogic.ContactResponseBL
import br.com.rz2.checklistfacil.businessLogic.ItemResponseBL
import br.com.rz2.checklistfacil.entity.ChecklistResponse
import br.com.rz2.checklistfacil.entity.ItemResponse
import br.com.rz2.checklistfacil.repository.local.ChecklistResponseLocalRepository
import br.com.rz2.checklistfacil.syncGateway.data.model.ActionPayload
import br.com.rz2.checklistfacil.syncGateway.data.model.ActionPlan
import br.com.rz2.checklistfacil.syncGateway.data.model.ErrorStepCode
import br.com.rz2.checklistfacil.syncGateway.data.model.GeneralActionPlan
import br.com.rz2.checklistfacil.syncGateway.data.model.Medias
import br.com.rz2.checklistfacil.syncGateway.data.model.SyncPayloadRequest
import br.com.rz2.checklistfacil.syncGateway.data.model.SyncPayloadRequestData
import br.com.rz2.checklistfacil.syncGateway.data.model.TaskPayload
import br.com.rz2.checklistfacil.syncGateway.domain.exception.SyncGatewayException
import br.com.rz2.checklistfacil.syncGateway.domain.model.SyncGatewayStatus
import br.com.rz2.checklistfacil.syncGateway.utils.payloadBuilder.BulkActionPayloadBuilder
import br.com.rz2.checklistfacil.syncGateway.utils.payloadBuilder.BulkActionPlanPayloadBuilder
import br.com.rz2.checklistfacil.syncGateway.utils.payloadBuilder.BulkItemPayloadBuilder
import br.com.rz2.checklistfacil.syncGateway.utils.payloadBuilder.BulkMediaPayloadBuilder
import br.com.rz2.checklistfacil.syncGateway.utils.payloadBuilder.BulkTaskPayloadBuilder
import br.com.rz2.checklistfacil.syncGateway.utils.payloadBuilder.ChecklistSyncParamsBuilder
import br.com.rz2.checklistfacil.tasks.data.datasource.local.dao.TaskDao

import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson

import app.dump.errors.DumpException

import logging.AppLogger

class PayloadGenerator(
    private val checklistResponseLocalRepository: ChecklistResponseLocalRepository,
    private val contactResponseBL: ContactResponseBL,
    private val taskDao: TaskDao
) {

    companion object {
        private const val TAG = "PayloadGenerator"
    }

    /**
     * Helper method to parse JSON strings to ActionPayload list
     */
    private fun parseJsonToActionPayloadList(jsonString: String): List<ActionPayload> {
        // A null parse result, such as from an empty string, yields an empty list. Elements
        // without a "payload" key are dropped, while a non-object element or a non-string payload
        // throws, and the caller reports that as a failed ACTION step.
        val jsonArray = Gson().fromJson(jsonString, com.google.gson.JsonArray::class.java) ?: return emptyList()
        return jsonArray.mapNotNull { element ->
            val jsonObject = element.asJsonObject
            if (jsonObject.has("payload")) {
                val payload = jsonObject.get("payload").asString
                ActionPayload(payload = payload)
            } else null
        }
    }

    /**
     * Helper method to parse JSON strings to TaskPayload list
     */
    private fun parseJsonToTaskPayloadList(jsonString: String): List<TaskPayload> {
        // Same rules as the action parser: null gives an empty list, entries without "payload" are
        // skipped, and malformed elements throw and are reported as a TASK failure.
        val jsonArray = Gson().fromJson(jsonString, com.google.gson.JsonArray::class.java) ?: return emptyList()
        return jsonArray.mapNotNull { element ->
            val jsonObject = element.asJsonObject
            if (jsonObject.has("payload")) {
                val payload = jsonObject.get("payload").asString
                TaskPayload(payload = payload)
            } else null
        }
    }

    /**
     * Builds the actions payload using BulkActionPayloadBuilder.
     * Converts the JSON string response into a list of ActionPayload objects.
     *
     * @throws SyncGatewayException.PayloadBuilderException if the builder throws an exception
     */
    private fun buildActionsPayload(checklistResponseId: Long): List<ActionPayload> {
        return try {
            // The Long id is narrowed with toInt(); ids above Int.MAX_VALUE would wrap to a
            // different value. The same narrowing applies to every builder and repository call in
            // this class.
            val jsonString = BulkActionPayloadBuilder.buildBulkActionPayloadFromChecklistResponse(
                checklistResponseId.toInt()
            )
            parseJsonToActionPayloadList(jsonString)
        } catch (e: Exception) {
            // The stack trace is printed before rethrowing, and the original exception is not
            // attached to the PayloadBuilderException, so its cause is lost.
            e.printStackTrace()
            throw SyncGatewayException.PayloadBuilderException(ErrorStepCode.ACTION.code)
        }
    }

    /**
     * Builds the category action plans payload using BulkActionPlanPayloadBuilder.
     * Returns results directly from the builder (domain models).
     *
     * @throws SyncGatewayException.PayloadBuilderException if the builder throws an exception
     */
    private fun buildCategoryActionPlans(checklistResponseId: Long): List<ActionPlan> {
        return try {
            BulkActionPlanPayloadBuilder.buildActionPlanListsFromChecklistResponse(
                checklistResponseId.toInt()
            ).second
        } catch (e: Exception) {
            e.printStackTrace()
            throw SyncGatewayException.PayloadBuilderException(ErrorStepCode.CATEGORY_ACTION_PLAN.code)
        }
    }

    /**
     * Builds the evaluation parameters payload using ChecklistSyncParamsBuilder.
     */
    private fun buildEvaluationParams(checklistResponse: ChecklistResponse): String {
        // A missing checklist lastUpdateDate is passed as an empty string rather than null. This
        // step has no try/catch, so its exceptions propagate unwrapped.
        return ChecklistSyncParamsBuilder.buildSyncParams(
            checklistResponse = checklistResponse,
            isContinueOnWeb = checklistResponse.isContinueOnWeb,
            lastUpdateDate = checklistResponse.checklist.lastUpdateDate ?: "",
            contactResponseBL = contactResponseBL
        )
    }

    /**
     * Builds the general action plans payload using BulkActionPlanPayloadBuilder.
     * Returns results directly from the builder (domain models).
     *
     * @throws SyncGatewayException.PayloadBuilderException if the builder throws an exception
     */
    private fun buildGeneralActionPlans(checklistResponseId: Long): List<GeneralActionPlan> {
        return try {
            BulkActionPlanPayloadBuilder.buildActionPlanListsFromChecklistResponse(
                checklistResponseId.toInt()
            ).first
        } catch (e: Exception) {
            e.printStackTrace()
            throw SyncGatewayException.PayloadBuilderException(ErrorStepCode.GENERAL_ACTION_PLAN.code)
        }
    }

    /**
     * Builds the item action plans payload using BulkActionPlanPayloadBuilder.
     * Returns results directly from the builder (domain models).
     *
     * @throws SyncGatewayException.PayloadBuilderException if the builder throws an exception
     */
    private fun buildItemActionPlans(checklistResponseId: Long): List<ActionPlan> {
        return try {
            BulkActionPlanPayloadBuilder.buildActionPlanListsFromChecklistResponse(
                checklistResponseId.toInt()
            ).third
        } catch (e: Exception) {
            e.printStackTrace()
            throw SyncGatewayException.PayloadBuilderException(ErrorStepCode.ITEM_ACTION_PLAN.code)
        }
    }

    /**
     * Builds the medias payload using BulkMediaPayloadBuilder.
     * Queries file data from repositories, extracts lists, and passes them to the builder.
     *
     * @throws SyncGatewayException.PayloadBuilderException if the builder throws an exception
     */
    private fun buildMediasPayload(checklistResponseId: Long, checklistId: Int): Medias {
        return try {
            val itemResponseFileBL =
                br.com.rz2.checklistfacil.businessLogic.ItemResponseFileBL(
                    br.com.rz2.checklistfacil.repository.local.ItemResponseFileLocalRepository()
                )
            val signResponseBL = br.com.rz2.checklistfacil.businessLogic.SignResponseBL(
                br.com.rz2.checklistfacil.repository.local.SignResponseLocalRepository()
            )

            val checklistResponseIdInt = checklistResponseId.toInt()
            val itemResponseFiles =
                itemResponseFileBL.getItemResponseFilesByChecklistResponseIdSyncedToS3(
                    checklistResponseIdInt
                )
            val signResponses =
                signResponseBL.getSignResponsesFromLocalRepositoryByChecklistResponseIdSyncedToS3(
                    checklistResponseIdInt
                )

            // itemResponseFiles is asserted non-null here; a null result raises
            // NullPointerException, which the outer catch turns into a MEDIAS failure.
            logMediaIntegrityViolations(checklistResponseId, checklistId, itemResponseFiles!!)

            // Task files are optional: any failure reading them is swallowed and the payload is
            // sent with an empty task file list instead of failing the media step.
            val taskFiles = try {
                val tasksWithFiles = taskDao.getTasksWithFilesAndResponsible(checklistResponseId)
                // Only files that are not deleted and already synced to S3 are kept, matching the
                // SyncedToS3 queries used for item files and signatures.
                tasksWithFiles.flatMap { it.files }
                    .filter { !it.deleted && it.syncS3 }
            } catch (e: Exception) {
                e.printStackTrace()
                emptyList()
            }

            val mediasJson = BulkMediaPayloadBuilder.buildBulkMediaPayloadFromLists(
                itemResponseFiles,
                signResponses,
                null,
                taskFiles
            )
            // skipValidation = false with the media JSON as the payload.
            Medias(skipValidation = false, payload = mediasJson)
        } catch (e: Exception) {
            e.printStackTrace()
            throw SyncGatewayException.PayloadBuilderException(ErrorStepCode.MEDIAS.code)
        }
    }

    /**
     * Validates that all items in the results belong to the given checklist.
     * Logs an error if any item is out of the expected checklist scope.
     */
    internal fun logItemResponseIntegrityViolations(
        checklistResponseId: Long,
        checklistId: Int,
        itemResponses: List<ItemResponse>
    ) {
        // Integrity checking only logs; it never changes or removes items, so out-of-scope
        // responses are still sent in the payload.
        try {
            // An item response with a null item counts as a violation, since null never equals
            // checklistId.
            val invalidItems = itemResponses.filter { itemResponse ->
                itemResponse.item?.checklistId != checklistId
            }

            if (invalidItems.isNotEmpty()) {
                val errorMessage = "ItemResponse integrity violation: ${invalidItems.size} items do not belong to checklistId=$checklistId"
                AppLogger.error(
                    TAG,
                    errorMessage,
                    context = mapOf(
                        "checklistResponseId" to checklistResponseId,
                        "checklistId" to checklistId,
                        "invalidItemCount" to invalidItems.size,
                        "invalidItemIds" to invalidItems.joinToString(",") { it.itemId.toString() }
                    )
                )
            }
        } catch (e: Exception) {
            // Integrity check is non-critical; failures are ignored
        }
    }

    /**
     * Validates that all media files in the results belong to the given checklist.
     * Logs potential integrity issues.
     */
    internal fun logMediaIntegrityViolations(
        checklistResponseId: Long,
        checklistId: Int,
        itemResponseFiles: List<br.com.rz2.checklistfacil.entity.ItemResponseFile>
    ) {
        try {
            // A file whose itemResponse or item is null counts as a violation as well.
            val invalidFiles = itemResponseFiles.filter { itemResponseFile ->
                itemResponseFile.itemResponse?.item?.checklistId != checklistId
            }

            if (invalidFiles.isNotEmpty()) {
                val errorMessage = "Media integrity violation: ${invalidFiles.size} files do not belong to checklistId=$checklistId"
                AppLogger.error(
                    TAG,
                    errorMessage,
                    context = mapOf(
                        "checklistResponseId" to checklistResponseId,
                        "checklistId" to checklistId,
                        "invalidFileCount" to invalidFiles.size,
                        "invalidFileIds" to invalidFiles.joinToString(",") { it.id.toString() }
                    )
                )
            }
        } catch (e: Exception) {
            // Integrity check is non-critical; failures are ignored
        }
    }

    /**
     * Builds the results payload using BulkItemPayloadBuilder.
     * Uses ItemResponseBL to fetch the unsynced item responses, then delegates to the builder.
     *
     * @throws SyncGatewayException.PayloadBuilderException if the builder throws an exception
     */
    private fun buildResultsPayload(checklistResponseId: Long, checklistId: Int): String {
        return try {
            val itemResponseBL =
                ItemResponseBL(br.com.rz2.checklistfacil.repository.local.ItemResponseLocalRepository())

            val itemResponses = itemResponseBL
                .getItemsResponseFromLocalRespositoryNotSynced(checklistResponseId.toInt())

            // itemResponses is asserted non-null; a null result becomes a
            // CREATE_OR_UPDATE_EVALUATION failure through the catch below.
            logItemResponseIntegrityViolations(checklistResponseId, checklistId, itemResponses!!)

            BulkItemPayloadBuilder.buildBulkPayloadFromResponses(itemResponses)
        } catch (e: Exception) {
            e.printStackTrace()
            throw SyncGatewayException.PayloadBuilderException(ErrorStepCode.CREATE_OR_UPDATE_EVALUATION.code)
        }
    }

    /**
     * Builds the tasks payload using BulkTaskPayloadBuilder.
     * Converts the JSON string response into a list of TaskPayload objects.
     *
     * @throws SyncGatewayException.PayloadBuilderException if the builder throws an exception
     */
    private fun buildTasksPayload(checklistResponseId: Long): List<TaskPayload> {
        return try {
            val jsonString = BulkTaskPayloadBuilder.buildBulkTaskPayloadFromChecklistResponse(
                checklistResponseId.toInt(),
                taskDao
            )
            parseJsonToTaskPayloadList(jsonString)
        } catch (e: Exception) {
            e.printStackTrace()
            throw SyncGatewayException.PayloadBuilderException(ErrorStepCode.TASK.code)
        }
    }

    /**
     * Gets the Firebase notification token.
     */
    private fun getFirebaseToken(): String {
        return try {
            // Reads result from the token task without waiting; if the task has not completed,
            // Task.getResult throws and the error is wrapped below. A null result is turned into
            // an exception by the non-null assertion.
            FirebaseMessaging.getInstance().token.result!!
        } catch (e: Exception) {
            throw DumpException.FirebaseIdException(e)
        }
    }

    /**
     * Generates the complete synchronization payload.
     *
     * This method orchestrates the assembly of all sync components:
     * - Metadata (UUID, IDs, Firebase token)
     * - Evaluation parameters
     * - Results payload
     * - Medias payload
     * - Action plans (general, category and item)
     * - Tasks payload
     * - Actions payload
     *
     * @param checklistResponseId The ID of the checklist response to sync
     * @return SyncPayloadRequest object ready for API submission
     * @throws SyncGatewayException if any component builder fails or throws an exception
     */
    fun generatePayloadForSync(checklistResponseId: Long): SyncPayloadRequest {
        // 1. Fetch the main response entity
        val checklistResponse =
            checklistResponseLocalRepository.getById(checklistResponseId.toInt())
        // 2. Extract checklist data
        val checklistId = checklistResponse.checklistId

        // Status 5 is checked against the stored code only; the existing uniqueCode is written
        // back unchanged before any payload is built, so this write happens even if a later
        // builder throws.
        if (checklistResponse.payloadSyncStatus == SyncGatewayStatus.FAILED) {
            checklistResponseLocalRepository.updateChecklistResponseUniqueCode(
                checklistResponseId,
                checklistResponse.uniqueCode
            )
        }
        // 3. Load required contents
        val isAccessedByLoosePA =
            checklistResponseLocalRepository.getChecklistLoosePaByChecklistResponseId(
                checklistResponseId.toInt()
            )

        // 4. Build payload components with error wrapping
        val uniqueCode = checklistResponse.uniqueCode
        val uuid = checklistResponse.uuid
        // Fetched before any builder runs, so a missing token fails the whole sync with
        // DumpException.FirebaseIdException rather than a SyncGatewayException.
        val notificationToken = getFirebaseToken()
        val evaluationId = checklistResponse.evaluationId
        val sendEmail = checklistResponse.isSendEmail
        val isWorkflow = checklistResponse.isWorkflow
        val evaluationParams = buildEvaluationParams(checklistResponse)
        // Builders run in a fixed order and the first failure aborts generation; each throws a
        // PayloadBuilderException carrying its own ErrorStepCode, which identifies the failing
        // step.
        val resultsPayload = buildResultsPayload(checklistResponseId, checklistId)
        val medias = buildMediasPayload(checklistResponseId, checklistId)
        // General, category and item plans each call buildActionPlanListsFromChecklistResponse
        // separately, so the action plan lists are built three times per sync and a failure is
        // reported under whichever step hit it first, normally GENERAL_ACTION_PLAN.
        val generalActionPlans = buildGeneralActionPlans(checklistResponseId)
        val categoryActionPlans = buildCategoryActionPlans(checklistResponseId)
        val itemActionPlans = buildItemActionPlans(checklistResponseId)
        val tasks = buildTasksPayload(checklistResponseId)
        val actions = buildActionsPayload(checklistResponseId)

        val payload = SyncPayloadRequestData(
            evaluation = evaluationParams,
            results = resultsPayload,
            medias = medias,
            generalActionPlans = generalActionPlans,
            categoryActionPlans = categoryActionPlans,
            itemActionPlans = itemActionPlans,
            tasks = tasks,
            actions = actions
        )

        // uniqueCode must be non-null here; a null value throws NullPointerException outside any
        // SyncGatewayException wrapping.
        return SyncPayloadRequest(
            identifier = uniqueCode!!,
            uuid = uuid,
            queueId = checklistResponseId,
            evaluationId = evaluationId,
            fcmToken = notificationToken,
            data = payload,
            actionPlan = isAccessedByLoosePA,
            isEmail = sendEmail,
            isWorkflow = isWorkflow
        )
    }
}
