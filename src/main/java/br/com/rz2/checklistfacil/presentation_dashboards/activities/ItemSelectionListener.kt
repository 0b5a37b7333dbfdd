/*
 * Toggles a row's checkbox when its position is tapped and copies the new state onto the user at
 * that position in the activity's users list. onCheckedChanged is left empty.
 */
package br.com.rz2.checklistfacil.presentation_dashboards.activities

import android.widget.CheckBox
import br.com.rz2.checklistfacil.dashboards.adapters.MultipleAdapter
import br.com.rz2.checklistfacil.dashboards.entity.ItemDash

class ItemSelectionListener(
    private val activity: NewDashboardsActivity
) : MultipleAdapter.ClickListner {
    override fun onCheckedChanged(item: ItemDash?, b: Boolean) {}

    override fun selectedPosition(position: Int, box: CheckBox?) {
        if (box != null) {
            box.isChecked = !box.isChecked
        }
        // If users is null, nothing is written. If box is null, the user is marked unselected.
        activity.users?.get(position)?.isSelected = box?.isChecked ?: false
    }
}
