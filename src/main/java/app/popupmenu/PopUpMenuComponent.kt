/*
 * Draws a 24 dp overflow icon button that opens a dropdown listing the given options. One
 * remembered flag drives the menu: the button flips it, dismissal clears it, and choosing an item
 * clears it before passing that item to action. Each row shows an optional tinted icon, an 8 dp
 * spacer and the label, with an optional divider. The caller's modifier applies only to the box
 * around the dropdown, never to the trigger button.
 */
package app.popupmenu

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.ui.menu.PopUpMenuItem

@Composable
fun PopUpMenuComponent(
    modifier: Modifier = Modifier,
    options: List<PopUpMenuItem>,
    action: (PopUpMenuItem) -> Unit,
    color: Color = Color.Black,
) {
    // Starts closed and is kept across recompositions with remember, not rememberSaveable, so a
    // configuration change closes the menu again.
    var isExpanded by
        remember {
            mutableStateOf(false)
        }
    Column(
        horizontalAlignment = Alignment.Start,
    ) {
        // The trigger icon comes from the shared lambda, so the color parameter does not tint it;
        // only the item icons use color.
        Box(
            modifier =
                Modifier
                    .size(size = 24.dp),
        ) {
            IconButton(
                onClick = {
                    isExpanded = !isExpanded
                },
                content = PopUpMenuComponentSingletons.menuLambda1,
            )
        }
        // The dropdown is placed relative to this box, which sits below the trigger in the column.
        Box(
            modifier =
                modifier,
        ) {
            // Expansion follows the flag alone; the menu is 120 to 240 dp wide on the theme's
            // surface color.
            DropdownMenu(
                expanded = isExpanded,
                onDismissRequest = {
                    isExpanded = false
                },
                modifier =
                    Modifier
                        .widthIn(
                            min = 120.dp,
                            max = 240.dp,
                        )
                        .background(
                            color = MaterialTheme.colorScheme.surface,
                        ),
            ) {
                // The index is ignored, and an empty options list opens a menu with no items.
                options
                    .forEachIndexed { _, item ->
                        DropdownMenuItem(
                            text = {
                                Row(
                                    horizontalArrangement = Arrangement.Start,
                                    verticalAlignment = Alignment.CenterVertically,
                                ) {
                                    // When there is no icon the spacer is still drawn, so labels
                                    // in such rows are indented by 8 dp.
                                    if (item.icon != null) {
                                        Icon(
                                            painter =
                                                painterResource(
                                                    id = item.icon,
                                                ),
                                            contentDescription = null,
                                            tint = color,
                                        )
                                    }

                                    Spacer(
                                        modifier = Modifier.width(width = 8.dp),
                                    )
                                    Text(
                                        text = item.label,
                                        overflow = TextOverflow.Ellipsis,
                                        style = MaterialTheme.typography.bodyLarge
                                    )
                                }
                                if (item.hasBottomDivider) {
                                    // The divider is emitted inside the item's text slot, so it
                                    // belongs to the clickable item rather than sitting between
                                    // items.
                                    HorizontalDivider()
                                }
                            },
                            onClick = {
                                isExpanded = false
                                action(item)
                            },
                        )
                    }
            }
        }
    }
}
