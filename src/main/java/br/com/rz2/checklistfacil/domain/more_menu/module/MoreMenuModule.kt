/*
 * Builds the more-menu dependencies: a session repository from a context and two local session
 * data sources, a ServiceUtils from the context, the menu use case from that repository, a
 * growthBookUseCase and ServiceUtils, and the route-update use case from ServiceUtils and the menu
 * use case. Each provider only constructs and returns a new object, so the build order comes from
 * the parameters alone: the repository and ServiceUtils feed the menu use case, which in turn
 * feeds the route-update use case.
 */
package br.com.rz2.checklistfacil.domain.more_menu.module

import android.content.Context

import br.com.rz2.checklistfacil.data_repository.data_source.local.sessions.LocalActiveSessionDataSource
import br.com.rz2.checklistfacil.data_repository.data_source.local.sessions.LocalSessionDataSource
import br.com.rz2.checklistfacil.data_repository.repository.sessions.SessionRepositoryImpl
import br.com.rz2.checklistfacil.domain.more_menu.MoreMenuUseCaseImpl
import br.com.rz2.checklistfacil.domain.more_menu.UpdateRouteMenuUseCaseImpl
import br.com.rz2.checklistfacil.domain.more_menu.model.MoreMenuModel
import br.com.rz2.checklistfacil.kotlin.utils.ServiceUtils
import br.com.rz2.checklistfacil.kotlin.utils.ServiceUtilsImpl

class MoreMenuModule {

    /**
     * BINARY retention keeps this marker out of runtime reflection; it only tags the repository
     * provider and the parameter that consumes it.
     */
    @Retention(AnnotationRetention.BINARY)
    annotation class SessionRepositoryOnMoreMenuModule

    fun provideModelToUiModelMapper(context: Context): com.microsoft.clarity.uc.a {
        return com.microsoft.clarity.uc.a(context)
    }

    fun provideMoreMenuUseCase(
        @SessionRepositoryOnMoreMenuModule sessionRepository: com.microsoft.clarity.mb.a,
        growthBookUseCase: com.microsoft.clarity.yb.a<Boolean>,
        serviceUtils: ServiceUtils
    ): com.microsoft.clarity.bc.a<List<MoreMenuModel>> {
        return MoreMenuUseCaseImpl(
            sessionRepository = sessionRepository,
            growthBookUseCase = growthBookUseCase,
            serviceUtils = serviceUtils
        )
    }

    fun provideServiceUtil(context: Context): ServiceUtils {
        return ServiceUtilsImpl(context = context)
    }

    fun provideUpdateRouteMenuItemUseCase(
        serviceUtils: ServiceUtils,
        moreMenuUseCase: com.microsoft.clarity.bc.a<List<MoreMenuModel>>
    ): com.microsoft.clarity.bc.b<List<MoreMenuModel>> {
        return UpdateRouteMenuUseCaseImpl(
            serviceUtils = serviceUtils,
            moreMenuUseCase = moreMenuUseCase
        )
    }

    /**
     * Carries the same qualifier as the sessionRepository parameter of provideMoreMenuUseCase,
     * which pairs the two by annotation as well as by type.
     */
    @SessionRepositoryOnMoreMenuModule
    fun providesSessionRepository(
        context: Context,
        localSessionDataSource: LocalSessionDataSource,
        localActiveSessionDataSource: LocalActiveSessionDataSource,
    ): com.microsoft.clarity.mb.a {
        return SessionRepositoryImpl(
            context = context,
            localSessionDataSource = localSessionDataSource,
            localActiveSessionDataSource = localActiveSessionDataSource,
        )
    }
}
