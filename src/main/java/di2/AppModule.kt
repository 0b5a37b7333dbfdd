/*
 * Dagger bindings that assemble the checklist data stack and the more-menu stack. On the network
 * side, a Retrofit built on the tenant app URL yields CompanyDataApi, which is wrapped first by a
 * remote data source with error logging and then by ChecklistDataRepository as the
 * ChecklistGateway. On the local side, a per-user DatabaseHelper yields a Checklist DAO, a local
 * data source and an ActionPlanRepository, which feeds MoreMenuUseCase and, through it, the
 * MoreMenuPresenter. No method carries a scope annotation, so Dagger calls each one again for
 * every injection.
 */
package di2

import android.content.Context
import api.CompanyDataApi
import app.actionplan.repo.ActionPlanRepository
import app.analytics2.ErrorLogger
import app.moremenu.UpdateRouteMenuUseCaseImpl
import app.moremenu.UseCase
import app.moremenu.WhatsAppUrlUseCase
import app.session.SessionSettings
import app.moremenu.contract.MoreMenuPresenter
import app.moremenu.MoreMenuUseCase
import br.com.rz2.checklistfacil.data_repository.data_source.local.checklists.LocalChecklistDataSource
import br.com.rz2.checklistfacil.data_repository.repository.checklists.ChecklistRepositoryImpl
import br.com.rz2.checklistfacil.entity.Checklist
import br.com.rz2.checklistfacil.features.actions.domain.di.ActionModule
import br.com.rz2.checklistfacil.kotlin.utils.ServiceUtils
import br.com.rz2.checklistfacil.kotlin.utils.ServiceUtilsImpl
import br.com.rz2.checklistfacil.repository.local.DatabaseHelper
import br.com.rz2.checklistfacil.repository.local.LocalRepository
import br.com.rz2.checklistfacil.repository.temp_injection.LocalChecklistDataSourceImpl
import br.com.rz2.checklistfacil.session.SessionRepository
import br.com.rz2.checklistfacil.utils.TenantUrlResolver
import companydata.CompanyDataRemoteDataSourceImpl
import companydata.CompanyDataSource
import dagger.Module
import dagger.Provides
import mapper.ChecklistMapper
import menu.model.MoreMenuModel
import sessiondata.SessionDataSourceImpl
import checklistdata.ChecklistDataRepository
import feature.FeatureToggle
import app.session.SessionDataSource
import app.provider.ChecklistGateway
import app.mapper.LocalStore
import app.preferences.PreferencesStore
import okhttp3.OkHttpClient
import com.j256.ormlite.dao.Dao
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

@Module
class AppModule {


    @Provides
    fun provideDatabaseHelper(context: Context): DatabaseHelper {
        // Picks the database by the user id read from the global session at injection time,
        // converted to a string, so the result depends on whichever user is in the session when
        // injection happens.
        return LocalRepository.getDatabaseHelper(SessionRepository.getSession().getUserId().toString())
    }

    @Provides
    fun provideChecklistGateway(
        sessionRepository: SessionSettings,
        remoteDataSource: CompanyDataSource,
        mapper: ChecklistMapper
    ): ChecklistGateway {
        // The constructor takes remote source, session settings, then mapper, which differs from
        // the parameter order here; keep the arguments in step with ChecklistDataRepository's
        // signature when editing.
        return ChecklistDataRepository(
            remoteDataSource,sessionRepository,mapper
        )
    }

    @Provides
    fun provideSessionDataSource(sessionRepository: SessionSettings): SessionDataSource {
        return SessionDataSourceImpl(sessionRepository)
    }

    @Provides
    fun provideRemoteDataSource(api: CompanyDataApi, logErrorService: ErrorLogger): CompanyDataSource {
        return CompanyDataRemoteDataSourceImpl(api,logErrorService)
    }

    @Provides
    fun provideLocalDataSource(dao: Dao<Checklist, Int>): LocalChecklistDataSource {
        return LocalChecklistDataSourceImpl(dao)
    }

    /**
     * ORMLite DAO for Checklist rows keyed by Int, taken from the per-user helper above, so it
     * reads that user's database.
     */
    @Provides
    fun provideChecklistDao(databaseHelper: DatabaseHelper): Dao<Checklist, Int> = databaseHelper.getDao(Checklist::class.java)

    /**
     * Retrofit generates the CompanyDataApi implementation from its annotations, using the base
     * URL and converters set in provideRetrofit.
     */
    @Provides
    fun provideChecklistApi(retrofit: Retrofit): CompanyDataApi = retrofit.create(CompanyDataApi::class.java)

    @Provides
    fun provideAppPreferences(context: Context): PreferencesStore {
        return PreferencesStore(context)
    }

    /**
     * Binds the UseCase type to WhatsAppUrlUseCase, so any injection site asking for UseCase gets
     * this implementation.
     */
    @Provides
    fun provideUserRepository(sessionRepository: SessionSettings): UseCase {
        return WhatsAppUrlUseCase(sessionRepository)
    }

    @Provides
    fun provideLocalStore(context: Context): LocalStore {
        return LocalStore(context)
    }

    /**
     * The ActionPlanRepository passed in here is the local-database ChecklistRepositoryImpl from
     * provideChecklistRepository.
     */
    @Provides
    fun provideChecklistUseCase(
        sessionRepository: SessionSettings,
        growthBookUseCase: FeatureToggle<Any>,
        serviceUtils: ServiceUtils,
        ChecklistRepository: ActionPlanRepository
    ): MoreMenuUseCase {
        return MoreMenuUseCase(
            sessionRepository,
            growthBookUseCase,
            serviceUtils,
            ChecklistRepository
        )
    }

    /**
     * The MoreMenuPresenter binding is satisfied by UpdateRouteMenuUseCaseImpl, wrapping the
     * MoreMenuUseCase from provideChecklistUseCase.
     */
    @Provides
    fun provideMoreMenuPresenter(
        serviceUtils: ServiceUtils,
        moreMenuUseCase: MoreMenuUseCase
    ): MoreMenuPresenter<List<MoreMenuModel>> {
        return UpdateRouteMenuUseCaseImpl(serviceUtils, moreMenuUseCase)
    }

    @Provides
    fun provideChecklistMapper(): ChecklistMapper {
        return ChecklistMapper()
    }

    @Provides
    fun provideChecklistRepository(
        localChecklistDataSource: LocalChecklistDataSource
    ): ActionPlanRepository {
        return ChecklistRepositoryImpl(localChecklistDataSource)
    }

    @Provides
    fun provideRetrofit(
        okHttpClient: OkHttpClient
    ): Retrofit {
        // Retrofit asks converter factories in the order they were added, so
        // NullOnConverterFactory gets first say on each body before Moshi. The URL from
        // TenantUrlResolver is used unchanged, unlike in RetrofitFactory, so if it has a path it
        // must already end with a slash or build() throws.
        return Retrofit.Builder()
            .baseUrl(TenantUrlResolver.getAppUrl())
            .client(okHttpClient)
            .addConverterFactory(ActionModule.NullOnConverterFactory())
            .addConverterFactory(MoshiConverterFactory.create())
            .build()
    }

    @Provides
    fun provideServiceUtils(context: Context): ServiceUtils {
        return ServiceUtilsImpl(context)
    }
}
