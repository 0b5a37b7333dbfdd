/*
 * Serves unit rows from a Room DAO to blocking callers: every public method runs its DAO work
 * inside runBlocking on Dispatchers.IO, so the calling thread waits for the result. Filtered
 * searches are built as raw SQL text by private builder methods and run through findByQuery
 * wrapped in SimpleSQLiteQuery. Plain lookups, counts, writes and deletes call dedicated DAO
 * methods. Address searches read unit rows and map each one into an Address.
 */
package br.com.rz2.checklistfacil.repository.unit

import androidx.sqlite.db.SimpleSQLiteQuery
import br.com.rz2.checklistfacil.entity.Address
import br.com.rz2.checklistfacil.entity.Unit
import app.unit.dao.UnitDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

class UnitRoomDataSource(private val unitDao: UnitDao) {

    fun getUnits(): List<Unit> = runBlocking(Dispatchers.IO) {
        unitDao.getAll()
    }

    /**
     * Pages are selected by limit and offset, and withoutQrCodeOnly only chooses which DAO page
     * method runs.
     */
    fun getUnits(limit: Long, offset: Long, withoutQrCodeOnly: Boolean): List<Unit> = runBlocking(Dispatchers.IO) {
        if (withoutQrCodeOnly) {
            unitDao.getUnitsWithoutQrCode(limit, offset)
        } else {
            unitDao.listPage(limit, offset)
        }
    }

    fun getUnits(
        query: String, regionId: Int, unitTypeId: Int, countryId: Int, stateId: Int, cityId: Int,
        limit: Long, offset: Long, withoutQrCodeOnly: Boolean, isSienge: Boolean, siengeType: Int,
    ): List<Unit> = runBlocking(Dispatchers.IO) {
        // A value of 0 for any of the id arguments means that filter is skipped.
        val q = buildFilteredQuery(
            query, regionId, unitTypeId, countryId, stateId, cityId,
            limit, offset, withoutQrCodeOnly, isSienge, siengeType
        )
        unitDao.findByQuery(SimpleSQLiteQuery(q))
    }

    private fun buildAddressQuery(query: String): String {
        // Single quotes are doubled so the search text stays inside the SQL string literal
        val escaped = query.replace("'", "''")
        return """
            SELECT * FROM unit WHERE address LIKE '%$escaped%'
            OR number LIKE '%$escaped%'
            OR adjunct LIKE '%$escaped%'
            OR zipCode LIKE '%$escaped%'
        """.trimIndent()
    }

    /**
     * For example, query "ab", regionId 0, unitTypeId 2, withoutQrCodeOnly false, limit 20 and
     * offset 40 builds a name LIKE '%ab%' condition, then AND unitType_id = 2, then ORDER BY name
     * ASC LIMIT 20 OFFSET 40, which returns the 41st to 60th matching names.
     */
    private fun buildFilteredQuery(
        query: String, regionId: Int, unitTypeId: Int,
        countryId: Int, stateId: Int, cityId: Int,
        limit: Long, offset: Long, withoutQrCodeOnly: Boolean,
        isSienge: Boolean, siengeType: Int,
    ): String {
        // Single quotes are doubled so the search text stays inside the SQL string literal
        val escaped = query.replace("'", "''")
        val builder = StringBuilder()
        // An empty query gives LIKE '%%', which matches every row with a non-null name, so the
        // other conditions alone decide the result.
        builder.append("SELECT * FROM unit WHERE name LIKE '%$escaped%' ")
        // Matches any unitRegion containing the id with a non-digit character on each side, so for
        // regionId 3 the pattern does not match ids such as 13 or 135.
        if (regionId != 0) builder.append(" AND unitRegion GLOB '*[^0-9]${regionId}[^0-9]*' ")
        if (unitTypeId != 0) builder.append(" AND unitType_id = $unitTypeId")
        if (countryId != 0) builder.append(" AND country_id = $countryId")
        if (stateId != 0) builder.append(" AND state_id = $stateId")
        if (cityId != 0) builder.append(" AND city_id = $cityId")
        if (withoutQrCodeOnly) builder.append(" AND qrCodeRequired = 0 ")
        // siengeType only matters when isSienge is true, and only the values 4 and 5 add a
        // condition. Any other value leaves the query unfiltered by these columns.
        if (isSienge) {
            when (siengeType) {
                4 -> builder.append(" AND siengeEnterprise = 1 ")
                5 -> builder.append(" AND siengePurchaseOrders = 1 ")
            }
        }
        // The fixed ordering by name lets successive offsets walk through the same sequence of
        // rows.
        builder.append(" ORDER BY name ASC LIMIT $limit OFFSET $offset")
        return builder.toString()
    }

