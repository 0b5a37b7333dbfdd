package br.com.rz2.checklistfacil.application;

import Dh.d_2;

import appdi.ContextLocator;
import app.common.AppVersionProvider;
import app.checklist.reproved.JalriRaViewModel;
import app.checklist.reproved.ChecklistInAnalysisViewModel;
import app.checklist.reproved.ChecklistReprovedScreenViewModel;
import checklistsdi.ChecklistsApiFactory;
import checklistsdi.ChecklistsOkHttpClientFactory;
import checklistsdi.ChecklistsRemoteDataSourceFactory;
import checklistsdi.ChecklistsRepositoryFactory;
import checklistsdi.ChecklistsRetrofitFactory;
import checklistsdi.EvaluationMapperFactory;
import defaults.DefaultsProvider;
import files.FileCheckerImpl;
import app.imagerecognition.camera.ImageRecognitionCameraComposeViewModel;
import imagerecognition.ImageRecognitionStateViewModel;
import items.viewmodel.ItemsViewModel;
import items.viewmodel.SensorViewModel;
import app.login.LoginViewModel2;
import app.login.MfaValidationViewModel;
import logindi.LoginApiFactory;
import logindi.LoginLocalDataSourceFactory;
import logindi.LoginOkHttpClientFactory;
import logindi.LoginRepositoryFactory;
import logindi.LoginRetrofitFactory;
import logindi.MfaApiFactory;
import app.moreMenu.MoreMenuViewModel;
import moremenudi.ChecklistProviderFactory;
import moremenudi.ChecklistRemoteFactory;
import picturemappers.ChecklistFileLoader;
import picturemappers.ChecklistFileMapper;
import picturemappers.DescriptionMapper;
import picturemappers.FileActionMapper;
import picturemappers.FilePreviewFactory;
import picturemappers.ImageResizer;
import picturemappers.LoadingStateFactory;
import picturemappers.PhotoRepositoryAdapter;
import picturemappers.PhotoStateFactory;
import picturemappers.PictureDetailsMapper;
import picturemappers.SaveStateFactory;
import picturemappers.UploadStateFactory;
import presentation.files.viewmodels.NewPictureDetailsViewModel;
import pictures.PictureTaskViewModel;
import pictures.PicturesViewModel;
import product.addproduct.viewmodel.AddProductViewModel;
import recognitiondi.RecognizeImageApiFactory;
import recognitiondi.RecognizeImageClientFactory;
import recognitiondi.RecognizeImageRemoteDataSourceFactory;
import recognitiondi.RecognizeImageRepositoryFactory;
import recognitiondi.RecognizeImageRetrofitFactory;
import recovery.RecoveryFileViewModel;
import recoverydi.RecoveryFileRepositoryFactory;
import recoverydi.RecoveryFileUseCaseFactory;
import recoverydi.RecoveryRemoteDataSourceFactory;
import recoverydi.RecoveryRemoteRepositoryFactory;
import resources.ResourceMapper;
import sensor.SensorDevicesMapper;
import sensor.SensorErrorMapper;
import sensor.SensorSaveMapper;
import sensor.SensorUnitsMapper;
import calmevex.CalmeVexChecklistViewModel;

