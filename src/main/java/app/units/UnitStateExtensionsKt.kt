package app.units

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Returns null whenever the state is not Success, so callers must handle loading and error states.
 */
fun MutableStateFlow<UnitListUiState>.extractSuccess(): UnitListUiModel? {
    return if (value is UnitListUiState.Success) (value as UnitListUiState.Success<UnitListUiModel>).uiModel else null
}

/**
 * Any non-Success state yields an empty list instead of null.
 */
fun UnitListUiState.unitsOrEmpty(): List<UnitListItem> {
    return if (this is UnitListUiState.Success) uiModel.unitList else emptyList()
}
