/*
 * Loads units from the local ORMLite table for the unit list, building each SELECT as raw text and
 * mapping every row to a UnitListItem. A filter is added only for a nonzero id or a true flag, the
 * search text may match anywhere in the name, and results are ordered by name. Location search is
 * split in two. getUnitsWithDistance returns every unit inside a box of plus or minus 0.09 degrees
 * around the user, and getUnitsWithDistanceComplement pages through the units outside it. Both
 * skip the query and emit an empty list when either coordinate is null.
 */
package br.com.rz2.checklistfacil.repository.temp_injection

import datasource.UnitDataSource
import app.units.UnitListItem
import br.com.rz2.checklistfacil.entity.Unit
import core.result.AppError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import com.j256.ormlite.dao.Dao

/**
 * The box edges are plain degree offsets on both axes: a latitude of 10.0 gives roughly 9.91 as
 * the lower limit and 10.09 as the upper, and longitude uses the same 0.09.
 */
fun Double.toLocationLowerLimit() = this - 0.09

fun Double.toLocationUpperLimit() = this + 0.09

/**
 * A stored unit as the unit list shows it; the distance is filled in later by the caller.
 */
private fun Unit.convert() = UnitListItem(
    id = id.toLong(),
    name = name ?: "",
    longitude = longitude,
    latitude = latitude,
)

/**
 * Holds only the DAO. Each method runs its query when its Flow is collected, not when the method
 * is called.
 */
