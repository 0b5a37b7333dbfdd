/*
 * Shows a list of tip cards as a snapping carousel: in portrait it is a horizontal row with a row
 * of page dots below, and in every other orientation it is a vertical list with no dots. One
 * LazyListState is shared by the list, its snap fling behaviour and the dot indicator, so the
 * highlighted dot follows the list's scroll position.
 */
package app.update

import android.content.res.Configuration
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import app.designsystem.cards.CardData
import app.designsystem.cards.CardWithImage

/**
 * The caller's modifier goes only on the lazy list; in portrait the wrapping Column gets no
 * modifier.
 */
@Composable
public fun UpdateTipCarouselComponent(
    tips: List<CardData>,
    modifier: Modifier = Modifier
) {
    // Created before the orientation branch so both layouts use the same remembered state and snap
    // fling behaviour.
    val lazyListState = rememberLazyListState()
    val flingBehavior = rememberSnapFlingBehavior(lazyListState)

    // Any orientation value other than portrait, including landscape, takes the vertical branch.
    val orientation = LocalConfiguration.current.orientation
    if (orientation == Configuration.ORIENTATION_PORTRAIT) {
        Column {
            LazyRow(
                state = lazyListState,
                flingBehavior = flingBehavior,
                modifier = modifier,
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                contentPadding = PaddingValues(horizontal = 16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                items(tips) { item ->
                    CardWithImage(item, width = 315.dp)
                }
            }
            Spacer(modifier = Modifier.height(8.dp))
            // Passing the list's own state lets the dots track scrolling without extra callbacks.
            PageIndicator(tips.size, lazyListState)
        }
    } else {
        // This branch shows no page indicator, and its padding is horizontal only, so the list
        // gets no top or bottom padding.
        LazyColumn(
            state = lazyListState,
            modifier = modifier,
            flingBehavior = flingBehavior,
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            contentPadding = PaddingValues(horizontal = 16.dp)
        ) {
            items(tips) { item ->
                CardWithImage(item, width = 315.dp)
            }
        }
    }
}

@Composable
private fun PageIndicator(
    size: Int,
    lazyListState: LazyListState
) {
    // derivedStateOf recomposes the dots only when the computed page changes, not on every
    // scrolled pixel.
    val currentPage by remember {
        derivedStateOf {
            // For example, index 2 with offset 200 gives page 3, while offset 100 keeps page 2.
            val index = lazyListState.firstVisibleItemIndex
            val offset = lazyListState.firstVisibleItemScrollOffset
            // The next item counts as current once the first visible one has scrolled more than 157 pixels.
            if (offset > 157) index + 1 else index
        }
    }
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center
    ) {
        // One dot per tip; with zero tips the row is empty.
        repeat(size) { index ->
            val color = if (index == currentPage) Color.White
            else Color.White.copy(alpha = 0.38f)

            // Padding comes before background, so each 20dp box draws a 12dp circle, leaving 8dp
            // between neighbouring circles.
            Box(
                modifier = Modifier
                    .size(20.dp)
                    .padding(4.dp)
                    .background(color = color, shape = CircleShape)
            )
        }
    }
}
