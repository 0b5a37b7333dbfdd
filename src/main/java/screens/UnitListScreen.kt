/*
 * Renders the unit list from a paged UI state and reports each user action back as a UnitsEvent.
 * The screen keeps only the search field, the search mode and a location flag itself, in saved
 * state, so they survive recreation. Each model the success content renders sets that flag from
 * its ribbon type, and the flag decides which search event the search button sends.
 */
package screens

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.FilterList
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ui.banner.CustomBanner
import app.ui.theme.ColorPalette
import app.ui.topbar.TopAppSearchActions
import app.ui.topbar.TopBarActionIcon
import app.units.RibbonType
import app.units.UnitListUiModel
import app.units.UnitsEvent
import app.units2.UnitListCommonScreen
import app.util2.UnitListUiState
import br.com.rz2.checklistfacil.R
import unitlist.ui.UnitListComposables
import unitlist.ui.unitItem

/**
 * The unit list: a top bar with search, back and filter, the last-location ribbon and the units,
 * loading the next page when the end of the list is shown. A unit opens only while
 * [isUnitClickEnabled] holds.
 */
@Composable
fun unitListScreen(
    uiState: UnitListUiState<UnitListUiModel>,
    onEvent: (UnitsEvent) -> Unit,
    snackbarHostState: SnackbarHostState,
    isSienge: Boolean,
    onNavigateBack: () -> Unit,
    onFilterClick: () -> Unit,
    onUnitClick: (Int) -> Unit,
    onUnitInfoClick: (Int) -> Unit,
    isUnitClickEnabled: () -> Boolean,
) {
    // rememberSaveable keeps these across configuration changes and process recreation, so an open
    // search and its typed text are not lost on rotation.
    var isSearchActive by rememberSaveable { mutableStateOf(false) }
    var searchText by rememberSaveable { mutableStateOf("") }
    // Written from inside the success content each time it composes. Before any model has rendered
    // it stays false, so a search pressed then sends the plain SearchPagedUnits event.
    var usingLocation by rememberSaveable { mutableStateOf(false) }
    // The lambda reads searchText and usingLocation when invoked. Example: with the ribbon at
    // USING_LAST_LOCATION and "abc" typed, pressing search sends
    // SearchPagedUnitsWithDistance("abc").
    val search: () -> Unit = {
        onEvent(if (usingLocation) UnitsEvent.SearchPagedUnitsWithDistance(searchText) else UnitsEvent.SearchPagedUnits(searchText))
    }

    Scaffold(
        topBar = {
            Column {
                // Typing only updates the local text; nothing is sent until onSearchClick. Closing
                // the search resets the field and then sends ClearSearch.
                TopAppSearchActions(
                    containerColor = ColorPalette.primaryDeep,
                    isSearchActive = isSearchActive,
                    searchText = searchText,
                    onSearchTextChange = { searchText = it },
                    onActivateSearch = { isSearchActive = true },
                    onCloseSearch = {
                        isSearchActive = false
                        searchText = ""
                        onEvent(UnitsEvent.ClearSearch)
                    },
                    navIcon = TopBarActionIcon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, onClick = onNavigateBack),
                    title = stringResource(if (isSienge) R.string.select_unit else R.string.title_list_unity),
                    searchPlaceHolder = stringResource(R.string.filter_hint),
                    onSearchClick = search,
                )
                // The filter button is placed below the search bar in the same Column. It only
                // calls onFilterClick and sends no UnitsEvent.
                IconButton(onClick = onFilterClick) {
                    Icon(Icons.Filled.FilterList, contentDescription = stringResource(R.string.clean_filter))
                }
            }
        },
        snackbarHost = { SnackbarHost(snackbarHostState, snackbar = UnitListComposables.listItemLambda) },
    ) { padding ->
        Column(modifier = Modifier.fillMaxSize().padding(padding)) {
            // UnitListCommonScreen chooses what the state shows and hands the model to the
            // trailing lambda; its retry action is sent as UnitsEvent.Retry.
            UnitListCommonScreen(state = uiState, onRetry = { onEvent(UnitsEvent.Retry) }) { model ->
                usingLocation = model.ribbonType == RibbonType.USING_LAST_LOCATION
                // The offer and not-found ribbons start a distance search with the current text;
                // the in-use ribbon instead drops the location.
                when (model.ribbonType) {
                    RibbonType.USE_LAST_LOCATION -> CustomBanner(
                        title = stringResource(R.string.capturing_gps_location),
                        onClick = { onEvent(UnitsEvent.SearchPagedUnitsWithDistance(searchText)) },
                    )
                    // A null locationWithAddress or address yields a null text through the safe
                    // calls.
                    RibbonType.USING_LAST_LOCATION -> CustomBanner(
                        title = stringResource(R.string.gps_mark),
                        text = model.locationWithAddress?.address?.getAddressLine(0),
                        onClick = { onEvent(UnitsEvent.ClearLocation) },
                    )
                    RibbonType.LAST_LOCATION_NOT_FOUND -> CustomBanner(
                        title = stringResource(R.string.location_not_found_title),
                        onClick = { onEvent(UnitsEvent.SearchPagedUnitsWithDistance(searchText)) },
                    )
                    // EMPTY draws nothing, and usingLocation is false for it as for every ribbon
                    // other than USING_LAST_LOCATION.
                    RibbonType.EMPTY -> Unit
                }
                LazyColumn {
                    itemsIndexed(model.unitList) { index, unit ->
                        unitItem(
                            id = unit.id,
                            name = unit.name,
                            subtitle = unit.distanceString,
                            onClick = { if (isUnitClickEnabled()) onUnitClick(it) },
                            onIconClick = onUnitInfoClick,
                        )
                        // Only the last item asks for more, and only while endLoading is false.
                        // Example: with 20 units, item 19 launches LoadNextPage; once the next
                        // page brings the list to 40, item 39 launches it again.
                        if (index == model.unitList.lastIndex && !model.endLoading) {
                            // Keyed on the list size, the effect does not relaunch on
                            // recomposition. It relaunches when the size changes, or when the last
                            // item leaves the viewport and is composed again.
                            LaunchedEffect(model.unitList.size) { onEvent(UnitsEvent.LoadNextPage) }
                        }
                    }
                }
                // OK and a dismiss both send Dismiss, while Cancel sends ClearLocation. A missing
                // address shows an empty text through the ?: fallback.
                if (model.showLocationWithAddressDialog) {
                    AlertDialog(
                        onDismissRequest = { onEvent(UnitsEvent.Dismiss) },
                        title = { Text(stringResource(R.string.alert_title_location_captured)) },
                        text = { Text(model.locationWithAddress?.address?.getAddressLine(0) ?: "") },
                        confirmButton = {
                            TextButton(onClick = { onEvent(UnitsEvent.Dismiss) }) { Text(stringResource(android.R.string.ok)) }
                        },
                        dismissButton = {
                            TextButton(onClick = { onEvent(UnitsEvent.ClearLocation) }) { Text(stringResource(android.R.string.cancel)) }
                        },
                    )
                }
            }
        }
    }
}
