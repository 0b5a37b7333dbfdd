package unitlist

import android.content.Context
import android.content.Intent

/**
 * The screens the unit list opens: the unit filter, the checklists of a unit and the unit's info.
 */
interface UnitListNavigator {

    fun getUnitFilterActivityIntent(
        context: Context,
        regionSelectedPosition: Int?,
        unitTypeSelectedPosition: Int?,
        countrySelectedPosition: Int?,
        stateSelectedPosition: Int?,
        citySelectedPosition: Int?
    ): Intent

    fun onUnitClick(context: Context, unitId: Int, isSienge: Boolean, siengeType: Int)

    fun onUnitInfoClick(unitId: Int)
}
