package location

import kotlinx.coroutines.flow.Flow
import location2.LocationWithAddress

/**
 * The current location together with its geocoded address.
 */
interface LocationWithAddressProvider {
    fun getLocationWithAddress(): Flow<LocationWithAddress>
}
