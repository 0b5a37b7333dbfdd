/*
 * Turns sync error data into user-facing text and status codes, with every string resolved through
 * the context given at construction. The body-based parseMessage reads a JSON error into
 * SyncErrorResponse and picks a schedule message from its action and date. When there is no date,
 * it falls back to the checklist response's end schedule date. The step-based parseMessage maps an
 * ErrorStepCode to a generic feedback string. getErrorStatusCode maps the automatic flag and
 * action onto SyncFeedbackStatus codes.
 */
package br.com.rz2.checklistfacil.syncGateway.utils

import android.content.Context
import br.com.rz2.checklistfacil.R
import br.com.rz2.checklistfacil.asyncTask.SyncFeedbackStatus
import br.com.rz2.checklistfacil.entity.ChecklistResponse
import br.com.rz2.checklistfacil.syncGateway.data.model.ErrorStepCode
import br.com.rz2.checklistfacil.syncGateway.data.model.SyncErrorResponse
import br.com.rz2.checklistfacil.utils.DateTimeUtil
import com.google.gson.Gson
import com.newrelic.agent.android.instrumentation.GsonInstrumentation
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class SyncErrorParser(private val context: Context) {

    fun parseMessage(errorBody: String?, checklistResponse: ChecklistResponse): String? {
        // A null body returns null without attempting to parse.
        if (errorBody == null) return null

        // Parse or formatting errors are printed and turned into null, so callers see the same
        // result as for a missing body.
        return try {
            val gson = Gson()
            val errorResponse = GsonInstrumentation.fromJson(gson, errorBody, SyncErrorResponse::class.java)
            val action = errorResponse.data?.action
            val date = errorResponse.data?.date
            val automatic = errorResponse.data?.automatic

            // For example, data with action "cancelled" and a date yields the cancelled message
            // with that date and time. Data with no date yields the generic message built from the
            // checklist's end schedule date.
            processErrorMessage(action, date, checklistResponse)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Returns an empty string, never null, when ErrorStepCode.get gives no code for the step.
     */
    fun parseMessage(errorStep: Int?): String {
        val errorStepCode = ErrorStepCode.get(errorStep)
        val errorMessage: String? = errorStepCode?.let { code ->
            val resourceId = when (code) {
                ErrorStepCode.COMPLETE_EVALUATION -> R.string.all_error_generic_evaluation_update_feedback
                ErrorStepCode.VALIDATE_RESULTS -> R.string.all_error_generic_evaluation_update_feedback
                ErrorStepCode.RESULTS -> R.string.all_error_generic_results_feedback
                ErrorStepCode.MEDIAS -> R.string.all_error_generic_medias_feedback
                ErrorStepCode.CREATE_OR_UPDATE_EVALUATION -> R.string.all_error_generic_create_or_update_feedback
                ErrorStepCode.CATEGORY_ACTION_PLAN -> R.string.all_error_generic_action_plan_category_feedback
                ErrorStepCode.GENERAL_ACTION_PLAN -> R.string.all_error_generic_action_plan_general_feedback
                ErrorStepCode.ITEM_ACTION_PLAN -> R.string.all_error_generic_action_plan_item_feedback
                ErrorStepCode.ACTION -> R.string.all_error_generic_action_feedback
                ErrorStepCode.TASK -> R.string.all_error_generic_task_feedback
            }
            context.getString(resourceId)
        }

        return errorMessage ?: ""
    }

    private fun processErrorMessage(
        action: String?, date: String?, checklistResponse: ChecklistResponse
    ): String {
        return if (date == null) {
            processErrorMessageWithoutDate(checklistResponse)
        } else {
            processErrorMessageWithDate(action, date)
        }
    }

    private fun processErrorMessageWithDate(action: String?, date: String): String {
        // The date and the time shown both come from the same server date string.
        val dateDateTime = DateTimeUtil.getDateInDefaultLocaleFromString(date)
        val timeString = DateTimeUtil.getTimeInDefaultLocaleFromString(date)

        // The "deleted" message takes no format arguments. Any action other than "deleted" or
        // "cancelled", null included, gets the generic message.
        return when (action) {
            "deleted" -> context.getString(R.string.sync_feedback_error_schedule_deleted)

            "cancelled" -> context.getString(
                R.string.sync_feedback_error_schedule_cancelled, dateDateTime, timeString
            )

            else -> context.getString(
                R.string.sync_feedback_error_schedule_generic, dateDateTime, timeString
            )
        }
    }

    private fun processErrorMessageWithoutDate(checklistResponse: ChecklistResponse): String {
        return context.getString(
            R.string.sync_feedback_error_schedule_generic,
            DateTimeUtil.getDateStringInDefault(checklistResponse.endScheduleDate),
            DateTimeUtil.getTimeString(checklistResponse.endScheduleDate)
        )
    }

    /**
     * Unlike parseMessage, there is no try/catch here, so a malformed payload throws to the
     * caller.
     */
    fun getErrorStatusCode(errorOriginalPayload: String?): Int {
        val gson = Gson()
        val errorResponse =
            GsonInstrumentation.fromJson(gson, errorOriginalPayload, SyncErrorResponse::class.java)

        val action = errorResponse.data?.action
        // A missing automatic flag counts as false and maps to the company's statuses.
        val automatic = errorResponse.data?.automatic ?: false

        // For example, automatic true gives SCHEDULE_AUTOMATIC_DELETED_ON_WEB_ERROR whatever the
        // action is. Automatic false with action "cancelled" gives SCHEDULE_CANCELLED_BY_COMPANY.
        return when {
            !automatic -> {
                val statusCode = SyncFeedbackStatus.SCHEDULE_CANCELLED_BY_COMPANY.code
                // A company event maps to cancelled only for the action "cancelled". Any other
                // action, including null, maps to deleted.
                if (action == "cancelled") statusCode else SyncFeedbackStatus.SCHEDULE_DELETED_BY_COMPANY.code
            }

            else -> SyncFeedbackStatus.SCHEDULE_AUTOMATIC_DELETED_ON_WEB_ERROR.code
        }
    }
}
