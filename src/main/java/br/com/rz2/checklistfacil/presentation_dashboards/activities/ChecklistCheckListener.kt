package br.com.rz2.checklistfacil.presentation_dashboards.activities

import android.widget.CheckBox
import com.microsoft.clarity.ia.r
import com.microsoft.clarity.u8.a

class ChecklistCheckListener(private val activity: NewDashboardsActivity) : a.a_2 {
    override fun a(item: r?, isChecked: Boolean) {
        // Do nothing
    }

    /**
     * Toggles the row's checkbox, then copies the new state onto the checklist at the same
     * position.
     */
    override fun selectedPosition(position: Int, checkBox: CheckBox?) {
        checkBox?.isChecked = !(checkBox?.isChecked ?: false)

        // A null checklist list or null checkbox leaves the model untouched or sets it unchecked.
        activity.checklists?.get(position)?.d(checkBox?.isChecked ?: false)
    }
}
