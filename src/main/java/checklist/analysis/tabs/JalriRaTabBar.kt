package checklist.analysis.tabs

import A1.r0_2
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
import b1.A1_2
import b1.G1_2
import b1.x1_2
import b1.z0_2
import b1.z1_2
import g2.C_2
import tabcontent.FirstTabContent
import tabcontent.SecondTabContent
import tabmodel.ChecklistAnalysisTab

@Composable
fun JalriRaTabBar(
    tabs: List<ChecklistAnalysisTab>,
    onTabDisabledClick: () -> Unit,
    onTabClicked: () -> Unit
) {
    // Computed only on first composition, then kept across recreation by rememberSaveable, so
    // later changes to isSelected in tabs do not move the selection.
    var selectedTab by rememberSaveable { mutableIntStateOf(tabs.indexOf(tabs.firstOrNull { it.isSelected })) }

    Column(Modifier.fillMaxWidth()) {
        A1_2.a(
            selectedTab,
            Modifier,
            r0_2.b.i(),
            indicator = { tabPositions ->
                z1_2.a.a(
                    z1_2.a.d(Modifier, tabPositions[selectedTab]),
                    color = z0_2.a.a().J()
                )
            }
        ) {
            tabs.forEachIndexed { index, tab ->
                val alpha = if (selectedTab == index) 0.87f else 0.6f
                val titleColor by animateColorAsState(
                    targetValue = r0_2.o(r0_2.b.a(), alpha.toFloat()),
                    label = "tab_title_color_state"
                )
                x1_2.b(
                    selected = selectedTab == index,
                    onClick = {
                        if (tab.isEnabled) {
                            // onTabClicked fires only when the selection actually changes, never
                            // on a re-tap of the current tab.
                            if (selectedTab != index) onTabClicked()
                            selectedTab = index
                        } else {
                            // Disabled tabs keep the current selection and only report the click.
                            onTabDisabledClick()
                        }
                    },
                    text = {
                        G1_2.b(
                            text = stringResource(tab.title),
                            color = titleColor,
                            fontWeight = if (selectedTab == index) C_2.b.g() else C_2.b.f()
                        )
                    }
                )
            }
        }

        // Only indexes 0 and 1 have content; any other selected index shows the tab row with
        // nothing below it.
        when (selectedTab) {
            0 -> {
                FirstTabContent()
            }
            1 -> {
                SecondTabContent()
            }
        }
    }
}
