/*
 * Shows the empty state for started checklists: an illustration, title and message centred in a
 * scrollable box that supports pull-to-refresh. Pulling only calls onTryAgain. The spinner's
 * refreshing state comes from the view model's getInternetStatus flow, so it shows while that flow
 * reports true and stops only when the flow changes.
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
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import app.ui.R
import app.ui.components.SubTitleText
import app.ui.components.TitleText
import checklist.startedonweb.presentation.StartedOnWebViewModel

@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun EmptyStartedChecklistsBox(
    modifier: Modifier = Modifier,
    onTryAgain: () -> Unit = {},
    viewModel: StartedOnWebViewModel = viewModel(),
) {
    // collectAsStateWithLifecycle pauses collection when the lifecycle drops below started. The
    // same boolean feeds both the pull state and the indicator so they stay in step.
    val isRefreshing by viewModel.getInternetStatus().collectAsStateWithLifecycle()
    // onRefresh does not set refreshing itself, so after a pull the spinner appears only if the
    // view model's flow turns true.
    val pullRefreshState = rememberPullRefreshState(
        refreshing = isRefreshing,
        onRefresh = { onTryAgain() },
    )
    // pullRefresh reacts to nested scroll events, so verticalScroll gives the gesture scrollable
    // content even when the empty state fits on screen.
    Box(
        modifier = modifier
            .fillMaxSize()
            .pullRefresh(pullRefreshState)
            .verticalScroll(rememberScrollState()),
        contentAlignment = Alignment.Center,
    ) {
        Column(
            modifier = Modifier
                .padding(horizontal = 32.dp),
            verticalArrangement = Arrangement.spacedBy(20.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The image spans 60% of the column width and scales to fill it. The test tag lets UI
            // tests locate it, and a null contentDescription leaves it out of accessibility
            // announcements.
            Image(
                painter = painterResource(R.drawable.img_empty_checklists),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth(0.6f)
                    .testTag("EmptyChecklistsImage"),
                contentScale = ContentScale.FillWidth,
            )
            TitleText(
                text = stringResource(R.string.empty_started_checklists_title),
                modifier = Modifier,
            )
            SubTitleText(
                text = stringResource(R.string.empty_started_checklists_message),
            )
        }
        // It is declared after the column so it draws on top, pinned to the top centre despite the
        // box's centred content alignment.
        PullRefreshIndicator(
            refreshing = isRefreshing,
            state = pullRefreshState,
            modifier = Modifier.align(Alignment.TopCenter),
        )
    }
}
