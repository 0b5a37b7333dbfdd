/*
 * Extensions that read the success payload from unit list state, giving null or an empty list for
 * every other state.
 */
package app.units

import app.util2.UnitListUiState
import kotlinx.coroutines.flow.MutableStateFlow

fun MutableStateFlow<UnitListUiState<UnitListUiModel>>.extractSuccess(): UnitListUiModel? {
    return if (value is UnitListUiState.Success) (value as UnitListUiState.Success<UnitListUiModel>).data else null
}

fun UnitListUiState<UnitListUiModel>.unitsOrEmpty(): List<UnitListItem> {
    return if (this is UnitListUiState.Success) data.unitList else emptyList()
}