import br.com.rz2.checklistfacil.activity.camerax.presentation.CameraXViewModel;
import br.com.rz2.checklistfacil.common.viewmodels.UserSystemColorViewModel;
import br.com.rz2.checklistfacil.common.viewmodels.WebChecklistViewModel;
import br.com.rz2.checklistfacil.data_local.injection.PersistenceModule_ProvideLocalFileDataSourceFactory;
import br.com.rz2.checklistfacil.data_remote.injection.NetWorkModule_ProvideBaseRetrofitFactory;
import br.com.rz2.checklistfacil.data_remote.injection.NetWorkModule_ProvideGeoCoderFactory;
import br.com.rz2.checklistfacil.data_remote.injection.NetWorkModule_ProvideOkHttpClientFactory;
import br.com.rz2.checklistfacil.data_remote.injection.NetWorkModule_ProvideSyncFileRetrofitFactory;
import br.com.rz2.checklistfacil.data_remote.injection.NetWorkModule_ProvideSyncFileServiceFactory;
import br.com.rz2.checklistfacil.data_remote.source.sync.RemoteSyncFileDataSourceImpl;
import br.com.rz2.checklistfacil.features.actions.domain.di.ActionModule_ProvideActionBaseRetrofitFactory;
import br.com.rz2.checklistfacil.features.actions.domain.di.ActionModule_ProvideActionEntityToModelMapperFactory;
import br.com.rz2.checklistfacil.features.actions.domain.di.ActionModule_ProvideActionOkHttpClientFactory;
import br.com.rz2.checklistfacil.features.actions.domain.di.ActionModule_ProvideResponsibleApiFactory;
import br.com.rz2.checklistfacil.features.actions.domain.di.ActionModule_ProvideResponsibleDtoToModelMapperFactory;
import br.com.rz2.checklistfacil.features.actions.domain.di.ActionModule_ProvideResponsibleEntityToModelMapperFactory;
import br.com.rz2.checklistfacil.features.actions.domain.di.ActionModule_ProvidesActionsRemoteDataSourceImplFactory;
import br.com.rz2.checklistfacil.features.actions.domain.di.ActionModule_ProvidesActionsRepositoryImplFactory;
import br.com.rz2.checklistfacil.features.actions.domain.di.ActionModule_ProvidesRepositoryFactory;
import br.com.rz2.checklistfacil.features.actions.presentation.ActionsListViewModel;
import br.com.rz2.checklistfacil.features.actions.presentation.CreateActionViewModel;
import br.com.rz2.checklistfacil.features.actions.presentation.EditActionViewModel;
import br.com.rz2.checklistfacil.features.actions.presentation.converters.DeleteActionConverter;
import br.com.rz2.checklistfacil.features.actions.presentation.converters.GetFenvoVioCountConverter;
import br.com.rz2.checklistfacil.features.actions.presentation.converters.GetActionsByItemIdAndChecklistResponseIdConverter;
import br.com.rz2.checklistfacil.features.actions.presentation.converters.GetOnlyUsersResponsiblesConverter;
import br.com.rz2.checklistfacil.features.actions.presentation.converters.SaveActionConverter;
import br.com.rz2.checklistfacil.kotlin.analyticsbi.viewmodels.AnalyticsBiVM;
import br.com.rz2.checklistfacil.kotlin.checklistdetails.viewmodels.ChecklistDetailsVM;
import br.com.rz2.checklistfacil.kotlin.forgotpassword.viewmodels.ForgotPasswordVM;
import br.com.rz2.checklistfacil.kotlin.login.viewmodels.LoginVM;
import br.com.rz2.checklistfacil.repository.local.temp_injection.LocalChecklistFileDataSourceImpl;
import br.com.rz2.checklistfacil.repository.local.temp_injection.LocalItemFileDataSourceImpl;
import br.com.rz2.checklistfacil.repository.local.temp_injection.LocalItemResponseDataSourceImpl;
import br.com.rz2.checklistfacil.repository.temp_injection.LocalActionDataSourceImpl;
import br.com.rz2.checklistfacil.repository.temp_injection.LocalActionFileDataSourceImpl;
import br.com.rz2.checklistfacil.repository.temp_injection.LocalChecklistDataSourceImpl;
import br.com.rz2.checklistfacil.repository.temp_injection.LocalChecklistResponseDataSourceImpl;
import br.com.rz2.checklistfacil.repository.temp_injection.LocalItemResponseFileDataSourceImpl;
import br.com.rz2.checklistfacil.repository.temp_injection.LocalResponsibleDataSourceImpl;
import br.com.rz2.checklistfacil.repository.temp_injection.TempPersistenceModule_ProvideActionEntityDaoFactory;
import br.com.rz2.checklistfacil.repository.temp_injection.TempPersistenceModule_ProvideActionFileDaoFactory;
import br.com.rz2.checklistfacil.repository.temp_injection.TempPersistenceModule_ProvideAnalyticsFirebaseServiceFactory;
import br.com.rz2.checklistfacil.repository.temp_injection.TempPersistenceModule_ProvideCameraFlashManagerFactory;
import br.com.rz2.checklistfacil.repository.temp_injection.TempPersistenceModule_ProvideChecklistDaoFactory;
import br.com.rz2.checklistfacil.repository.temp_injection.TempPersistenceModule_ProvideChecklistFileDaoFactory;
import br.com.rz2.checklistfacil.repository.temp_injection.TempPersistenceModule_ProvideChecklistResponseDaoFactory;
import br.com.rz2.checklistfacil.repository.temp_injection.TempPersistenceModule_ProvideCreateActionNavigatorFactory;
import br.com.rz2.checklistfacil.repository.temp_injection.TempPersistenceModule_ProvideDatabaseHelperFactory;
import br.com.rz2.checklistfacil.repository.temp_injection.TempPersistenceModule_ProvideEncrypterFactory;
import br.com.rz2.checklistfacil.repository.temp_injection.TempPersistenceModule_ProvideFileManagerServiceFactory;
import br.com.rz2.checklistfacil.repository.temp_injection.TempPersistenceModule_ProvideFirebaseAnalyticsFactory;
import br.com.rz2.checklistfacil.repository.temp_injection.TempPersistenceModule_ProvideFirebaseInstanceIdFactory;
import br.com.rz2.checklistfacil.repository.temp_injection.TempPersistenceModule_ProvideFirebaseInstanceServiceFactory;
import br.com.rz2.checklistfacil.repository.temp_injection.TempPersistenceModule_ProvideItemFileDaoFactory;
import br.com.rz2.checklistfacil.repository.temp_injection.TempPersistenceModule_ProvideItemResponseDaoFactory;
import br.com.rz2.checklistfacil.repository.temp_injection.TempPersistenceModule_ProvideItemResponseFileDaoFactory;
import br.com.rz2.checklistfacil.repository.temp_injection.TempPersistenceModule_ProvideLogErrorServiceFactory;
import br.com.rz2.checklistfacil.repository.temp_injection.TempPersistenceModule_ProvideLogIntercomServiceFactory;
import br.com.rz2.checklistfacil.repository.temp_injection.TempPersistenceModule_ProvideLoginRemoteDataSourceFactory;
import br.com.rz2.checklistfacil.repository.temp_injection.TempPersistenceModule_ProvidePackageInfoProviderFactory;
import br.com.rz2.checklistfacil.repository.temp_injection.TempPersistenceModule_ProvideResponsibleDaoFactory;
import br.com.rz2.checklistfacil.tasks.domain.di.TaskUseCaseModule_ProvidesSaveFileUseCaseFactory;
import br.com.rz2.checklistfacil.viewmodel.NewFileManagerViewModel;
import br.com.rz2.checklistfacil.viewmodel.RoutesViewModel;

/**
 * Wires the application object graph. The nested view model component builds view models and their
 * collaborators on demand by numeric id.
 */
public final class DaggerMyApplication_HiltComponents_SingletonC {

  /**
   * Holds the bindings available to view models. Every view model below is built from dependencies
   * reached either through this class's getters or through the singleton component.
   */
  private static final class ViewModelCImpl extends MyApplication_HiltComponents.ViewModelC {
    /**
     * Typed as a holder of AppVersionProvider. Case 80 obtains it through getPackageInfoProvider,
     * and case 81 shows how the value is made from the application context.
     */
    private d_2<AppVersionProvider> providePackageInfoProvider;

    /**
     * A self-reference, so the nested provider code can pass this component to the static helper
     * getters in the same way as the singleton reference.
     */
    private final ViewModelCImpl viewModelCImpl = this;

    /**
     * The parent singleton component. Branches reach application-wide bindings through it, such as
     * the API endpoints, the application context module and the session preferences. Those are
     * never built in this switch.
     */
    private final SingletonCImpl singletonCImpl;

    /**
     * One class serves every binding of this component, and the int id picks which branch of get0
     * runs. The two component references let every branch reach both view-model-scoped and
     * singleton-scoped getters, so no per-binding class is needed.
     */
    private static final class SwitchingProvider<T> implements d_2<T> {
      private final SingletonCImpl singletonCImpl;

      private final ViewModelCImpl viewModelCImpl;

      /**
       * Fixed for the life of the provider. It is the only thing that decides what get0 returns,
       * so two providers with the same id build the same kind of object.
       */
      private final int id;

