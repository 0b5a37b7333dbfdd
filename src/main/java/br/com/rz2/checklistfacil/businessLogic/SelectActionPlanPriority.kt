/*
 * Callback for choosing a priority, given a Context and a target TextView.
 */
package br.com.rz2.checklistfacil.businessLogic

import android.content.Context
import android.widget.TextView

interface SelectActionPlanPriority {
    fun selectPriority(context: Context, textView: TextView)
}
