/*
 * Bulk-writes units into the local SQLite tables with raw SQL. insertOrUpdate first upserts the
 * distinct unit types the units refer to. It then builds one VALUES tuple per unit and passes them
 * to RawBulkInsert under a shared INSERT OR REPLACE prefix. Checklist ids, unit fields and regions
 * are stored as JSON text columns. truncate empties the unit table and its related tables.
 */
package br.com.rz2.checklistfacil.services

import br.com.rz2.checklistfacil.businessLogic.UnitBL
import br.com.rz2.checklistfacil.entity.EntityInterface
import br.com.rz2.checklistfacil.entity.Unit
import br.com.rz2.checklistfacil.entity.UnitType
import br.com.rz2.checklistfacil.repository.local.UnitChecklistLocalRepository
import br.com.rz2.checklistfacil.repository.local.UnitFieldLocalRepository
import br.com.rz2.checklistfacil.repository.local.UnitLocalRepository
import br.com.rz2.checklistfacil.repository.local.UnitRegionLocalRepository
import br.com.rz2.checklistfacil.repository.local.UnitTypeLocalRepository
import br.com.rz2.checklistfacil.utils.RawBulkInsert
import com.google.gson.Gson
import validation.brazil.toInt
import java.sql.SQLException
import java.util.Locale

class BulkUnitUpdateService  {
    private val gson = Gson()

    private fun getChecklistIdsJson(unit: Unit): String {
        val ids = if (unit.checklistsIds.size == 0) "[]" else gson.toJson(unit.checklistsIds)
        return ids
    }

    private fun getRegionJson(unit: Unit): String {
        val unitRegions = UnitBL.mapUnitRegionList(unit)
        val json = if (unitRegions.isNotEmpty()) gson.toJson(unitRegions) else "[]"
        return json
    }

    private fun getUnitFieldsJson(unit: Unit): String {
        // A null or empty field list is stored as [] rather than null.
        val json =  if (unit.unitFields != null && unit.unitFields.isNotEmpty()) gson.toJson(unit.unitFields) else "[]"
        return json
    }

    /**
     * The 21 columns here must stay in the same order as the 21 placeholders in the tuple built in
     * insertOrUpdate. INSERT OR REPLACE overwrites any row that clashes on a unique column.
     */
    private val baseSql = "INSERT OR REPLACE INTO unit (id, " +
            "address, " +
            "adjunct, " +
            "checklists, " +
            "city_id, " +
            "country_id, " +
            "email, " +
            "latitude, " +
            "longitude, " +
            "name, " +
            "number, " +
            "qrCode, " +
            "qrCodeRequired, " +
            "siengeEnterprise, " +
            "siengePurchaseOrders, " +
            "state_id, " +
            "typeId, " +
            "unitFieldsJson," +
            " unitRegion, " +
            "unitType_id, " +
            "zipCode) VALUES "

    private fun localRepository(): UnitLocalRepository {
        return UnitLocalRepository()
    }

    fun preProcessUnitTypes(entities: List<EntityInterface>) {
        // Every entity is cast to Unit, so a list holding any other type throws.
        val units = entities.map { e -> e as Unit }
        val unitTypes = mutableListOf<UnitType>()

        for (unit in units) {
            if(unit.unitType != null) {
                unitTypes += unit.unitType!!
            }
        }

        val seen = HashSet<Any?>()
        val uniqueUnitTypes = mutableListOf<UnitType>()

        for (element in unitTypes) {
            // Removes duplicate ids and keeps the first type seen: units with types 3, 5, 3 give
            // two inserts, one for 3 and one for 5.
            if (seen.add(element.id)) {
                uniqueUnitTypes.add(element)
            }
        }

        if(uniqueUnitTypes.isNotEmpty()) {
            val unitTypeDao = UnitTypeLocalRepository().dao
            val unitTypeWriter = unitTypeDao.connectionSource.getReadWriteConnection(unitTypeDao.tableName)
            for(unitType in uniqueUnitTypes) {
                // Single quotes in the name are doubled so it fits inside the SQL string literal,
                // for example Bob's becomes Bob''s.
                val insert = "INSERT OR REPLACE INTO unittype (id, name) VALUES (${unitType.id}, '${unitType.name?.replace("'", "''")}')"
                unitTypeWriter.executeStatement(insert, -1)
            }
        }
    }

    @Throws(SQLException::class)
    fun insertOrUpdate(entities: List<EntityInterface>) {
        // Unit types are written before units, so the unittype rows exist when the units that
        // point at them are inserted.
        preProcessUnitTypes(entities)
        val unitDao = localRepository().dao
        val writer = unitDao.connectionSource.getReadWriteConnection(unitDao.tableName)

        val insert = RawBulkInsert(writer)
        insert.maximumChunkSize = 3000
        insert.handle(baseSql, entities) { rawE ->
            val e = rawE as Unit
            // Locale.US keeps a dot as the decimal mark, so a latitude of -23.5 prints as
            // -23.500000 and not with a comma. A null id given to %d prints as bare null, which
            // SQLite reads as NULL. typeId falls back to 0 when there is no unit type.
            val values = """(%d, '%s', '%s', '%s', %d, %d, '%s', %f, %f, '%s', '%s', '%s', %d, %d, %d, %d, %d, '%s', '%s', %d, '%s')""".format(
                Locale.US,
                e.id,
                insert.escapeString(e.address),
                insert.escapeString(e.adjunct),
                insert.escapeString(getChecklistIdsJson(e)),
                e.city?.id,
                e.country?.id,
                insert.escapeString(e.email),
                e.latitude?: 0.0,
                e.longitude?: 0.0,
                insert.escapeString(e.name),
                insert.escapeString(e.number),
                insert.escapeString(e.qrCode),
                e.qrCodeRequired.toInt(),
                e.siengeEnterprise.toInt(),
                e.siengePurchaseOrders.toInt(),
                e.state?.id,
                e.unitType?.id?: 0,
                insert.escapeString(getUnitFieldsJson(e)),
                insert.escapeString(getRegionJson(e)),
                e.unitType?.id,
                insert.escapeString(e.zipCode)
            )
            values
        }
    }

    @Throws(SQLException::class)
    fun truncate() {
        // Clears units together with their types, regions, fields and checklist links.
        localRepository().truncateTable()
        UnitTypeLocalRepository().truncateTable()
        UnitRegionLocalRepository().truncateTable()
        UnitFieldLocalRepository().truncateTable()
        UnitChecklistLocalRepository().truncateTable()
    }
}
