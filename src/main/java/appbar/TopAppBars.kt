package appbar

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import app.ui.topbar.TopBarActionIcon

/**
 * Top bar with a back icon on the left, the title beside it and the action icons, if any, on the
 * right in the order given.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TopAppBarBackAndActions(
    containerColor: Color,
    title: String,
    backIcon: TopBarActionIcon,
    actionIcons: List<TopBarActionIcon> = emptyList(),
) {
    TopAppBar(
        title = { Text(text = title, color = backIcon.tint) },
        navigationIcon = { TopBarIconButton(backIcon) },
        actions = { actionIcons.forEach { TopBarIconButton(it) } },
        colors = TopAppBarDefaults.topAppBarColors(containerColor = containerColor),
    )
}

/**
 * Top bar without a title: one icon on the left and a second one on the right.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TopAppBarActions(
    containerColor: Color,
    icon: TopBarActionIcon,
    secondaryIcon: TopBarActionIcon,
) {
    TopAppBar(
        title = {},
        navigationIcon = { TopBarIconButton(icon) },
        actions = { TopBarIconButton(secondaryIcon) },
        colors = TopAppBarDefaults.topAppBarColors(containerColor = containerColor),
    )
}

/**
 * An icon with neither a vector nor a painter draws an empty button that still takes clicks.
 */
@Composable
private fun TopBarIconButton(action: TopBarActionIcon) {
    IconButton(onClick = action.onClick, modifier = Modifier.testTag(action.testTag)) {
        val vector = action.imageVector
        val painter = action.painter
        if (vector != null) {
            Icon(imageVector = vector, contentDescription = null, tint = action.tint)
        } else if (painter != null) {
            Icon(painter = painter, contentDescription = null, tint = action.tint)
        }
    }
}
