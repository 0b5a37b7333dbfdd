package app.di

import jalrira.api.JalriRaApi
import jalrira.datasource.JalriRaDataSource
import jalrira.datasource.JalriRaDataSourceImpl
import jalrira.domain.JalriRaRepository
import jalrira.domain.ChecklistReprovedRepository
import jalrira.repository.JalriRaRepositoryImpl
import jalrira.repository.ChecklistReprovedRepositoryImpl
import app.checklist.navigation.ApplyUrlProvider
import app.checklist.navigation.ApplyUrlProviderImpl
import app.checklist.navigation.TabBarConfigInteractor
import app.checklist.navigation.TabBarConfigInteractorImpl
import app.endpoints.ApiEndpoints
import app.session.SessionSettings
import checklist.analysis.interactor.FilterJalriRaInteractor
import checklist.analysis.interactor.FilterJalriRaInteractorImpl
import checklist.analysis.interactor.GetJalriRaInteractor
import checklist.analysis.interactor.GetJalriRaInteractorImpl
import checklist.reproved.interactor.FilterChecklistReprovedInteractor
import checklist.reproved.interactor.FilterChecklistReprovedInteractorImpl
import checklist.reproved.interactor.GetChecklistReprovedInteractor
import checklist.reproved.interactor.GetChecklistReprovedInteractorImpl
import retrofit2.Retrofit

/**
 * Every binding lives in one class, which is why the function-count rule is suppressed.
 */
@Suppress("TooManyFunctions")
class JalriRaModule {

    /**
     * Retrofit builds the implementation from the interface annotations; the base URL comes from
     * the Retrofit instance passed in.
     */
    fun provideJalriRaApi(retrofit: Retrofit): JalriRaApi = retrofit.create(JalriRaApi::class.java)

    // Provide the base URL provider
    fun provideBaseUrlRepository(baseUrlProvider: ApiEndpoints): ApplyUrlProvider =
        ApplyUrlProviderImpl(baseUrlProvider)

    /**
     * The name says data source, but this returns the tab bar interactor built from session
     * settings.
     */
    fun provideSessionDataSource(sessionRepository: SessionSettings): TabBarConfigInteractor =
        TabBarConfigInteractorImpl(sessionRepository)

    /**
     * Both the analysis and the reproved repositories are built on this single data source.
     */
    fun provideJalriRaDataSource(jalriRaApi: JalriRaApi): JalriRaDataSource =
        JalriRaDataSourceImpl(jalriRaApi)

    /**
     * The "Interactor" providers return filter interactors, while the "Store" providers return get
     * interactors.
     */
    fun provideJalriRaInteractor(getJalriRaRepository: JalriRaRepository): FilterJalriRaInteractor =
        FilterJalriRaInteractorImpl(getJalriRaRepository)

    fun provideChecklistReprovedInteractor(getChecklistReprovedRepository: ChecklistReprovedRepository): FilterChecklistReprovedInteractor =
        FilterChecklistReprovedInteractorImpl(getChecklistReprovedRepository)

    /**
     * The analysis repository and the reproved repository each take the same data source type.
     */
    fun provideJalriRaRepository(dataSource: JalriRaDataSource ): JalriRaRepository =
        JalriRaRepositoryImpl(dataSource)

    fun provideJalriRaStore(getJalriRaRepository: JalriRaRepository): GetJalriRaInteractor =
        GetJalriRaInteractorImpl(getJalriRaRepository)

    fun provideChecklistReprovedStore(getChecklistReprovedRepository: ChecklistReprovedRepository): GetChecklistReprovedInteractor =
        GetChecklistReprovedInteractorImpl(getChecklistReprovedRepository)

    fun provideChecklistReprovedRepository(dataSource: JalriRaDataSource): ChecklistReprovedRepository =
        ChecklistReprovedRepositoryImpl(dataSource)
}
