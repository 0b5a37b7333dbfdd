/*
 * Immutable location search snapshot: not searching, with every value null until known.
 */
package location3

import android.location.Address

data class LocationState(
    val isSearching: Boolean = false,
    val latitude: Double? = null,
    val longitude: Double? = null,
    val accuracy: Float? = null,
    val address: Address? = null,
    val error: String? = null
)