    /**
     * Applies the same name and id filters as buildFilteredQuery, with no QR code or sienge
     * conditions and no paging, so every match is returned, ordered by id.
     */
    private fun buildWorkflowQuery(
        query: String, regionId: Int, unitTypeId: Int,
        countryId: Int, stateId: Int, cityId: Int,
    ): String {
        // Single quotes are doubled so the search text stays inside the SQL string literal
        val escaped = query.replace("'", "''")
        val builder = StringBuilder()
        builder.append("SELECT * FROM unit WHERE name LIKE '%$escaped%' ")
        if (regionId != 0) builder.append(" AND unitRegion GLOB '*[^0-9]${regionId}[^0-9]*' ")
        if (unitTypeId != 0) builder.append(" AND unitType_id = $unitTypeId")
        if (countryId != 0) builder.append(" AND country_id = $countryId")
        if (stateId != 0) builder.append(" AND state_id = $stateId")
        if (cityId != 0) builder.append(" AND city_id = $cityId")
        builder.append(" ORDER BY id ASC ")
        return builder.toString()
    }

    /**
     * Has no runBlocking of its own and runs on the caller's thread. Both callers in this class
     * invoke it from inside their runBlocking block. The join keeps only units with at least one
     * checklistresponse row whose unityId equals the unit id, and GROUP BY u.name returns one row
     * per name.
     */
    internal fun getUnitsScheduledInternal(): List<Unit> {
        return unitDao.findByQuery(
            SimpleSQLiteQuery(
                """SELECT u.* FROM unit AS u
INNER JOIN checklistresponse AS cr ON cr.unityId = u.id
GROUP BY u.name
ORDER BY u.name ASC"""
            )
        )
    }

    fun countUnitsWithNullQrCode(): Long = runBlocking(Dispatchers.IO) {
        unitDao.countWithNullQrCode()
    }

    fun countUnitsWithQrCode(): Long = runBlocking(Dispatchers.IO) {
        unitDao.countWithQrCode()
    }

    /**
     * Identical to createOrUpdate; both write through insertAll, whose INSERT OR REPLACE adds or
     * overwrites the row with the unit's id.
     */
    fun create(unit: Unit) = runBlocking(Dispatchers.IO) {
        unitDao.insertAll(listOf(unit))
    }

    fun createOrUpdate(unit: Unit) = runBlocking(Dispatchers.IO) {
        unitDao.insertAll(listOf(unit))
    }

    fun getAddressFilteredList(query: String): List<Address> = runBlocking(Dispatchers.IO) {
        // buildAddressQuery returns no ordering, so each caller appends its own ORDER BY and, if
        // needed, paging.
        val q = buildAddressQuery(query) + " ORDER BY address ASC"
        unitDao.findByQuery(SimpleSQLiteQuery(q)).map {
            Address(it.id, it.address, it.number, it.adjunct, it.zipCode)
        }
    }

    fun getAddressFilteredPaginationList(query: String, size: Int, offset: Int): List<Address> = runBlocking(Dispatchers.IO) {
        // With size 10 and offset 30, the fourth page of ten addresses is returned, sorted by
        // address.
        val q = buildAddressQuery(query) + " ORDER BY address ASC LIMIT $size OFFSET $offset"
        unitDao.findByQuery(SimpleSQLiteQuery(q)).map {
            Address(it.id, it.address, it.number, it.adjunct, it.zipCode)
        }
    }

    fun getUnitById(id: Int): Unit? = runBlocking(Dispatchers.IO) {
        unitDao.getById(id)
    }

    fun getUnitByQrCode(qrCode: String): Unit? = runBlocking(Dispatchers.IO) {
        unitDao.findByQrCode(qrCode)
    }

    fun getUnitsForChecklist(checklistIds: List<Int>): List<Unit> = runBlocking(Dispatchers.IO) {
        // An empty list falls back to the unfiltered scheduled query, so no empty IN () clause is
        // ever built.
        if (checklistIds.isEmpty()) {
            getUnitsScheduledInternal()
        } else {
            // The ids are Ints, so the list text holds only digits and separators; [3, 7] becomes
            // "3, 7".
            val ids = checklistIds.joinToString(", ")
            val query = """
            SELECT u.* FROM unit AS u
            INNER JOIN checklistresponse AS cr ON cr.unityId = u.id
            WHERE cr.checklistId IN ($ids)
            GROUP BY u.name
            ORDER BY u.name ASC
        """.trimIndent()
            unitDao.findByQuery(SimpleSQLiteQuery(query))
        }
    }

    fun getUnitsForWorkflow(
        query: String, regionId: Int, unitTypeId: Int, countryId: Int, stateId: Int, cityId: Int,
    ): List<Unit> = runBlocking(Dispatchers.IO) {
        val q = buildWorkflowQuery(query, regionId, unitTypeId, countryId, stateId, cityId)
        unitDao.findByQuery(SimpleSQLiteQuery(q))
    }

    fun getUnitsScheduled(): List<Unit> = runBlocking(Dispatchers.IO) {
        getUnitsScheduledInternal()
    }

    /**
     * Goes through the same DAO insertAll call as create and createOrUpdate, but writes the whole
     * list in one call.
     */
    fun insertAll(units: List<Unit>) = runBlocking(Dispatchers.IO) {
        unitDao.insertAll(units)
    }

    fun truncateTable() = runBlocking(Dispatchers.IO) {
        unitDao.deleteAll()
    }

}
