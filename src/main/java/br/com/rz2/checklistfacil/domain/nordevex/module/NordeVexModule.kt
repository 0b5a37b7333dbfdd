package br.com.rz2.checklistfacil.domain.nordevex.module

import android.content.Context
import app.session.SessionSettings
import br.com.rz2.checklistfacil.data_repository.data_source.local.sessions.LocalActiveSessionDataSource
import br.com.rz2.checklistfacil.data_repository.data_source.local.sessions.LocalSessionDataSource
import br.com.rz2.checklistfacil.data_repository.repository.sessions.SessionRepositoryImpl
import br.com.rz2.checklistfacil.domain.nordevex.NordeVexProvider
import br.com.rz2.checklistfacil.domain.nordevex.NordeVexProviderImpl
import br.com.rz2.checklistfacil.domain.nordevex.NordeVexUseCaseImpl
import feature.FeatureToggle

/**
 * Provides the session repository, the NordeVex provider and the feature toggle use case as a
 * chain, each step feeding the next.
 */
class NordeVexModule(
) {

    /**
     * BINARY retention keeps the qualifier in class files so annotation processors can tell this
     * SessionSettings binding from others.
     */
    @Retention(AnnotationRetention.BINARY)
    annotation class SessionRepositoryOnNordeVexModule

    @SessionRepositoryOnNordeVexModule
    fun providesSessionRepository(
        context: Context,
        localSessionDataSource: LocalSessionDataSource,
        localActiveSessionDataSource: LocalActiveSessionDataSource
    ): SessionSettings {
        return SessionRepositoryImpl(context, localSessionDataSource, localActiveSessionDataSource)
    }

    /**
     * The qualifier requires the SessionSettings built by providesSessionRepository, not some
     * other binding of the same type.
     */
    fun provideNordevexProvider(
        @SessionRepositoryOnNordeVexModule sessionRepository: SessionSettings,
        context: Context
    ): NordeVexProvider {
        return NordeVexProviderImpl(sessionRepository, context)
    }

    /**
     * The use case is exposed only as FeatureToggle<Any>, so callers depend on the toggle
     * interface rather than NordeVex.
     */
    fun provideNordeVexUseCase(nordeVexProvider: NordeVexProvider): FeatureToggle<Any> {
        return NordeVexUseCaseImpl(nordeVexProvider)
    }

}
