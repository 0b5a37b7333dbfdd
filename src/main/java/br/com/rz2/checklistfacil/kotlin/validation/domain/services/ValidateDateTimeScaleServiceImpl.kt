/*
 * Validates date, month-and-year and time answers, then checks the item's action, signature,
 * action plan, comment and attachment. getCurrentPattern picks a pattern from the item's scale,
 * the default locale and the time type. isValidDate sends time scales to formatTime and every
 * other scale to formatDate, and accepts any non-blank result. invoke runs its six checks through
 * the inherited validateCondition in a fixed order, each with its own exception, and does not call
 * the base invoke.
 */
package br.com.rz2.checklistfacil.kotlin.validation.domain.services

import android.util.Log
import br.com.rz2.checklistfacil.entity.Item
import br.com.rz2.checklistfacil.kotlin.validation.domain.exception.ValidationException
import br.com.rz2.checklistfacil.kotlin.validation.domain.model.ValidationContext
import br.com.rz2.checklistfacil.repository.local.ActionLocalRepository
import br.com.rz2.checklistfacil.repository.local.ActionPlanResponseLocalRepository
import br.com.rz2.checklistfacil.repository.local.ItemResponseFileLocalRepository
import br.com.rz2.checklistfacil.repository.local.SignResponseLocalRepository
import model.QuestionType
import java.time.Instant
import java.time.LocalTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale

class ValidateDateTimeScaleServiceImpl(
    itemResponseFileRepository: ItemResponseFileLocalRepository,
    actionPlanRepository: ActionPlanResponseLocalRepository,
    signatureRepository: SignResponseLocalRepository,
    actionRepository: ActionLocalRepository
) :
    BaseValidateTextScaleServiceImpl(
        itemResponseFileRepository,
        actionPlanRepository,
        signatureRepository,
        actionRepository
    ),
    ValidateDateTimeScaleService {

    /**
     * For dates these patterns only shape formatDate's output and never decide validity; for times
     * they are the exact format the answer text must parse against.
     */
    private val DATE_US_PATTERN: String = "yyyy-MM-dd"
    private val DATE_BR_PATTERN: String = "dd/MM/yyyy"
    private val DATE_MONTH_YEAR_PATTERN_BR: String = "MM/yyyy"
    private val DATE_MONTH_YEAR_PATTERN_US: String = "yyyy-MM"
    private val TIME_PATTERN_12_HOURS: String = "hh:mm a"
    private val TIME_PATTERN_12_HOURS_SECONDS: String = "hh:mm:ss a"
    private val TIME_PATTERN_24_HOURS_WITH_SECONDS: String = "HH:mm:ss"
    private val TIME_PATTERN_24_HOURS: String = "HH:mm"

    /**
     * Reads the answer as epoch milliseconds, so "0" becomes 1970-01-01 in zones at or east of UTC
     * and 1969-12-31 west of it. A null answer (via !!) or non-numeric text throws inside
     * runCatching, is logged and yields null.
     */
    private fun formatDate(pattern: String, validationContext: ValidationContext): String? {
        return runCatching {
            val dtf = DateTimeFormatter.ofPattern(pattern)
            Instant
                .ofEpochMilli(validationContext.itemResponse.response!!.toLong())
                .atZone(ZoneId.systemDefault())
                .toLocalDate()
                .format(dtf)
        }.onFailure {
            Log.e("ValidateDateTimeScaleServiceImpl", "Error parsing date", it)
        }.getOrNull()
    }

    /**
     * Parses and re-formats with the same pattern, so "14:30" passes under HH:mm while "2:30 PM"
     * fails. The AM/PM text of the 12-hour patterns follows the default locale, because ofPattern
     * is given none. Failures, null included, are logged and become null.
     */
    private fun formatTime(pattern: String, validationContext: ValidationContext): String? {
        return runCatching {
            val dateTimeFormatter = DateTimeFormatter.ofPattern(pattern)
            LocalTime.parse(
                validationContext.itemResponse.response,
                dateTimeFormatter
            ).format(dateTimeFormatter)
        }.onFailure {
            Log.e("ValidateDateTimeScaleServiceImpl", "Error parsing time", it)
        }.getOrNull()

    }

    private fun getCurrentPattern(item: Item): String {
        // Only an exact en_US default counts as US; every other locale, English ones included,
        // gets the slash-separated patterns.
        val isUs = Locale.getDefault() == Locale.US
        return when (item.scale) {
            QuestionType.DATE.code -> if (isUs) DATE_US_PATTERN else DATE_BR_PATTERN
            QuestionType.MONTH_AND_YEAR.code -> if (isUs) DATE_MONTH_YEAR_PATTERN_US else DATE_MONTH_YEAR_PATTERN_BR
            // Time patterns ignore the locale and depend only on whether the item asks for
            // seconds.
            QuestionType.REGULAR_TIME.code -> if (item.timeType == Item.TimeType.WITH_SECONDS) TIME_PATTERN_12_HOURS_SECONDS else TIME_PATTERN_12_HOURS
            QuestionType.MILITARY_TIME.code -> if (item.timeType == Item.TimeType.WITH_SECONDS) TIME_PATTERN_24_HOURS_WITH_SECONDS else TIME_PATTERN_24_HOURS
            else -> {
                // Any scale not listed falls back to the full date pattern.
                if (isUs) DATE_US_PATTERN else DATE_BR_PATTERN
            }
        }
    }

    override fun isValidDate(validationContext: ValidationContext): Boolean {
        val pattern = getCurrentPattern(validationContext.item)
        val response = when (validationContext.item.scale) {
            QuestionType.REGULAR_TIME.code, QuestionType.MILITARY_TIME.code -> formatTime(
                pattern,
                validationContext
            )

            else -> formatDate(pattern, validationContext)
        }
        return !response.isNullOrBlank()
    }

    override fun invoke(validationContext: ValidationContext): Boolean {
        validateCondition({ isValidDate(validationContext) }, ValidationException.ChecklistResponseNotValid())
        validateCondition({ hasValidAction(validationContext) }, ValidationException.ActionNotValid())
        validateCondition({ hasValidSignature(validationContext) }, ValidationException.SignatureNotValid())
        validateCondition({ hasValidActionPlan(validationContext) }, ValidationException.ActionPlanNotValid())
        validateCondition({ hasValidComment(validationContext) }, ValidationException.CommentNotValid())
        validateCondition({ hasValidAttachment(validationContext) }, ValidationException.ItemResponseFileNotValid())
        return true
    }
}
