/*
 * Builds the checklist analysis feature's objects in a chain: Retrofit creates the API, the API
 * backs a data source, and that data source backs both the analysis and the reproved repositories.
 * Each repository in turn backs a Get and a Filter interactor. Separately, the URL provider wraps
 * ApiEndpoints and the tab bar interactor wraps the session settings. Each function takes what an
 * earlier one returned, so callers must build the objects in that order.
 */
package app.di

import checklistanalysis.api.ChecklistAnalysisApi
import checklistanalysis.datasource.ChecklistAnalysisDataSource
import checklistanalysis.datasource.ChecklistAnalysisDataSourceImpl
import checklistanalysis.domain.ChecklistAnalysisRepository
import checklistanalysis.domain.ChecklistReprovedRepository
import checklistanalysis.repository.ChecklistAnalysisRepositoryImpl
import checklistanalysis.repository.ChecklistReprovedRepositoryImpl
import app.checklist.navigation.ApplyUrlProvider
import app.checklist.navigation.ApplyUrlProviderImpl
import app.checklist.navigation.TabBarConfigInteractor
import app.checklist.navigation.TabBarConfigInteractorImpl
import app.endpoints.ApiEndpoints
import app.session.SessionSettings
import checklist.analysis.interactor.FilterChecklistAnalysisInteractor
import checklist.analysis.interactor.FilterChecklistAnalysisInteractorImpl
import checklist.analysis.interactor.GetChecklistAnalysisInteractor
import checklist.analysis.interactor.GetChecklistAnalysisInteractorImpl
import checklist.reproved.interactor.FilterChecklistReprovedInteractor
import checklist.reproved.interactor.FilterChecklistReprovedInteractorImpl
import checklist.reproved.interactor.GetChecklistReprovedInteractor
import checklist.reproved.interactor.GetChecklistReprovedInteractorImpl
import retrofit2.Retrofit

/**
 * Ten provider functions sit in one class, so the TooManyFunctions rule is silenced.
 */
@Suppress("TooManyFunctions")
class ChecklistAnalysisModule {

    /**
     * Retrofit creates an implementation of the interface whose requests resolve against the base
     * URL the given Retrofit was built with.
     */
    fun provideChecklistAnalysisApi(retrofit: Retrofit): ChecklistAnalysisApi = retrofit.create(ChecklistAnalysisApi::class.java)

    // Provide the base URL provider
    fun provideBaseUrlRepository(baseUrlProvider: ApiEndpoints): ApplyUrlProvider =
        ApplyUrlProviderImpl(baseUrlProvider)

    /**
     * Returns the tab bar configuration interactor, built over the session settings.
     */
    fun provideSessionDataSource(sessionRepository: SessionSettings): TabBarConfigInteractor =
        TabBarConfigInteractorImpl(sessionRepository)

    /**
     * Feeds both provideChecklistAnalysisRepository and provideChecklistReprovedRepository.
     */
    fun provideChecklistAnalysisDataSource(checklistAnalysisApi: ChecklistAnalysisApi): ChecklistAnalysisDataSource =
        ChecklistAnalysisDataSourceImpl(checklistAnalysisApi)

    fun provideChecklistAnalysisInteractor(getChecklistAnalysisRepository: ChecklistAnalysisRepository): FilterChecklistAnalysisInteractor =
        FilterChecklistAnalysisInteractorImpl(getChecklistAnalysisRepository)

    fun provideChecklistReprovedInteractor(getChecklistReprovedRepository: ChecklistReprovedRepository): FilterChecklistReprovedInteractor =
        FilterChecklistReprovedInteractorImpl(getChecklistReprovedRepository)

    fun provideChecklistAnalysisRepository(dataSource: ChecklistAnalysisDataSource ): ChecklistAnalysisRepository =
        ChecklistAnalysisRepositoryImpl(dataSource)

    /**
     * Returns the interactor that gets analysis pages; provideChecklistAnalysisInteractor builds
     * the filtering one over the same repository type.
     */
    fun provideChecklistAnalysisStore(getChecklistAnalysisRepository: ChecklistAnalysisRepository): GetChecklistAnalysisInteractor =
        GetChecklistAnalysisInteractorImpl(getChecklistAnalysisRepository)

    /**
     * Reproved counterpart of provideChecklistAnalysisStore.
     */
    fun provideChecklistReprovedStore(getChecklistReprovedRepository: ChecklistReprovedRepository): GetChecklistReprovedInteractor =
        GetChecklistReprovedInteractorImpl(getChecklistReprovedRepository)

    fun provideChecklistReprovedRepository(dataSource: ChecklistAnalysisDataSource): ChecklistReprovedRepository =
        ChecklistReprovedRepositoryImpl(dataSource)
}
