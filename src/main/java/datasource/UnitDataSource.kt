package datasource

import app.units.UnitListItem
import kotlinx.coroutines.flow.Flow

/**
 * Units stored on the device, as the unit list pages them: by name, or split into the units near
 * the user and the rest. An id filter of 0 (or null) is not applied.
 */
interface UnitDataSource {

    fun getPagedUnits(
        limit: Int,
        query: String,
        regionId: Int,
        unitTypeId: Int,
        countryId: Int,
        stateId: Int,
        cityId: Int,
        withoutQrCodeOnly: Boolean,
        isSienge: Boolean,
        siengeType: Int,
        offset: Int,
    ): Flow<List<UnitListItem>>

    fun getUnitsWithDistance(
        query: String?,
        regionId: Int?,
        unitTypeId: Int?,
        countryId: Int?,
        stateId: Int?,
        cityId: Int?,
        withoutQrCodeOnly: Boolean?,
        sienge: Boolean?,
        siengeType: Int?,
        userLatitude: Double?,
        userLongitude: Double?
    ): Flow<List<UnitListItem>>

    fun getUnitsWithDistanceComplement(
        limit: Int,
        query: String?,
        regionId: Int?,
        unitTypeId: Int?,
        countryId: Int?,
        stateId: Int?,
        cityId: Int?,
        withoutQrCodeOnly: Boolean?,
        sienge: Boolean?,
        siengeType: Int?,
        offset: Int?,
        userLatitude: Double?,
        userLongitude: Double?
    ): Flow<List<UnitListItem>>
}
