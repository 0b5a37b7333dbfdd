/*
 * Keeps checklist selection in the activity in step with position taps, toggling the tapped
 * checkbox and copying its new state onto that item; checked-change callbacks are ignored.
 */
package br.com.rz2.checklistfacil.presentation_dashboards.activities

import android.widget.CheckBox
import br.com.rz2.checklistfacil.dashboards.adapters.MultipleAdapter
import br.com.rz2.checklistfacil.dashboards.entity.ItemDash

class ChecklistCheckListener(private val activity: NewDashboardsActivity) : MultipleAdapter.ClickListner {
    override fun onCheckedChanged(item: ItemDash?, isChecked: Boolean) {
        // Do nothing
    }

    override fun selectedPosition(position: Int, checkBox: CheckBox?) {
        checkBox?.isChecked = !(checkBox?.isChecked ?: false)

        // The state is read after the toggle, so an unchecked box selects the item, a null
        // checkbox reads as false and deselects it, and a null list skips the update.
        activity.checklists?.get(position)?.setSelected(checkBox?.isChecked ?: false)
    }
}