class LocalUnitDataSourceImpl(
    private val dao: Dao<Unit, Int>,
) : UnitDataSource {
    // Returns one page of the filtered, name-sorted unit list. Unlike the location methods, the
    // ids here are non-null, and 0 means no filter.
    override fun getPagedUnits(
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
    ): Flow<List<UnitListItem>> =
        flow {
            emit(
                with(
                    dao.queryRaw(
                        StringBuilder()
                            .apply {
                                // Single quotes are doubled so the search text stays inside the SQL literal
                                append("SELECT * FROM unit WHERE name LIKE '%${query.replace("'", "''")}%' ")
                                // The id must have at least one non-digit character on each side
                                // of it inside unitRegion, so longer ids containing it do not match.
                                if (regionId != 0) {
                                    // With regionId 5, a unitRegion of ',5,12,' matches. ',15,'
                                    // does not, because a digit precedes the 5, and '5,12' does
                                    // not, because nothing precedes it.
                                    append(" AND unitRegion GLOB '*[^0-9]${regionId}[^0-9]*'")
                                }
                                if (unitTypeId != 0) {
                                    append(" AND unitType_id = $unitTypeId")
                                }
                                if (countryId != 0) {
                                    append(" AND country_id = $countryId")
                                }
                                if (stateId != 0) {
                                    append(" AND state_id = $stateId")
                                }
                                if (cityId != 0) {
                                    append(" AND city_id = $cityId")
                                }
                                if (withoutQrCodeOnly) {
                                    append(" AND qrCodeRequired = 0 ")
                                }
                                // The sienge type only counts when isSienge is true. Types 4 and 5
                                // each require one flag column, and any other value adds no
                                // condition.
                                if (isSienge) {
                                    when (siengeType) {
                                        4 -> append(" AND siengeEnterprise = 1 ")
                                        5 -> append(" AND siengePurchaseOrders = 1 ")
                                    }
                                }
                                append(" ORDER BY name ASC ")
                                // With limit 20 and offset 40, the page holds the 41st to 60th
                                // units by name.
                                append(" LIMIT $limit OFFSET $offset")
                            }.toString(),
                        dao.getRawRowMapper()
                    ).getResults()
                ) {
                    // An empty result stays an empty list, so finding no units does not raise an
                    // error here.
                    this.map { it.convert() }
                }
            )
        }
            .catch {
                // A NoSuchElementException reaching the catch becomes AppError.NotFound; any other
                // error is rethrown unchanged.
                if (it is NoSuchElementException) {
                    throw AppError.NotFound(it)
                }
                throw it
            }

    // Returns all matching units inside the box with no paging, so the whole nearby set arrives in
    // one list.
    override fun getUnitsWithDistance(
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
    ): Flow<List<UnitListItem>> = flow {
        val latitude = userLatitude
        val longitude = userLongitude
        // The box needs both coordinates. If either is null, nothing is queried and an empty list
        // is emitted.
        if (latitude != null && longitude != null) {
            emit(
                with(
                    dao.queryRaw(
                        StringBuilder()
                            .apply {
                                // A null query is searched as an empty string, and LIKE '%%'
                                // matches every non-null name.
                                append("SELECT * FROM unit WHERE name LIKE '%${(query ?: "").replace("'", "''")}%'")
                                // Only units inside the box around the user's position
                                append(
                                    " AND ( latitude BETWEEN ${latitude.toLocationLowerLimit()}" +
                                            " AND ${latitude.toLocationUpperLimit()}" +
                                            " AND longitude BETWEEN ${longitude.toLocationLowerLimit()}" +
                                            " AND ${longitude.toLocationUpperLimit()} )"
                                )

                                // Here the filters are nullable, and both null and 0 leave the
                                // condition out.
                                if (regionId != null && regionId != 0) {
                                    append(" AND unitRegion GLOB '*[^0-9]${regionId}[^0-9]*' ")
                                }
                                if (unitTypeId != null && unitTypeId != 0) {
                                    append(" AND unitType_id = $unitTypeId")
                                }
                                if (countryId != null && countryId != 0) {
                                    append(" AND country_id = $countryId")
                                }
                                if (stateId != null && stateId != 0) {
                                    append(" AND state_id = $stateId")
                                }
                                if (cityId != null && cityId != 0) {
                                    append(" AND city_id = $cityId")
                                }
                                if (withoutQrCodeOnly != null && withoutQrCodeOnly) {
                                    append(" AND qrCodeRequired = 0 ")
                                }
                                // Needs sienge to be true and siengeType to be non-null; types 4
                                // and 5 map to the same columns as in getPagedUnits.
                                if (sienge != null && sienge && siengeType != null) {
                                    when (siengeType) {
                                        4 -> append(" AND siengeEnterprise = 1 ")
                                        5 -> append(" AND siengePurchaseOrders = 1 ")
                                    }
                                }
                                // No LIMIT is appended, unlike the paged methods.
                                append(" ORDER BY name ASC ")
                            }.toString(),
                        dao.getRawRowMapper()
                    ).getResults()
                ) {
                    this.map { it.convert() }
                }
            )
        } else emit(emptyList())
    }.catch {
        if (it is NoSuchElementException) {
            throw AppError.NotFound(it)
        }
        throw it
    }

    // Pages through the units outside the box, with the same filters as getUnitsWithDistance.
    override fun getUnitsWithDistanceComplement(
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
    ): Flow<List<UnitListItem>> = flow {
        val latitude = userLatitude
        val longitude = userLongitude
        // Without both coordinates there is no box to exclude, so an empty list is emitted.
        if (latitude != null && longitude != null) {
            emit(
                with(
                    dao.queryRaw(
                        StringBuilder()
                            .apply {
                                // This condition is the negation of the inside box, so a unit
                                // qualifies when its latitude or its longitude falls outside its
                                // range. For example, a unit at the user's latitude but 0.1
                                // degrees east is included. A row with both coordinates NULL meets
                                // neither this nor the inside condition.
                                append("SELECT * FROM unit WHERE name LIKE '%${(query ?: "").replace("'", "''")}%'")
                                // Only units outside the box around the user's position
                                append(
                                    " AND ( latitude NOT BETWEEN ${latitude.toLocationLowerLimit()}" +
                                            " AND ${latitude.toLocationUpperLimit()}" +
                                            " OR longitude NOT BETWEEN ${longitude.toLocationLowerLimit()}" +
                                            " AND ${longitude.toLocationUpperLimit()} )"
                                )

                                if (regionId != null && regionId != 0) {
                                    append(" AND unitRegion GLOB '*[^0-9]${regionId}[^0-9]*' ")
                                }
                                if (unitTypeId != null && unitTypeId != 0) {
                                    append(" AND unitType_id = $unitTypeId")
                                }
                                if (countryId != null && countryId != 0) {
                                    append(" AND country_id = $countryId")
                                }
                                if (stateId != null && stateId != 0) {
                                    append(" AND state_id = $stateId")
                                }
                                if (cityId != null && cityId != 0) {
                                    append(" AND city_id = $cityId")
                                }
                                if (withoutQrCodeOnly != null && withoutQrCodeOnly) {
                                    append(" AND qrCodeRequired = 0 ")
                                }
                                if (sienge != null && sienge && siengeType != null) {
                                    when (siengeType) {
                                        4 -> append(" AND siengeEnterprise = 1 ")
                                        5 -> append(" AND siengePurchaseOrders = 1 ")
                                    }
                                }
                                append(" ORDER BY name ASC ")
                                // Only the outside list is paged, and the offset counts from the
                                // first unit outside the box in name order.
                                append(" LIMIT $limit OFFSET $offset")
                            }.toString(),
                        dao.getRawRowMapper()
                    ).getResults()
                ) {
                    this.map { it.convert() }
                }
            )

        } else emit(emptyList())
    }.catch {
        // Errors are handled the same way as in the other two queries: NoSuchElementException
        // becomes AppError.NotFound, and anything else passes through.
        if (it is NoSuchElementException) {
            throw AppError.NotFound(it)
        }
        throw it
    }
}
