package checklistdata

import app.provider.ChecklistGateway
import app.session.SessionSettings
import br.com.rz2.checklistfacil.moreMenu.data.model.CompanyDataResponse
import br.com.rz2.checklistfacil.utils.DateTimeUtil
import companydata.CompanyDataSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import mapper.ChecklistMapper
import menu.model.ButtonType
import menu.model.CompanyDataModel
import model.SiengePlan

/**
 * Company data read from the server. The expiration date is kept in the session, so the local
 * source has it when there is no connection.
 */
class ChecklistDataRepository(
    private val remoteDataSource: CompanyDataSource,
    private val sessionRepository: SessionSettings,
    private val mapper: ChecklistMapper
) : ChecklistGateway {

    override val source: Flow<*>
        get() = remoteDataSource.getCompanyData().map { response ->
            sessionRepository.setExpirationDate(response.dateTimeExpiration)
            mapper.map(response)
        }
}

/**
 * A missing button type gives UNKNOWN, a missing plan id no plan.
 */
internal fun ChecklistMapper.map(input: CompanyDataResponse): CompanyDataModel = CompanyDataModel(
    dateTimeExpiration = input.dateTimeExpiration?.let { DateTimeUtil.getDateFromString(it) },
    buttonTypeEnum = ButtonType.fromValue(input.buttonType.orEmpty()),
    buttonUrl = input.buttonUrl.orEmpty(),
    userPlan = input.planId?.let { SiengePlan.findById(it) }
)
