/*
 * Applies one gateway status report to the matching local checklist response and saves it once at
 * the end. It fills ids and error fields, derives the sync flags and payloadSyncStatus from the
 * status and the numeric error code, then lets known backend error keys and 400–599 codes override
 * those flags. The order matters: handleSpecialErrorCodes rewrites what updateSyncStatus set, and
 * the item update reads isSyncSuccess only after both have run. Nothing is written when no record
 * matches, when the status is NOT_FOUND, or when an email-send response is not yet completed.
 */
package br.com.rz2.checklistfacil.syncGateway.domain.service

import android.content.Context
import br.com.rz2.checklistfacil.R
import br.com.rz2.checklistfacil.asyncTask.SyncFeedbackStatus
import br.com.rz2.checklistfacil.entity.ChecklistResponse
import br.com.rz2.checklistfacil.repository.local.ChecklistResponseLocalRepository
import br.com.rz2.checklistfacil.repository.local.ItemResponseLocalRepository
import br.com.rz2.checklistfacil.syncGateway.data.model.PayloadStatusCode
import br.com.rz2.checklistfacil.syncGateway.data.model.PayloadStatusItem
import br.com.rz2.checklistfacil.syncGateway.data.model.SyncErrorResponse
import br.com.rz2.checklistfacil.syncGateway.domain.model.SyncGatewayStatus
import br.com.rz2.checklistfacil.syncGateway.utils.SyncErrorParser
import br.com.rz2.checklistfacil.utils.DateTimeUtil
import com.google.gson.Gson
import java.util.Date
import model.ChecklistErrorKey

