/*
 * Holds an optional location, its address, and whether GPS was enabled.
 */
package location2

import android.location.Address
import android.location.Location

data class LocationWithAddress(
    val location: Location? = null,
    val address: Address? = null,
    val isGpsEnabled: Boolean = false
)
