package app.checklist.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.DropdownMenu
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.MoreVert
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import app.ui.components.bodyText
import app.ui.components.captionText
import app.ui.components.titleText
import app.ui.theme.ColorPalette
import models.ChecklistItem
import resources.R

@Composable
fun OnWebChecklistCard(
    modifier: Modifier = Modifier,
    model: ChecklistItem,
    onStringClick: (checklistId: String) -> Unit = {},
    onItemClick: (ChecklistItem) -> Unit = {},
) {
    // Kept in saveable state so an open menu stays open across configuration changes; the press
    // offset below uses plain remember and resets to zero instead.
    var showEditChecklistOptions by rememberSaveable { mutableStateOf(false) }
    // Position of the last press on the options box
    var boxOffset by remember { mutableStateOf(DpOffset.Zero) }

    Box(
        modifier
            .fillMaxWidth()
            .clickable {
                // Tapping the card and choosing "Edit Checklist" both report the same checklistId,
                // so callers cannot tell the two apart; onItemClick is never called here.
                onStringClick(model.checklistId)
            }
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(IntrinsicSize.Max)
                .padding(
                    start = 16.dp,
                    end = 0.dp,
                    top = 12.dp,
                    bottom = 16.dp
                ),
        ) {
            Column(
                verticalArrangement = Arrangement.spacedBy(4.dp),
                horizontalAlignment = Alignment.Start,
                modifier = Modifier.weight(1f),
            ) {
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Weight 1 lets the id row take the spare width, pushing the label to the
                    // trailing edge.
                    Row(
                        modifier = Modifier.weight(1f),
                        horizontalArrangement = Arrangement.spacedBy(4.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Icon(
                            imageVector = Y0.d_2.a(W0.a_2.b_2.a),
                            contentDescription = null,
                            modifier = Modifier.size(18.dp),
                            tint = ColorPalette.overlayLight
                        )
                        bodyText("#${model.id}", color = ColorPalette.overlayLight)
                    }
                    bodyText(stringResource(R.string.on_web_checklist_label), color = ColorPalette.overlayLight)
                }
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The title takes the remaining width, leaving the caption its natural size at
                    // the end.
                    titleText(model.title, Modifier.weight(1f), color = ColorPalette.overlayLight)
                    captionText(
                        text = model.caption,
                        color = ColorPalette.overlayLight,
                    )
                }
                bodyText(
                    model.description,
                    Modifier.fillMaxWidth(),
                    color = ColorPalette.overlayLight,
                )
            }
            // A press anywhere in this full-height box opens the menu and records where it landed,
            // so the tap target is taller than the icon button alone; pointerInput(true) keys on a
            // constant, so the gesture detector starts once and is never restarted on
            // recomposition.
            Box(
                modifier = Modifier
                    .fillMaxHeight()
                    .pointerInput(true) {
                        detectTapGestures(
                            onPress = { offset ->
                                showEditChecklistOptions = true
                                boxOffset = DpOffset(offset.x.toDp(), offset.y.toDp())
                            }
                        )
                    },
                contentAlignment = Alignment.Center,
            ) {
                IconButton(
                    modifier = Modifier
                        .height(IntrinsicSize.Min)
                        .testTag("${model.id}_MoreVert_IconButton"),
                    onClick = {
                        showEditChecklistOptions = true
                    },
                ) {
                    Icon(
                        imageVector = Icons.Rounded.MoreVert,
                        contentDescription = null,
                        tint = Color.White
                    )
                }
                // The menu is shown while the flag is true; dismissing it or picking the item sets
                // it back to false, and nothing else closes it.
                DropdownMenu(
                    expanded = showEditChecklistOptions,
                    onDismissRequest = {
                        showEditChecklistOptions = false
                    }
                ) {
                    DropdownMenuItem(
                        text = {
                            Text(
                                text = "Edit Checklist",
                                color = Color.White,
                                textAlign = TextAlign.Center,
                                modifier = Modifier.padding(vertical = 8.dp)
                            )
                        },
                        onClick = {
                            onStringClick(model.checklistId)
                            showEditChecklistOptions = false
                        },
                        modifier = Modifier.testTag("${model.id}_ContinueChecklistOption")
                    )
                }
            }

        }
    }
}
