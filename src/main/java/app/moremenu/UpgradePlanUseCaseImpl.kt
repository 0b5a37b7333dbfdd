/*
 * Builds the upgrade-plan response for the more menu. For an admin, each item of company data is
 * mapped into a response, coming from the remote source when connected and from the local source
 * otherwise. Any exception turns into one fallback response with a null model. Non-admins get a
 * single response with a null model. Every response carries the WhatsApp help-center flag as the
 * inverse of the session's help-center-disabled setting.
 */
package app.moremenu

import app.menu.UpgradePlanUiModel
import app.preferences.PreferencesStore
import app.provider.ChecklistGateway
import app.session.SessionDataSource
import app.session.SessionSettings
import app.usecase.UseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import location3.ConnectivityChecker

class UpgradePlanUseCaseImpl(
    configuration: UseCase.Configuration,
    private val companyDataRemoteRepository: ChecklistGateway,
    private val companyDataLocalRepository: SessionDataSource,
    private val sessionRepository: SessionSettings,
    private val mapper: PreferencesStore
) : UseCase<UpgradePlanUseCaseImpl.UpgradePlanRequest, UseCase.Response>(configuration) {

    /**
     * A null upgradePlanUiModel means no upgrade-plan content is shown, while the help-center flag
     * is still set.
     */
    data class Response(
        val upgradePlanUiModel: UpgradePlanUiModel?,
        val shouldShowWhatsAppHelpCenter: Boolean
    ) : UseCase.Response

    /**
     * Carries no data, so one shared instance serves every call.
     */
    object UpgradePlanRequest : UseCase.Request

    /**
     * The admin check runs once, when process is called; connectivity is checked only when the
     * flow is collected.
     */
    public override fun process(request: UpgradePlanRequest): Flow<UseCase.Response> =
        if (sessionRepository.isUserAdmin()) {
            flow {
                // Any exception from either source or the mapper ends collection with one fallback
                // response that has a null model.
                    // Online the company data comes from the remote source, offline from the local one
                    if (ConnectivityChecker.isConnected()) {
                        // One response per remote item, mapped directly.
                        companyDataRemoteRepository.source.collect {
                            emit(
                                Response(
                                    upgradePlanUiModel = mapper.map(it),
                                    shouldShowWhatsAppHelpCenter = !sessionRepository.helpCenterDisabled()
                                )
                            )
                        }
                    } else {
                        // A local item can be null and then gives a null model without calling the
                        // mapper.
                        companyDataLocalRepository.source.collect {
                            emit(
                                Response(
                                    upgradePlanUiModel = it?.let { mapper.map(it) },
                                    shouldShowWhatsAppHelpCenter = !sessionRepository.helpCenterDisabled()
                                )
                            )
                        }
                    }
            }.catch { e ->
                if (e !is Exception) throw e
                    // Throwables that are not Exceptions are rethrown; responses emitted before
                    // the failure stay delivered, and this fallback follows them.
                    emit(
                        Response(
                            upgradePlanUiModel = null,
                            shouldShowWhatsAppHelpCenter = !sessionRepository.helpCenterDisabled()
                        )
                    )
            }
        } else {
            // Non-admins never reach either company-data source.
            flow {
                emit(
                    Response(
                        upgradePlanUiModel = null,
                        shouldShowWhatsAppHelpCenter = !sessionRepository.helpCenterDisabled()
                    )
                )
            }
        }
}
