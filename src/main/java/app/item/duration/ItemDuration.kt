/*
 * Holds durations in minutes per item kind; durationForScale picks one from a question scale code.
 */
package app.item.duration

import model.QuestionType

enum class ItemDuration(val minutes: Int) {
    TEXT_SHORT(30),
    TEXT_LONG(59),
    ACTION_PLAN(30),
    COMMENT(59);

    companion object {
        /**
         * TEXT gives 30, LONG_TEXT gives 59, and any other code gives 30.
         */
        @JvmStatic
        fun durationForScale(itemScaleCode: Int): Int =
            when (itemScaleCode) {
                QuestionType.TEXT.code -> TEXT_SHORT.minutes
                QuestionType.LONG_TEXT.code -> TEXT_LONG.minutes
                else -> 30
            }
    }
}
