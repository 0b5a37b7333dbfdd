/*
 * Builds the feature-toggle chain by hand: a session repository from a context and two local
 * session data sources, a GrowthBookProvider wrapping that repository and the context, and a use
 * case wrapping the provider. Each method takes the previous one's result, so they must be called
 * in that order.
 */
package br.com.rz2.checklistfacil.domain.growthbook.module

import android.content.Context
import app.session.SessionSettings
import br.com.rz2.checklistfacil.data_repository.data_source.local.sessions.LocalActiveSessionDataSource
import br.com.rz2.checklistfacil.data_repository.data_source.local.sessions.LocalSessionDataSource
import br.com.rz2.checklistfacil.data_repository.repository.sessions.SessionRepositoryImpl
import br.com.rz2.checklistfacil.domain.growthbook.GrowthBookProvider
import br.com.rz2.checklistfacil.domain.growthbook.GrowthBookProviderImpl
import br.com.rz2.checklistfacil.domain.growthbook.GrowthBookUseCaseImpl
import feature.FeatureToggle

class GrowthBookModule(
) {

    /**
     * Qualifier marking the session repository made for this chain; BINARY retention keeps it in
     * class files but hides it from runtime reflection.
     */
    @Retention(AnnotationRetention.BINARY)
    annotation class SessionRepositoryOnGrowthBookModule

    @SessionRepositoryOnGrowthBookModule
    fun providesSessionRepository(
        context: Context,
        localSessionDataSource: LocalSessionDataSource,
        localActiveSessionDataSource: LocalActiveSessionDataSource
    ): SessionSettings {
        return SessionRepositoryImpl(context, localSessionDataSource, localActiveSessionDataSource)
    }

    fun provideGrowthbookProvider(
        @SessionRepositoryOnGrowthBookModule sessionRepository: SessionSettings,
        context: Context
    ): GrowthBookProvider {
        return GrowthBookProviderImpl(sessionRepository, context)
    }

    /**
     * Callers see only FeatureToggle<Any>, not the concrete use case type.
     */
    fun provideGrowthBookUseCase(growthBookProvider: GrowthBookProvider): FeatureToggle<Any> {
        return GrowthBookUseCaseImpl(growthBookProvider)
    }

}
