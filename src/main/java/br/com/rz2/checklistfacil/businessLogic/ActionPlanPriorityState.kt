/*
 * Maps a numeric action-plan priority code to a singleton state that writes the matching label
 * into a TextView. getFromCode picks the state, and the state's selectPriority fills in the view.
 * The shared helper writes the resource string to both the text and the tag. The empty state then
 * clears the tag, so a null tag marks a view that has no priority chosen.
 */
package br.com.rz2.checklistfacil.businessLogic

import android.content.Context
import android.widget.TextView
import br.com.rz2.checklistfacil.R

sealed class ActionPlanPriorityState : SelectActionPlanPriority {

    companion object {

        /**
         * Codes 0–4 map to empty, low, normal, high and urgent; null or any other value, for
         * example 7, falls back to normal.
         */
        fun getFromCode(
            code: Int?
        ) = when (code) {
            0 -> EmptySelectActionPlanPriorityState
            1 -> LowActionPlanPriorityState
            2 -> NormalActionPlanPriorityState
            3 -> HighActionPlanPriorityState
            4 -> UrgentActionPlanPriorityState
            else -> NormalActionPlanPriorityState
        }

    }

    fun setTextToView(
        id: Int,
        context: Context,
        textView: TextView
    ) {
        textView.text = context.getString(id)
        // The tag carries the same localized string as the text, so callers can read the choice
        // back from the tag.
        textView.tag = context.getString(id)
    }

    object EmptySelectActionPlanPriorityState : ActionPlanPriorityState() {
        override fun selectPriority(
            context: Context,
            textView: TextView,
        ) {
            setTextToView(
                id = R.string.choose_a_priority_to_activity,
                context = context,
                textView = textView,
            )
            // This must follow setTextToView, which has just set the tag to the prompt text;
            // clearing it afterwards keeps the prompt from reading as a real priority.
            textView.tag = null
        }

    }

    object LowActionPlanPriorityState : ActionPlanPriorityState() {
        override fun selectPriority(
            context: Context,
            textView: TextView,
        ) {
            setTextToView(
                id = R.string.low,
                context = context,
                textView = textView,
            )
        }
    }

    object NormalActionPlanPriorityState : ActionPlanPriorityState() {
        override fun selectPriority(
            context: Context,
            textView: TextView,
        ) {
            setTextToView(
                id = R.string.normal,
                context = context,
                textView = textView,
            )
        }
    }

    object HighActionPlanPriorityState : ActionPlanPriorityState() {
        override fun selectPriority(
            context: Context,
            textView: TextView,
        ) {
            setTextToView(
                id = R.string.high,
                context = context,
                textView = textView,
            )
        }
    }

    object UrgentActionPlanPriorityState : ActionPlanPriorityState() {
        override fun selectPriority(
            context: Context,
            textView: TextView,
        ) {
            setTextToView(
                id = R.string.urgent,
                context = context,
                textView = textView,
            )
        }
    }

}
