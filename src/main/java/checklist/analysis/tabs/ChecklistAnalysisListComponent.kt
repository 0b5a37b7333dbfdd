package checklist.analysis.tabs

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import app.popupmenu.PopUpMenuFromXml
import ui.checklist.ChecklistAnalysisListUiModel
import ui.checklist.ChecklistAnalysisUiModel

@Composable
fun ChecklistAnalysisItemComponent(
    uiModel: ChecklistAnalysisUiModel,
    isPendingList: Boolean = false,
    menuRes: Int,
    onItemClick: (String) -> Unit,
    onReasonClick: ((String) -> Unit)? = null,
    onOpenWebViewClick: (String) -> Unit
) {
    // Tapping anywhere on the row reports the row's uuid; the popup menu inside handles its own
    // clicks separately.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onItemClick.invoke(uiModel.uuid) },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .padding(horizontal = 18.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The 7f and 4f weights split the row's width remaining after the menu about 64% to
            // the text column and 36% to the date column.
            Column(
                modifier = Modifier.weight(7f),
                verticalArrangement = Arrangement.spacedBy(1.dp),
                horizontalAlignment = Alignment.Start
            ) {
                Row(
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Icon(
                        imageVector = Icons.Default.Check,
                        modifier = Modifier
                            .width(16.dp),
                        contentDescription = null,
                        tint = Color.Black.copy(alpha = 0.6f)
                    )
                    Text(
                        text = uiModel.id,
                        color = Color.Black.copy(alpha = 0.6f),
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Bold
                    )
                }
                Text(
                    text = uiModel.name,
                    color = Color.Black.copy(alpha = 0.6f),
                    fontSize = 12.sp
                )
                Text(
                    text = uiModel.unit,
                    color = Color.Black.copy(alpha = 0.6f),
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Bold
                )
                // A not-null check on userName right before the name is drawn.
                checkNotNull(uiModel.user)
                Text(
                    text = uiModel.user,
                    color = Color.Black.copy(alpha = 0.6f),
                    fontSize = 12.sp
                )
            }
            Column(
                modifier = Modifier
                    .weight(4f)
                    .padding(start = 0.dp, end = 8.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.End
            ) {
                // The right-hand labels swap with isPendingList: a pending list shows
                // updated/completed, otherwise initiated/updated, while the two date fields below
                // stay startedDate and concludedDate.
                Text(
                    text = stringResource(id = if (isPendingList) R.string.dash_updated else R.string.draft_iniciated),
                    color = Color.Black.copy(alpha = 0.6f),
                    fontSize = 11.sp,
                    fontWeight = FontWeight.Bold
                )
                Text(
                    text = uiModel.startDate,
                    color = Color.Black.copy(alpha = 0.6f),
                    fontSize = 11.sp,
                    textAlign = TextAlign.End,
                )
                // This label pairs with concludedDate, so in a non-pending list concludedDate is
                // shown under the "updated" label.
                Text(
                    text = stringResource(id = if (isPendingList) R.string.dash_completed else R.string.dash_updated),
                    color = Color.Black.copy(alpha = 0.6f),
                    fontSize = 11.sp,
                    fontWeight = FontWeight.Bold
                )
                Text(
                    text = uiModel.endDate,
                    color = Color.Black.copy(alpha = 0.6f),
                    fontSize = 11.sp,
                    textAlign = TextAlign.End
                )
            }
            // zIndex(1f) draws the menu above its sibling columns so the popup is not covered by
            // them.
            PopUpMenuFromXml(
                modifier = Modifier
                    .zIndex(1f),
                menuRes = menuRes,
                action = { menuItem ->
                    when (menuItem.id) {
                        // Both the record-view item and the pending view-edit item open the web
                        // view with the row's uuid, so one menu resource from either list reaches
                        // the same handler.
                        R.id.menu_btn_view_record,
                        R.id.pending_icon_view_edit_view -> {
                            onOpenWebViewClick.invoke(uiModel.uuid)
                        }
                        R.id.pending_icon_view_edit_action -> {
                            // When no reason handler is passed (the default), choosing this item
                            // does nothing; menu ids not listed here are ignored too.
                            onReasonClick?.invoke(uiModel.reason)
                        }
                    }
                }
            )
        }
        HorizontalDivider(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.Black.copy(alpha = 0.1f))
        )
    }
}

/**
 * Renders one ChecklistAnalysisItemComponent per checklist, passing the same flags, menu and
 * callbacks to every row; an empty checklist list shows nothing.
 */
@Composable
fun ChecklistAnalysisListComponent(
    checklistAnalysisListUiModel: ChecklistAnalysisListUiModel,
    isPendingList: Boolean = false,
    menuRes: Int,
    onItemClick: (String) -> Unit,
    onReasonClick: ((String) -> Unit)? = null,
    onOpenWebViewClick: (String) -> Unit,
) {
    LazyColumn(
        modifier = Modifier.fillMaxSize()
    ) {
        // Items have no key, so rows are tracked by position; state tied to a row can follow the
        // position rather than the uuid when the list changes.
        items(checklistAnalysisListUiModel.checklists) { item ->
            ChecklistAnalysisItemComponent(
                uiModel = item,
                isPendingList = isPendingList,
                menuRes = menuRes,
                onItemClick = onItemClick,
                onReasonClick = onReasonClick,
                onOpenWebViewClick = onOpenWebViewClick
            )
        }
    }
}