class ChecklistStatusUpdater(
    private val checklistResponseLocalRepository: ChecklistResponseLocalRepository,
    private val syncErrorParser: SyncErrorParser,
    private val context: Context
) {

    /**
     * All changes are made on the loaded entity and persisted by the single
     * updateChecklistResponse call at the end.
     */
    fun updateChecklistResponse(payloadStatusItem: PayloadStatusItem) {
        val checklistResponse = findChecklistResponse(payloadStatusItem) ?: return
        // Responses flagged for email sending are left alone until completed, and the check comes
        // before any parsing, so such reports are ignored whole.
        if (checklistResponse.isSendEmail && !checklistResponse.isCompleted) return

        // A null or blank code becomes 0, which passes the success test in updateSyncStatus and
        // falls outside the 400–599 range.
        val errorStatusCode = parseErrorStatusCode(payloadStatusItem.errorStatusCode)
        val status = PayloadStatusCode.get(payloadStatusItem.status)

        // Return early for NOT_FOUND status
        if (status == PayloadStatusCode.NOT_FOUND) return

        // Update basic properties
        updateBasicProperties(checklistResponse, payloadStatusItem, errorStatusCode)

        // Update sync status
        updateSyncStatus(checklistResponse, status, errorStatusCode)

        // Handle special error codes
        handleSpecialErrorCodes(checklistResponse, payloadStatusItem, errorStatusCode)

        // Update items sync status
        if (checklistResponse.isSyncSuccess) {
            // Runs after the special codes, so the already-synced key also marks the items as
            // synced on the gateway, while a 400–599 failure does not.
            ItemResponseLocalRepository().updateItemSyncOnGateway(checklistResponse.id)
        }

        // Save all changes at once
        checklistResponseLocalRepository.updateChecklistResponse(checklistResponse)
    }

    /**
     * Looks up by evaluation id first and falls back to the report's identifier as a unique code;
     * null from both makes the caller return without changes.
     */
    private fun findChecklistResponse(payloadStatusItem: PayloadStatusItem): ChecklistResponse? {
        return checklistResponseLocalRepository.getByEvaluationId(payloadStatusItem.evaluationId.toInt())
            ?: checklistResponseLocalRepository.getByUniqueCode(payloadStatusItem.identifier)
    }

    /**
     * Null, empty or whitespace-only text gives 0; any other text goes through toInt, so it must
     * be a plain integer such as "422".
     */
    private fun parseErrorStatusCode(errorStatusCode: String?): Int {
        val cleanCode = errorStatusCode?.takeIf { it.isNotBlank() }
        return cleanCode?.toInt() ?: 0
    }

    private fun updateBasicProperties(
        checklistResponse: ChecklistResponse,
        payloadStatusItem: PayloadStatusItem,
        errorStatusCode: Int
    ) {
        // Only fills a missing evaluation id (0), so an id already stored is never replaced by the
        // report's.
        if (checklistResponse.evaluationId == 0) {
            checklistResponse.evaluationId = payloadStatusItem.evaluationId.toInt()
        }

        payloadStatusItem.actionPlanId?.let {
            checklistResponse.loosePaId = it.toInt()
        }

        // Overwritten on every report, even with a null message; the special-code branches may
        // replace both afterwards.
        checklistResponse.syncFeedbackStatusCode = errorStatusCode
        checklistResponse.logError = payloadStatusItem.errorMessage
    }

    private fun updateSyncStatus(
        checklistResponse: ChecklistResponse,
        status: PayloadStatusCode?,
        errorStatusCode: Int
    ) {
        // Examples: SUCCESS with 0 gives success and DONE; PROCESSING with 0 gives success but
        // stays PROCESSING; SUCCESS with 422 is not a success yet still maps to DONE; ERROR with
        // 409 is not a success and sets isSyncFail.
        val shouldMarkAsSuccess = (status == PayloadStatusCode.SUCCESS || status == PayloadStatusCode.PROCESSING) &&
                errorStatusCode < 500 && errorStatusCode != 422

        checklistResponse.apply {
            isSyncSuccess = shouldMarkAsSuccess
            isSync = shouldMarkAsSuccess
            if (shouldMarkAsSuccess) {
                syncDate = Date()
            } else if (status == PayloadStatusCode.ERROR) {
                // This method only sets isSyncFail and never clears it; only the already-synced
                // branch clears it.
                isSyncFail = true
            }
            // Any status other than SUCCESS, including ERROR or null, maps to PROCESSING here;
            // only the 400–599 branch later turns it into FAILED.
            payloadSyncStatus = when (status) {
                PayloadStatusCode.SUCCESS -> SyncGatewayStatus.DONE
                else -> SyncGatewayStatus.PROCESSING
            }
        }
    }

    private fun handleSpecialErrorCodes(
        checklistResponse: ChecklistResponse,
        payloadStatusItem: PayloadStatusItem,
        errorStatusCode: Int
    ) {
        val syncErrorData = runCatching {
            Gson().fromJson(payloadStatusItem.errorOriginalPayload, SyncErrorResponse::class.java).data
        }.getOrNull() // Use null in case of error (invalid JSON)

        val date = syncErrorData?.date

        // Branches are tried top to bottom, so the four ChecklistErrorKey codes win over the
        // 400–599 range if their values lie in it; a code matching none leaves the flags from
        // updateSyncStatus.
        when (errorStatusCode) {
            // Treated as a success: failure and another-device flags are cleared and the feedback
            // code is reset to NONE, overriding what updateBasicProperties stored.
            ChecklistErrorKey.KEY_ERROR_CHECKLIST_ALREADY_SYNCED.code -> {
                checklistResponse.apply {
                    isSyncFail = false
                    isSyncSuccess = true
                    isSync = true
                    syncDate = Date()
                    setReceivedWebResponse(true)
                    isStartedOnAnotherDevice = false
                    syncFeedbackStatusCode = SyncFeedbackStatus.NONE.code
                }
            }

            // A failure that is still counted as synced, with the server-given date and time
            // inserted into the message.
            ChecklistErrorKey.KEY_ERROR_CHECKLIST_ALREADY_STARTED.code -> {
                val formattedDate = date?.let { DateTimeUtil.getDateInDefaultLocaleFromString(it) }
                val formattedTime = date?.let { DateTimeUtil.getTimeInDefaultLocaleUTCFromString(it) }

                checklistResponse.apply {
                    isSyncFail = true
                    isSyncSuccess = false
                    isStartedOnAnotherDevice = true
                    isSync = true
                    setReceivedWebResponse(true)
                    syncFeedbackStatusCode = SyncFeedbackStatus.CHECKLIST_ALREADY_STARTED_ERROR.code
                    logError = context.getString(
                        R.string.hey_something_strange_happened_with_your_sync_checklist_already_started,
                        formattedDate,
                        formattedTime
                    )
                }
            }

            // Same flags as the branch above; only the feedback code and message text differ.
            ChecklistErrorKey.KEY_ERROR_CHECKLIST_ALREADY_STARTED_ANOTHER_USER.code -> {
                val formattedDate = date?.let { DateTimeUtil.getDateInDefaultLocaleFromString(it) }
                val formattedTime = date?.let { DateTimeUtil.getTimeInDefaultLocaleUTCFromString(it) }

                checklistResponse.apply {
                    isSyncFail = true
                    isSyncSuccess = false
                    isStartedOnAnotherDevice = true
                    isSync = true
                    setReceivedWebResponse(true)
                    syncFeedbackStatusCode = SyncFeedbackStatus.SCHEDULE_STARTED_BY_ANOTHER_USER.code
                    logError = context.getString(
                        R.string.the_schedule_was_started_by_another_user,
                        formattedDate,
                        formattedTime
                    )
                }
            }

            // Records the deletion with the current time as deletedDate; the feedback code and
            // message then depend on the payload's date and action.
            ChecklistErrorKey.KEY_ERROR_CHECKLIST_DELETED.code -> {
                checklistResponse.apply {
                    isSyncFail = true
                    isSyncSuccess = false
                    isStartedOnAnotherDevice = false
                    isSync = true
                    deletedDate = Date()
                    isDeletedOnWeb = true
                    setReceivedWebResponse(true)

                    // A missing action becomes an empty string, which matches neither "deleted"
                    // nor "cancelled"; with a date present, the values set by
                    // updateBasicProperties then remain.
                    val action = syncErrorData?.action ?: ""

                    when {
                        // A payload without a date is reported as an automatic deletion, described
                        // with the response's own endScheduleDate.
                        date == null -> {
                            val formattedDate =
                                DateTimeUtil.getDateStringInDefault(endScheduleDate)
                            val formattedTime = DateTimeUtil.getTimeString(endScheduleDate)
                            syncFeedbackStatusCode =
                                SyncFeedbackStatus.SCHEDULE_AUTOMATIC_DELETED_ON_WEB_ERROR.code
                            logError = context.getString(
                                R.string.the_schedule_has_been_automatically_deleted,
                                formattedDate,
                                formattedTime
                            )
                        }

                        action == "deleted" -> {
                            this.removedOnWebDate = DateTimeUtil.getDateFromString(date)
                            syncFeedbackStatusCode =
                                SyncFeedbackStatus.SCHEDULE_DELETED_BY_COMPANY.code
                            logError = context.getString(
                                R.string.the_schedule_has_been_deleted_by_company
                            )
                        }

                        action == "cancelled" -> {
                            val formattedDate = DateTimeUtil.getDateInDefaultLocaleFromString(date)
                            val formattedTime = DateTimeUtil.getTimeInDefaultLocaleFromString(date)
                            this.removedOnWebDate = DateTimeUtil.getDateFromString(date)
                            syncFeedbackStatusCode =
                                SyncFeedbackStatus.SCHEDULE_CANCELLED_BY_COMPANY.code
                            logError = context.getString(
                                R.string.the_schedule_has_not_been_canceled_by_company,
                                formattedDate,
                                formattedTime
                            )
                        }
                    }
                }
            }

            in 400 until 600 -> {
                // Covers 400 through 599 not matched above: a new unique code is generated and the
                // response is marked unsynced and FAILED, e.g. 503 gives FAILED whatever the
                // status was, with the message taken from the error step.
                checklistResponse.apply {
                    generateNewUniqueCode()
                    isSyncFail = true
                    isSyncSuccess = false
                    isSync = false
                    syncFeedbackStatusCode = SyncFeedbackStatus.SYNC_ITEMS_ERROR.code
                    logError = syncErrorParser.parseMessage(payloadStatusItem.errorStep)
                    payloadSyncStatus = SyncGatewayStatus.FAILED
                }
            }
        }
    }

    /**
     * Parses the code on its own, apart from updateChecklistResponse, and returns it only for the
     * already-started, deleted or already-synced keys; every other code gives null.
     */
    fun getBackendErrorStatusCode(payloadStatusItem: PayloadStatusItem): Int? {
        val errorStatusCode = parseErrorStatusCode(payloadStatusItem.errorStatusCode)
        return if (errorStatusCode in listOf(ChecklistErrorKey.KEY_ERROR_CHECKLIST_ALREADY_STARTED.code, ChecklistErrorKey.KEY_ERROR_CHECKLIST_DELETED.code, ChecklistErrorKey.KEY_ERROR_CHECKLIST_ALREADY_SYNCED.code)) errorStatusCode else null
    }
}