      /**
       * The cast to T is unchecked, so T must match the type built for this id. A mismatch does
       * not fail here. It surfaces as a ClassCastException at the caller that first uses the
       * returned value as its declared type.
       */
      @SuppressWarnings("unchecked")
      private T get0() {
        // Each call runs one branch and builds a fresh object or calls a factory method. Any reuse
        // of the result depends on whatever wraps this provider, not on this switch. Ids are dense
        // from 0 to 99, and each branch must stay paired with the id its caller was given.
        switch (id) {
          case 0 : // br.com.rz2.checklistfacil.features.actions.presentation.ActionsListViewModel
          // The mappers and converters are created with new on every construction, so no two view
          // models share them. The use cases come from the component's getters and are evaluated
          // before the constructor runs.
          return (T) new ActionsListViewModel(ViewModelCImpl.userSystemColorUseCaseOf(viewModelCImpl), new ResourceMapper(), ViewModelCImpl.getActionsByItemIdAndChecklistResponseIdUseCase2(viewModelCImpl), new GetActionsByItemIdAndChecklistResponseIdConverter(), ViewModelCImpl.getDeleteActionUseCase(viewModelCImpl), new DeleteActionConverter());

          case 1 :
          // Reads the bound local action data source before calling the factory. Building that
          // source in turn needs the action entity DAO and the database helper, so those resolve
          // first.
          return (T) ActionModule_ProvidesRepositoryFactory.providesRepository(ViewModelCImpl.getActionModule(viewModelCImpl), ViewModelCImpl.getBindLocalActionDataSourceProvider(viewModelCImpl).get());

          case 2 : // br.com.rz2.checklistfacil.repository.temp_injection.LocalActionDataSourceImpl
          // Needs the action entity DAO. Case 3 derives that DAO from the database helper that
          // case 4 produces.
          return (T) new LocalActionDataSourceImpl(ViewModelCImpl.getActionEntityDaoProvider(viewModelCImpl).get());

          case 3 :
          // Every DAO branch takes the database helper from the same getter, as cases 26, 36, 40,
          // 42, 44, 48, 50 and 52 do. A change to how that helper is made reaches all of them.
          return (T) TempPersistenceModule_ProvideActionEntityDaoFactory.provideActionEntityDao(ViewModelCImpl.getTempPersistenceModule(viewModelCImpl), ViewModelCImpl.getDatabaseHelperProvider(viewModelCImpl).get());

          case 4 :
          // Gets the context from the application context module through Bh.c_2.a. Most
          // context-taking branches use this call, while case 6 uses Bh.b_2.a. The two are not
          // interchangeable without checking what each returns.
          return (T) TempPersistenceModule_ProvideDatabaseHelperFactory.provideDatabaseHelper(ViewModelCImpl.getTempPersistenceModule(viewModelCImpl), Bh.c_2.a(SingletonCImpl.getApplicationContextModule(singletonCImpl)));

          case 5 :
          return (T) ActionModule_ProvideActionEntityToModelMapperFactory.provideActionEntityToModelMapper(ViewModelCImpl.getActionModule(viewModelCImpl));

          case 6 : // product.addproduct.viewmodel.AddProductViewModel
          // Unlike the other branches, this context comes through Bh.b_2.a. The repository is held
          // by the singleton component, so every AddProductViewModel shares it.
          return (T) new AddProductViewModel(Bh.b_2.a(SingletonCImpl.getApplicationContextModule(singletonCImpl)), SingletonCImpl.getAddProductRepositoryProvider(singletonCImpl).get());

          case 7 : // br.com.rz2.checklistfacil.kotlin.analyticsbi.viewmodels.AnalyticsBiVM
          return (T) new AnalyticsBiVM();

          case 8 : // br.com.rz2.checklistfacil.common.viewmodels.UserSystemColorViewModel
          return (T) new UserSystemColorViewModel(ViewModelCImpl.userSystemColorUseCaseOf(viewModelCImpl), new ResourceMapper());

          case 9 : // br.com.rz2.checklistfacil.activity.camerax.presentation.CameraXViewModel
          return (T) new CameraXViewModel();

          case 10 : // app.checklist.reproved.JalriRaViewModel
          return (T) new JalriRaViewModel(SingletonCImpl.getChecklistTabBarConfigUseCaseProvider(singletonCImpl).get());

          case 11 : // br.com.rz2.checklistfacil.kotlin.checklistdetails.viewmodels.ChecklistDetailsVM
          return (T) new ChecklistDetailsVM();

          case 12 : // app.checklist.reproved.ChecklistInAnalysisViewModel
          // Both reproved and in-analysis screens share the same web view URL interactor from the
          // singleton component. DefaultsProvider.create() runs on every construction, so each
          // view model gets its own result.
          return (T) new ChecklistInAnalysisViewModel(SingletonCImpl.getInAnalysisUseCaseProvider(singletonCImpl).get(), SingletonCImpl.getFilterJalriRaInteractorProvider(singletonCImpl).get(), SingletonCImpl.getWebViewUrlInteractorProvider(singletonCImpl).get(), DefaultsProvider.create());

          case 13 : // app.checklist.reproved.ChecklistReprovedScreenViewModel
          return (T) new ChecklistReprovedScreenViewModel(SingletonCImpl.getReprovedInteractorProvider(singletonCImpl).get(), SingletonCImpl.getFilterChecklistReprovedInteractorProvider(singletonCImpl).get(), SingletonCImpl.getWebViewUrlInteractorProvider(singletonCImpl).get(), DefaultsProvider.create());

          case 14 : // calmevex.CalmeVexChecklistViewModel
          // Fetches the analytics service first. Case 15 builds it from the application context,
          // the Firebase analytics instance of case 16 and the session repository.
          return (T) new CalmeVexChecklistViewModel(ViewModelCImpl.getAnalyticsFirebaseServiceProvider(viewModelCImpl).get(), ViewModelCImpl.getContinuedOnWebChecklistsUseCase2(viewModelCImpl));

          case 15 :
          // Depends on the session repository as well as Firebase analytics, so analytics needs
          // the session binding to be resolvable.
          return (T) TempPersistenceModule_ProvideAnalyticsFirebaseServiceFactory.provideAnalyticsFirebaseService(ViewModelCImpl.getTempPersistenceModule(viewModelCImpl), Bh.c_2.a(SingletonCImpl.getApplicationContextModule(singletonCImpl)), ViewModelCImpl.getFirebaseAnalyticsProvider(viewModelCImpl).get(), ViewModelCImpl.getSessionRepository(viewModelCImpl));

          case 16 :
          return (T) TempPersistenceModule_ProvideFirebaseAnalyticsFactory.provideFirebaseAnalytics(ViewModelCImpl.getTempPersistenceModule(viewModelCImpl));

          case 17 :
          // This is the top of a chain: the remote data source of case 18 needs the API of case
          // 19. That API needs the Retrofit of case 20, which needs the OkHttp client of case 21
          // and the singleton API endpoints.
          return (T) ChecklistsRepositoryFactory.create(ViewModelCImpl.getChecklistsModule(viewModelCImpl), ViewModelCImpl.getChecklistsRemoteDataSourceImplProvider(viewModelCImpl).get());

          case 18 :
          return (T) ChecklistsRemoteDataSourceFactory.create(ViewModelCImpl.getChecklistsModule(viewModelCImpl), ViewModelCImpl.getChecklistsApiProvider(viewModelCImpl).get(), ViewModelCImpl.getEvaluationMapperProvider(viewModelCImpl).get(), ViewModelCImpl.getErrorLoggerProvider(viewModelCImpl).get());

          case 19 :
          return (T) ChecklistsApiFactory.create(ViewModelCImpl.getChecklistsModule(viewModelCImpl), ViewModelCImpl.getChecklistBaseRetrofitProvider(viewModelCImpl).get());

          case 20 :
          // The base URLs come from the singleton endpoints provider. Cases 30, 60, 66 and 96 read
          // the same provider, so all these Retrofit instances follow one endpoint setting.
          return (T) ChecklistsRetrofitFactory.create(ViewModelCImpl.getChecklistsModule(viewModelCImpl), ViewModelCImpl.getChecklistOkHttpClientProvider(viewModelCImpl).get(), SingletonCImpl.getApiEndpointsProvider(singletonCImpl).get());

          case 21 :
          // Takes the session repository and the application context, as cases 31 and 67 do for
          // their own clients. Each feature builds its own client rather than sharing one.
          return (T) ChecklistsOkHttpClientFactory.create(ViewModelCImpl.getChecklistsModule(viewModelCImpl), ViewModelCImpl.getSessionRepository(viewModelCImpl), Bh.c_2.a(SingletonCImpl.getApplicationContextModule(singletonCImpl)));

          case 22 :
          return (T) EvaluationMapperFactory.create(ViewModelCImpl.getChecklistsModule(viewModelCImpl));

          case 23 :
          return (T) TempPersistenceModule_ProvideLogErrorServiceFactory.provideLogErrorService(ViewModelCImpl.getTempPersistenceModule(viewModelCImpl));

          case 24 : // br.com.rz2.checklistfacil.features.actions.presentation.CreateActionViewModel
          // Takes twelve constructor arguments in a fixed positional order. Several share types,
          // such as the converters and use cases, so reordering must follow the constructor
          // exactly.
          return (T) new CreateActionViewModel(ViewModelCImpl.userSystemColorUseCaseOf(viewModelCImpl), new ResourceMapper(), ViewModelCImpl.getOnlyUsersResponsiblesUseCaseOf(viewModelCImpl), new GetOnlyUsersResponsiblesConverter(), ViewModelCImpl.getSaveActionUseCase(viewModelCImpl), new SaveActionConverter(), ViewModelCImpl.getCreateActionNavigatorProvider(viewModelCImpl).get(), ViewModelCImpl.getFenvoVioCountUseCase2(viewModelCImpl), new GetFenvoVioCountConverter(), ViewModelCImpl.getDeleteActionUseCase(viewModelCImpl), new DeleteActionConverter(), DefaultsProvider.create());

          case 25 : // br.com.rz2.checklistfacil.repository.temp_injection.LocalResponsibleDataSourceImpl
          return (T) new LocalResponsibleDataSourceImpl(ViewModelCImpl.getSessionRepository(viewModelCImpl), ViewModelCImpl.getResponsibleDaoProvider(viewModelCImpl).get());

          case 26 :
          return (T) TempPersistenceModule_ProvideResponsibleDaoFactory.provideResponsibleDao(ViewModelCImpl.getTempPersistenceModule(viewModelCImpl), ViewModelCImpl.getDatabaseHelperProvider(viewModelCImpl).get());

          case 27 :
          // Combines the same bound local action data source used in case 1 with the remote data
          // source of case 28, which sits on the action Retrofit of cases 29 and 30.
          return (T) ActionModule_ProvidesActionsRepositoryImplFactory.providesActionsRepositoryImpl(ViewModelCImpl.getActionModule(viewModelCImpl), ViewModelCImpl.getBindLocalActionDataSourceProvider(viewModelCImpl).get(), ViewModelCImpl.getActionsRemoteDataSourceImplProvider(viewModelCImpl).get());

          case 28 :
          return (T) ActionModule_ProvidesActionsRemoteDataSourceImplFactory.providesActionsRemoteDataSourceImpl(ViewModelCImpl.getActionModule(viewModelCImpl), ViewModelCImpl.getResponsibleApiProvider(viewModelCImpl).get(), ViewModelCImpl.getErrorLoggerProvider(viewModelCImpl).get());

          case 29 :
          return (T) ActionModule_ProvideResponsibleApiFactory.provideResponsibleApi(ViewModelCImpl.getActionModule(viewModelCImpl), ViewModelCImpl.getActionBaseRetrofitProvider(viewModelCImpl).get());

          case 30 :
          return (T) ActionModule_ProvideActionBaseRetrofitFactory.provideActionBaseRetrofit(ViewModelCImpl.getActionModule(viewModelCImpl), ViewModelCImpl.getActionOkHttpClientProvider(viewModelCImpl).get(), SingletonCImpl.getApiEndpointsProvider(singletonCImpl).get());

          case 31 :
          return (T) ActionModule_ProvideActionOkHttpClientFactory.provideActionOkHttpClient(ViewModelCImpl.getActionModule(viewModelCImpl), ViewModelCImpl.getSessionRepository(viewModelCImpl), Bh.c_2.a(SingletonCImpl.getApplicationContextModule(singletonCImpl)));

          case 32 :
          return (T) ActionModule_ProvideResponsibleEntityToModelMapperFactory.provideResponsibleEntityToModelMapper(ViewModelCImpl.getActionModule(viewModelCImpl));

          case 33 :
          return (T) ActionModule_ProvideResponsibleDtoToModelMapperFactory.provideResponsibleDtoToModelMapper(ViewModelCImpl.getActionModule(viewModelCImpl));

          case 34 :
          return (T) TempPersistenceModule_ProvideCreateActionNavigatorFactory.provideCreateActionNavigator(ViewModelCImpl.getTempPersistenceModule(viewModelCImpl));

          case 35 : // br.com.rz2.checklistfacil.repository.temp_injection.LocalActionFileDataSourceImpl
          return (T) new LocalActionFileDataSourceImpl(ViewModelCImpl.getActionFileDaoProvider(viewModelCImpl).get());

          case 36 :
          return (T) TempPersistenceModule_ProvideActionFileDaoFactory.provideActionFileDao(ViewModelCImpl.getTempPersistenceModule(viewModelCImpl), ViewModelCImpl.getDatabaseHelperProvider(viewModelCImpl).get());

          case 37 : // br.com.rz2.checklistfacil.features.actions.presentation.EditActionViewModel
          // Same collaborators as CreateActionViewModel in case 24, passed in a different order
          // that matches EditActionViewModel's own constructor.
          return (T) new EditActionViewModel(ViewModelCImpl.userSystemColorUseCaseOf(viewModelCImpl), new ResourceMapper(), ViewModelCImpl.getActionByIdUseCase2(viewModelCImpl), ViewModelCImpl.getDeleteActionUseCase(viewModelCImpl), new DeleteActionConverter(), ViewModelCImpl.getCreateActionNavigatorProvider(viewModelCImpl).get(), ViewModelCImpl.getOnlyUsersResponsiblesUseCaseOf(viewModelCImpl), new GetOnlyUsersResponsiblesConverter(), ViewModelCImpl.getFenvoVioCountUseCase2(viewModelCImpl), new GetFenvoVioCountConverter(), ViewModelCImpl.getSaveActionUseCase(viewModelCImpl), new SaveActionConverter(), DefaultsProvider.create());

          case 38 : // pictures.PicturesViewModel
          // Has twenty-one positional arguments that alternate use cases with freshly made mappers
          // and factories. Each new call gives this view model private instances, and the final
          // argument is the session repository.
          return (T) new PicturesViewModel(ViewModelCImpl.getItemResponseFileUseCase2(viewModelCImpl), new ChecklistFileLoader(), ViewModelCImpl.getUpdateItemResponseFileUseCase(viewModelCImpl), new PhotoStateFactory(), ViewModelCImpl.getItemFileUseCase2(viewModelCImpl), new ImageResizer(), ViewModelCImpl.getChecklistFileUseCase2(viewModelCImpl), new FileActionMapper(), ViewModelCImpl.getFileUseCase2(viewModelCImpl), new SaveStateFactory(), ViewModelCImpl.getAttachPictureToItemResponseUseCase(viewModelCImpl), new ChecklistFileMapper(), ViewModelCImpl.getItemResponseFilesByItemResponseIdUseCase2(viewModelCImpl), new UploadStateFactory(), ViewModelCImpl.getCreateEmptyItemResponseUseCase(viewModelCImpl), new PhotoRepositoryAdapter(), ViewModelCImpl.getItemResponseIdByItemIdAndChecklistResponseIdUseCase2(viewModelCImpl), new FilePreviewFactory(), ViewModelCImpl.getCopyVideoToInnerDirectoryUseCase(viewModelCImpl), new PictureDetailsMapper(), ViewModelCImpl.getSessionRepository(viewModelCImpl));

          case 39 : // br.com.rz2.checklistfacil.repository.temp_injection.LocalItemResponseFileDataSourceImpl
          return (T) new LocalItemResponseFileDataSourceImpl(ViewModelCImpl.getItemResponseFileDaoProvider(viewModelCImpl).get());

          case 40 :
          return (T) TempPersistenceModule_ProvideItemResponseFileDaoFactory.provideItemResponseFileDao(ViewModelCImpl.getTempPersistenceModule(viewModelCImpl), ViewModelCImpl.getDatabaseHelperProvider(viewModelCImpl).get());

          case 41 : // br.com.rz2.checklistfacil.repository.local.temp_injection.LocalItemFileDataSourceImpl
          return (T) new LocalItemFileDataSourceImpl(ViewModelCImpl.getItemFileDaoProvider(viewModelCImpl).get());

          case 42 :
          return (T) TempPersistenceModule_ProvideItemFileDaoFactory.provideItemFileDao(ViewModelCImpl.getTempPersistenceModule(viewModelCImpl), ViewModelCImpl.getDatabaseHelperProvider(viewModelCImpl).get());

          case 43 : // br.com.rz2.checklistfacil.repository.local.temp_injection.LocalChecklistFileDataSourceImpl
          return (T) new LocalChecklistFileDataSourceImpl(ViewModelCImpl.getChecklistFileDaoProvider(viewModelCImpl).get());

          case 44 :
          return (T) TempPersistenceModule_ProvideChecklistFileDaoFactory.provideChecklistFileDao(ViewModelCImpl.getTempPersistenceModule(viewModelCImpl), ViewModelCImpl.getDatabaseHelperProvider(viewModelCImpl).get());

          case 45 :
          // The file data source needs the application context and the bound file checker, which
          // case 46 creates with no arguments.
          return (T) PersistenceModule_ProvideLocalFileDataSourceFactory.provideLocalFileDataSource(ViewModelCImpl.getPersistenceModule(viewModelCImpl), Bh.c_2.a(SingletonCImpl.getApplicationContextModule(singletonCImpl)), ViewModelCImpl.getBindFileCheckerProvider(viewModelCImpl).get());

          case 46 : // files.FileCheckerImpl
          return (T) new FileCheckerImpl();

          case 47 : // br.com.rz2.checklistfacil.repository.local.temp_injection.LocalItemResponseDataSourceImpl
          return (T) new LocalItemResponseDataSourceImpl(ViewModelCImpl.getItemResponseDaoProvider(viewModelCImpl).get());

          case 48 :
          return (T) TempPersistenceModule_ProvideItemResponseDaoFactory.provideItemResponseDao(ViewModelCImpl.getTempPersistenceModule(viewModelCImpl), ViewModelCImpl.getDatabaseHelperProvider(viewModelCImpl).get());

          case 49 : // br.com.rz2.checklistfacil.repository.temp_injection.LocalChecklistResponseDataSourceImpl
          return (T) new LocalChecklistResponseDataSourceImpl(ViewModelCImpl.getChecklistResponseDaoProvider(viewModelCImpl).get());

          case 50 :
          return (T) TempPersistenceModule_ProvideChecklistResponseDaoFactory.provideChecklistResponseDao(ViewModelCImpl.getTempPersistenceModule(viewModelCImpl), ViewModelCImpl.getDatabaseHelperProvider(viewModelCImpl).get());

          case 51 : // br.com.rz2.checklistfacil.repository.temp_injection.LocalChecklistDataSourceImpl
          return (T) new LocalChecklistDataSourceImpl(ViewModelCImpl.getChecklistDaoProvider(viewModelCImpl).get());

          case 52 :
          return (T) TempPersistenceModule_ProvideChecklistDaoFactory.provideChecklistDao(ViewModelCImpl.getTempPersistenceModule(viewModelCImpl), ViewModelCImpl.getDatabaseHelperProvider(viewModelCImpl).get());

          case 53 :
          return (T) NetWorkModule_ProvideGeoCoderFactory.provideGeoCoder(ViewModelCImpl.getNetWorkModule(viewModelCImpl), Bh.c_2.a(SingletonCImpl.getApplicationContextModule(singletonCImpl)));

          case 54 : // br.com.rz2.checklistfacil.kotlin.forgotpassword.viewmodels.ForgotPasswordVM
          return (T) new ForgotPasswordVM();

          case 55 : // app.imagerecognition.camera.ImageRecognitionCameraComposeViewModel
          return (T) new ImageRecognitionCameraComposeViewModel(ViewModelCImpl.getCameraFlashManagerProvider(viewModelCImpl).get(), ViewModelCImpl.getSaveItemResponseFileFromGalleryUseCase(viewModelCImpl), ViewModelCImpl.getFileManagerServiceProvider(viewModelCImpl).get(), ViewModelCImpl.getDeleteItemResponseFileUseCase(viewModelCImpl), ViewModelCImpl.getItemResponseFileByItemResponseIdUseCase2(viewModelCImpl), ViewModelCImpl.getSyncFileFromRIGalleryUseCase(viewModelCImpl), ViewModelCImpl.getRecognizeImageUseCase(viewModelCImpl), ViewModelCImpl.getClearItemResponseOptionUseCase(viewModelCImpl), ViewModelCImpl.getUpdateItemResponseFileCaptionUseCase(viewModelCImpl), ViewModelCImpl.getAllChecklistItemResponseFilesUseCase2(viewModelCImpl), ViewModelCImpl.getItemResponseAnswerUseCase2(viewModelCImpl));

          case 56 :
          return (T) TempPersistenceModule_ProvideCameraFlashManagerFactory.provideCameraFlashManager(ViewModelCImpl.getTempPersistenceModule(viewModelCImpl));

          case 57 :
          return (T) TempPersistenceModule_ProvideFileManagerServiceFactory.provideFileManagerService(ViewModelCImpl.getTempPersistenceModule(viewModelCImpl));

          case 58 : // br.com.rz2.checklistfacil.data_remote.source.sync.RemoteSyncFileDataSourceImpl
          // Needs the sync file service of case 59, which is created from the Retrofit of case 60,
          // plus the session repository and a log register.
          return (T) new RemoteSyncFileDataSourceImpl(ViewModelCImpl.getSyncFileServiceProvider(viewModelCImpl).get(), ViewModelCImpl.getSessionRepository(viewModelCImpl), ViewModelCImpl.logRegisterOf(viewModelCImpl));

          case 59 :
          return (T) NetWorkModule_ProvideSyncFileServiceFactory.provideSyncFileService(ViewModelCImpl.getNetWorkModule(viewModelCImpl), ViewModelCImpl.getSyncFileRetrofitProvider(viewModelCImpl).get());

          case 60 :
          // The sync file Retrofit and the base Retrofit of case 96 both read the same
          // getOkHttpClientProvider getter, so they share that client binding.
          return (T) NetWorkModule_ProvideSyncFileRetrofitFactory.provideSyncFileRetrofit(ViewModelCImpl.getNetWorkModule(viewModelCImpl), ViewModelCImpl.getOkHttpClientProvider(viewModelCImpl).get(), SingletonCImpl.getApiEndpointsProvider(singletonCImpl).get());

          case 61 :
          // Unlike the feature clients, this client is configured with the encrypter of case 62.
          // Case 62 needs both the application context and the session repository.
          return (T) NetWorkModule_ProvideOkHttpClientFactory.provideOkHttpClient(ViewModelCImpl.getNetWorkModule(viewModelCImpl), ViewModelCImpl.getEncrypterProvider(viewModelCImpl).get());

          case 62 :
          return (T) TempPersistenceModule_ProvideEncrypterFactory.provideEncrypter(ViewModelCImpl.getTempPersistenceModule(viewModelCImpl), Bh.c_2.a(SingletonCImpl.getApplicationContextModule(singletonCImpl)), ViewModelCImpl.getSessionRepository(viewModelCImpl));

          case 63 :
          // Recognition follows the same chain as the checklists: data source, API, Retrofit and
          // then a client built from the session repository and the context, in cases 64 to 67.
          return (T) RecognizeImageRepositoryFactory.create(ViewModelCImpl.getPresentationFilesModule(viewModelCImpl), ViewModelCImpl.getPresentationFilesRemoteDataSourceImplProvider(viewModelCImpl).get());

          case 64 :
          return (T) RecognizeImageRemoteDataSourceFactory.create(ViewModelCImpl.getPresentationFilesModule(viewModelCImpl), ViewModelCImpl.getRecognizeImageApiProvider(viewModelCImpl).get());

          case 65 :
          return (T) RecognizeImageApiFactory.create(ViewModelCImpl.getPresentationFilesModule(viewModelCImpl), ViewModelCImpl.getPresentationFilesBaseRetrofitProvider(viewModelCImpl).get());

          case 66 :
          return (T) RecognizeImageRetrofitFactory.create(ViewModelCImpl.getPresentationFilesModule(viewModelCImpl), ViewModelCImpl.getPresentationFilesOkHttpClientProvider(viewModelCImpl).get(), SingletonCImpl.getApiEndpointsProvider(singletonCImpl).get());

          case 67 :
          return (T) RecognizeImageClientFactory.create(ViewModelCImpl.getPresentationFilesModule(viewModelCImpl), ViewModelCImpl.getSessionRepository(viewModelCImpl), Bh.c_2.a(SingletonCImpl.getApplicationContextModule(singletonCImpl)));

          case 68 : // items.viewmodel.ItemsViewModel
          return (T) new ItemsViewModel(ViewModelCImpl.getUpdateItemResponseFromAiUseCase(viewModelCImpl), ViewModelCImpl.getUpdateTextItemResponseFromAiUseCase(viewModelCImpl), ViewModelCImpl.getSaveTextItemResponseFromAiUseCase(viewModelCImpl), ViewModelCImpl.getSaveAiValidationResponseUseCase(viewModelCImpl));

          case 69 : // br.com.rz2.checklistfacil.kotlin.login.viewmodels.LoginVM
          return (T) new LoginVM(SingletonCImpl.getSessionPreferencesProvider(singletonCImpl).get(), ViewModelCImpl.getFirebaseInstanceServiceProvider(viewModelCImpl).get());

          case 70 :
          return (T) TempPersistenceModule_ProvideFirebaseInstanceServiceFactory.provideFirebaseInstanceService(ViewModelCImpl.getTempPersistenceModule(viewModelCImpl), ViewModelCImpl.getFirebaseInstanceIdProvider(viewModelCImpl).get());

          case 71 :
          return (T) TempPersistenceModule_ProvideFirebaseInstanceIdFactory.provideFirebaseInstanceId(ViewModelCImpl.getTempPersistenceModule(viewModelCImpl));

          case 72 : // app.login.LoginViewModel2
          return (T) new LoginViewModel2(ViewModelCImpl.getAuthenticateUseCase(viewModelCImpl), ViewModelCImpl.getShouldAskMfaCodeUseCase(viewModelCImpl));

          case 73 :
          return (T) LoginRepositoryFactory.create(ViewModelCImpl.getLoginModule(viewModelCImpl), ViewModelCImpl.getLoginRemoteDataSourceProvider(viewModelCImpl).get(), ViewModelCImpl.getLoginLocalDataSourceProvider(viewModelCImpl).get());

          case 74 :
          // The login remote data source combines the login API, the MFA API, the Firebase
          // instance service and the error logger. The Firebase instance service is the same
          // binding that LoginVM reads in case 69.
          return (T) TempPersistenceModule_ProvideLoginRemoteDataSourceFactory.provideLoginRemoteDataSource(ViewModelCImpl.getTempPersistenceModule(viewModelCImpl), ViewModelCImpl.getLoginApiProvider(viewModelCImpl).get(), ViewModelCImpl.getMfaApiProvider(viewModelCImpl).get(), ViewModelCImpl.getFirebaseInstanceServiceProvider(viewModelCImpl).get(), ViewModelCImpl.getErrorLoggerProvider(viewModelCImpl).get());

          case 75 :
          return (T) LoginApiFactory.create(ViewModelCImpl.getLoginModule(viewModelCImpl), ViewModelCImpl.getLoginRetrofitProvider(viewModelCImpl).get());

          case 76 :
          // The login Retrofit takes the application context and the login client, but not the
          // singleton endpoints provider that the other Retrofit branches use.
          return (T) LoginRetrofitFactory.create(ViewModelCImpl.getLoginModule(viewModelCImpl), Bh.c_2.a(SingletonCImpl.getApplicationContextModule(singletonCImpl)), ViewModelCImpl.getLoginOkHttpClientProvider(viewModelCImpl).get());

          case 77 :
          // The login client takes only the module, with no session repository or context. This
          // sets it apart from the feature clients built from the session in cases 21, 31 and 67.
          return (T) LoginOkHttpClientFactory.create(ViewModelCImpl.getLoginModule(viewModelCImpl));

          case 78 :
          // The MFA API and the login API of case 75 are both created from the same login Retrofit
          // getter.
          return (T) MfaApiFactory.create(ViewModelCImpl.getLoginModule(viewModelCImpl), ViewModelCImpl.getLoginRetrofitProvider(viewModelCImpl).get());

          case 79 :
          return (T) LoginLocalDataSourceFactory.create(ViewModelCImpl.getLoginModule(viewModelCImpl), Bh.c_2.a(SingletonCImpl.getApplicationContextModule(singletonCImpl)));

          case 80 : // app.login.MfaValidationViewModel
          // Reads the package info provider that case 81 builds from the application context, and
          // the log intercom service of case 82.
          return (T) new MfaValidationViewModel(ViewModelCImpl.getValidateMfaUseCase(viewModelCImpl), ViewModelCImpl.getValidateMfaBackupUseCase(viewModelCImpl), ViewModelCImpl.getResendMfaCodeUseCase(viewModelCImpl), ViewModelCImpl.getRegisterMfaDontAskAgainUseCase(viewModelCImpl), ViewModelCImpl.getPackageInfoProvider(viewModelCImpl).get(), ViewModelCImpl.getLogIntercomServiceProvider(viewModelCImpl).get());

          case 81 :
          return (T) TempPersistenceModule_ProvidePackageInfoProviderFactory.providePackageInfoProvider(ViewModelCImpl.getTempPersistenceModule(viewModelCImpl), Bh.c_2.a(SingletonCImpl.getApplicationContextModule(singletonCImpl)));

          case 82 :
          return (T) TempPersistenceModule_ProvideLogIntercomServiceFactory.provideLogIntercomService(ViewModelCImpl.getTempPersistenceModule(viewModelCImpl));

          case 83 : // app.moreMenu.MoreMenuViewModel
          return (T) new MoreMenuViewModel(ViewModelCImpl.getMoreMenuUseCaseOfListOfMoreMenuModel(viewModelCImpl), ViewModelCImpl.getUpdateRouteMenuUseCaseOfListOfMoreMenuModel(viewModelCImpl), ViewModelCImpl.getUpgradePlanUseCaseImpl(viewModelCImpl), ViewModelCImpl.whatsAppUrlUseCaseOf(viewModelCImpl), ViewModelCImpl.getMoreMenuModelToMoreUiModelMapper(viewModelCImpl), ViewModelCImpl.getRetrospectiveBannerUseCase(viewModelCImpl));

          case 84 :
          // Uses getDatabaseHelperProvider2, a different getter from the one the DAO branches use.
          // Changes to the other database helper binding do not reach this branch, and the reverse
          // is also true.
          return (T) ChecklistProviderFactory.create(ViewModelCImpl.getMenuMoreModule(viewModelCImpl), ViewModelCImpl.getDatabaseHelperProvider2(viewModelCImpl).get());

          case 85 :
          return (T) ChecklistRemoteFactory.create(ViewModelCImpl.getMenuMoreModule(viewModelCImpl), Bh.c_2.a(SingletonCImpl.getApplicationContextModule(singletonCImpl)));

          case 86 : // br.com.rz2.checklistfacil.viewmodel.NewFileManagerViewModel
          // The save file use case comes from the task use case module with the singleton's task
          // file repository. Cases 88 and 89 read the same getter.
          return (T) new NewFileManagerViewModel(ViewModelCImpl.getSaveFileUseCaseProvider(viewModelCImpl).get());

          case 87 :
          // The task file repository is held by the singleton component, so save file use cases
          // created here share it.
          return (T) TaskUseCaseModule_ProvidesSaveFileUseCaseFactory.providesSaveFileUseCase(ViewModelCImpl.getTaskUseCaseModule(viewModelCImpl), SingletonCImpl.getTaskFileRepositoryProvider(singletonCImpl).get());

          case 88 : // presentation.files.viewmodels.NewPictureDetailsViewModel
          // Both the item response gallery save and the action gallery save are passed in,
          // together with the shared save file use case.
          return (T) new NewPictureDetailsViewModel(ViewModelCImpl.getItemResponseFileUseCase2(viewModelCImpl), new ChecklistFileLoader(), ViewModelCImpl.getSaveItemResponseFileFromGalleryUseCase(viewModelCImpl), ViewModelCImpl.getSaveActionFileFromGalleryUseCase(viewModelCImpl), ViewModelCImpl.getSaveFileUseCaseProvider(viewModelCImpl).get());

          case 89 : // pictures.PictureTaskViewModel
          return (T) new PictureTaskViewModel(ViewModelCImpl.getSaveItemResponseFileListFromGalleryUseCase(viewModelCImpl), new LoadingStateFactory(), ViewModelCImpl.getSaveActionFileListFromGalleryUseCase(viewModelCImpl), new DescriptionMapper(), ViewModelCImpl.getSaveFileUseCaseProvider(viewModelCImpl).get());

          case 90 : // imagerecognition.ImageRecognitionStateViewModel
          return (T) new ImageRecognitionStateViewModel(ViewModelCImpl.getCameraFlashManagerProvider(viewModelCImpl).get());

          case 91 : // recovery.RecoveryFileViewModel
          return (T) new RecoveryFileViewModel(ViewModelCImpl.getRecoveryFileUseCaseProvider(viewModelCImpl).get());

          case 92 :
          // Needs the local repository of case 93, the remote repository of case 94 and a context
          // locator made from the singleton app module. Case 94 in turn needs the data source of
          // case 95, which is built on the recovery API.
          return (T) RecoveryFileUseCaseFactory.create(ViewModelCImpl.getRecoveryS3Module(viewModelCImpl), ViewModelCImpl.getRecoveryFileRepositoryProvider(viewModelCImpl).get(), ViewModelCImpl.getRecoveryFileRemoteRepositoryProvider(viewModelCImpl).get(), ContextLocator.create(SingletonCImpl.getAppModule(singletonCImpl)));

          case 93 :
          return (T) RecoveryFileRepositoryFactory.create(ViewModelCImpl.getRecoveryS3Module(viewModelCImpl));

          case 94 :
          return (T) RecoveryRemoteRepositoryFactory.create(ViewModelCImpl.getRecoveryS3Module(viewModelCImpl), ViewModelCImpl.getRecoveryFileRemoteDataSourceProvider(viewModelCImpl).get());

          case 95 :
          return (T) RecoveryRemoteDataSourceFactory.create(ViewModelCImpl.getRecoveryS3Module(viewModelCImpl), ViewModelCImpl.getRecoveryApi(viewModelCImpl));

          case 96 :
          // Built from the same OkHttp getter as the sync file Retrofit, together with the
          // singleton endpoints.
          return (T) NetWorkModule_ProvideBaseRetrofitFactory.provideBaseRetrofit(ViewModelCImpl.getNetWorkModule(viewModelCImpl), ViewModelCImpl.getOkHttpClientProvider(viewModelCImpl).get(), SingletonCImpl.getApiEndpointsProvider(singletonCImpl).get());

          case 97 : // br.com.rz2.checklistfacil.viewmodel.RoutesViewModel
          return (T) new RoutesViewModel();

          case 98 : // br.com.rz2.checklistfacil.common.viewmodels.WebChecklistViewModel
          return (T) new WebChecklistViewModel(ViewModelCImpl.getAnalyticsFirebaseServiceProvider(viewModelCImpl).get());

          case 99 : // items.viewmodel.SensorViewModel
          // Each sensor mapper is created new, and the sensor repository comes from the
          // component's getter.
          return (T) new SensorViewModel(ViewModelCImpl.sensorDevicesUseCaseOf(viewModelCImpl), new SensorDevicesMapper(), ViewModelCImpl.sensorDeviceUnitsUseCaseOf(viewModelCImpl), new SensorUnitsMapper(), ViewModelCImpl.getSensorDeviceUnitMeasurementUseCaseOf(viewModelCImpl), new SensorErrorMapper(), ViewModelCImpl.getSaveItemAnswerWithSensorsResponseUseCase(viewModelCImpl), new SensorSaveMapper(), ViewModelCImpl.getSensorRepositoryProvider(viewModelCImpl).get());

          // An id outside 0 to 99 means a SwitchingProvider was built with a number this switch
          // does not know. It fails at once with an AssertionError carrying the id, so the bad
          // number is visible. Adding a binding needs a new case here and a matching id where the
          // provider is created.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
