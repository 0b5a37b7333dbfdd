/*
 * Renders an info banner above a lazy list of on-web checklists filtered by the query, and raises
 * a scrolled-to-bottom event when the list's last item is visible. A remembered LazyListState
 * holds the scroll position. A derived state turns it into an at-end flag, and a LaunchedEffect
 * keyed on that flag sends the event only while the caller's loading flag is false. Tapping text
 * in a card passes that string to onQueryChange.
 */
package app.checklist.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.ui.banners.StartedOnWebListInfoBanner
import event.ItemEvent
import model.OnWebChecklist
import ui.compose.dividers.ListHorizontalDivider

@Composable
fun OnWebChecklistsContent(
    modifier: Modifier = Modifier,
    loading: Boolean,
    query: String = "",
    list: List<OnWebChecklist> = emptyList(),
    onItemEvent: (ItemEvent) -> Unit = {},
    onQueryChange: (String) -> Unit = { }
) {
    val listState: LazyListState = rememberLazyListState()

    // derivedStateOf notifies readers only when the boolean flips, not on every scroll offset
    // change.
    val loadingState = remember { derivedStateOf { listState.isScrolledToEnd() } }
    val loadingValue by loadingState

    val onScrolledToBottom = { onItemEvent(ItemEvent.OnScrolledToBottom) }

    // Asks for more items once the list reaches its end while nothing is loading.
    LaunchedEffect(loadingValue) {
        // Keyed only on the at-end flag, so the effect fires once per arrival at the end; a change
        // in loading alone does not rerun it.
        if (loadingValue && !loading) {
            onScrolledToBottom()
        }
    }

    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        StartedOnWebListInfoBanner()

        LazyColumn(state = listState) {
            // A blank query such as "  " shows the whole list; otherwise matching is a
            // case-sensitive substring test on name, unit name or uuid.
            val filteredList = if (query.isBlank()) {
                list
            } else {
                list.filter {
                    it.name.contains(query) ||
                            it.unitName.contains(query) ||
                            it.uuid.contains(query)
                }
            }

            // With key null, each row is identified by its position in filteredList.
            items(
                items = filteredList,
                key = null
            ) {
                OnWebChecklistCard(model = it, onStringClick = onQueryChange)
                ListHorizontalDivider()
            }
        }
    }
}

/**
 * True once the last item of the list is visible; an empty list counts as scrolled to the end.
 */
private fun LazyListState.isScrolledToEnd(): Boolean =
    layoutInfo.visibleItemsInfo.lastOrNull()?.index == layoutInfo.totalItemsCount - 1
