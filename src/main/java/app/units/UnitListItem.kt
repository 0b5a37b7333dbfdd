/*
 * Holds one list row, defaulting to id -1, an empty name and null distance or coordinates.
 */
package app.units

data class UnitListItem(
    val id: Long = -1,
    val name: String = "",
    val distanceValue: Double? = null,
    val distanceString: String? = null,
    val longitude: Double? = null,
    val latitude: Double? = null,
)
