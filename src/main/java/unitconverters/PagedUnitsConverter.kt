package unitconverters

import app.units.UnitListItem
import app.units.usecase.GetPagedUnitsUseCase
import ui.result.ResultConverter

/**
 * The units of one page of the unit list; entries of another type are left out.
 */
class PagedUnitsConverter : ResultConverter<GetPagedUnitsUseCase.Response, List<UnitListItem>>() {

    override fun convertSuccess(input: GetPagedUnitsUseCase.Response): List<UnitListItem> =
        input.unitList.filterIsInstance<UnitListItem>()
}
