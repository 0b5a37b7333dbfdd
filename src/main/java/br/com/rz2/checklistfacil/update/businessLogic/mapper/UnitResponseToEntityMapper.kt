/*
 * Converts unit records from the update API response into Unit entities. mapFrom walks the
 * response list and, for each item, copies the plain fields and turns coordinate text into doubles
 * through getFormattedLocationData and cleanCharacters. It also rebuilds the nested country, city,
 * state and type objects, and stores region and checklist ids both as arrays and as JSON text. One
 * Gson instance, held by the mapper, does all the JSON serialization.
 */
package br.com.rz2.checklistfacil.update.businessLogic.mapper

import br.com.rz2.checklistfacil.entity.City
import br.com.rz2.checklistfacil.entity.Country
import br.com.rz2.checklistfacil.entity.State
import br.com.rz2.checklistfacil.entity.Unit
import br.com.rz2.checklistfacil.entity.UnitType
import br.com.rz2.checklistfacil.update.responses.UnitsGetResponse
import com.google.gson.Gson

class UnitResponseToEntityMapper {
    private val gson = Gson()

    /**
     * Returns 0.0 for null or blank input. Plain dotted decimals such as "-23.55" are parsed
     * directly; anything else, including whole numbers like "12" or comma decimals like "-23,55",
     * goes through cleanCharacters.
     */
    fun getFormattedLocationData(input: String?): Double {
        val logPattern = "^-?\\d+\\.\\d+$".toRegex()
        if (input.isNullOrBlank()) return 0.0
        return if (logPattern.matches(input)) {
            input?.toDouble()
        } else {
            cleanCharacters(input)
        } ?: 0.0
    }

    /**
     * Turns commas into dots, strips everything except digits, dots and minus signs, then removes
     * dots with replaceLast until only one is left; for "1.234.5" the first dot goes, giving
     * 1234.5. Text that still cannot be parsed, such as "abc", which becomes empty, yields 0.0
     * after its stack trace is printed.
     */
    private fun cleanCharacters(input: String): Double {
        var cleaned = input.replace(',', '.')
        cleaned = cleaned.replace("[^\\d.-]".toRegex(), "")
        while (cleaned.count { it == '.' } > 1) {
            cleaned = cleaned.replaceLast(".", "")
        }
        return try {
            cleaned.toDouble()
        } catch (e: Exception) {
            e.printStackTrace()
            0.0
        }
    }

    /**
     * Serializes the ids as a JSON array, so [3, 7] becomes "[3,7]"; an empty list gives "[]".
     */
    private fun mapChecklistsToJson(checklistIds: List<Int>): String {
        return if (checklistIds.isNotEmpty()) {
            gson.toJson(checklistIds)
        } else {
            // Provide a default value if checklistIds is empty
            "[]"
        }
    }

    /**
     * Builds a fresh Country that copies the id and the three localized names; a null input stays
     * null.
     */
    private fun mapCountry(country: Country?): Country? {
        return if (country != null) {
            Country().apply {
                id = country.id
                nameBr = country.nameBr
                nameEn = country.nameEn
                nameEs = country.nameEs
            }
        } else {
            null
        }
    }

    /**
     * City, state and unit type share this shape: a new entity with the response id converted
     * through toInt and the name copied, or null when the response has none.
     */
    private fun mapCity(city: UnitsGetResponse.SimpleAditionalInformation?): City? {
        return if (city != null) {
            City().apply {
                id = city.id.toInt()
                name = city.name
            }
        } else {
            null
        }
    }

    private fun mapState(state: UnitsGetResponse.SimpleAditionalInformation?): State? {
        return if (state != null) {
            State().apply {
                id = state.id.toInt()
                name = state.name
            }
        } else {
            null
        }
    }

    private fun mapUnitType(unitType: UnitsGetResponse.SimpleAditionalInformation?): UnitType? {
        return if (unitType != null) {
            UnitType().apply {
                id = unitType.id.toInt()
                name = unitType.name
            }
        } else {
            null
        }
    }

    /**
     * Wraps each id in underscores before serializing, so [4, 9] becomes ["_4_","_9_"] as JSON
     * text; an empty list gives "[]".
     */
    private fun mapRegionsToJson(regionIds: List<Int>): String {
        return if (regionIds.isNotEmpty()) {
            val regions = regionIds.map { regionId -> "_${regionId}_" }
            gson.toJson(regions)
        } else {
            // Provide a default value if regionIds is empty
            "[]"
        }
    }

    /**
     * Produces one Unit per response item, in input order; an empty input returns an empty list.
     */
    fun mapFrom(unitResponseList: List<UnitsGetResponse.UnitResponse>): List<Unit> {
        val unitList = ArrayList<Unit>()
        for (unitResponse in unitResponseList) {
            val unit = Unit().apply {
                id = unitResponse.id
                name = unitResponse.name
                email = unitResponse.email
                address = unitResponse.address
                zipCode = unitResponse.zipCode
                number = unitResponse.number
                latitude = getFormattedLocationData(unitResponse.latitude)
                longitude = getFormattedLocationData(unitResponse.longitude)
                country = mapCountry(unitResponse.country)
                city = mapCity(unitResponse.city)
                state = mapState(unitResponse.state)
                qrCode = unitResponse.qrCode
                qrCodeRequired = unitResponse.qrCodeRequired
                unitType = mapUnitType(unitResponse.type)
                siengeEnterprise = unitResponse.siengeEnterpriseService
                siengePurchaseOrders = unitResponse.siengePurchaseOrders
                // Region and checklist ids are kept both as arrays and as JSON text; both are
                // filled from the same response fields.
                regions = unitResponse.regionIdList.toIntArray()
                checklistsIds = unitResponse.checklistIdList.toIntArray()
                checklists = mapChecklistsToJson(unitResponse.checklistIdList)
                unitRegion = mapRegionsToJson(unitResponse.regionIdList)
            }
            unitList.add(unit)
        }
        return unitList
    }
}
