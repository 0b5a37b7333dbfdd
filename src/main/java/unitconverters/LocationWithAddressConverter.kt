package unitconverters

import app.location.LocationUseCase
import location2.LocationWithAddress
import ui.result.ResultConverter

/**
 * The user's last location with its address, as the location use case found it.
 */
class LocationWithAddressConverter : ResultConverter<LocationUseCase.Response, LocationWithAddress>() {

    override fun convertSuccess(input: LocationUseCase.Response): LocationWithAddress =
        input.locationWithAddress
}
