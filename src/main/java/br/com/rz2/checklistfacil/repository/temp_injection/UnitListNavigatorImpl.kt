/*
 * Routes unit-list actions to Android screens: it builds the filter screen intent, opens a unit's
 * checklist list, and opens the unit's details. Opening a unit first loads it and saves its
 * unit-checklist links. Both steps go through business-logic classes, each built on a fresh local
 * repository. Only then does the checklist list start, so the links are stored before that screen
 * opens.
 */
package br.com.rz2.checklistfacil.repository.temp_injection

import unitlist.UnitListNavigator
import android.content.Context
import android.content.Intent
import br.com.rz2.checklistfacil.activity.ChecklistListActivity
import br.com.rz2.checklistfacil.activity.UnitFilterActivity
import br.com.rz2.checklistfacil.activity.UnitInfoActivity
import br.com.rz2.checklistfacil.businessLogic.ChecklistBL
import br.com.rz2.checklistfacil.businessLogic.UnitBL
import br.com.rz2.checklistfacil.businessLogic.UnitChecklistBL
import br.com.rz2.checklistfacil.repository.local.ChecklistLocalRepository
import br.com.rz2.checklistfacil.repository.local.UnitChecklistLocalRepository
import br.com.rz2.checklistfacil.repository.local.UnitLocalRepository

class UnitListNavigatorImpl : UnitListNavigator {
    override fun getUnitFilterActivityIntent(
        context: Context,
        regionSelectedPosition: Int?,
        unitTypeSelectedPosition: Int?,
        countrySelectedPosition: Int?,
        stateSelectedPosition: Int?,
        citySelectedPosition: Int?
    ): Intent {
        // Each of the five positions is passed on unchanged, nulls included.
        return UnitFilterActivity.getIntentFromUnitListComposeActivity(
            context,
            regionSelectedPosition,
            unitTypeSelectedPosition,
            countrySelectedPosition,
            stateSelectedPosition,
            citySelectedPosition
        )
    }

    override fun onUnitClick(context: Context, unitId: Int, isSienge: Boolean, siengeType: Int) {
        try {
            val bl =  UnitBL(UnitLocalRepository())
            val unit = bl.getUnitById(unitId)
            bl.persistUnitCkecklist(unit, UnitChecklistBL(UnitChecklistLocalRepository()), ChecklistBL(ChecklistLocalRepository()), context)
            // isSienge chooses which start variant runs, and siengeType is only used on the Sienge
            // path.
            if (isSienge)
                ChecklistListActivity.startActivityFromSienge(context, unit.id, siengeType)
            else
                ChecklistListActivity.startActivity(context, unit.id)
        } catch (e: Exception) {
            // Any failure while loading, saving or starting is printed and swallowed, so no screen
            // opens and the caller is not told.
            e.printStackTrace()
        }
    }

    override fun onUnitInfoClick(unitId: Int) {
        UnitInfoActivity.startActivity(unitId)
    }

}
