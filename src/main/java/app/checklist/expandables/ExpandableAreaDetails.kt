package app.checklist.expandables

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import br.com.rz2.checklistfacil.R

/**
 * Details header of the action screens: when expanded it lists the area, subarea and item the
 * action belongs to. Like ExpandableChecklistDetails, the expanded state is owned by the caller,
 * so onClick must toggle it; blank names are left out.
 */
@Composable
fun ExpandableDetails(
    expanded: Boolean,
    area: String,
    subarea: String,
    item: String,
    onClick: () -> Unit,
    color: Color,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(4.dp)
    ) {
        ExpandableDetails(expanded = expanded, onClick = onClick)
        AnimatedVisibility(expanded) {
            Column {
                if (area.isNotBlank()) {
                    ChecklistDetailListItem(stringResource(R.string.action_details_area), area, color)
                }
                if (subarea.isNotBlank()) {
                    ChecklistDetailListItem(stringResource(R.string.action_details_subarea), subarea, color)
                }
                if (item.isNotBlank()) {
                    ChecklistDetailListItem(stringResource(R.string.item), item, color)
                }
            }
        }
    }
}
