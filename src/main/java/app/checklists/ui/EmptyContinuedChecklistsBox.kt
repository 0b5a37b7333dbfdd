/*
 * Shows a full-screen, centred empty-state message with an image, a title and explanatory text,
 * and runs onAction when the user pulls down. The pull-refresh state and its indicator read their
 * refreshing flag from a remembered Boolean through isVisible, and that flag starts false.
 * onAction defaults to doing nothing.
 */
package app.checklists.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.components.H3Text
import app.ui.components.TitleText
import resources.R

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun EmptyContinuedChecklistsBox(
    onAction: () -> Unit = {},
) {
    // Remembered so the refreshing flag survives recomposition; it starts false.
    val state = remember { mutableStateOf(false) }
    val pullRefreshState = rememberPullRefreshState(
        isVisible(state),
        onRefresh = {
            onAction()
        },
    )
    // pullRefresh sits outside verticalScroll so the scroll container passes the unused downward
    // drag to the pull state, which lets a short layout still be pulled.
    Box(
        Modifier
            .fillMaxSize()
            .pullRefresh(pullRefreshState)
            .verticalScroll(rememberScrollState()),
        contentAlignment = Alignment.Center,
    ) {
        Column(
            Modifier.padding(horizontal = 32.dp),
            verticalArrangement = Arrangement.spacedBy(20.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The image is decorative and has no description; it takes 60% of the column width and
            // is tagged for UI tests.
            Image(
                painterResource(R.drawable.img_empty_checklists),
                null,
                modifier = Modifier
                    .fillMaxWidth(0.6f)
                    .testTag("EmptyChecklistsImage"),
                contentScale = ContentScale.FillHeight,
            )

            TitleText(
                stringResource(R.string.empty_continued_checklists_title),
                modifier = Modifier,
            )

            H3Text(stringResource(R.string.empty_continued_checklists_message))
        }

        // Placed after the Column so it draws on top, aligned to the top centre of the full-size
        // Box.
        PullRefreshIndicator(
            isVisible(state),
            pullRefreshState,
            Modifier.align(Alignment.TopCenter),
        )
    }
}

/**
 * This private helper is scoped to its own file, so an identically named private function in
 * another file of the same package does not clash with it.
 */
private fun isVisible(state: MutableState<Boolean>): Boolean {
    return state.value
}
