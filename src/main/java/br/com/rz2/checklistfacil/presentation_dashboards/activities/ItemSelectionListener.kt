package br.com.rz2.checklistfacil.presentation_dashboards.activities

import android.widget.CheckBox
import com.microsoft.clarity.adapter.UserAdapter.ItemCheckListener
import com.microsoft.clarity.model.UserItem

/**
 * Toggles a user's selection when a row's checkbox is tapped, writing the new checked state into
 * the activity's user list.
 */
class ItemSelectionListener(
    private val activity: NewDashboardsActivity
) : ItemCheckListener {
    override fun onItemToggled(item: UserItem, b: Boolean) {}

    override fun selectedPosition(position: Int, box: CheckBox?) {
        if (box != null) {
            box.isChecked = !box.isChecked
        }
        // A null box marks the user as not selected; an out-of-range position throws unless users
        // is null.
        activity.users?.get(position)?.isSelected = box?.isChecked ?: false
    }
}
