package unitconverters

import app.units.UnitListItem
import app.units.usecase.GetUnitsWithDistanceUseCase
import ui.result.ResultConverter

/**
 * The units near the user, with their distances; entries of another type are left out.
 */
class UnitsWithDistanceConverter : ResultConverter<GetUnitsWithDistanceUseCase.Response, List<UnitListItem>>() {

    override fun convertSuccess(input: GetUnitsWithDistanceUseCase.Response): List<UnitListItem> =
        input.unitList.filterIsInstance<UnitListItem>()
}
