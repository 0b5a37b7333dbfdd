/*
 * Bundles the shown unit list with ribbon state, an end-of-loading flag and an optional address
 * dialog payload.
 */
package app.units

import location2.LocationWithAddress

data class UnitListUiModel(
    val unitList: List<UnitListItem> = emptyList(),
    val ribbonType: RibbonType = RibbonType.EMPTY,
    val endLoading: Boolean = false,
    val showLocationWithAddressDialog: Boolean = false,
    val locationWithAddress: LocationWithAddress? = null,
)
