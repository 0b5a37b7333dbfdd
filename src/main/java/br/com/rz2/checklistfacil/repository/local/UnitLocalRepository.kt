/*
 * Stores and reads unit records, sending each call either to a Room data source or to an ORMLite
 * DAO and raw SQLite statements. The Room source is built in the constructor and left null if that
 * fails. useRoom() is checked at the start of each routed method, so the backend can differ from
 * one call to the next as the feature flag changes. Query methods build filters, ordering and
 * paging in SQL; address lookups map matched units to Address objects. On a paged update, the
 * first page clears the unit table and its related tables, and then every page is inserted.
 */
package br.com.rz2.checklistfacil.repository.local

import android.content.Context
import android.util.Log
import br.com.rz2.checklistfacil.application.MyApplication
import br.com.rz2.checklistfacil.entity.Address
import br.com.rz2.checklistfacil.entity.Unit
import br.com.rz2.checklistfacil.repository.room.AppRoomDatabase
import br.com.rz2.checklistfacil.repository.unit.UnitRoomDataSource
import br.com.rz2.checklistfacil.services.BulkUnitUpdateService
import br.com.rz2.checklistfacil.utils.RawBulkInsert
import com.j256.ormlite.dao.Dao
import com.j256.ormlite.support.DatabaseConnection
import com.j256.ormlite.table.TableUtils
import growthbook.FeatureFlags
import java.sql.SQLException
import java.util.Locale
import java.util.stream.Collectors

class UnitLocalRepository : LocalRepository {

    /**
     * Stays null when Room initialization fails; useRoom() then returns false and every routed
     * method takes its ORMLite branch.
     */
    @JvmField
    var unitRoomDataSource: UnitRoomDataSource? = null
    /**
     * Set up from the inherited database during construction, so it is ready before any query
     * runs.
     */
    val dao: Dao<Unit, Int?> = database.getDao(Unit::class.java)

    /**
     * The no-argument form uses the application context for both the ORMLite base and the Room
     * source.
     */
    @Throws(SQLException::class)
    constructor() : super(MyApplication.getAppContext()) {
        initRoomDataSource(MyApplication.getAppContext())
    }

    @Throws(SQLException::class)
    constructor(context: Context) : super(context) {
        initRoomDataSource(context)
    }

    /**
     * On the ORMLite path, units are sorted by name in ascending order.
     */
    val units: List<Unit>
        @Throws(SQLException::class)
        get() {
            if (useRoom()) {
                return unitRoomDataSource!!.getUnits()
            }
            return dao.queryBuilder().orderBy("name", true).query()
        }

    /**
     * Returns one page ordered by name; withoutQrCodeOnly keeps only rows whose qrCodeRequired is
     * false.
     */
    @Throws(SQLException::class)
    fun getUnits(
        limit: Long,
        offset: Long,
        withoutQrCodeOnly: Boolean,
    ): List<Unit> {
        if (useRoom()) {
            return unitRoomDataSource!!.getUnits(limit, offset, withoutQrCodeOnly)
        }

        // With limit 20 and offset 40 the query returns the 41st to 60th units by name.
        return if (!withoutQrCodeOnly) {
            dao.queryBuilder()
                .orderBy("name", true)
                .limit(limit)
                .offset(offset)
                .query()
        } else {
            dao.queryBuilder()
                .orderBy("name", true)
                .limit(limit)
                .offset(offset)
                .where()
                .eq("qrCodeRequired", false)
                .query()
        }
    }

