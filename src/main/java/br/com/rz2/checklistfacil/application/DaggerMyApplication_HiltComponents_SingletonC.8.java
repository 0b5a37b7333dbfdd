package br.com.rz2.checklistfacil.application;

import dagger.internal.DoubleCheck;
import dagger.internal.Provider;
import android.location.Geocoder;

import androidx.lifecycle.SavedStateHandle;
import app.checklist.answers.FlashStateProvider;
import app.utils.AttachFileCreator;
import auth.TokenProvider;
import br.com.rz2.checklistfacil.data.remote.actions.ActionsRemoteDataSource;
import br.com.rz2.checklistfacil.data.remote.actions.ResponsibleApi;
import br.com.rz2.checklistfacil.data_local.injection.PersistenceModule;
import br.com.rz2.checklistfacil.data_remote.injection.NetWorkModule;
import br.com.rz2.checklistfacil.data_remote.networking.sync.SyncFileService;
import br.com.rz2.checklistfacil.data_remote.source.sync.RemoteSyncFileDataSourceImpl;
import br.com.rz2.checklistfacil.data_repository.data_source.local.actions.LocalActionFileDataSource;
import br.com.rz2.checklistfacil.data_repository.data_source.local.jalsatec.LocalChecklistResponseDataSource;
import br.com.rz2.checklistfacil.data_repository.data_source.local.jalsatec.LocalItemResponseFileDataSource;
import br.com.rz2.checklistfacil.data_repository.data_source.local.checklists.LocalChecklistDataSource;
import br.com.rz2.checklistfacil.data_repository.data_source.local.checklists.LocalChecklistFileDataSource;
import br.com.rz2.checklistfacil.data_repository.data_source.local.files.LocalFileDataSource;
import br.com.rz2.checklistfacil.data_repository.data_source.local.files.LocalItemFileDataSource;
import br.com.rz2.checklistfacil.data_repository.data_source.local.files.LocalItemResponseDataSource;
import br.com.rz2.checklistfacil.data_repository.data_source.local.responsibles.LocalResponsibleDataSource;
import br.com.rz2.checklistfacil.data_repository.data_source.remote.sync.RemoteSyncFileDataSource;
import br.com.rz2.checklistfacil.data_repository.injection.RepositoryModule;
import br.com.rz2.checklistfacil.data_repository.injection.ServicesModule;
import br.com.rz2.checklistfacil.entity.ActionFile;
import br.com.rz2.checklistfacil.entity.Checklist;
import br.com.rz2.checklistfacil.entity.ChecklistFile;
import br.com.rz2.checklistfacil.entity.ChecklistResponse;
import br.com.rz2.checklistfacil.entity.ItemFile;
import br.com.rz2.checklistfacil.entity.ItemResponse;
import br.com.rz2.checklistfacil.entity.ItemResponseFile;
import br.com.rz2.checklistfacil.entity.Responsible;
import br.com.rz2.checklistfacil.features.actions.domain.di.ActionModule;
import br.com.rz2.checklistfacil.features.actions.domain.mapper.ResponsibleDtoToModelMapper;
import br.com.rz2.checklistfacil.features.actions.domain.mapper.ResponsibleEntityToModelMapper;
import br.com.rz2.checklistfacil.features.actions.domain.repository.ActionsRepository;
import br.com.rz2.checklistfacil.features.actions.domain.repository.CreateActionNavigator;
import br.com.rz2.checklistfacil.features.actions.presentation.CreateActionViewModel;
import br.com.rz2.checklistfacil.features.actions.presentation.EditActionViewModel;
import br.com.rz2.checklistfacil.kotlin.forgotpassword.viewmodels.ForgotPasswordVM;
import br.com.rz2.checklistfacil.repository.local.temp_injection.LocalChecklistFileDataSourceImpl;
import br.com.rz2.checklistfacil.repository.local.temp_injection.LocalItemFileDataSourceImpl;
import br.com.rz2.checklistfacil.repository.local.temp_injection.LocalItemResponseDataSourceImpl;
import br.com.rz2.checklistfacil.repository.temp_injection.LocalActionFileDataSourceImpl;
import br.com.rz2.checklistfacil.repository.temp_injection.LocalChecklistDataSourceImpl;
import br.com.rz2.checklistfacil.repository.temp_injection.LocalChecklistResponseDataSourceImpl;
import br.com.rz2.checklistfacil.repository.temp_injection.LocalItemResponseFileDataSourceImpl;
import br.com.rz2.checklistfacil.repository.temp_injection.LocalResponsibleDataSourceImpl;
import br.com.rz2.checklistfacil.repository.temp_injection.TempPersistenceModule;
import br.com.rz2.checklistfacil.tasks.domain.di.TaskUseCaseModule;
import di.NetworkModule;
import di2.AppModule;
import br.com.rz2.checklistfacil.checker.FileChecker;
import br.com.rz2.checklistfacil.checker.FileCheckerImpl;
import br.com.rz2.checklistfacil.files.FilesViewModel;
import br.com.rz2.checklistfacil.dao.ChecklistDao2;
import br.com.rz2.checklistfacil.session.SessionModule;
import br.com.rz2.checklistfacil.resources.ResourceModule;
import br.com.rz2.checklistfacil.config.ConfigModule;
import dagger.hilt.android.ViewModelLifecycle;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class DaggerMyApplication_HiltComponents_SingletonC {
  private static final class ViewModelCImpl extends MyApplication_HiltComponents.ViewModelC {
    private Provider<Geocoder> provideGeoCoderProvider;

    private Provider<FlashStateProvider> provideCameraFlashManagerProvider;

    private Provider<AttachFileCreator> provideFileManagerServiceProvider;

    private Provider<TokenProvider> provideEncrypterProvider;

    private Provider<ChecklistDao2<Responsible, Integer>> provideResponsibleDaoProvider;

    private Provider<LocalResponsibleDataSource> bindResponsibleDataSourceProvider;

    private Provider<OkHttpClient> provideActionOkHttpClientProvider;

    private Provider<Retrofit> provideActionBaseRetrofitProvider;

    private Provider<ResponsibleApi> provideResponsibleApiProvider2;

    private Provider<ActionsRemoteDataSource> providesActionsRemoteDataSourceImplProvider;

    private Provider<ActionsRepository> providesActionsRepositoryImplProvider;

    private Provider<ResponsibleEntityToModelMapper> provideResponsibleEntityToModelMapperProvider;

    private Provider<ResponsibleDtoToModelMapper> provideResponsibleDtoToModelMapperProvider;

    private Provider<CreateActionNavigator> provideCreateActionNavigatorProvider;

    private Provider<ChecklistDao2<ActionFile, Integer>> provideActionFileDaoProvider;

    private Provider<LocalActionFileDataSource> bindLocalActionFileDataSourceProvider;

    private Provider<CreateActionViewModel> createActionViewModelProvider;

    private Provider<EditActionViewModel> editActionViewModelProvider;

    private Provider<ChecklistDao2<ItemResponseFile, Integer>> provideItemResponseFileDaoProvider;

    private Provider<LocalItemResponseFileDataSource> bindItemResponseFileDataSourceProvider;

    private Provider<ChecklistDao2<ItemFile, Integer>> provideItemFileDaoProvider;

    private Provider<LocalItemFileDataSource> bindItemFileDataSourceProvider;

    private Provider<ChecklistDao2<ChecklistFile, Integer>> provideChecklistFileDaoProvider;

    private Provider<LocalChecklistFileDataSource> bindChecklistFileDataSourceProvider;

    private Provider<FilesViewModel> filesViewModelProvider;

    private Provider<ForgotPasswordVM> forgotPasswordVMProvider;

    private Provider<ChecklistDao2<ItemResponse, Integer>> provideItemResponseDaoProvider;

    private Provider<LocalItemResponseDataSource> bindItemResponseDataSourceProvider;

    private Provider<ChecklistDao2<ChecklistResponse, Integer>> provideChecklistResponseDaoProvider;

    private Provider<LocalChecklistResponseDataSource> bindLocalChecklistResponseDataSourceProvider;

    private Provider<ChecklistDao2<Checklist, Integer>> provideChecklistDaoProvider;

    private Provider<LocalChecklistDataSource> bindChecklistDataSourceProvider;

    private Provider<LocalFileDataSource> provideLocalFileDataSourceProvider;

    private Provider<FileChecker> bindFileCheckerProvider;

    private Provider<OkHttpClient> provideOkHttpClientProvider;

    private Provider<Retrofit> provideSyncFileRetrofitProvider;

    private Provider<SyncFileService> provideSyncFileServiceProvider;

    private Provider<RemoteSyncFileDataSourceImpl> remoteSyncFileDataSourceImplProvider;

    private Provider<RemoteSyncFileDataSource> bindRemoteSyncFileDataSourceProvider;

    private Provider<OkHttpClient> providePresentationFilesOkHttpClientProvider;

    private Provider<Retrofit> providePresentationFilesBaseRetrofitProvider;

    private Provider<LocalResponsibleDataSourceImpl> localResponsibleDataSourceImplProvider;

    private Provider<LocalActionFileDataSourceImpl> localActionFileDataSourceImplProvider;

    private Provider<LocalItemResponseFileDataSourceImpl> localItemResponseFileDataSourceImplProvider;

    private Provider<LocalItemFileDataSourceImpl> localItemFileDataSourceImplProvider;

    private Provider<LocalChecklistFileDataSourceImpl> localChecklistFileDataSourceImplProvider;

    private Provider<LocalItemResponseDataSourceImpl> localItemResponseDataSourceImplProvider;

    private Provider<LocalChecklistResponseDataSourceImpl> localChecklistResponseDataSourceImplProvider;

    private Provider<LocalChecklistDataSourceImpl> localChecklistDataSourceImplProvider;

    private Provider<FileCheckerImpl> fileCheckerImplProvider;

    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ViewModelCImpl viewModelCImpl = this;

    /**
     * The work of filling the provider fields is spread over numbered init methods; all must run
     * in sequence before the component hands out any object. The module and handle parameters are
     * passed through unchanged even where a method reads none of them.
     */
    private void initialize2(final ActionModule actionModuleParam, final ResourceModule resourceModuleParam, final NetworkModule networkModuleParam, final AppModule appModuleParam, final NetWorkModule netWorkModuleParam, final PersistenceModule persistenceModuleParam, final SessionModule sessionModuleParam, final ConfigModule configModuleParam, final RepositoryModule repositoryModuleParam, final ServicesModule servicesModuleParam, final TaskUseCaseModule taskUseCaseModuleParam, final TempPersistenceModule tempPersistenceModuleParam, final SavedStateHandle savedStateHandleParam, final ViewModelLifecycle viewModelLifecycleParam) {
      // Each provider in this component is a SwitchingProvider keyed by an integer id; the id
      // picks the branch that builds the object, so an id must match its type exactly or get()
      // returns the wrong object and fails with a ClassCastException at the use site. DoubleCheck
      // caches the first result, making these bindings one instance per ViewModelC.
      this.provideResponsibleDaoProvider = DoubleCheck.provider(new SwitchingProvider<ChecklistDao2<Responsible, Integer>>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 26));
      // The implementation provider is kept in its own field as well as wrapped, so code asking
      // for LocalResponsibleDataSourceImpl directly gets a fresh instance per request, while the
      // interface binding is cached once per view model component. The raw Provider cast is needed
      // because the wrapped type is the implementation class, not the interface the field is
      // declared with.
      this.bindResponsibleDataSourceProvider = DoubleCheck.provider((Provider) (localResponsibleDataSourceImplProvider = new SwitchingProvider<LocalResponsibleDataSourceImpl>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 25)));
      // Action networking has its own OkHttpClient and Retrofit pair, held apart from the
      // sync-file and presentation-files clients set up in initialize3; the three are separate
      // cached instances even though they share the same types.
      this.provideActionOkHttpClientProvider = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 31));
      this.provideActionBaseRetrofitProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 30));
      this.provideResponsibleApiProvider2 = DoubleCheck.provider(new SwitchingProvider<ResponsibleApi>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 29));
      this.providesActionsRemoteDataSourceImplProvider = DoubleCheck.provider(new SwitchingProvider<ActionsRemoteDataSource>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 28));
      // Every field must be assigned before any SwitchingProvider is invoked, since the providers
      // read their dependencies from these fields by id and a null field would throw when
      // resolved. Assignment order inside the init methods does not matter for that, because
      // nothing is resolved here.
      this.providesActionsRepositoryImplProvider = DoubleCheck.provider(new SwitchingProvider<ActionsRepository>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 27));
      this.provideResponsibleEntityToModelMapperProvider = DoubleCheck.provider(new SwitchingProvider<ResponsibleEntityToModelMapper>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 32));
      this.provideResponsibleDtoToModelMapperProvider = DoubleCheck.provider(new SwitchingProvider<ResponsibleDtoToModelMapper>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 33));
      this.provideCreateActionNavigatorProvider = DoubleCheck.provider(new SwitchingProvider<CreateActionNavigator>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 34));
      this.provideActionFileDaoProvider = DoubleCheck.provider(new SwitchingProvider<ChecklistDao2<ActionFile, Integer>>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 36));
      this.bindLocalActionFileDataSourceProvider = DoubleCheck.provider((Provider) (localActionFileDataSourceImplProvider = new SwitchingProvider<LocalActionFileDataSourceImpl>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 35)));
      // View model providers are not wrapped in DoubleCheck, so each get builds a new
      // CreateActionViewModel; keeping one per screen is left to the view model store, and
      // wrapping this would share one instance between owners within the component.
      this.createActionViewModelProvider = new SwitchingProvider<CreateActionViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 24);
      this.editActionViewModelProvider = new SwitchingProvider<EditActionViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 37);
      this.provideItemResponseFileDaoProvider = DoubleCheck.provider(new SwitchingProvider<ChecklistDao2<ItemResponseFile, Integer>>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 40));
      this.bindItemResponseFileDataSourceProvider = DoubleCheck.provider((Provider) (localItemResponseFileDataSourceImplProvider = new SwitchingProvider<LocalItemResponseFileDataSourceImpl>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 39)));
      this.provideItemFileDaoProvider = DoubleCheck.provider(new SwitchingProvider<ChecklistDao2<ItemFile, Integer>>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 42));
      this.bindItemFileDataSourceProvider = DoubleCheck.provider((Provider) (localItemFileDataSourceImplProvider = new SwitchingProvider<LocalItemFileDataSourceImpl>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 41)));
      this.provideChecklistFileDaoProvider = DoubleCheck.provider(new SwitchingProvider<ChecklistDao2<ChecklistFile, Integer>>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 44));
      this.bindChecklistFileDataSourceProvider = DoubleCheck.provider((Provider) (localChecklistFileDataSourceImplProvider = new SwitchingProvider<LocalChecklistFileDataSourceImpl>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 43)));
    }

    /**
     * Continues the field setup from initialize2 with the file checking, local data source,
     * geocoder, sync-file and presentation-files bindings.
     */
    private void initialize3(final ActionModule actionModuleParam, final ResourceModule resourceModuleParam, final NetworkModule networkModuleParam, final AppModule appModuleParam, final NetWorkModule netWorkModuleParam, final PersistenceModule persistenceModuleParam, final SessionModule sessionModuleParam, final ConfigModule configModuleParam, final RepositoryModule repositoryModuleParam, final ServicesModule servicesModuleParam, final TaskUseCaseModule taskUseCaseModuleParam, final TempPersistenceModule tempPersistenceModuleParam, final SavedStateHandle savedStateHandleParam, final ViewModelLifecycle viewModelLifecycleParam) {
      // The FileCheckerImpl provider is kept unwrapped beside the cached FileChecker binding, the
      // same pattern as the local data source bindings: a fresh object per direct request, one
      // shared object through the interface.
      this.bindFileCheckerProvider = DoubleCheck.provider((Provider) (fileCheckerImplProvider = new SwitchingProvider<FileCheckerImpl>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 46)));
      this.provideLocalFileDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<LocalFileDataSource>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 45));
      this.provideItemResponseDaoProvider = DoubleCheck.provider(new SwitchingProvider<ChecklistDao2<ItemResponse, Integer>>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 48));
      this.bindItemResponseDataSourceProvider = DoubleCheck.provider((Provider) (localItemResponseDataSourceImplProvider = new SwitchingProvider<LocalItemResponseDataSourceImpl>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 47)));
      this.provideChecklistResponseDaoProvider = DoubleCheck.provider(new SwitchingProvider<ChecklistDao2<ChecklistResponse, Integer>>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 50));
      this.bindLocalChecklistResponseDataSourceProvider = DoubleCheck.provider((Provider) (localChecklistResponseDataSourceImplProvider = new SwitchingProvider<LocalChecklistResponseDataSourceImpl>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 49)));
      this.provideChecklistDaoProvider = DoubleCheck.provider(new SwitchingProvider<ChecklistDao2<Checklist, Integer>>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 52));
      this.bindChecklistDataSourceProvider = DoubleCheck.provider((Provider) (localChecklistDataSourceImplProvider = new SwitchingProvider<LocalChecklistDataSourceImpl>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 51)));
      this.provideGeoCoderProvider = DoubleCheck.provider(new SwitchingProvider<Geocoder>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 53));
      // FilesViewModel and ForgotPasswordVM are likewise uncached, so a new instance is built on
      // every get.
      this.filesViewModelProvider = new SwitchingProvider<FilesViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 38);
      this.forgotPasswordVMProvider = new SwitchingProvider<ForgotPasswordVM>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 54);
      this.provideCameraFlashManagerProvider = DoubleCheck.provider(new SwitchingProvider<FlashStateProvider>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 56));
      this.provideFileManagerServiceProvider = DoubleCheck.provider(new SwitchingProvider<AttachFileCreator>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 57));
      // The TokenProvider binding is set before the sync-file client, Retrofit and service that
      // follow, matching the id chain from 62 down to 58; since resolution is lazy, moving these
      // lines does not change behaviour, only readability.
      this.provideEncrypterProvider = DoubleCheck.provider(new SwitchingProvider<TokenProvider>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 62));
      this.provideOkHttpClientProvider = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 61));
      this.provideSyncFileRetrofitProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 60));
      this.provideSyncFileServiceProvider = DoubleCheck.provider(new SwitchingProvider<SyncFileService>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 59));
      // The remote sync data source is bound through its implementation provider with the same raw
      // cast, so the interface binding is cached while direct requests for
      // RemoteSyncFileDataSourceImpl build new objects.
      this.bindRemoteSyncFileDataSourceProvider = DoubleCheck.provider((Provider) (remoteSyncFileDataSourceImplProvider = new SwitchingProvider<RemoteSyncFileDataSourceImpl>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 58)));
      this.providePresentationFilesOkHttpClientProvider = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 67));
      this.providePresentationFilesBaseRetrofitProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 66));
    }
  }
}
