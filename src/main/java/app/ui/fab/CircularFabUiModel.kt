/*
 * Bundles the icon content, click handler, test tag and color for one circular floating action
 * button.
 */
package app.ui.fab

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

data class CircularFabUiModel(
    val icon: @Composable () -> Unit,
    val onClick: () -> Unit,
    val testTag: String,
    val systemColor: Color
)
