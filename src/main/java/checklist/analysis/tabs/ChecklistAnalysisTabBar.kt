/*
 * Draws a white tab row from the given tabs, with a primary-colored indicator under the selected
 * one, and below it the content for the selected index: the in-analysis screen for 0, the reproved
 * screen for 1. The selection is held here, not in the caller. Tapping an enabled tab selects it
 * and calls onTabClicked only when the selection changes. Tapping a disabled tab leaves the
 * selection alone and calls onTabDisabledClick.
 */
package checklist.analysis.tabs

import androidx.compose.ui.graphics.Color
import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.Text
import androidx.compose.ui.text.font.FontWeight
import checklist.analysis.ui.ChecklistInAnalysisScreen
import checklist.analysis.ui.ChecklistReprovedScreen
import ui.checklist.TabBarUiModel

@Composable
fun ChecklistAnalysisTabBar(
    tabs: List<TabBarUiModel>,
    onTabDisabledClick: () -> Unit,
    onTabClicked: () -> Unit
) {
    // Computed only on first composition, then kept across recreation by rememberSaveable, so
    // later changes to isVisible in tabs do not move the selection.
    var selectedTab by rememberSaveable { mutableIntStateOf(tabs.indexOfFirst { it.isVisible }.coerceAtLeast(0)) }

    Column(Modifier.fillMaxWidth()) {
        TabRow(
            selectedTab,
            Modifier,
            Color.White,
            indicator = { tabPositions ->
                TabRowDefaults.Indicator(
                    with(TabRowDefaults) { Modifier.tabIndicatorOffset(tabPositions[selectedTab]) },
                    color = MaterialTheme.colorScheme.primary
                )
            }
        ) {
            tabs.forEachIndexed { index, tab ->
                val alpha = if (selectedTab == index) 0.87f else 0.6f
                // Each title fades between black at alpha 0.87 when selected and 0.6 otherwise,
                // instead of switching at once; selected titles are also bold.
                val titleColor by animateColorAsState(
                    targetValue = Color.Black.copy(alpha = alpha.toFloat()),
                    label = "tab_title_color_state"
                )
                Tab(
                    selected = selectedTab == index,
                    onClick = {
                        if (tab.isEnable) {
                            // onTabClicked runs before the index changes and is skipped when the
                            // tapped tab is already selected, so re-tapping it does not reach the
                            // caller.
                            if (selectedTab != index) onTabClicked()
                            selectedTab = index
                        } else {
                            onTabDisabledClick()
                        }
                    },
                    text = {
                        Text(
                            text = stringResource(tab.description),
                            color = titleColor,
                            fontWeight = if (selectedTab == index) FontWeight.Bold else FontWeight.Normal
                        )
                    }
                )
            }
        }

        // The content follows the index, not the tab model, so any index other than 0 or 1 shows
        // nothing below the row.
        when (selectedTab) {
            0 -> {
                ChecklistInAnalysisScreen()
            }
            1 -> {
                ChecklistReprovedScreen()
            }
        }
    }
}