    /**
     * A zero id argument means that filter is skipped; the name filter is always a substring
     * match, and an empty query matches every name.
     */
    @Throws(SQLException::class)
    fun getUnits(
        query: String,
        regionId: Int,
        unitTypeId: Int,
        countryId: Int,
        stateId: Int,
        cityId: Int,
        limit: Long,
        offset: Long,
        withoutQrCodeOnly: Boolean,
        isSienge: Boolean,
        siengeType: Int,
    ): List<Unit> {
        if (useRoom()) {
            return unitRoomDataSource!!.getUnits(
                query,
                regionId,
                unitTypeId,
                countryId,
                stateId,
                cityId,
                limit,
                offset,
                withoutQrCodeOnly,
                isSienge,
                siengeType,
            )
        }

        val sql =
            StringBuilder()
        // Single quotes in the search text are doubled so it stays inside the LIKE literal; O'Neil
        // becomes O''Neil.
        sql.append("SELECT * FROM unit WHERE name LIKE '%${query.replace("'", "''")}%' ")
        // The region id must appear in unitRegion with a non-digit character on each side: for id
        // 5, text ",5," matches but ",15," does not, and a 5 at the very start or end of the text
        // has no neighbour to match.
        if (regionId != 0) sql.append(" AND unitRegion GLOB '*[^0-9]" + regionId + "[^0-9]*' ")
        if (unitTypeId != 0) sql.append(" AND unitType_id = $unitTypeId")
        if (countryId != 0) sql.append(" AND country_id = $countryId")
        if (stateId != 0) sql.append(" AND state_id = $stateId")
        if (cityId != 0) sql.append(" AND city_id = $cityId")
        if (withoutQrCodeOnly) sql.append(" AND qrCodeRequired = 0 ")
        // Sienge filters apply only when isSienge is set and siengeType is 4 or 5; any other type
        // adds no condition.
        if (isSienge) {
            when (siengeType) {
                4 -> sql.append(" AND siengeEnterprise = 1 ")
                5 -> sql.append(" AND siengePurchaseOrders = 1 ")
            }
        }
        sql.append(
            " ORDER BY name ASC " +
                "LIMIT $limit " +
                "OFFSET $offset",
        )
        return dao.queryRaw(sql.toString(), dao.rawRowMapper).results
    }

    /**
     * Matches the text against address, number, adjunct or zipCode, and returns the matches as
     * addresses sorted by address.
     */
    @Throws(SQLException::class)
    fun getAddressFilteredList(query: String): List<Address> {
        if (useRoom()) {
            return unitRoomDataSource!!.getAddressFilteredList(query)
        }

        val sql = getBaseQueryString(query) + " ORDER BY address ASC "
        val r = dao.queryRaw(sql, dao.rawRowMapper)
        return units2Addresses(r.results)
    }

    @Throws(SQLException::class)
    fun getAddressFilteredPaginationList(
        query: String,
        size: Int,
        offset: Int,
    ): List<Address> {
        if (useRoom()) {
            return unitRoomDataSource!!.getAddressFilteredPaginationList(
                query,
                size,
                offset,
            )
        }

        // Paged variant of the address search: size becomes the LIMIT and offset the OFFSET.
        val sql =
            getBaseQueryString(query) + " ORDER BY address ASC " +
                "LIMIT " + size + " " +
                "OFFSET " + offset + " "

        val r = dao.queryRaw(sql, dao.rawRowMapper)
        return units2Addresses(r.results)
    }

    /**
     * Each Address keeps the unit's id, so a chosen address can be traced back to its unit.
     */
    private fun units2Addresses(units: List<Unit>): List<Address> {
        val addresses: MutableList<Address> = ArrayList(units.size)
        for (unit in units) {
            addresses.add(
                Address(
                    unit.id,
                    unit.address,
                    unit.number,
                    unit.adjunct,
                    unit.zipCode,
                ),
            )
        }
        return addresses
    }

    /**
     * Counts units whose qrCodeRequired is false.
     */
    @Throws(SQLException::class)
    fun countUnitsWithNullQrCode(): Long {
        if (useRoom()) {
            return unitRoomDataSource!!.countUnitsWithNullQrCode()
        }

        return dao.queryBuilder()
            .where()
            .eq("qrCodeRequired", false)
            .countOf()
    }

    /**
     * A unit counts only if qrCode is non-null and not the empty string.
     */
    @Throws(SQLException::class)
    fun countUnitsWithQrCode(): Long {
        if (useRoom()) {
            return unitRoomDataSource!!.countUnitsWithQrCode()
        }

        return dao.queryBuilder()
            .where()
            .isNotNull("qrCode")
            .and()
            .ne("qrCode", "")
            .countOf()
    }

    /**
     * Unlike units, the ORMLite branch here applies no ordering; the Room branch calls the same
     * getUnits() as units.
     */
    val all: List<Unit>
        @Throws(SQLException::class)
        get() {
            if (useRoom()) {
                return unitRoomDataSource!!.getUnits()
            }

            return dao.queryForAll()
        }

    /**
     * Returns the first row with that id, or null when none exists.
     */
    @Throws(SQLException::class)
    fun getUnitById(id: Int): Unit? {
        if (useRoom()) {
            return unitRoomDataSource!!.getUnitById(id)
        }

        return dao.queryBuilder().where().eq("id", id).queryForFirst()
    }

    /**
     * Returns the first unit whose qrCode equals the argument exactly, or null.
     */
    @Throws(SQLException::class)
    fun getUnitByQrCode(qrCode: String): Unit? {
        if (useRoom()) {
            return unitRoomDataSource!!.getUnitByQrCode(qrCode)
        }

        return dao.queryBuilder().where().eq("qrCode", qrCode).queryForFirst()
    }

    /**
     * Returns units that have a checklist response for any of the given checklist ids, one row per
     * distinct unit name.
     */
    @Throws(SQLException::class)
    fun getUnitsForChecklist(list: List<Int>): List<Unit> {
        if (useRoom()) {
            return unitRoomDataSource!!.getUnitsForChecklist(list)
        }

        // Ids are joined with commas, so [4, 9] gives IN (4, 9).
        val sql =
            "SELECT u.* FROM unit AS u INNER JOIN checklistresponse AS cr ON cr.unityId = u.id " +
                "WHERE cr.checklistId IN (${list.joinToString(", ")}) " +
                "GROUP BY u.name " +
                "ORDER BY u.name ASC "
        return dao.queryRaw(sql, dao.rawRowMapper).results
    }

    /**
     * Uses the same name, region and location filters as the paged search, but has no QR or Sienge
     * filter, no paging, and orders by id.
     */
    @Throws(SQLException::class)
    fun getUnitsForWorkflow(
        query: String, regionId: Int, unitTypeId: Int, countryId: Int, stateId: Int, cityId: Int,
    ): List<Unit> {
        if (useRoom()) {
            return unitRoomDataSource!!.getUnitsForWorkflow(
                query, regionId, unitTypeId, countryId, stateId, cityId,
            )
        }

        val sql = StringBuilder()
        sql.append("SELECT * FROM unit WHERE name LIKE '%${query.replace("'", "''")}%' ")
        if (regionId != 0) sql.append(" AND unitRegion GLOB '*[^0-9]" + regionId + "[^0-9]*' ")
        if (unitTypeId != 0) sql.append(" AND unitType_id = $unitTypeId")
        if (countryId != 0) sql.append(" AND country_id = $countryId")
        if (stateId != 0) sql.append(" AND state_id = $stateId")
        if (cityId != 0) sql.append(" AND city_id = $cityId")
        sql.append(" ORDER BY id ASC ")
        return dao.queryRaw(sql.toString(), dao.rawRowMapper).results
    }

    /**
     * Returns every unit that has at least one checklist response, one row per distinct name,
     * sorted by name.
     */
    @Throws(SQLException::class)
    fun getUnitsScheduled(): List<Unit> {
        if (useRoom()) {
            return unitRoomDataSource!!.getUnitsScheduled()
        }

        val sql =
            "SELECT u.* FROM unit AS u\n" +
                "INNER JOIN checklistresponse AS cr ON cr.unityId = u.id\n" +
                "GROUP BY u.name\n" +
                "ORDER BY u.name ASC"
        return dao.queryRaw(sql, dao.rawRowMapper).results
    }

    /**
     * Called once per page of an update; the tables must be cleared before the first page is
     * inserted, or later pages would pile up on top of the old data.
     */
    @Throws(SQLException::class)
    fun insertUnitsFromUpdate(
        units: List<Unit>,
        isFirstPage: Boolean,
    ) {
        // Clears the unit table and the unit-checklist, unit-region and unit-field tables only on
        // the first page; later pages just add rows.
        if (isFirstPage) {
            truncateTable()
            UnitChecklistLocalRepository().truncateTable()
            UnitRegionLocalRepository().truncateTable()
            UnitFieldLocalRepository().truncateTable()
        }
        insertAll(units)
    }

    private fun getBaseQueryString(query: String): String {
        // Single quotes are doubled so the text stays inside the SQL string literals
        val escaped = query.replace("'", "''")
        return """
            SELECT * FROM unit WHERE address LIKE '%$escaped%'
            OR number LIKE '%$escaped%'
            OR adjunct LIKE '%$escaped%'
            OR zipCode LIKE '%$escaped%'
        """.trimIndent()
    }

    /**
     * Empties the unit table through whichever backend useRoom() selects.
     */
    @Throws(SQLException::class)
    fun truncateTable() {
        if (useRoom()) {
            unitRoomDataSource!!.truncateTable()
        } else {
            TableUtils.clearTable(database.connectionSource, Unit::class.java)
        }
    }

    /**
     * Null or empty input returns early; ids [3, 8] produce DELETE FROM unit WHERE id IN (3,8).
     * This runs on the ORMLite connection on every call and has no Room branch.
     */
    @Throws(SQLException::class)
    fun deleteUnits(unitIds: List<Int>?) {
        if (unitIds.isNullOrEmpty()) {
            return
        }

        val sql = StringBuilder("DELETE FROM unit WHERE id IN (")
        val ids = unitIds.stream().map { obj: Int? -> obj.toString() }
            .collect(Collectors.joining(","))
        sql.append(ids)
        sql.append(")")

        dao.connectionSource.getReadWriteConnection("unit").executeStatement(
            sql.toString(),
            DatabaseConnection.DEFAULT_RESULT_FLAGS,
        )
    }

    /**
     * Deletes unitchecklist rows by unit_id, in the same way as deleteUnits, on the ORMLite
     * connection.
     */
    fun clearUnitChecklists(unitIds: List<Int>?) {
        if (unitIds.isNullOrEmpty()) {
            return
        }

        val sql = StringBuilder("DELETE FROM unitchecklist WHERE unit_id IN (")
        val ids = unitIds.stream().map { obj: Int? -> obj.toString() }
            .collect(Collectors.joining(","))
        sql.append(ids)
        sql.append(")")

        dao.connectionSource.getReadWriteConnection("unitchecklist").executeStatement(
            sql.toString(),
            DatabaseConnection.DEFAULT_RESULT_FLAGS,
        )
    }

    @Throws(SQLException::class)
    private fun insertAll(units: List<Unit>) {
        if (useRoom()) {
            // On the Room path, insertAll runs only when the data source is present, which
            // useRoom() has already checked. The units' types are stored as the ORMLite path stores them.
            BulkUnitUpdateService().preProcessUnitTypes(units)
            unitRoomDataSource?.insertAll(units)
        } else {
            // The ORMLite path hands the whole list to the bulk update service to insert or
            // update.
            BulkUnitUpdateService().insertOrUpdate(units)
        }
    }

    /**
     * INSERT OR REPLACE means a unit whose id already exists has its row replaced; null or empty
     * input writes nothing.
     */
    @Throws(SQLException::class)
    fun persistUnits(units: List<Unit>?) {
        if (units.isNullOrEmpty()) {
            return
        }

        // The handler joins the base statement with one formatted value tuple per unit.
        val connection = dao.connectionSource.getReadWriteConnection("unit")
        val handler = RawBulkInsert(connection)
        handler.handle(
            baseStatement =
                "INSERT OR REPLACE INTO unit (" +
                    "id, " +
                    "name, " +
                    "address, " +
                    "email, " +
                    "latitude, " +
                    "longitude, " +
                    "zipCode, " +
                    "number, " +
                    "adjunct, " +
                    "qrCode, " +
                    "qrCodeRequired, " +
                    "siengeEnterprise, " +
                    "siengePurchaseOrders, " +
                    "country_id, " +
                    "state_id, " +
                    "city_id, " +
                    "typeId, " +
                    "unitType_id, " +
                    "checklists, " +
                    "unitRegion, " +
                    "unitFieldsJson" +
                    ") VALUES ",
            objects = units.toList(),
        ) { value ->
            value as Unit
            // Locale.US keeps %d output in ASCII digits. Booleans are written as 1 or 0, and
            // typeId is written to both the typeId and unitType_id columns.
            java.lang.String.format(
                Locale.US,
                "(%d, " +
                    "'%s', " +
                    "%s, " +
                    "%s, " +
                    "%s, " +
                    "%s, " +
                    "%s, " +
                    "%s, " +
                    "%s, " +
                    "%s, " +
                    "%d, " +
                    "%d, " +
                    "%d, " +
                    "%s, " +
                    "%s, " +
                    "%s, " +
                    "%s, " +
                    "%s, " +
                    "%s, " +
                    "%s, " +
                    "%s" +
                    ")",
                value.id,
                handler.escapeString(value.name),
                handler.escapeNullableString(value.address),
                handler.escapeNullableString(value.email),
                handler.escapeNullableString(value.latitude?.toString()),
                handler.escapeNullableString(value.longitude?.toString()),
                handler.escapeNullableString(value.zipCode),
                handler.escapeNullableString(value.number),
                handler.escapeNullableString(value.adjunct),
                handler.escapeNullableString(value.qrCode),
                if (value.qrCodeRequired) 1 else 0,
                if (value.siengeEnterprise) 1 else 0,
                if (value.siengePurchaseOrders) 1 else 0,
                handler.escapeNullableString(value.country?.id?.toString()),
                handler.escapeNullableString(value.state?.id?.toString()),
                handler.escapeNullableString(value.city?.id?.toString()),
                handler.escapeNullableString(value.typeId.toString()),
                handler.escapeNullableString(value.typeId.toString()),
                handler.escapeNullableString(value.checklists),
                handler.escapeNullableString(value.unitRegion),
                handler.escapeNullableString(value.unitFieldsJson),
            )
        }
    }

    /**
     * Any exception while opening the Room database is logged and leaves the source null, so the
     * repository falls back to ORMLite.
     */
    private fun initRoomDataSource(context: Context) {
        try {
            unitRoomDataSource = UnitRoomDataSource(
                AppRoomDatabase.getInstance(context).unitDao(),
            )
        } catch (e: Exception) {
            Log.e("UnitLocalRepository", "Failed to init Room repository", e)
            unitRoomDataSource = null
        }
    }

    /**
     * Room is used only when its source exists and the named feature flag is enabled; the flag is
     * read again on every call.
     */
    private fun useRoom(): Boolean {
        return unitRoomDataSource != null &&
            FeatureFlags.isFeatureEnabled(
                "feat_CLF_24597-habilita-room-unidades",
                true,
            )
    }
}
