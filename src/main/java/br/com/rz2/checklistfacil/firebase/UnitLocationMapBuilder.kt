/*
 * Builds a string map of a unit's location for a given id. The map always holds unitId, and
 * latitude, longitude and address are added only when the unit is found and has them.
 */
package br.com.rz2.checklistfacil.firebase

import br.com.rz2.checklistfacil.entity.Unit

object UnitLocationMapBuilder {

    @JvmStatic
    fun build(
        unitId: Int,
        unitProvider: (Int) -> Unit?
    ): HashMap<String, String> {
        val map = HashMap<String, String>()
        map["unitId"] = unitId.toString()
        try {
            // A null unit returns the map as it stands. An exception from the provider or a
            // conversion is only logged, and the map keeps whatever keys were set before it.
            val unit = unitProvider.invoke(unitId) ?: return map
            unit.latitude?.let { latitude ->
                map["unitLatitude"] = latitude.toDouble().toString()
            }
            unit.longitude?.let { longitude ->
                map["unitLongitude"] = longitude.toDouble().toString()
            }
            unit.address?.let { address ->
                map["unitAddress"] = address
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return map
    }
}
