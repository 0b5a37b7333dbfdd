package unitconverters

import app.units.UnitListItem
import app.units.usecase.GetUnitsWithDistanceComplementUseCase
import ui.result.ResultConverter

/**
 * The next page of units after the nearest ones; entries of another type are left out.
 */
class UnitsWithDistanceComplementConverter :
    ResultConverter<GetUnitsWithDistanceComplementUseCase.Response, List<UnitListItem>>() {

    override fun convertSuccess(input: GetUnitsWithDistanceComplementUseCase.Response): List<UnitListItem> =
        input.unitList.filterIsInstance<UnitListItem>()
}
