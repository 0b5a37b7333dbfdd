/*
 * Exposes the session's plan data as a cold flow. Each collection reads the session settings
 * afresh, so values stored between collections appear on the next one.
 */
package sessiondata

import app.session.SessionDataSource
import app.session.SessionSettings
import br.com.rz2.checklistfacil.utils.DateTimeUtil
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import menu.model.ButtonType
import menu.model.CompanyDataModel
import model.SiengePlan

/**
 * Builds the company data from what the session stored; emits null when the session holds no
 * upgrade plan button.
 */
class SessionDataSourceImpl(
    private val sessionRepository: SessionSettings
) : SessionDataSource {

    override val source: Flow<*>
        get() = flow {
            // isNullOrEmpty treats an empty stored button type like a missing one. Both cases emit
            // null and skip the date, URL and plan reads.
            val buttonType = sessionRepository.getUpgradePlanButtonType()
            if (buttonType.isNullOrEmpty()) {
                emit(null)
                return@flow
            }
            // Reached only with a non-empty button type. The expiration date is parsed from its
            // stored string, and the plan is looked up by the stored plan id.
            emit(
                CompanyDataModel(
                    dateTimeExpiration = DateTimeUtil.getDateFromString(sessionRepository.getExpirationDate()),
                    buttonTypeEnum = ButtonType.fromValue(buttonType),
                    buttonUrl = sessionRepository.getUpgradePlanUrl(),
                    userPlan = SiengePlan.findById(sessionRepository.planId)
                )
            )
        }
}
