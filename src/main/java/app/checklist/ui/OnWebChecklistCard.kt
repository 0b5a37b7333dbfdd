/*
 * Renders a tappable card that summarizes an OnWebChecklist: its evaluation number and label, its
 * name and start time, and its unit name, with an overflow button on the right. Tapping the card
 * and choosing the menu's single entry both report the checklist's uuid through onStringClick, so
 * both lead to the same handling. One saveable flag holds whether the menu is open. A press on the
 * options box or a click on the icon button sets the flag, and dismissing the menu or choosing its
 * entry clears it.
 */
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
import androidx.compose.material.icons.filled.Check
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
import app.ui.components.Body1Text
import app.ui.components.CaptionText
import app.ui.components.H4Text
import app.ui.theme.ColorPalette
import model.OnWebChecklist
import resources.R

@Composable
fun OnWebChecklistCard(
    modifier: Modifier = Modifier,
    model: OnWebChecklist,
    onStringClick: (checklistId: String) -> Unit = {},
    onItemClick: (OnWebChecklist) -> Unit = {},
) {
    // rememberSaveable keeps the menu open or closed across configuration changes such as
    // rotation.
    var showEditChecklistOptions by rememberSaveable { mutableStateOf(false) }
    // Position of the last press on the options box
    var boxOffset by remember { mutableStateOf(DpOffset.Zero) }

    // The clickable covers the whole card, so a tap anywhere outside the options box opens the
    // checklist by its uuid.
    Box(
        modifier
            .fillMaxWidth()
            .clickable {
                onStringClick(model.uuid)
            }
    ) {
        // IntrinsicSize.Max sizes this row to its tallest child, the text column. This lets
        // fillMaxHeight on the options box stretch it to the full card height instead of
        // collapsing it. The end padding is zero so the options box sits flush against the right
        // edge.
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
                // In the header row, the weighted inner row takes all the spare width, which
                // pushes the on-web label to the far right.
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Row(
                        modifier = Modifier.weight(1f),
                        horizontalArrangement = Arrangement.spacedBy(4.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Icon(
                            imageVector = Icons.Default.Check,
                            contentDescription = null,
                            modifier = Modifier.size(18.dp),
                            tint = ColorPalette.overlayLight
                        )
                        // The id is prefixed with a hash, so evaluationId 42 shows as "#42".
                        Body1Text("#${model.evaluationId}", color = ColorPalette.overlayLight)
                    }
                    Body1Text(stringResource(R.string.on_web_checklist_label), color = ColorPalette.overlayLight)
                }
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The weight gives the name all the width left over after the caption, so a
                    // long name shrinks its own space instead of squeezing the start time.
                    H4Text(model.name, Modifier.weight(1f), color = ColorPalette.overlayLight)
                    // A null startedAt shows as an empty caption rather than failing.
                    CaptionText(
                        text = model.startedAt.orEmpty(),
                        color = ColorPalette.overlayLight,
                    )
                }
                Body1Text(
                    model.unitName,
                    Modifier.fillMaxWidth(),
                    color = ColorPalette.overlayLight,
                )
            }
            // The press detector reacts on pointer down, so the menu opens as soon as the user
            // presses anywhere in this full-height strip. The user does not have to hit the icon
            // exactly. The constant key true keeps the same gesture coroutine across
            // recompositions.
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
                // The test tag is built from the evaluation id, for example
                // "42_MoreVert_IconButton". This lets tests target the button on one card among
                // many.
                IconButton(
                    modifier = Modifier
                        .height(IntrinsicSize.Min)
                        .testTag("${model.evaluationId}_MoreVert_IconButton"),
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
                // The menu is anchored to the enclosing options box. Tapping outside it or
                // pressing back triggers onDismissRequest, which clears the flag.
                DropdownMenu(
                    expanded = showEditChecklistOptions,
                    onDismissRequest = {
                        showEditChecklistOptions = false
                    }
                ) {
                    // The entry reuses onStringClick, so it behaves like tapping the card. It then
                    // closes the menu so the menu does not stay open behind the opened checklist.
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
                            onStringClick(model.uuid)
                            showEditChecklistOptions = false
                        },
                        modifier = Modifier.testTag("${model.evaluationId}_ContinueChecklistOption")
                    )
                }
            }

        }
    }
}
