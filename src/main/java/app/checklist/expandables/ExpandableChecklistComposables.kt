/*
 * Renders a collapsible details section for a checklist. ExpandableDetails draws a clickable
 * header, and ExpandableChecklistDetails places an animated body under it whose rows come from
 * ChecklistDetailListItem. The expanded flag is not stored here: the caller passes it in and must
 * flip it in onClick, or tapping the header changes nothing.
 */
package app.checklist.expandables

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.components.Text13pxRoboto400
import app.ui.components.Text16pxRoboto500
import app.ui.theme.ColorPalette
import br.com.rz2.checklistfacil.R
import ui.compose.dividers.HorizontalLine1Dp

/**
 * Draws one detail row: the label with a colon appended, then the content, so label "Message" and
 * content "ok" show as "Message:" and "ok", followed by a divider.
 */
@Composable
fun ChecklistDetailListItem(
    label:String,
    content:String,
    color: Color = ColorPalette.onBackgroundDeep
) {
    Column(modifier = Modifier
        .background(Color.White)
        .fillMaxWidth()
    ) {
        Row(
            modifier = Modifier
                .background(Color.White)
                .padding(horizontal = 4.dp)
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically

        ) {
            // The color parameter tints only the label; the content on the next line always uses
            // the detailLabel color.
            Text13pxRoboto400(label.plus(":"), modifier = Modifier.padding(horizontal = 4.dp), color=color)
            Text13pxRoboto400(content, color = ColorPalette.detailLabel)
        }
        HorizontalLine1Dp()
        // Padding on an empty Spacer gives it an 8dp height, which is the gap left below the
        // divider.
        Spacer(modifier = Modifier.padding(4.dp))
    }
}

@Composable
fun ExpandableChecklistDetails(
    expanded: Boolean = false,
    requests : String? = null,
    message : String? = null,
    comments: String? = null,
    onClick: () -> Unit = {},
    color: Color = ColorPalette.onBackgroundDeep
) {
    Column(modifier = Modifier
        .fillMaxWidth()
        .padding(4.dp)
    ) {
        // The header gets no color argument, so it keeps its white default; this function's color
        // only reaches the row labels.
        ExpandableDetails(expanded = expanded , onClick = onClick)
        AnimatedVisibility(expanded ){
            Column {
                // Each field gets a row only when it is non-null and not blank, always in the
                // order requests, message, comments; if all three are skipped, expanding shows an
                // empty body.
                requests?.let {
                    if(it.isNotBlank()) {
                        ChecklistDetailListItem(stringResource(R.string.checklist_details_requests), it, color )
                    }
                }
                message?.let {
                    if(it.isNotBlank()) ChecklistDetailListItem(stringResource(
                        R.string.checklist_details_message), it, color)
                }
                comments?.let {
                    if(it.isNotBlank()) ChecklistDetailListItem(stringResource(R.string.checklist_details_comments), it, color)
                }
            }

        }
    }
}

@Composable
fun ExpandableDetails(
    expanded: Boolean = false,
    onClick: () -> Unit = {},
    color: Color = Color.White,
    testTag: String = "ExpandableChecklistDetails"
    ) {
    Row(
        modifier = Modifier
            .background(color)
            .fillMaxWidth().testTag(testTag)
            .clickable(onClick = { onClick() }),

        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text16pxRoboto500(text = stringResource(R.string.details), modifier = Modifier.padding(8.dp))
        Icon(
            modifier = Modifier
                .padding( 8.dp)
                .size(24.dp),
            painter = painterResource(
                if (expanded) R.drawable.expand_category_detail_close else R.drawable.expand_category_detail_list),
            contentDescription = "drop down icon"  ,
            tint = Color.Black
        )
    }
}
