/*
 * Passes each unit list query straight to UnitDataSource and returns its flow unchanged, adding no
 * filtering, caching or mapping of its own. getPagedUnits takes non-null filters and a limit and
 * offset page. getUnitsWithDistance takes nullable filters plus the user's coordinates, with no
 * paging. getUnitsWithDistanceComplement takes the nullable filters, the coordinates and a page.
 */
package app.units.repository

import app.units.UnitListItem
import datasource.UnitDataSource
import kotlinx.coroutines.flow.Flow

/**
 * The units of the unit list, read from the units stored on the device.
 */
class UnitRepository(
    private val unitDataSource: UnitDataSource
) {

    /**
     * Arguments go to the data source in the order received. Swapping two Int filters such as
     * stateId and cityId still compiles but queries with the wrong filter.
     */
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
    ): Flow<List<UnitListItem>> = unitDataSource.getPagedUnits(
        limit, query, regionId, unitTypeId, countryId, stateId, cityId, withoutQrCodeOnly, isSienge,
        siengeType, offset
    )

    /**
     * Nullable counterpart of the paged query. The user's latitude and longitude are forwarded as
     * given, null included.
     */
    fun getUnitsWithDistance(
        query: String?,
        regionId: Int?,
        unitTypeId: Int?,
        countryId: Int?,
        stateId: Int?,
        cityId: Int?,
        withoutQrCodeOnly: Boolean?,
        isSienge: Boolean?,
        siengeType: Int?,
        userLatitude: Double?,
        userLongitude: Double?
    ): Flow<List<UnitListItem>> = unitDataSource.getUnitsWithDistance(
        query, regionId, unitTypeId, countryId, stateId, cityId, withoutQrCodeOnly, isSienge,
        siengeType, userLatitude, userLongitude
    )

    /**
     * Combines the paging of getPagedUnits with the coordinates of getUnitsWithDistance. Here
     * offset is nullable, unlike in getPagedUnits.
     */
    fun getUnitsWithDistanceComplement(
        limit: Int,
        query: String?,
        regionId: Int?,
        unitTypeId: Int?,
        countryId: Int?,
        stateId: Int?,
        cityId: Int?,
        withoutQrCodeOnly: Boolean?,
        isSienge: Boolean?,
        siengeType: Int?,
        offset: Int?,
        userLatitude: Double?,
        userLongitude: Double?
    ): Flow<List<UnitListItem>> = unitDataSource.getUnitsWithDistanceComplement(
        limit, query, regionId, unitTypeId, countryId, stateId, cityId, withoutQrCodeOnly, isSienge,
        siengeType, offset, userLatitude, userLongitude
    )
}
