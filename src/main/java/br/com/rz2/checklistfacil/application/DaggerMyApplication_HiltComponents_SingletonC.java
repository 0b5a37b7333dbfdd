package br.com.rz2.checklistfacil.application;

import android.app.Activity;
import android.app.Service;
import android.location.Geocoder;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import br.com.rz2.checklistfacil.activity.ChecklistActivity;
import br.com.rz2.checklistfacil.activity.ChecklistActivityVersion2;
import br.com.rz2.checklistfacil.activity.ConclusionActivity;
import br.com.rz2.checklistfacil.activity.FileManagerActivity;
import br.com.rz2.checklistfacil.kotlin.login.views.LoginActivity;
import br.com.rz2.checklistfacil.activity.MainActivity;
import br.com.rz2.checklistfacil.activity.NewPictureDetailsActivity;
import br.com.rz2.checklistfacil.activity.NewPictureEditActivity;
import br.com.rz2.checklistfacil.activity.SearchActivity;
import br.com.rz2.checklistfacil.activity.camerax.presentation.CameraXActivity;
import br.com.rz2.checklistfacil.activity.camerax.presentation.CameraXViewModel;
import br.com.rz2.checklistfacil.activity.camerax.presentation.CameraXViewModel_HiltModules;
import br.com.rz2.checklistfacil.businessLogic.ContactResponseBL;
import br.com.rz2.checklistfacil.checklists.impl.presentation.ui.activities.StartedOnWebChecklistsActivity;
import br.com.rz2.checklistfacil.checklists.impl.presentation.ui.activities.StartedOnWebWebViewActivity;
import br.com.rz2.checklistfacil.checklists.impl.presentation.ui.activities.ContinuedOnWebChecklistsActivity;
import br.com.rz2.checklistfacil.common.viewmodels.BaseViewModel;
import br.com.rz2.checklistfacil.common.viewmodels.BaseViewModelKeyProvider;
import br.com.rz2.checklistfacil.common.viewmodels.ScheduleViewModel;
import br.com.rz2.checklistfacil.common.viewmodels.ScheduleViewModelKeyProvider;
import br.com.rz2.checklistfacil.common.viewmodels.SyncViewModel;
import br.com.rz2.checklistfacil.common.viewmodels.SyncViewModelKeyProvider;
import br.com.rz2.checklistfacil.dashboards.activity.DashboardsActivity;
import br.com.rz2.checklistfacil.data.remote.actions.ActionsRemoteDataSource;
import br.com.rz2.checklistfacil.data.remote.actions.ResponsibleApi;
import br.com.rz2.checklistfacil.data_local.injection.PersistenceModule;
import br.com.rz2.checklistfacil.data_local.injection.PersistenceModule_ProvideInAppUpdateValidatorFactory;
import br.com.rz2.checklistfacil.data_local.injection.PersistenceModule_ProvideLocalFileDataSourceFactory;
import br.com.rz2.checklistfacil.data_local.injection.PersistenceModule_ProvideUserPreferencesFactory;
import br.com.rz2.checklistfacil.data_local.injection.SingletonModule;
import br.com.rz2.checklistfacil.data_local.injection.SingletonModule_ProvideSessionPreferencesFactory;
import br.com.rz2.checklistfacil.data_local.source.inappupdate.LocalInAppUpdateDataSourceImpl;
import br.com.rz2.checklistfacil.data_remote.checklists.apiservice.SensorService;
import br.com.rz2.checklistfacil.data_remote.checklists.source.RemoteSensorDataSourceImpl;
import br.com.rz2.checklistfacil.data_remote.injection.NetWorkModule;
import br.com.rz2.checklistfacil.data_remote.injection.NetWorkModule_ProvideApiMobileRetrofitFactory;
import br.com.rz2.checklistfacil.data_remote.injection.NetWorkModule_ProvideBaseRetrofitFactory;
import br.com.rz2.checklistfacil.data_remote.injection.NetWorkModule_ProvideFusedLocationProviderClientFactory;
import br.com.rz2.checklistfacil.data_remote.injection.NetWorkModule_ProvideGeoCoderFactory;
import br.com.rz2.checklistfacil.data_remote.injection.NetWorkModule_ProvideOkHttpClientFactory;
import br.com.rz2.checklistfacil.data_remote.injection.NetWorkModule_ProvideSensorServiceFactory;
import br.com.rz2.checklistfacil.data_remote.injection.NetWorkModule_ProvideSyncFileRetrofitFactory;
import br.com.rz2.checklistfacil.data_remote.injection.NetWorkModule_ProvideSyncFileServiceFactory;
import br.com.rz2.checklistfacil.data_remote.injection.NetWorkModule_ProvideSyncPayloadServiceFactory;
import br.com.rz2.checklistfacil.data_remote.networking.firebase.FirebaseInstanceService;
import br.com.rz2.checklistfacil.data_remote.networking.sync.SyncFileService;
import br.com.rz2.checklistfacil.data_remote.networking.sync.SyncPayloadService;
import br.com.rz2.checklistfacil.data_remote.source.sync.RemoteSyncFileDataSourceImpl;
import br.com.rz2.checklistfacil.data_remote.source.sync.RemoteSyncSignatureDataSourceImpl;
import br.com.rz2.checklistfacil.data_repository.checklists.data_source.local.LocalSensorDataSource;
import br.com.rz2.checklistfacil.data_repository.checklists.data_source.remote.RemoteSensorDataSource;
import br.com.rz2.checklistfacil.data_repository.checklists.repository.SensorRepositoryImpl;
import br.com.rz2.checklistfacil.data_repository.data_source.local.actions.LocalActionFileDataSource;
import br.com.rz2.checklistfacil.data_repository.data_source.local.checklists.LocalChecklistDataSource;
import br.com.rz2.checklistfacil.data_repository.data_source.local.checklists.LocalChecklistFileDataSource;
import br.com.rz2.checklistfacil.data_repository.data_source.local.files.LocalFileDataSource;
import br.com.rz2.checklistfacil.data_repository.data_source.local.files.LocalItemFileDataSource;
import br.com.rz2.checklistfacil.data_repository.data_source.local.files.LocalItemResponseDataSource;
import br.com.rz2.checklistfacil.data_repository.data_source.local.inappupdate.LocalInAppUpdateDataSource;
import br.com.rz2.checklistfacil.data_repository.data_source.local.checklistresponses.LocalChecklistResponseDataSource;
import br.com.rz2.checklistfacil.data_repository.data_source.local.checklistresponses.LocalItemResponseFileDataSource;
import br.com.rz2.checklistfacil.data_repository.data_source.local.checklistresponses.LocalSignResponseDataSource;
import br.com.rz2.checklistfacil.data_repository.data_source.local.responsibles.LocalResponsibleDataSource;
import br.com.rz2.checklistfacil.data_repository.data_source.remote.inappupdate.RemoteInAppUpdateDataSource;
import br.com.rz2.checklistfacil.data_repository.data_source.remote.sync.RemoteChecklistDataSource;
import br.com.rz2.checklistfacil.data_repository.data_source.remote.sync.RemoteSyncFileDataSource;
import br.com.rz2.checklistfacil.data_repository.data_source.remote.sync.RemoteSyncSignatureDataSource;
import br.com.rz2.checklistfacil.data_repository.extras.InAppUpdateValidator;
import br.com.rz2.checklistfacil.data_repository.injection.RepositoryModule;
import br.com.rz2.checklistfacil.data_repository.injection.RepositoryModule_ProvidesActionFileRepositoryFactory;
import br.com.rz2.checklistfacil.data_repository.injection.RepositoryModule_ProvidesChecklistFileRepositoryFactory;
import br.com.rz2.checklistfacil.data_repository.injection.RepositoryModule_ProvidesChecklistRepositoryFactory;
import br.com.rz2.checklistfacil.data_repository.injection.RepositoryModule_ProvidesChecklistResponseRepositoryFactory;
import br.com.rz2.checklistfacil.data_repository.injection.RepositoryModule_ProvidesFileRepositoryFactory;
import br.com.rz2.checklistfacil.data_repository.injection.RepositoryModule_ProvidesInAppUpdateRepositoryFactory;
import br.com.rz2.checklistfacil.data_repository.injection.RepositoryModule_ProvidesItemFileRepositoryFactory;
import br.com.rz2.checklistfacil.data_repository.injection.RepositoryModule_ProvidesItemResponseFileRepositoryFactory;
import br.com.rz2.checklistfacil.data_repository.injection.RepositoryModule_ProvidesItemResponseRepositoryFactory;
import br.com.rz2.checklistfacil.data_repository.injection.RepositoryModule_ProvidesRemoteSyncFileRepositoryFactory;
import br.com.rz2.checklistfacil.data_repository.injection.RepositoryModule_ProvidesResponsibleRepositoryFactory;
import br.com.rz2.checklistfacil.data_repository.injection.RepositoryModule_ProvidesSessionRepositoryFactory;
import br.com.rz2.checklistfacil.data_repository.injection.RepositoryModule_ProvidesSignResponseRepositoryFactory;
import br.com.rz2.checklistfacil.data_repository.injection.RepositoryModule_ProvidesSyncChecklistRepositoryFactory;
import br.com.rz2.checklistfacil.data_repository.injection.RepositoryModule_ProvidesSyncSignatureRepositoryFactory;
import br.com.rz2.checklistfacil.data_repository.injection.ServicesModule;
import br.com.rz2.checklistfacil.data_repository.injection.ServicesModule_ProvideLocationWithAddressServiceFactory;
import br.com.rz2.checklistfacil.domain.growthbook.GrowthBookProvider;
import br.com.rz2.checklistfacil.domain.growthbook.module.GrowthBookModule;
import br.com.rz2.checklistfacil.domain.growthbook.module.GrowthBookModule_ProvideGrowthBookUseCaseFactory;
import br.com.rz2.checklistfacil.domain.growthbook.module.GrowthBookModule_ProvideGrowthbookProviderFactory;
import br.com.rz2.checklistfacil.domain.growthbook.module.GrowthBookModule_ProvidesSessionRepositoryFactory;
import br.com.rz2.checklistfacil.entity.ActionEntity;
import br.com.rz2.checklistfacil.entity.ActionFile;
import br.com.rz2.checklistfacil.entity.Checklist;
import br.com.rz2.checklistfacil.entity.ChecklistFile;
import br.com.rz2.checklistfacil.entity.ChecklistResponse;
import br.com.rz2.checklistfacil.entity.ItemAnswerWithSensorsResponse;
import br.com.rz2.checklistfacil.entity.ItemResponse;
import br.com.rz2.checklistfacil.entity.ItemResponseFile;
import br.com.rz2.checklistfacil.entity.Responsible;
import br.com.rz2.checklistfacil.entity.SignResponse;
import br.com.rz2.checklistfacil.entity.Unit;
import br.com.rz2.checklistfacil.features.actions.domain.di.ActionModule;
import br.com.rz2.checklistfacil.features.actions.domain.di.ActionModule_ProvideActionBaseRetrofitFactory;
import br.com.rz2.checklistfacil.features.actions.domain.di.ActionModule_ProvideActionEntityToModelMapperFactory;
import br.com.rz2.checklistfacil.features.actions.domain.di.ActionModule_ProvideActionOkHttpClientFactory;
import br.com.rz2.checklistfacil.features.actions.domain.di.ActionModule_ProvideResponsibleApiFactory;
import br.com.rz2.checklistfacil.features.actions.domain.di.ActionModule_ProvideResponsibleDtoToModelMapperFactory;
import br.com.rz2.checklistfacil.features.actions.domain.di.ActionModule_ProvideResponsibleEntityToModelMapperFactory;
import br.com.rz2.checklistfacil.features.actions.domain.di.ActionModule_ProvidesActionsRemoteDataSourceImplFactory;
import br.com.rz2.checklistfacil.features.actions.domain.di.ActionModule_ProvidesActionsRepositoryImplFactory;
import br.com.rz2.checklistfacil.features.actions.domain.di.ActionModule_ProvidesRepositoryFactory;
import br.com.rz2.checklistfacil.features.actions.domain.mapper.ActionEntityToModelMapper;
import br.com.rz2.checklistfacil.features.actions.domain.mapper.ResponsibleDtoToModelMapper;
import br.com.rz2.checklistfacil.features.actions.domain.mapper.ResponsibleEntityToModelMapper;
import br.com.rz2.checklistfacil.features.actions.domain.repository.ActionsRepository;
import br.com.rz2.checklistfacil.features.actions.domain.repository.CreateActionNavigator;
import br.com.rz2.checklistfacil.features.actions.domain.usecase.DeleteActionUseCase;
import br.com.rz2.checklistfacil.features.actions.domain.usecase.GetActionByIdUseCase;
import br.com.rz2.checklistfacil.features.actions.domain.usecase.GetActionsByItemIdAndChecklistResponseIdUseCase;
import br.com.rz2.checklistfacil.features.actions.domain.usecase.GetActionFilesCountUseCase;
import br.com.rz2.checklistfacil.features.actions.domain.usecase.GetOnlyUsersResponsiblesUseCase;
import br.com.rz2.checklistfacil.features.actions.domain.usecase.SaveActionUseCase;
import br.com.rz2.checklistfacil.features.actions.presentation.ActionsListActivity;
import br.com.rz2.checklistfacil.features.actions.presentation.ActionsListViewModel;
import br.com.rz2.checklistfacil.features.actions.presentation.ActionsListViewModel_HiltModules;
import br.com.rz2.checklistfacil.features.actions.presentation.CreateActionActivity;
import br.com.rz2.checklistfacil.features.actions.presentation.CreateActionViewModel;
import br.com.rz2.checklistfacil.features.actions.presentation.CreateActionViewModel_HiltModules;
import br.com.rz2.checklistfacil.features.actions.presentation.EditActionActivity;
import br.com.rz2.checklistfacil.features.actions.presentation.EditActionViewModel;
import br.com.rz2.checklistfacil.features.actions.presentation.EditActionViewModel_HiltModules;
import br.com.rz2.checklistfacil.features.actions.presentation.converters.DeleteActionConverter;
import br.com.rz2.checklistfacil.features.actions.presentation.converters.GetActionsByItemIdAndChecklistResponseIdConverter;
import br.com.rz2.checklistfacil.features.actions.presentation.converters.GetActionFilesCountConverter;
import br.com.rz2.checklistfacil.features.actions.presentation.converters.GetOnlyUsersResponsiblesConverter;
import br.com.rz2.checklistfacil.features.actions.presentation.converters.SaveActionConverter;
import br.com.rz2.checklistfacil.fragments.ChecklistFragment;
import br.com.rz2.checklistfacil.fragments.ListChecklistCompletedListFragment;
import br.com.rz2.checklistfacil.fragments.ListChecklistScheduledListFragment;
import br.com.rz2.checklistfacil.checklistAnalysis.presentation.ui.compose.ChecklistAnalysisComponentActivity;
import br.com.rz2.checklistfacil.checklistAnalysis.presentation.ui.compose.ChecklistAnalysisComponentActivity_MembersInjector;
import br.com.rz2.checklistfacil.kotlin.analyticsbi.viewmodels.AnalyticsBiVM;
import br.com.rz2.checklistfacil.kotlin.analyticsbi.viewmodels.AnalyticsBiVM_HiltModules;
import br.com.rz2.checklistfacil.kotlin.analyticsbi.views.AnalyticsBiActivity;
import br.com.rz2.checklistfacil.kotlin.checklistdetails.viewmodels.ChecklistDetailsVM;
import br.com.rz2.checklistfacil.kotlin.checklistdetails.viewmodels.ChecklistDetailsVM_HiltModules;
import br.com.rz2.checklistfacil.kotlin.forgotpassword.viewmodels.ForgotPasswordVM;
import br.com.rz2.checklistfacil.kotlin.forgotpassword.viewmodels.ForgotPasswordVM_HiltModules;
import br.com.rz2.checklistfacil.kotlin.login.viewmodels.LoginVM;
import br.com.rz2.checklistfacil.kotlin.login.viewmodels.LoginVM_HiltModules;
import br.com.rz2.checklistfacil.kotlin.settings.views.SettingsActivity;
import br.com.rz2.checklistfacil.kotlin.syncFiles.data.datasource.local.SyncFileLocalDataSource;
import br.com.rz2.checklistfacil.kotlin.syncFiles.data.datasource.remote.SyncFileRemoteDataSource;
import br.com.rz2.checklistfacil.kotlin.syncFiles.data.datasource.remote.api.SyncFilesS3Api;
import br.com.rz2.checklistfacil.kotlin.syncFiles.domain.di.SyncFilesModule_ProvideGetFilesToSyncForS3RepositoryFactory;
import br.com.rz2.checklistfacil.kotlin.syncFiles.domain.di.SyncFilesModule_ProvideGetFilesToSyncForS3UseCaseFactory;
import br.com.rz2.checklistfacil.kotlin.syncFiles.domain.di.SyncFilesModule_ProvideItemResponseFileBLFactory;
import br.com.rz2.checklistfacil.kotlin.syncFiles.domain.di.SyncFilesModule_ProvideSyncFileRemoteDataSourceFactory;
import br.com.rz2.checklistfacil.kotlin.syncFiles.domain.di.SyncFilesModule_ProvidesActionFileLocalRepositoryFactory;
import br.com.rz2.checklistfacil.kotlin.syncFiles.domain.di.SyncFilesModule_ProvidesActionFileToSyncS3UseCaseFactory;
import br.com.rz2.checklistfacil.kotlin.syncFiles.domain.di.SyncFilesModule_ProvidesApiFactory;
import br.com.rz2.checklistfacil.kotlin.syncFiles.domain.di.SyncFilesModule_ProvidesGetS3SelfSignedLinkRepositoryFactory;
import br.com.rz2.checklistfacil.kotlin.syncFiles.domain.di.SyncFilesModule_ProvidesGetS3SelfSignedLinkUseCaseFactory;
import br.com.rz2.checklistfacil.kotlin.syncFiles.domain.di.SyncFilesModule_ProvidesSaveS3UrlListUseCaseFactory;
import br.com.rz2.checklistfacil.kotlin.syncFiles.domain.di.SyncFilesModule_ProvidesSignaturesFilesToS3UseCaseFactory;
import br.com.rz2.checklistfacil.kotlin.syncFiles.domain.di.SyncFilesModule_ProvidesSyncFileLocalDataSourceFactory;
import br.com.rz2.checklistfacil.kotlin.syncFiles.domain.di.SyncFilesModule_ProvidesUpdateItemFileResponseFileSyncedUseCaseFactory;
import br.com.rz2.checklistfacil.kotlin.syncFiles.domain.di.SyncFilesModule_ProvidesUpdateSignatureFileSyncedUseCaseFactory;
import br.com.rz2.checklistfacil.kotlin.syncFiles.domain.di.SyncFilesModule_ProvidesUploadFileToS3UseCaseFactory;
import br.com.rz2.checklistfacil.kotlin.syncFiles.domain.repository.local.GetFilesToSyncForS3Repository;
import br.com.rz2.checklistfacil.kotlin.syncFiles.domain.repository.remote.GetS3SelfSignedLinkRepository;
import br.com.rz2.checklistfacil.kotlin.syncFiles.domain.usecase.ActionFileToSyncS3UseCase;
import br.com.rz2.checklistfacil.kotlin.syncFiles.domain.usecase.GetFilesToSyncForS3UseCase;
import br.com.rz2.checklistfacil.kotlin.syncFiles.domain.usecase.GetS3SelfSignedLinkUseCase;
import br.com.rz2.checklistfacil.kotlin.syncFiles.domain.usecase.GetSignaturesFilesToSyncS3UseCase;
import br.com.rz2.checklistfacil.kotlin.syncFiles.domain.usecase.SaveS3UrlListUseCase;
import br.com.rz2.checklistfacil.kotlin.syncFiles.domain.usecase.UpdateItemFileResponseFileSyncedUseCase;
import br.com.rz2.checklistfacil.kotlin.syncFiles.domain.usecase.UpdateSignaturesFileSyncedUseCase;
import br.com.rz2.checklistfacil.kotlin.syncFiles.domain.usecase.UploadFilesToS3UseCase;
import br.com.rz2.checklistfacil.kotlin.updatedata.viewmodels.UpdateDataVM;
import br.com.rz2.checklistfacil.kotlin.updatedata.viewmodels.UpdateDataVM_HiltModules;
import br.com.rz2.checklistfacil.kotlin.updatedata.viewmodels.UpdateSchedulesVM;
import br.com.rz2.checklistfacil.kotlin.updatedata.viewmodels.UpdateSchedulesVM_HiltModules;
import br.com.rz2.checklistfacil.kotlin.updatedata.views.NewUpdateDataActivity;
import br.com.rz2.checklistfacil.kotlin.utils.ServiceUtils;
import br.com.rz2.checklistfacil.kotlin.validation.data.datasource.local.ItemResponseDataSource;
import br.com.rz2.checklistfacil.kotlin.validation.data.datasource.local.dao.ItemResponseDao;
import br.com.rz2.checklistfacil.kotlin.validation.domain.di.ValidationModule;
import br.com.rz2.checklistfacil.kotlin.validation.domain.di.ValidationModule_ProvideItemResponseValidationFactoryFactory;
import br.com.rz2.checklistfacil.kotlin.validation.domain.di.ValidationModule_ProvidesActionLocalRepositoryFactory;
import br.com.rz2.checklistfacil.kotlin.validation.domain.di.ValidationModule_ProvidesActionPlanResponseLocalRepositoryFactory;
import br.com.rz2.checklistfacil.kotlin.validation.domain.di.ValidationModule_ProvidesDispatcherFactory;
import br.com.rz2.checklistfacil.kotlin.validation.domain.di.ValidationModule_ProvidesItemLocalRepositoryFactory;
import br.com.rz2.checklistfacil.kotlin.validation.domain.di.ValidationModule_ProvidesItemOptionLocalRepositoryFactory;
import br.com.rz2.checklistfacil.kotlin.validation.domain.di.ValidationModule_ProvidesItemResponseDaoFactory;
import br.com.rz2.checklistfacil.kotlin.validation.domain.di.ValidationModule_ProvidesItemResponseDataSourceFactory;
import br.com.rz2.checklistfacil.kotlin.validation.domain.di.ValidationModule_ProvidesItemResponseFileLocalRepositoryFactory;
import br.com.rz2.checklistfacil.kotlin.validation.domain.di.ValidationModule_ProvidesItemResponseLocalRepositoryFactory;
import br.com.rz2.checklistfacil.kotlin.validation.domain.di.ValidationModule_ProvidesItemResponseOptionLocalRepositoryFactory;
import br.com.rz2.checklistfacil.kotlin.validation.domain.di.ValidationModule_ProvidesItemResponseRepositoryFactory;
import br.com.rz2.checklistfacil.kotlin.validation.domain.di.ValidationModule_ProvidesItemValidationFactoryFactory;
import br.com.rz2.checklistfacil.kotlin.validation.domain.di.ValidationModule_ProvidesItemValidationLocalRepositoryFactory;
import br.com.rz2.checklistfacil.kotlin.validation.domain.di.ValidationModule_ProvidesSignResponseLocalRepositoryFactory;
import br.com.rz2.checklistfacil.kotlin.validation.domain.di.ValidationModule_ProvidesUpdateValidItemUseCaseFactory;
import br.com.rz2.checklistfacil.kotlin.validation.domain.di.ValidationModule_ProvidesValidateItemUseCaseFactory;
import br.com.rz2.checklistfacil.kotlin.validation.domain.factory.ItemValidationFactory;
import br.com.rz2.checklistfacil.kotlin.validation.domain.repository.local.ItemResponseRepository;
import br.com.rz2.checklistfacil.kotlin.validation.domain.usecase.UpdateValidItemUseCase;
import br.com.rz2.checklistfacil.kotlin.validation.domain.usecase.ValidateItemUseCase;
import br.com.rz2.checklistfacil.kotlin.validation.viewModel.ValidationViewModel;
import br.com.rz2.checklistfacil.kotlin.validation.viewModel.ValidationViewModel_HiltModules;
import br.com.rz2.checklistfacil.login.impl.presentation.ui.activities.MfaValidationActivity;
import br.com.rz2.checklistfacil.moreMenu.presentation.MoreFragment;
import br.com.rz2.checklistfacil.presentation_files.presentation.ui.activities.ImageRecognitionCameraComposeActivity;
import br.com.rz2.checklistfacil.presentation_files.presentation.ui.activities.OldPictureCameraComposeActivity;
import presentation.files.viewmodels.FilesViewModel;
import presentation.files.viewmodels.NewPictureDetailsViewModel;
import presentation.files.viewmodels.NewPictureEditViewModel;
import br.com.rz2.checklistfacil.product.presentation.activity.AddProductActivity;
import br.com.rz2.checklistfacil.queue.infra.QueueDatabase;
import br.com.rz2.checklistfacil.repository.local.ActionFileLocalRepository;
import br.com.rz2.checklistfacil.repository.local.ActionLocalRepository;
import br.com.rz2.checklistfacil.repository.local.ChecklistResponseLocalRepository;
import br.com.rz2.checklistfacil.repository.local.DatabaseHelper;
import br.com.rz2.checklistfacil.repository.local.temp_injection.LocalChecklistFileDataSourceImpl;
import br.com.rz2.checklistfacil.repository.local.temp_injection.LocalItemFileDataSourceImpl;
import br.com.rz2.checklistfacil.repository.local.temp_injection.LocalItemResponseDataSourceImpl;
import br.com.rz2.checklistfacil.repository.room.AppRoomDatabase;
import br.com.rz2.checklistfacil.repository.temp_injection.LocalActionDataSourceImpl;
import br.com.rz2.checklistfacil.repository.temp_injection.LocalActionFileDataSourceImpl;
import br.com.rz2.checklistfacil.repository.temp_injection.LocalChecklistDataSourceImpl;
import br.com.rz2.checklistfacil.repository.temp_injection.LocalChecklistResponseDataSourceImpl;
import br.com.rz2.checklistfacil.repository.temp_injection.LocalItemResponseFileDataSourceImpl;
import br.com.rz2.checklistfacil.repository.temp_injection.LocalResponsibleDataSourceImpl;
import br.com.rz2.checklistfacil.repository.temp_injection.LocalSensorDataSourceImpl;
import br.com.rz2.checklistfacil.repository.temp_injection.LocalSignResponseDataSourceImpl;
import br.com.rz2.checklistfacil.repository.temp_injection.LocalUnitDataSourceImpl;
import br.com.rz2.checklistfacil.repository.temp_injection.LogIntercomModule_ProvideLogIntercomServiceFactory;
import br.com.rz2.checklistfacil.repository.temp_injection.PreferencesModule;
import br.com.rz2.checklistfacil.repository.temp_injection.PreferencesModule_ProvideMainPreferencesFactory;
import br.com.rz2.checklistfacil.repository.temp_injection.RemoteChecklistDataSourceImpl;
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
import br.com.rz2.checklistfacil.repository.temp_injection.TempPersistenceModule_ProvideFirebaseFirestoreFactory;
import br.com.rz2.checklistfacil.repository.temp_injection.TempPersistenceModule_ProvideFirebaseInstanceIdFactory;
import br.com.rz2.checklistfacil.repository.temp_injection.TempPersistenceModule_ProvideFirebaseInstanceServiceFactory;
import br.com.rz2.checklistfacil.repository.temp_injection.TempPersistenceModule_ProvideItemFileDaoFactory;
import br.com.rz2.checklistfacil.repository.temp_injection.TempPersistenceModule_ProvideItemResponseDaoFactory;
import br.com.rz2.checklistfacil.repository.temp_injection.TempPersistenceModule_ProvideItemResponseFileDaoFactory;
import br.com.rz2.checklistfacil.repository.temp_injection.TempPersistenceModule_ProvideLocalSensorDataSourceFactory;
import br.com.rz2.checklistfacil.repository.temp_injection.TempPersistenceModule_ProvideLogErrorServiceFactory;
import br.com.rz2.checklistfacil.repository.temp_injection.TempPersistenceModule_ProvideLogIntercomServiceFactory;
import br.com.rz2.checklistfacil.repository.temp_injection.TempPersistenceModule_ProvideLoginRemoteDataSourceFactory;
import br.com.rz2.checklistfacil.repository.temp_injection.TempPersistenceModule_ProvidePackageInfoProviderFactory;
import br.com.rz2.checklistfacil.repository.temp_injection.TempPersistenceModule_ProvideRemoteChecklistDataSourceFactory;
import br.com.rz2.checklistfacil.repository.temp_injection.TempPersistenceModule_ProvideRemoteInAppUpdateDataSourceFactory;
import br.com.rz2.checklistfacil.repository.temp_injection.TempPersistenceModule_ProvideResponsibleDaoFactory;
import br.com.rz2.checklistfacil.repository.temp_injection.TempPersistenceModule_ProvideSignResponseDaoFactory;
import br.com.rz2.checklistfacil.repository.temp_injection.TempPersistenceModule_ProvideUnitEntityDaoFactory;
import br.com.rz2.checklistfacil.repository.temp_injection.TempPersistenceModule_ProvideUnitListNavigatorFactory;
import br.com.rz2.checklistfacil.repository.temp_injection.TempPersistenceModule_ProvideValidateTokenIntegrityTokenUseCaseFactory;
import br.com.rz2.checklistfacil.repository.temp_injection.TempPersistenceModule_ProvidesUpdateUnitDataSourceFactory;
import br.com.rz2.checklistfacil.repository.temp_injection.TempPersistenceModule_ProvidesValidateTokenIntegrityRepositoryFactory;
import br.com.rz2.checklistfacil.repository.temp_injection.UserPreferencesRepositoryImpl;
import br.com.rz2.checklistfacil.session.SessionRoomDatabase;
import br.com.rz2.checklistfacil.session.config.data.UserConfigRepository;
import br.com.rz2.checklistfacil.session.config.domain.di.ConfigModule;
import br.com.rz2.checklistfacil.session.config.domain.di.ConfigModule_ProvideRepositoryFactory;
import br.com.rz2.checklistfacil.session.config.presentation.UserConfigViewModel;
import br.com.rz2.checklistfacil.session.config.presentation.UserConfigViewModel_HiltModules;
import br.com.rz2.checklistfacil.session.dao.ActiveSessionDao;
import br.com.rz2.checklistfacil.session.dao.SessionDao;
import br.com.rz2.checklistfacil.session.temp_injection.LocalActiveSessionDataSourceImpl;
import br.com.rz2.checklistfacil.session.temp_injection.LocalSessionDataSourceImpl;
import br.com.rz2.checklistfacil.session.temp_injection.TempPersistenceModule;
import br.com.rz2.checklistfacil.session.temp_injection.TempPersistenceModule_ProvideActiveSessionDaoFactory;
import br.com.rz2.checklistfacil.session.temp_injection.TempPersistenceModule_ProvideSessionModuleDaoFactory;
import br.com.rz2.checklistfacil.session.temp_injection.TempPersistenceModule_ProvideSessionRoomDatabaseFactory;
import br.com.rz2.checklistfacil.syncGateway.data.datasouce.remote.SyncPayloadRemoteDataSource;
import br.com.rz2.checklistfacil.syncGateway.data.datasouce.remote.api.SyncPayloadAPI;
import br.com.rz2.checklistfacil.syncGateway.data.repository.remote.repository.SyncPayloadRepository;
import br.com.rz2.checklistfacil.syncGateway.domain.di.SyncGatewayModule;
import br.com.rz2.checklistfacil.syncGateway.domain.di.SyncGatewayModule_ProvideSyncErrorParserFactory;
import br.com.rz2.checklistfacil.syncGateway.domain.di.SyncGatewayModule_ProvideSyncGatewayApiFactory;
import br.com.rz2.checklistfacil.syncGateway.domain.di.SyncGatewayModule_ProvidesChecklistResponseLocalRepositoryFactory;
import br.com.rz2.checklistfacil.syncGateway.domain.di.SyncGatewayModule_ProvidesChecklistStatusUpdaterFactory;
import br.com.rz2.checklistfacil.syncGateway.domain.di.SyncGatewayModule_ProvidesContactResponseBLFactory;
import br.com.rz2.checklistfacil.syncGateway.domain.di.SyncGatewayModule_ProvidesMediaValidatorFactory;
import br.com.rz2.checklistfacil.syncGateway.domain.di.SyncGatewayModule_ProvidesPayloadGeneratorFactory;
import br.com.rz2.checklistfacil.syncGateway.domain.di.SyncGatewayModule_ProvidesSyncErrorHandlerFactory;
import br.com.rz2.checklistfacil.syncGateway.domain.di.SyncGatewayModule_ProvidesSyncPayloadRemoteDataSourceFactory;
import br.com.rz2.checklistfacil.syncGateway.domain.di.SyncGatewayModule_ProvidesSyncPayloadRepositoryFactory;
import br.com.rz2.checklistfacil.syncGateway.domain.service.ChecklistStatusUpdater;
import br.com.rz2.checklistfacil.syncGateway.domain.service.MediaValidator;
import br.com.rz2.checklistfacil.syncGateway.domain.service.PayloadGenerator;
import br.com.rz2.checklistfacil.syncGateway.domain.service.SyncErrorHandler;
import br.com.rz2.checklistfacil.syncGateway.presentation.SyncPayloadViewModel;
import br.com.rz2.checklistfacil.syncGateway.presentation.SyncPayloadViewModel_HiltModules;
import br.com.rz2.checklistfacil.syncGateway.utils.SyncErrorParser;
import br.com.rz2.checklistfacil.tasks.data.datasource.local.TaskDataSource;
import br.com.rz2.checklistfacil.tasks.data.datasource.local.TaskFileLocalDataSource;
import br.com.rz2.checklistfacil.tasks.data.datasource.local.TaskResponsibleLocalDataSource;
import br.com.rz2.checklistfacil.tasks.data.datasource.local.dao.TaskDao;
import br.com.rz2.checklistfacil.tasks.data.datasource.local.dao.TaskFileDao;
import br.com.rz2.checklistfacil.tasks.data.datasource.local.dao.TaskResponsibleDao;
import br.com.rz2.checklistfacil.tasks.data.datasource.remote.TaskResponsibleRemoteDataSource;
import br.com.rz2.checklistfacil.tasks.data.datasource.remote.api.SyncTaskApi;
import br.com.rz2.checklistfacil.tasks.data.datasource.remote.api.TaskResponsibleApi;
import br.com.rz2.checklistfacil.tasks.domain.di.TaskSingletonModule_ProvideApiFactory;
import br.com.rz2.checklistfacil.tasks.domain.di.TaskSingletonModule_ProvideSyncTaskApiFactory;
import br.com.rz2.checklistfacil.tasks.domain.di.TaskSingletonModule_ProvideTaskFormUseCaseFactory;
import br.com.rz2.checklistfacil.tasks.domain.di.TaskSingletonModule_ProvidesGetTaskFilesToSyncFactory;
import br.com.rz2.checklistfacil.tasks.domain.di.TaskSingletonModule_ProvidesGetTaskToSyncFactory;
import br.com.rz2.checklistfacil.tasks.domain.di.TaskSingletonModule_ProvidesResourceProviderFactory;
import br.com.rz2.checklistfacil.tasks.domain.di.TaskSingletonModule_ProvidesSyncTaskRepositoryFactory;
import br.com.rz2.checklistfacil.tasks.domain.di.TaskSingletonModule_ProvidesTaskDataSourceFactory;
import br.com.rz2.checklistfacil.tasks.domain.di.TaskSingletonModule_ProvidesTaskFileDataSourceFactory;
import br.com.rz2.checklistfacil.tasks.domain.di.TaskSingletonModule_ProvidesTaskFileRepositoryFactory;
import br.com.rz2.checklistfacil.tasks.domain.di.TaskSingletonModule_ProvidesTaskListUseCaseFactory;
import br.com.rz2.checklistfacil.tasks.domain.di.TaskSingletonModule_ProvidesTaskRepositoryFactory;
import br.com.rz2.checklistfacil.tasks.domain.di.TaskSingletonModule_ProvidesTaskResponsibleDataSourceFactory;
import br.com.rz2.checklistfacil.tasks.domain.di.TaskSingletonModule_ProvidesTaskResponsibleRemoteDataSourceFactory;
import br.com.rz2.checklistfacil.tasks.domain.di.TaskSingletonModule_ProvidesTaskResponsibleRepositoryFactory;
import br.com.rz2.checklistfacil.tasks.domain.di.TaskSingletonModule_ProvidesValidateTaskUseCaseFactory;
import br.com.rz2.checklistfacil.tasks.domain.di.TaskUseCaseModule;
import br.com.rz2.checklistfacil.tasks.domain.di.TaskUseCaseModule_ProvidesFormTaskEventHandlerFactory;
import br.com.rz2.checklistfacil.tasks.domain.di.TaskUseCaseModule_ProvidesSaveFileUseCaseFactory;
import br.com.rz2.checklistfacil.tasks.domain.repository.local.TaskFileRepository;
import br.com.rz2.checklistfacil.tasks.domain.repository.local.TaskLocalRepository;
import br.com.rz2.checklistfacil.tasks.domain.repository.remote.TaskResponsibleRepository;
import br.com.rz2.checklistfacil.tasks.domain.repository.remote.TaskSyncRepository;
import br.com.rz2.checklistfacil.tasks.domain.usecase.GetTaskFilesToSyncUseCase;
import br.com.rz2.checklistfacil.tasks.domain.usecase.ListTaskFileUseCase;
import br.com.rz2.checklistfacil.tasks.domain.usecase.ListTaskResponsibleUsersUseCase;
import br.com.rz2.checklistfacil.tasks.domain.usecase.SaveTaskFileUseCase;
import br.com.rz2.checklistfacil.tasks.domain.usecase.SyncTasksUseCase;
import br.com.rz2.checklistfacil.tasks.domain.usecase.TaskFormUseCase;
import br.com.rz2.checklistfacil.tasks.domain.usecase.TaskListUseCase;
import br.com.rz2.checklistfacil.tasks.domain.usecase.UpdateTaskFileSyncedUseCase;
import br.com.rz2.checklistfacil.tasks.domain.usecase.ValidateTaskUseCase;
import br.com.rz2.checklistfacil.tasks.presentation.activity.TaskActivity;
import br.com.rz2.checklistfacil.tasks.presentation.activity.TaskActivity_MembersInjector;
import br.com.rz2.checklistfacil.tasks.presentation.viewModel.TaskFormEventHandler;
import br.com.rz2.checklistfacil.tasks.presentation.viewModel.TaskListViewModel;
import br.com.rz2.checklistfacil.tasks.presentation.viewModel.TaskListViewModel_HiltModules;
import br.com.rz2.checklistfacil.tasks.presentation.viewModel.TaskViewModel;
import br.com.rz2.checklistfacil.tasks.presentation.viewModel.TaskViewModel_HiltModules;
import br.com.rz2.checklistfacil.units.impl.presentation.ui.activities.UnitListComposeActivity;
import br.com.rz2.checklistfacil.viewmodel.NewFileManagerViewModel;
import br.com.rz2.checklistfacil.viewmodel.NewFileManagerViewModel_HiltModules;
import br.com.rz2.checklistfacil.viewmodel.RoutesViewModel;
import br.com.rz2.checklistfacil.viewmodel.RoutesViewModel_HiltModules;
import br.com.rz2.checklistfacil.viewmodel.UnitViewModel;
import br.com.rz2.checklistfacil.viewmodel.UnitViewModel_HiltModules;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.iid.FirebaseInstanceId;
import com.j256.ormlite.dao.Dao;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.List;
import java.util.Map;
import java.util.Set;

import access.schedule.AccessBlockChecker;
import actions.ActionDatasource;
import actions.ActionRepository;
import addproduct.AddProductModule;
import app.di.ChecklistAnalysisModule_ProvideBaseUrlRepositoryFactory;
import app.di.ChecklistAnalysisModule_ProvideChecklistReprovedInteractorFactory;
import app.di.ChecklistAnalysisModule_ProvideChecklistReprovedRepositoryFactory;
import app.di.ChecklistAnalysisModule_ProvideChecklistReprovedStoreFactory;
import app.di.ChecklistAnalysisModule_ProvideChecklistAnalysisApiFactory;
import app.di.ChecklistAnalysisModule_ProvideChecklistAnalysisDataSourceFactory;
import app.di.ChecklistAnalysisModule_ProvideChecklistAnalysisInteractorFactory;
import app.di.ChecklistAnalysisModule_ProvideChecklistAnalysisRepositoryFactory;
import app.di.ChecklistAnalysisModule_ProvideChecklistAnalysisStoreFactory;
import app.di.ChecklistAnalysisModule_ProvideSessionDataSourceFactory;
import checklistanalysis.api.ChecklistAnalysisApi;
import checklistanalysis.domain.ChecklistAnalysisRepository;
import checklistanalysis.domain.ChecklistReprovedRepository;
import api.CompanyDataApi;
import app.actionplan.repo.ActionPlanRepository;
import app.actionplan.repo.ChecklistFileRepository;
import app.analytics.WebChecklistAnalytics;
import app.analytics2.ErrorLogger;
import app.analytics2.ScreenTracker;
import app.api.sensor.SensorDeviceApi;
import app.async.SuspendStatusAction;
import app.auth.AuthRepository;
import app.backup.remote.DatabaseBackupApi;
import app.backup.remote.DatabaseDumpApi;
import app.checklist.answers.AnswerSource;
import app.checklist.answers.FlashStateProvider;
import br.com.rz2.checklistfacil.entity.ItemFile;
import app.checklist.navigation.ApplyUrlProvider;
import app.checklist.navigation.TabBarConfigInteractor;
import app.checklist.reproved.ChecklistInAnalysisViewModel_HiltModules;
import app.checklist.reproved.ChecklistInAnalysisViewModel;
import app.checklist.reproved.ChecklistReprovedScreenViewModel_HiltModules;
import app.checklist.reproved.ChecklistReprovedScreenViewModel;
import app.checklist.reproved.ChecklistAnalysisTabScreenViewModel_HiltModules;
import app.checklist.reproved.ChecklistAnalysisTabScreenViewModel;
import app.common.AppVersionProvider;
import app.di.ChecklistAnalysisModule;
import app.domain.files.AttachPictureToItemResponseUseCase;
import app.domain.files.CopyVideoToInnerDirectoryUseCase;
import app.domain.files.GetItemResponseFilesByItemResponseIdUseCase;
import app.domain.files.InnerFileUseCase;
import app.domain.files.ItemFileUseCase;
import app.domain.files.SaveActionFileUseCase;
import app.domain.files.SaveItemResponseFileListFromGalleryUseCase;
import app.domain.files.SaveItemResponseFileUseCase;
import app.dump2.DumpModule;
import app.dump3.DumpDatabaseUseCase;
import app.endpoints.ApiEndpoints;
import app.evaluations.api.EvaluationApi;
import app.imagerecognition.camera.ImageRecognitionCameraComposeViewModel_HiltModules;
import app.imagerecognition.camera.ImageRecognitionCameraComposeViewModel;
import app.imagerecognition.camera.OldPictureCameraComposeKeyProvider;
import app.injection.di.ApiRetrofitProvider;
import app.injection.di.AppModule;
import app.injection.di.ClientProvider;
import app.injection.di.DatabaseProvider;
import app.injection.di.MoshiConverterFactoryProvider;
import app.injection.di.SchedulerProvider;
import app.injection.di.SessionRepositoryProvider;
import app.injection.di.SessionRetrofitProvider;
import app.injection.di.TaskDaoProvider;
import app.injection.di.TaskFileDaoProvider;
import app.injection.di.TaskResponsibleDaoProvider;
import app.integrity.IntegrityApi;
import app.itemresponse.DeleteItemResponseFileUseCase;
import app.itemresponse.GetItemResponseAnswer;
import app.itemresponse.GetItemResponseFilesUseCase;
import app.itemresponse.GetUploadableItemResponseFileUseCase;
import app.itemresponse.RecognizeImageUseCase;
import app.itemresponse.ResetItemResponseSyncUseCase;
import app.itemresponse.SyncItemResponseFileUseCase;
import app.itemresponse.UpdateItemResponseFileCaptionUseCase;
import app.login.LoginViewModel2_HiltModules;
import app.login.LoginViewModel2;
import app.login.MfaValidationViewModel;
import login.LoginRepository;
import app.session3.LoginLocalDataSource;
import app.login.remote.LoginApi;
import app.login.remote.MfaApi;
import app.moreMenu.MoreMenuKeyProvider;
import app.moreMenu.MoreMenuViewModel;
import app.moremenu.MoreMenuUseCase;
import app.moremenu.RetrospectiveBannerUseCase;
import app.moremenu.UpgradePlanUseCaseImpl;
import app.network.di.ApiProvider;
import app.network.di.NetworkModule;
import app.network.di.OkHttpClientProvider;
import app.network.di.RepositoryProvider;
import app.network.di.RetrofitProvider;
import app.network.di.ServiceProvider;
import app.persistence.sync.ChecklistSyncDao;
import app.product.data.AddProductRepository;
import app.product.data.ProductRemoteDataSource;
import app.recognizeimage.RecognizeImageApi;
import app.recognizeimage.RecognizeImageRemoteDataSource;
import app.security.integrity.IntegrityTokenGeneratorUseCase;
import app.security.integrity.IntegrityTokenVerifier;
import app.security.integrity2.ValidateIntegrityTokenViewModel;
import app.session.SessionSettings;
import app.settings.InAppUpdatePreferences;
import app.settings.LocationSyncPreferences;
import app.settings.UserSessionPreferences;
import app.storage.FileRepository;
import app.token.TokenSource;
import app.units.usecase.GetPagedUnitsUseCase;
import app.units.usecase.GetUnitsWithDistanceComplementUseCase;
import app.units.usecase.GetUnitsWithDistanceUseCase;
import app.storage.ItemResponseRepository2;
import app.usecase.NoRequestUseCase;
import app.upload.UploadRepository;
import app.usecase.sync.SyncChecklistUseCase;
import app.usecase.sync.SyncChecklistWithDumpUseCase;
import app.usecase.sync.SyncFileUseCase;
import app.usecase.sync.SyncSignatureBulkUseCase;
import app.usecase.sync.SyncSignatureUseCase;
import app.users.ResponsibleRepository;
import app.utils.AttachFileCreator;
import appcore.AppCoreModule;
import appcore.AppCoreModule_ProvideConfigurationFactory;
import auth.TokenProvider;
import viewmodel.CameraViewModel;
import checklist.analysis.interactor.FilterChecklistAnalysisInteractor;
import checklist.analysis.interactor.GetChecklistAnalysisInteractor;
import checklist.startedonweb.presentation.StartedOnWebViewModel_HiltModules;
import checklist.startedonweb.presentation.SessionDataViewModel_HiltModules;
import checklist.continuedonweb.presentation.ContinuedOnWebViewModel_HiltModules;
import checklist.continuedonweb.presentation.ContinuedOnWebViewModel;
import checklist.startedonweb.presentation.StartedOnWebViewModel;
import checklist.startedonweb.presentation.SessionDataViewModel;
import checklists.ChecklistsModule;
import checklists.ChecklistsModule_ProvideChecklistsApiFactory;
import checklists.ChecklistsModule_ProvideChecklistOkHttpClientFactory;
import checklists.ChecklistsModule_ProvidesChecklistsRemoteDataSourceImplFactory;
import checklistsdi.ChecklistsRepositoryFactory;
import checklists.ChecklistsModule_ProvideChecklistBaseRetrofitFactory;
import checklists.ChecklistsModule_ProvidesStartedChecklistResponseDataMapperFactory;
import companydata.CompanyDataSource;
import app.session.SessionDataSource;
import app.provider.ChecklistGateway;
import datasource.LogEventSyncDataSource;
import datasource.UnitDataSource;
import br.com.rz2.checklistfacil.kotlin.utils.network.NetworkManagerImpl_Factory;
import device.info.DeviceConnectionInformationUseCase;
import device.info.DeviceEvaluationReporter;
import device.info.DeviceHardwareInformationUseCase;
import device.info.DeviceInformationUseCase;
import di.ApiModule_ProvideApiFactory;
import di.ApiServiceModule_ProvideApiServiceFactory;
import di.ComponentModule_ProvideComponentFactory;
import di.ContextModule_ProvideStorageFactory;
import di.OkHttpClientModule_ProvideHttpClientFactory;
import di.RetrofitModule_ProvideRetrofitFactory;
import di3.LogSyncModule;
import di3.LogSyncModule_ProvideDeviceConnectionInformationFactory;
import di3.LogSyncModule_ProvideDeviceHardwareInformationFactory;
import di3.LogSyncModule_ProvideDeviceInformationUseCaseFactory;
import di3.LogSyncModule_ProvideLogEventSyncDaoFactory;
import di3.LogSyncModule_ProvideLogEventSyncDataSourceFactory;
import di3.LogSyncModule_ProvideLogEventSyncRepositoryFactory;
import di3.LogSyncModule_ProvideSaveLogSyncEventUseCaseFactory;
import dispatchers.DispatchersModule_ProvideDefaultDispatcherFactory;
import domain.checklists.usecase.GetSensorDeviceUnitMeasurementUseCase;
import domain.checklists.usecase.GetSensorDeviceUnitsUseCase;
import domain.checklists.usecase.GetSensorDevicesUseCase;
import domain.checklists.usecase.SaveItemAnswerWithSensorsResponseUseCase;
import domain.checklists.usecase.UpdateItemAnswerUseCase;
import domain.checklists.usecase.UpdateItemOptionUseCase;
import domain.checklists.usecase.UpdateItemResponseAiAnswerUseCase;
import domain.checklists.usecase.UpdateItemResponseTextUseCase;
import dump.DumpModule_ProvideDatabaseBackupApiFactory;
import dump.DumpModule_ProvideDumpUploadApiFactory;
import dump.DumpModule_ProvidesDumpDatabaseUseCaseFactory;
import dump.DumpModule_ProvidesUploadDumpDataSourceFactory;
import dump.DumpModule_ProvidesUploadRepositoryFactory;
import dump.datasource.UploadDumpDataSource;
import feature.FeatureToggle;
import actionfiles.ActionFilesDatasource;
import filemanager.FileManagerNavigator;
import files.FileChecker;
import files.FileCheckerImpl;
import app.repository.ItemFileRepository;
import app.moremenu.UseCase;
import app.inappupdate.InAppUpdateService;
import integrity.ValidateTokenDataSource;
import items.viewmodel.ItemsViewModel_HiltModules;
import items.viewmodel.ItemsViewModel;
import items.viewmodel.SensorViewModel_HiltModules;
import items.viewmodel.SensorViewModel;
import checklistanalysis.datasource.ChecklistAnalysisDataSource;
import checklistresponses.CleanInSyncUseCase;
import checklistresponses.ClearSyncAttemptUseCase;
import checklistresponses.GetChecklistFileUseCase;
import checklistresponses.GetChecklistResponseReadyToSyncByAttemptUseCase;
import checklistresponses.GetChecklistResponseReadyToSyncUseCase;
import checklistresponses.GetItemFileResponseReadyToSyncUseCase;
import checklistresponses.GetItemFileResponseUseCase;
import checklistresponses.GetItemResponseIdByItemIdAndChecklistResponseIdUseCase;
import checklistresponses.GetItemResponseUseCase;
import checklistresponses.GetSignatureReadyToSendBulkUseCase;
import checklistresponses.GetSignatureReadyToSyncUseCase;
import checklistresponses.UpdateItemResponseFileUseCase;
import checklistresponses.UpdateSignResponseAfterBulkSentUseCase;
import checklistresponses.UpdateSignResponseUseCase;
import location.LocationWithAddressProvider;
import location3.ResourceProvider;
import app.location.LocationUseCase;
import app.utils.UploadAnalyticsReporter;
import app.login.MfaValidationViewModel_HiltModules;
import logsync.LogEventSyncDao;
import app.preferences.PreferencesStore;
import menu.model.MoreMenuModel;
import app.moremenu.contract.MoreMenuPresenter;
import app.mapper.LocalStore;
import network.LocalPreferences;
import network.RetrofitFactory;
import paging.PageSource;
import converters.ItemResponseFileConverter;
import converters.AttachPictureToItemResponseConverter;
import converters.SaveActionFileListFromGalleryConverter;
import converters.ChecklistFileConverter;
import converters.GetItemResponseIdByItemIdAndChecklistResponseIdConverter;
import converters.ItemFileConverter;
import converters.SaveItemResponseFileListFromGalleryConverter;
import converters.CreateEmptyItemResponseConverter;
import converters.CopyVideoToInnerDirectoryConverter;
import converters.FileConverter;
import converters.GetItemResponseFilesByItemResponseIdConverter;
import br.com.rz2.checklistfacil.presentation_files.viewmodels.FilesViewModel_HiltModules;
import br.com.rz2.checklistfacil.presentation_files.viewmodels.NewPictureDetailsViewModel_HiltModules;
import br.com.rz2.checklistfacil.presentation_files.viewmodels.NewPictureEditViewModel_HiltModules;
import presentationfiles.PresentationFilesModule;
import addproduct.AddProductModule_ProvideAddProductRepositoryFactory;
import product.addproduct.viewmodel.AddProductViewModel_HiltModules;
import product.addproduct.viewmodel.AddProductViewModel;
import queue.JobDaoProvider;
import queue.QueueDatabaseProvider;
import queue.QueueListRepository;
import queue.QueueRepository;
import presentationfiles.PresentationFilesModule_ProvideRecognizeImageApiFactory;
import presentationfiles.PresentationFilesModule_ProvidePresentationFilesOkHttpClientFactory;
import presentationfiles.PresentationFilesModule_ProvidesPresentationFilesRemoteDataSourceImplFactory;
import presentationfiles.PresentationFilesModule_ProvidesRecognizeImageRepositoryFactory;
import presentationfiles.PresentationFilesModule_ProvidePresentationFilesBaseRetrofitFactory;
import recovery.RecoveryFileUseCase;
import recovery.RecoveryFilesToS3ViewModel;
import recovery.RecoveryS3Module;
import recovery.RecoveryS3Module_ProvideRecoveryApiFactory;
import recovery.remote.RecoveryFileRemoteRepository;
import recovery.repository.RecoveryFileRepository;
import recovery.s3.RecoveryFileRemoteDataSource;
import sync.BulkMediaApi;
import recovery.RecoveryS3Module_ProvideRecoveryFileRepositoryFactory;
import recovery.RecoveryS3Module_ProvideRecoveryFileUseCaseFactory;
import recovery.RecoveryS3Module_ProvideRecoveryFileRemoteDataSourceFactory;
import recovery.RecoveryS3Module_ProvideRecoveryFileRemoteRepositoryFactory;
import recovery.RecoveryFilesToS3KeyProvider;
import repository.DeviceInformationRepository;
import checklist.reproved.interactor.FilterChecklistReprovedInteractor;
import checklist.reproved.interactor.GetChecklistReprovedInteractor;
import converter.UserSystemColorConverter;
import app.persistence.sync.ItemResponseFileDao;
import app.persistence.sync.SignResponseDao;
import app.security.integrity2.ValidateIntegrityTokenViewModel_HiltModules;
import converter.SensorDevicesConverter;
import converter.SensorDeviceUnitMeasurementConverter;
import converter.SaveItemAnswerWithSensorsResponseConverter;
import converter.SensorDeviceUnitsConverter;
import mapper.ChecklistMapper;
import checklist.startedonweb.domain.GetStartedOnWebChecklistsUseCase;
import app.sync.ChecklistSyncListener;
import app.sync.FileSyncService;
import app.sync.SignatureSyncService;
import syncconverter.CheckUpdateAvailabilityOnStoreConverter;
import syncconverter.GetChecklistResponseReadyToSyncByAttemptConverter;
import syncconverter.GetChecklistResponseReadyToSyncConverter;
import syncconverter.FetchInAppUpdateVersionsConverter;
import syncconverter.GetItemFileResponseReadyToSyncConverter;
import syncconverter.RequestInAppUpdateConverter;
import syncconverter.GetSignatureReadyToSendBulkConverter;
import syncconverter.GetSignatureReadyToSyncConverter;
import syncconverter.SyncChecklistConverter;
import syncconverter.SyncFileConverter;
import syncconverter.SyncSignatureBulkConverter;
import syncconverter.SyncSignatureConverter;
import syncconverter.UpdateItemResponseFileConverter;
import syncconverter.UpdateSignResponseAfterBulkSentConverter;
import syncconverter.UpdateSignResponseConverter;
import unitconverters.LocationWithAddressConverter;
import unitconverters.PagedUnitsConverter;
import unitconverters.UnitsWithDistanceComplementConverter;
import unitconverters.UnitsWithDistanceConverter;
import unitlist.UnitListNavigator;
import app.units.repository.UnitRepository;
import units.list.viewmodel.UnitListComposeKeyProvider;
import units.list.viewmodel.UnitListViewModel;
import update.remote.UpdateRemoteSource;
import update.usecase.CheckUpdateAvailabilityOnStoreUseCase;
import update.usecase.FetchInAppUpdateVersionsUseCase;
import update.usecase.RequestInAppUpdateUseCase;
import usecase.GetContinuedOnWebChecklistsUseCase;
import usecase.action.SaveActionFileListFromGalleryUseCase;
import usecase.login.AuthenticateMfaBackupUseCase;
import usecase.login.AuthenticateMfaUseCase;
import usecase.login.AuthenticateUseCase;
import usecase.login.CheckUserEmailUseCase;
import usecase.login.RegisterMfaDontAskAgainUseCase;
import usecase.login.ResendMfaCodeUseCase;
import usecase.systemcolor.GetUserSystemColorUseCase;
import br.com.rz2.checklistfacil.checklists.impl.presentation.ui.activities.StartedOnWebChecklistsActivity_MembersInjector;
import br.com.rz2.checklistfacil.checklists.impl.presentation.ui.activities.ContinuedOnWebChecklistsActivity_MembersInjector;
import checklist.startedonweb.domain.GetStartedOnWebChecklistsConverter;

import kotlinx.coroutines.CoroutineDispatcher;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.moshi.MoshiConverterFactory;

public final class DaggerMyApplication_HiltComponents_SingletonC {
  private DaggerMyApplication_HiltComponents_SingletonC() {
  }

  /**
   * The only way to get a Builder, since both constructors are private.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects optional module instances before building one component; a module supplied here
   * replaces the default one build() would otherwise create.
   */
  public static final class Builder {
    private AddProductModule addProductModule;

    private AppCoreModule appModule;

    private ApplicationContextModule applicationContextModule;

    private ChecklistAnalysisModule checklistAnalysisInjection;

    private NetworkModule commonModule;

    private ConfigModule configModule;

    private DumpModule dumpModule;

    private GrowthBookModule growthBookModule;

    private AppModule mainAppInjection;

    private PreferencesModule preferencesModule;

    private SingletonModule singletonModule;

    private LogSyncModule syncEventModule;

    private SyncGatewayModule syncGatewayModule;

    private TempPersistenceModule tempPersistenceModule;

    private ValidationModule validationModule;

    private Builder() {
    }

    /**
     * Every setter rejects null with a NullPointerException, so a null can only reach build() by
     * never calling the setter, and then the default below applies.
     */
    public Builder addProductModule(AddProductModule addProductModule) {
      this.addProductModule = Preconditions.checkNotNull(addProductModule);
      return this;
    }

    public Builder appModule(AppCoreModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    public Builder checklistAnalysisInjection(ChecklistAnalysisModule checklistAnalysisInjection) {
      this.checklistAnalysisInjection = Preconditions.checkNotNull(checklistAnalysisInjection);
      return this;
    }

    public Builder commonModule(NetworkModule commonModule) {
      this.commonModule = Preconditions.checkNotNull(commonModule);
      return this;
    }

    public Builder configModule(ConfigModule configModule) {
      this.configModule = Preconditions.checkNotNull(configModule);
      return this;
    }

    public Builder dumpModule(DumpModule dumpModule) {
      this.dumpModule = Preconditions.checkNotNull(dumpModule);
      return this;
    }

    public Builder growthBookModule(GrowthBookModule growthBookModule) {
      this.growthBookModule = Preconditions.checkNotNull(growthBookModule);
      return this;
    }

    public Builder mainAppInjection(AppModule mainAppInjection) {
      this.mainAppInjection = Preconditions.checkNotNull(mainAppInjection);
      return this;
    }

    public Builder preferencesModule(PreferencesModule preferencesModule) {
      this.preferencesModule = Preconditions.checkNotNull(preferencesModule);
      return this;
    }

    public Builder singletonModule(SingletonModule singletonModule) {
      this.singletonModule = Preconditions.checkNotNull(singletonModule);
      return this;
    }

    public Builder syncEventModule(LogSyncModule syncEventModule) {
      this.syncEventModule = Preconditions.checkNotNull(syncEventModule);
      return this;
    }

    public Builder syncGatewayModule(SyncGatewayModule syncGatewayModule) {
      this.syncGatewayModule = Preconditions.checkNotNull(syncGatewayModule);
      return this;
    }

    public Builder tempPersistenceModule(TempPersistenceModule tempPersistenceModule) {
      this.tempPersistenceModule = Preconditions.checkNotNull(tempPersistenceModule);
      return this;
    }

    public Builder validationModule(ValidationModule validationModule) {
      this.validationModule = Preconditions.checkNotNull(validationModule);
      return this;
    }

    /**
     * Each module is taken from the caller if set, otherwise defaulted, so calling build() twice
     * on one Builder passes the same module instances to both components.
     */
    public MyApplication_HiltComponents.SingletonC build() {
      if (addProductModule == null) {
        addProductModule = new AddProductModule();
      }
      if (appModule == null) {
        appModule = new AppCoreModule();
      }
      // The application context module has no default, so build() throws IllegalStateException
      // when it was never supplied; every other module is created here with its no-argument
      // constructor if the caller left it unset.
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      if (checklistAnalysisInjection == null) {
        checklistAnalysisInjection = new ChecklistAnalysisModule();
      }
      if (commonModule == null) {
        commonModule = new NetworkModule();
      }
      if (configModule == null) {
        configModule = new ConfigModule();
      }
      if (dumpModule == null) {
        dumpModule = new DumpModule();
      }
      if (growthBookModule == null) {
        growthBookModule = new GrowthBookModule();
      }
      if (mainAppInjection == null) {
        mainAppInjection = new AppModule();
      }
      if (preferencesModule == null) {
        preferencesModule = new PreferencesModule();
      }
      if (singletonModule == null) {
        singletonModule = new SingletonModule();
      }
      if (syncEventModule == null) {
        syncEventModule = new LogSyncModule();
      }
      if (syncGatewayModule == null) {
        syncGatewayModule = new SyncGatewayModule();
      }
      if (tempPersistenceModule == null) {
        tempPersistenceModule = new TempPersistenceModule();
      }
      if (validationModule == null) {
        validationModule = new ValidationModule();
      }
      // The argument order must match the SingletonCImpl constructor parameters exactly; many
      // share no type, but swapping two of the same type would compile and wire the wrong module.
      return new SingletonCImpl(addProductModule, appModule, applicationContextModule, checklistAnalysisInjection, commonModule, configModule, dumpModule, growthBookModule, mainAppInjection, preferencesModule, singletonModule, syncEventModule, syncGatewayModule, tempPersistenceModule, validationModule);
    }
  }

  /**
   * The application-wide component: Provider fields hold bindings that are shared or built lazily,
   * while the private factory methods create a new object on every call.
   */
  private static final class SingletonCImpl extends MyApplication_HiltComponents.SingletonC {
    private final ApplicationContextModule applicationContextModule;

    private final AppCoreModule appModule;

    private final AddProductModule addProductModule;

    /**
     * Module instances are final and fixed when the component is built. Every factory call
     * below receives the same module object.
     */
    private final DumpModule dumpModule;

    private final AppModule mainAppInjection;

    private final TempPersistenceModule tempPersistenceModule;

    private final PreferencesModule preferencesModule;

    private final ValidationModule validationModule;

    private final NetworkModule commonModule;

    private final LogSyncModule syncEventModule;

    private final SyncGatewayModule syncGatewayModule;

    private final ChecklistAnalysisModule checklistAnalysisInjection;

    private final SingletonModule singletonModule;

    private final GrowthBookModule growthBookModule;

    private final ConfigModule configModule;

    /**
     * Lets nested or helper code reach this component through a final field even before the
     * constructor has finished.
     */
    private final SingletonCImpl singletonCImpl = this;

    /**
     * Provider fields are not final because they are assigned in initialize or initialize2 after
     * construction; they are null until then.
     */
    private Provider<SessionRoomDatabase> provideSessionRoomDatabaseProvider;

    private Provider<CoroutineDispatcher> providesIODispatcherProvider;

    private Provider<SessionSettings> providesSessionRepositoryProvider;

    private Provider<AppRoomDatabase> providesAppDataBaseProvider;

    private Provider<UserConfigRepository> provideRepositoryProvider;

    private Provider<UserSessionPreferences> provideSessionPreferencesProvider;

    private Provider<QueueDatabase> provideQueueDatabaseProvider;

    private Provider<QueueRepository> provideQueueListDatasourceProvider;

    private Provider<GetChecklistAnalysisInteractor> providesInAnalysisUseCaseProvider;

    private Provider<MoshiConverterFactory> providesMoshiConverterFactoryProvider;

    private Provider<RetrofitFactory> providesRetrofitFactoryProvider;

    private Provider<ChecklistAnalysisRepository> providesInAnalysisRepositoryProvider;

    /**
     * This Retrofit client is kept apart from the default one below. Only setDatabaseBackupApi
     * reads it, so swapping the two would send the backup API through the client meant for S3
     * file sync, and the reverse.
     */
    private Provider<Retrofit> providesApiRetrofitClientProvider;

    private Provider<Retrofit> providesDefaultRetrofitClientProvider;

    private Provider<ChecklistAnalysisApi> provideChecklistAnalysisApiProvider;

    private Provider<ChecklistAnalysisDataSource> providesDataSourceProvider;

    private Provider<FilterChecklistAnalysisInteractor> providesFilterChecklistAnalysisInteractorProvider;

    private Provider<GetChecklistReprovedInteractor> providesReprovedInteractorProvider;

    private Provider<FilterChecklistReprovedInteractor> providesFilterChecklistReprovedInteractorProvider;

    private Provider<ChecklistReprovedRepository> providesReprovedRepositoryProvider;

    private Provider<AddProductRepository> providesAddProductRepositoryProvider;

    private Provider<TaskResponsibleApi> provideApiProvider;

    private Provider<ApiEndpoints> provideMainPreferencesProvider;

    private Provider<TaskResponsibleRemoteDataSource> providesTaskResponsibleRemoteDataSourceProvider;

    private Provider<TaskResponsibleLocalDataSource> providesTaskResponsibleDataSourceProvider;

    private Provider<TaskResponsibleRepository> providesTaskResponsibleRepositoryProvider;

    private Provider<SyncTaskApi> provideSyncTaskApiProvider;

    private Provider<TaskSyncRepository> providesSyncTaskRepositoryProvider;

    private Provider<TaskDataSource> providesTaskDataSourceProvider;

    private Provider<TaskFileLocalDataSource> providesTaskFileDataSourceProvider;

    private Provider<TabBarConfigInteractor> providesChecklistTabBarConfigUseCaseProvider;

    /**
     * Assigned during initialization rather than in a field initializer. It is read through
     * getResourceProvider by case 20, so it must be set before any task-responsible repository is
     * requested.
     */
    private Provider<ResourceProvider> providesResourceProvider;

    private Provider<GetTaskFilesToSyncUseCase> providesGetTaskFilesToSyncProvider;

    private Provider<SyncTasksUseCase> providesGetTaskToSyncProvider;

    private Provider<TaskLocalRepository> providesTaskRepositoryProvider;

    private Provider<TaskFileRepository> providesTaskFileRepositoryProvider;

    private Provider<TaskListUseCase> providesTaskListUseCaseProvider;

    private Provider<FileManagerNavigator> providesFileManagerNavigatorProvider;

    private Provider<ValidateTaskUseCase> providesValidateTaskUseCaseProvider;

    private Provider<IntegrityApi> providesValidateIntegrityTokenApiProvider;

    private Provider<OkHttpClient> provideChecklistOkHttpClientProvider;

    private Provider<ApplyUrlProvider> provideGetWebViewUrlInteractorProvider;

    private Provider<TaskFormUseCase> provideTaskFormUseCaseProvider;

    private SingletonCImpl(AddProductModule addProductModuleParam, AppCoreModule appModuleParam,
        ApplicationContextModule applicationContextModuleParam,
        ChecklistAnalysisModule checklistAnalysisInjectionParam, NetworkModule commonModuleParam,
        ConfigModule configModuleParam, DumpModule dumpModuleParam,
        GrowthBookModule growthBookModuleParam, AppModule mainAppInjectionParam,
        PreferencesModule preferencesModuleParam, SingletonModule singletonModuleParam,
        LogSyncModule syncEventModuleParam, SyncGatewayModule syncGatewayModuleParam,
        TempPersistenceModule tempPersistenceModuleParam,
        ValidationModule validationModuleParam) {

      // The module fields are assigned before initialize runs, because the providers set up there
      // and the factory methods below read these fields rather than the parameters.
      this.dumpModule = dumpModuleParam;
      this.applicationContextModule = applicationContextModuleParam;
      this.mainAppInjection = mainAppInjectionParam;
      this.tempPersistenceModule = tempPersistenceModuleParam;
      this.preferencesModule = preferencesModuleParam;
      this.validationModule = validationModuleParam;
      this.commonModule = commonModuleParam;
      this.syncEventModule = syncEventModuleParam;
      this.syncGatewayModule = syncGatewayModuleParam;
      this.appModule = appModuleParam;
      this.addProductModule = addProductModuleParam;
      this.checklistAnalysisInjection = checklistAnalysisInjectionParam;
      this.singletonModule = singletonModuleParam;
      this.growthBookModule = growthBookModuleParam;
      this.configModule = configModuleParam;
      // initialize must run before initialize2: providers created in the second step may take
      // providers from the first as dependencies, and a provider read while still null would fail
      // with a NullPointerException.
      initialize(addProductModuleParam, appModuleParam, applicationContextModuleParam, checklistAnalysisInjectionParam, commonModuleParam, configModuleParam, dumpModuleParam, growthBookModuleParam, mainAppInjectionParam, preferencesModuleParam, singletonModuleParam, syncEventModuleParam, syncGatewayModuleParam, tempPersistenceModuleParam, validationModuleParam);
      initialize2(addProductModuleParam, appModuleParam, applicationContextModuleParam, checklistAnalysisInjectionParam, commonModuleParam, configModuleParam, dumpModuleParam, growthBookModuleParam, mainAppInjectionParam, preferencesModuleParam, singletonModuleParam, syncEventModuleParam, syncGatewayModuleParam, tempPersistenceModuleParam, validationModuleParam);
    }

    /**
     * These static accessors expose private providers and modules to code outside this class that
     * builds objects from them; they return the same Provider each time, not a new one.
     */
    static Provider getProvidesInAnalysisRepositoryProvider(SingletonCImpl impl) {
      return impl.providesInAnalysisRepositoryProvider;
    }

    static Provider getProvidesInAnalysisUseCaseProvider(SingletonCImpl impl) {
      return impl.providesInAnalysisUseCaseProvider;
    }

    static Provider getProvidesMoshiConverterFactoryProvider(SingletonCImpl impl) {
      return impl.providesMoshiConverterFactoryProvider;
    }

    static Provider getProvidesReprovedInteractorProvider(SingletonCImpl impl) {
      return impl.providesReprovedInteractorProvider;
    }

    static Provider getProvidesReprovedRepositoryProvider(SingletonCImpl impl) {
      return impl.providesReprovedRepositoryProvider;
    }

    static Provider getProvidesResourceProvider(SingletonCImpl impl) {
      return impl.providesResourceProvider;
    }

    static Provider getProvidesRetrofitFactoryProvider(SingletonCImpl impl) {
      return impl.providesRetrofitFactoryProvider;
    }

    static Provider getProvidesSessionRepositoryProvider(SingletonCImpl impl) {
      return impl.providesSessionRepositoryProvider;
    }

    static Provider getProvidesSyncTaskRepositoryProvider(SingletonCImpl impl) {
      return impl.providesSyncTaskRepositoryProvider;
    }

    static Provider getProvidesTaskDataSourceProvider(SingletonCImpl impl) {
      return impl.providesTaskDataSourceProvider;
    }

    static Provider getProvidesTaskFileDataSourceProvider(SingletonCImpl impl) {
      return impl.providesTaskFileDataSourceProvider;
    }

    static Provider getProvidesTaskFileRepositoryProvider(SingletonCImpl impl) {
      return impl.providesTaskFileRepositoryProvider;
    }

    static Provider getProvidesTaskListUseCaseProvider(SingletonCImpl impl) {
      return impl.providesTaskListUseCaseProvider;
    }

    static Provider getProvidesTaskRepositoryProvider(SingletonCImpl impl) {
      return impl.providesTaskRepositoryProvider;
    }

    static Provider getProvidesTaskResponsibleDataSourceProvider(SingletonCImpl impl) {
      return impl.providesTaskResponsibleDataSourceProvider;
    }

    static Provider getProvidesTaskResponsibleRemoteDataSourceProvider(SingletonCImpl impl) {
      return impl.providesTaskResponsibleRemoteDataSourceProvider;
    }

    static Provider getProvidesTaskResponsibleRepositoryProvider(SingletonCImpl impl) {
      return impl.providesTaskResponsibleRepositoryProvider;
    }

    static Provider getProvidesValidateIntegrityTokenApiProvider(SingletonCImpl impl) {
      return impl.providesValidateIntegrityTokenApiProvider;
    }

    static Provider<TaskResponsibleApi> getProvideApiProvider(SingletonCImpl impl) {
      return impl.provideApiProvider;
    }

    static Provider<OkHttpClient> getProvideChecklistOkHttpClientProvider(SingletonCImpl impl) {
      return impl.provideChecklistOkHttpClientProvider;
    }

    static Provider<ApplyUrlProvider> getProvideGetWebViewUrlInteractorProvider(SingletonCImpl impl) {
      return impl.provideGetWebViewUrlInteractorProvider;
    }

    static Provider<ChecklistAnalysisApi> getProvideChecklistAnalysisApiProvider(SingletonCImpl impl) {
      return impl.provideChecklistAnalysisApiProvider;
    }

    static Provider<ApiEndpoints> getProvideMainPreferencesProvider(SingletonCImpl impl) {
      return impl.provideMainPreferencesProvider;
    }

    static Provider<QueueDatabase> getProvideQueueDatabaseProvider(SingletonCImpl impl) {
      return impl.provideQueueDatabaseProvider;
    }

    static Provider<UserConfigRepository> getProvideRepositoryProvider(SingletonCImpl impl) {
      return impl.provideRepositoryProvider;
    }

    static Provider<SyncTaskApi> getProvideSyncTaskApiProvider(SingletonCImpl impl) {
      return impl.provideSyncTaskApiProvider;
    }

    static PreferencesModule getPreferencesModule(SingletonCImpl impl) {
      return impl.preferencesModule;
    }

    static LocalSessionDataSourceImpl accessLocalSessionDataSource(SingletonCImpl impl) {
      return impl.localSessionDataSourceImpl();
    }

    static LocalActiveSessionDataSourceImpl accessLocalActiveSessionDataSource(SingletonCImpl impl) {
      return impl.localActiveSessionDataSourceImpl();
    }

    static SingletonModule getSingletonModule(SingletonCImpl impl) {
      return impl.singletonModule;
    }

    static TempPersistenceModule getTempPersistenceModule(SingletonCImpl impl) {
      return impl.tempPersistenceModule;
    }

    static ValidationModule getValidationModule(SingletonCImpl impl) {
      return impl.validationModule;
    }

    static AppModule getMainAppInjection(SingletonCImpl impl) {
      return impl.mainAppInjection;
    }

    /**
     * Each call builds a new ProductRemoteDataSource, though its RetrofitFactory comes from the
     * shared provider.
     */
    static ProductRemoteDataSource getAddProductRemoteDataSource(SingletonCImpl impl) {
      return impl.addProductRemoteDataSource();
    }

    static FeatureToggle getGrowthBookUseCaseOfObject(SingletonCImpl impl) {
      return impl.growthBookUseCaseOfObject();
    }

    static IntegrityTokenGeneratorUseCase getIntegrityTokenGeneratorUseCase(SingletonCImpl impl) {
      return impl.integrityTokenGeneratorUseCase();
    }

    static LocalActiveSessionDataSourceImpl getLocalActiveSessionDataSourceImpl(SingletonCImpl impl) {
      return impl.localActiveSessionDataSourceImpl();
    }

    static LocalSessionDataSourceImpl getLocalSessionDataSourceImpl(SingletonCImpl impl) {
      return impl.localSessionDataSourceImpl();
    }

    static AddProductModule getAddProductModule(SingletonCImpl impl) {
      return impl.addProductModule;
    }

    /**
     * Delegates to namedRetrofit, which picks one of the two Retrofit bindings by qualifier.
     */
    static Retrofit getNamedRetrofit(SingletonCImpl impl) {
      return impl.namedRetrofit();
    }

    /**
     * No module instance is passed here, so this binding comes from a static provider method and
     * needs only the application context.
     */
    private ActionFileLocalRepository actionFileLocalRepository() {
      return SyncFilesModule_ProvidesActionFileLocalRepositoryFactory.providesActionFileLocalRepository(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    private ActionLocalRepository actionLocalRepository() {
      return ValidationModule_ProvidesActionLocalRepositoryFactory.providesActionLocalRepository(validationModule, ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    /**
     * Reads the session database through its provider, so the database is only opened when a DAO
     * is first asked for, and each call gets a DAO from that same provider.
     */
    private ActiveSessionDao activeSessionDao() {
      return TempPersistenceModule_ProvideActiveSessionDaoFactory.provideActiveSessionDao(tempPersistenceModule, provideSessionRoomDatabaseProvider.get());
    }

    private ProductRemoteDataSource addProductRemoteDataSource() {
      return new ProductRemoteDataSource(providesRetrofitFactoryProvider.get());
    }

    static AppCoreModule getAppModule(SingletonCImpl impl) {
      return impl.appModule;
    }

    static TaskDao getTaskDao(SingletonCImpl impl) {
      return impl.taskDao();
    }

    static ApplicationContextModule getApplicationContextModule(SingletonCImpl impl) {
      return impl.applicationContextModule;
    }

    static TaskFileDao getTaskFileDao(SingletonCImpl impl) {
      return impl.taskFileDao();
    }

    /**
     * Not held in a provider: every call creates a new repository, including the one made inside
     * checklistStatusUpdater.
     */
    private ChecklistResponseLocalRepository checklistResponseLocalRepository() {
      return SyncGatewayModule_ProvidesChecklistResponseLocalRepositoryFactory.providesChecklistResponseLocalRepository(syncGatewayModule, ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    /**
     * Builds its own repository and parser on each call, so two updaters never share those
     * collaborators.
     */
    private ChecklistStatusUpdater checklistStatusUpdater() {
      return SyncGatewayModule_ProvidesChecklistStatusUpdaterFactory.providesChecklistStatusUpdater(syncGatewayModule, checklistResponseLocalRepository(), syncErrorParser(), ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    private ContactResponseBL contactResponseBL() {
      return SyncGatewayModule_ProvidesContactResponseBLFactory.providesContactResponseBL(syncGatewayModule, ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    static ChecklistAnalysisModule getChecklistAnalysisInjection(SingletonCImpl impl) {
      return impl.checklistAnalysisInjection;
    }

    static TaskResponsibleDao getTaskResponsibleDao(SingletonCImpl impl) {
      return impl.taskResponsibleDao();
    }

    /**
     * Uses the default Retrofit client, not the API client held in
     * providesApiRetrofitClientProvider, so uploads follow that client's base URL and settings.
     */
    private DatabaseDumpApi dumpUploadApi() {
      return DumpModule_ProvideDumpUploadApiFactory.provideDumpUploadApi(dumpModule, providesDefaultRetrofitClientProvider.get());
    }

    static NetworkModule getCommonModule(SingletonCImpl impl) {
      return impl.commonModule;
    }

    static UpdateValidItemUseCase getUpdateValidItemUseCase(SingletonCImpl impl) {
      return impl.updateValidItemUseCase();
    }

    static ConfigModule getConfigModule(SingletonCImpl impl) {
      return impl.configModule;
    }

    /**
     * Unscoped: a new use case and a fresh context lookup on every call. Nothing here caches the
     * result.
     */
    private DeviceConnectionInformationUseCase getDeviceConnectionInformationUseCase() {
      return LogSyncModule_ProvideDeviceConnectionInformationFactory.provideDeviceConnectionInformation(syncEventModule, ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    private DeviceHardwareInformationUseCase getDeviceHardwareInformationUseCase() {
      return LogSyncModule_ProvideDeviceHardwareInformationFactory.provideDeviceHardwareInformation(syncEventModule, ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    /**
     * Builds new hardware and connection use cases on each call, so two calls never share those
     * parts.
     */
    private DeviceInformationUseCase getDeviceInformationUseCase() {
      return LogSyncModule_ProvideDeviceInformationUseCaseFactory.provideDeviceInformationUseCase(syncEventModule, getDeviceHardwareInformationUseCase(), getDeviceConnectionInformationUseCase());
    }

    /**
     * Each call passes a new local data source from syncFileLocalDataSource(); callers should not
     * expect a shared instance.
     */
    private GetFilesToSyncForS3Repository getFilesToSyncForS3Repository() {
      return SyncFilesModule_ProvideGetFilesToSyncForS3RepositoryFactory.provideGetFilesToSyncForS3Repository(syncFileLocalDataSource());
    }

    /**
     * The remote and local sources are built separately for this call. The local one is not the
     * instance used by getFilesToSyncForS3Repository().
     */
    private GetS3SelfSignedLinkRepository getS3SelfSignedLinkRepository2() {
      return SyncFilesModule_ProvidesGetS3SelfSignedLinkRepositoryFactory.providesGetS3SelfSignedLinkRepository(syncFileRemoteDataSource(), syncFileLocalDataSource());
    }

    /**
     * A new GrowthBookProvider is created per call from the session repository and the application
     * context. It is not held in a scoped provider.
     */
    private GrowthBookProvider growthBookProvider() {
      return GrowthBookModule_ProvideGrowthbookProviderFactory.provideGrowthbookProvider(growthBookModule, sessionRepositoryOnGrowthBookModuleSessionRepository(), ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    /**
     * Wraps a fresh growthBookProvider() on every call. The result is typed as
     * FeatureToggle<Object>, so callers must cast values they read from it.
     */
    private FeatureToggle<Object> growthBookUseCaseOfObject() {
      return GrowthBookModule_ProvideGrowthBookUseCaseFactory.provideGrowthBookUseCase(growthBookModule, growthBookProvider());
    }

    // Each index selects the binding that SwitchingProvider builds; DoubleCheck keeps one instance.
    private void initialize(final AddProductModule addProductModuleParam, final AppCoreModule appModuleParam,
        final ApplicationContextModule applicationContextModuleParam,
        final ChecklistAnalysisModule checklistAnalysisInjectionParam, final NetworkModule commonModuleParam,
        final ConfigModule configModuleParam, final DumpModule dumpModuleParam,
        final GrowthBookModule growthBookModuleParam, final AppModule mainAppInjectionParam,
        final PreferencesModule preferencesModuleParam,
        final SingletonModule singletonModuleParam, final LogSyncModule syncEventModuleParam,
        final SyncGatewayModule syncGatewayModuleParam,
        final TempPersistenceModule tempPersistenceModuleParam,
        final ValidationModule validationModuleParam) {
      // The assignment order here does not follow the index numbers; for example, index 3 is set
      // before 2 and 0 comes sixth. DoubleCheck only creates its value on the first get(), and
      // SwitchingProvider reads sibling fields through singletonCImpl at that moment. The order is
      // therefore safe as long as no get() happens before initialize2 has also run. Adding a get()
      // call inside these methods would break that rule.
      this.provideSessionRoomDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<SessionRoomDatabase>(singletonCImpl, 3));
      this.providesSessionRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<SessionSettings>(singletonCImpl, 2));
      this.providesIODispatcherProvider = DoubleCheck.provider(new SwitchingProvider<CoroutineDispatcher>(singletonCImpl, 4));
      this.provideChecklistOkHttpClientProvider = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(singletonCImpl, 1));
      this.provideMainPreferencesProvider = DoubleCheck.provider(new SwitchingProvider<ApiEndpoints>(singletonCImpl, 5));
      // Index 0 and index 6 are both Retrofit providers but are kept in separate fields. They hold
      // two distinct singleton clients and must not be swapped.
      this.providesDefaultRetrofitClientProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(singletonCImpl, 0));
      this.providesApiRetrofitClientProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(singletonCImpl, 6));
      // The single AppRoomDatabase instance is behind this provider. itemResponseDao() and
      // logEventSyncDao() both read it, so all DAOs built from it share one database.
      this.providesAppDataBaseProvider = DoubleCheck.provider(new SwitchingProvider<AppRoomDatabase>(singletonCImpl, 9));
      this.providesTaskFileDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<TaskFileLocalDataSource>(singletonCImpl, 8));
      this.providesTaskFileRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<TaskFileRepository>(singletonCImpl, 7));
      // The queue repository at index 10 depends on the queue database at index 11. Both are
      // scoped, so the database is opened once even if the repository is requested from several
      // places.
      this.provideQueueDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<QueueDatabase>(singletonCImpl, 11));
      this.provideQueueListDatasourceProvider = DoubleCheck.provider(new SwitchingProvider<QueueRepository>(singletonCImpl, 10));
      this.providesMoshiConverterFactoryProvider = DoubleCheck.provider(new SwitchingProvider<MoshiConverterFactory>(singletonCImpl, 13));
      this.providesRetrofitFactoryProvider = DoubleCheck.provider(new SwitchingProvider<RetrofitFactory>(singletonCImpl, 12));
      this.providesTaskDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<TaskDataSource>(singletonCImpl, 16));
      this.providesTaskRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<TaskLocalRepository>(singletonCImpl, 15));
      this.provideSyncTaskApiProvider = DoubleCheck.provider(new SwitchingProvider<SyncTaskApi>(singletonCImpl, 18));
      this.providesSyncTaskRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<TaskSyncRepository>(singletonCImpl, 17));
      // Index 14 covers SyncTasksUseCase. Its task repository (15, 16) and sync repository (17,
      // 18) providers are assigned just above it, so they are all in place before anything can
      // call get().
      this.providesGetTaskToSyncProvider = DoubleCheck.provider(new SwitchingProvider<SyncTasksUseCase>(singletonCImpl, 14));
      this.providesGetTaskFilesToSyncProvider = DoubleCheck.provider(new SwitchingProvider<GetTaskFilesToSyncUseCase>(singletonCImpl, 19));
      this.provideApiProvider = DoubleCheck.provider(new SwitchingProvider<TaskResponsibleApi>(singletonCImpl, 22));
      this.providesTaskResponsibleRemoteDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<TaskResponsibleRemoteDataSource>(singletonCImpl, 21));
      this.providesTaskResponsibleDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<TaskResponsibleLocalDataSource>(singletonCImpl, 23));
      this.providesResourceProvider = DoubleCheck.provider(new SwitchingProvider<ResourceProvider>(singletonCImpl, 24));
      // Index 20 is set after 21 to 24, which it draws on. Because creation is lazy, this ordering
      // is tidy but not required.
      this.providesTaskResponsibleRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<TaskResponsibleRepository>(singletonCImpl, 20));
    }

    /**
     * Continues initialize. It is split so neither method grows too large, and both must run
     * before any provider is used. The module parameters are not read in either body.
     */
    private void initialize2(final AddProductModule addProductModuleParam, final AppCoreModule appModuleParam,
        final ApplicationContextModule applicationContextModuleParam,
        final ChecklistAnalysisModule checklistAnalysisInjectionParam, final NetworkModule commonModuleParam,
        final ConfigModule configModuleParam, final DumpModule dumpModuleParam,
        final GrowthBookModule growthBookModuleParam, final AppModule mainAppInjectionParam,
        final PreferencesModule preferencesModuleParam,
        final SingletonModule singletonModuleParam, final LogSyncModule syncEventModuleParam,
        final SyncGatewayModule syncGatewayModuleParam,
        final TempPersistenceModule tempPersistenceModuleParam,
        final ValidationModule validationModuleParam) {
      this.providesValidateTaskUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<ValidateTaskUseCase>(singletonCImpl, 25));
      this.providesFileManagerNavigatorProvider = DoubleCheck.provider(new SwitchingProvider<FileManagerNavigator>(singletonCImpl, 26));
      this.providesAddProductRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<AddProductRepository>(singletonCImpl, 27));
      this.providesChecklistTabBarConfigUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<TabBarConfigInteractor>(singletonCImpl, 28));
      // The checklist analysis chain runs from index 32 (API) through 31 (data source) and 30
      // (repository) to 29 (use case). Each one is a singleton, so every consumer sees the same
      // chain.
      this.provideChecklistAnalysisApiProvider = DoubleCheck.provider(new SwitchingProvider<ChecklistAnalysisApi>(singletonCImpl, 32));
      this.providesDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<ChecklistAnalysisDataSource>(singletonCImpl, 31));
      this.providesInAnalysisRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<ChecklistAnalysisRepository>(singletonCImpl, 30));
      this.providesInAnalysisUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<GetChecklistAnalysisInteractor>(singletonCImpl, 29));
      this.providesFilterChecklistAnalysisInteractorProvider = DoubleCheck.provider(new SwitchingProvider<FilterChecklistAnalysisInteractor>(singletonCImpl, 33));
      this.provideGetWebViewUrlInteractorProvider = DoubleCheck.provider(new SwitchingProvider<ApplyUrlProvider>(singletonCImpl, 34));
      // The reproved repository (36) is assigned before its interactor (35). The filter interactor
      // (37) follows.
      this.providesReprovedRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<ChecklistReprovedRepository>(singletonCImpl, 36));
      this.providesReprovedInteractorProvider = DoubleCheck.provider(new SwitchingProvider<GetChecklistReprovedInteractor>(singletonCImpl, 35));
      this.providesFilterChecklistReprovedInteractorProvider = DoubleCheck.provider(new SwitchingProvider<FilterChecklistReprovedInteractor>(singletonCImpl, 37));
      this.provideSessionPreferencesProvider = DoubleCheck.provider(new SwitchingProvider<UserSessionPreferences>(singletonCImpl, 38));
      this.providesTaskListUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<TaskListUseCase>(singletonCImpl, 39));
      this.provideTaskFormUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<TaskFormUseCase>(singletonCImpl, 40));
      this.provideRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<UserConfigRepository>(singletonCImpl, 41));
      // Index 42 is the last index assigned. A new scoped binding needs a new index and a matching
      // field set here or in initialize.
      this.providesValidateIntegrityTokenApiProvider = DoubleCheck.provider(new SwitchingProvider<IntegrityApi>(singletonCImpl, 42));
    }

    /**
     * Unscoped: each call asks ServiceProvider for a new integrity token generator using the
     * application context.
     */
    private IntegrityTokenGeneratorUseCase integrityTokenGeneratorUseCase() {
      return ServiceProvider.provideService(commonModule, ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    @SuppressWarnings("unchecked")
    private ItemResponseDao itemResponseDao() {
      // The DAO is rebuilt on each call, but it always wraps the single database from
      // providesAppDataBaseProvider. It must not be called before initialize has assigned that
      // field, or it throws a NullPointerException.
      return ValidationModule_ProvidesItemResponseDaoFactory.providesItemResponseDao(validationModule, providesAppDataBaseProvider.get());
    }

    @SuppressWarnings("unchecked")
    private ItemResponseDataSource itemResponseDataSource() {
      // A new DAO and data source on every call. They are stateless wrappers over the shared
      // database.
      return ValidationModule_ProvidesItemResponseDataSourceFactory.providesItemResponseDataSource(validationModule, itemResponseDao());
    }

    @SuppressWarnings("unchecked")
    private ItemResponseRepository itemResponseRepository() {
      // Builds the whole repository, data source and DAO chain again on each call. None of these
      // levels is cached.
      return ValidationModule_ProvidesItemResponseRepositoryFactory.providesItemResponseRepository(validationModule, itemResponseDataSource());
    }

    private LocalActiveSessionDataSourceImpl localActiveSessionDataSourceImpl() {
      // A new instance per call, built on activeSessionDao().
      return new LocalActiveSessionDataSourceImpl(activeSessionDao());
    }

    private LocalSessionDataSourceImpl localSessionDataSourceImpl() {
      // Uses the same activeSessionDao() as localActiveSessionDataSourceImpl() plus sessionDao().
      // A new instance is created per call.
      return new LocalSessionDataSourceImpl(activeSessionDao(), sessionDao());
    }

    private LogEventSyncDao logEventSyncDao() {
      // Reads the shared AppRoomDatabase, so log events and item responses live in the same
      // database.
      return LogSyncModule_ProvideLogEventSyncDaoFactory.provideLogEventSyncDao(syncEventModule, providesAppDataBaseProvider.get());
    }

    private LogEventSyncDataSource logEventSyncDataSource() {
      return LogSyncModule_ProvideLogEventSyncDataSourceFactory.provideLogEventSyncDataSource(syncEventModule, logEventSyncDao());
    }

    private MediaValidator mediaValidator() {
      // The validator gets its own checklistResponseLocalRepository() result. It is not the
      // instance passed to payloadGenerator().
      return SyncGatewayModule_ProvidesMediaValidatorFactory.providesMediaValidator(syncGatewayModule, checklistResponseLocalRepository());
    }

    private Retrofit namedRetrofit() {
      // On every call this builds a new OkHttpClient and a new Retrofit from commonModule. They
      // are separate from the two scoped Retrofit clients at index 0 and 6.
      return RetrofitProvider.provideRetrofit(commonModule, OkHttpClientProvider.provideOkHttpClient(commonModule), ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    private PayloadGenerator payloadGenerator() {
      // Each call builds a new generator with new response, contact and task dependencies.
      return SyncGatewayModule_ProvidesPayloadGeneratorFactory.providesPayloadGenerator(syncGatewayModule, checklistResponseLocalRepository(), contactResponseBL(), taskDao());
    }

    private DeviceInformationRepository saveLogSyncRepository() {
      // Builds a new DAO, data source and repository on each call over the shared AppRoomDatabase.
      return LogSyncModule_ProvideLogEventSyncRepositoryFactory.provideLogEventSyncRepository(syncEventModule, logEventSyncDataSource());
    }

    private SessionDao sessionDao() {
      // Wraps the single SessionRoomDatabase from index 3. Calling it before initialize throws a
      // NullPointerException on that field.
      return TempPersistenceModule_ProvideSessionModuleDaoFactory.provideSessionModuleDao(tempPersistenceModule, provideSessionRoomDatabaseProvider.get());
    }

    private LocalPreferences sessionManager() {
      // Unscoped: every call returns a new LocalPreferences from commonModule and the application
      // context.
      return RepositoryProvider.provideRepository(commonModule, ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    /**
     * The session repository gets the application context and both local session data sources.
     * It is rebuilt on every call, so any state it keeps is not shared between callers.
     */
    private SessionSettings sessionRepositoryOnGrowthBookModuleSessionRepository() {
      return GrowthBookModule_ProvidesSessionRepositoryFactory.providesSessionRepository(growthBookModule,
          ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), localSessionDataSourceImpl(),
          localActiveSessionDataSourceImpl());
    }

    /**
     * The name reads like a setter, but this builds and returns a backup API each call. It
     * uses providesApiRetrofitClientProvider, not the default client.
     */
    private DatabaseBackupApi setDatabaseBackupApi() {
      return DumpModule_ProvideDatabaseBackupApiFactory.provideDatabaseBackupApi(dumpModule, (Retrofit) providesApiRetrofitClientProvider.get());
    }

    /**
     * Builds a new parser with each handler, so parser and handler are never shared across
     * sync payload repositories.
     */
    private SyncErrorHandler syncErrorHandler() {
      return SyncGatewayModule_ProvidesSyncErrorHandlerFactory.providesSyncErrorHandler(syncGatewayModule,
          checklistResponseLocalRepository(), syncErrorParser());
    }

    private SyncErrorParser syncErrorParser() {
      return SyncGatewayModule_ProvideSyncErrorParserFactory.provideSyncErrorParser(syncGatewayModule,
          ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    /**
     * The item response file BL factory takes no module argument, unlike the sign response
     * repository, which is taken from validationModule.
     */
    private SyncFileLocalDataSource syncFileLocalDataSource() {
      return SyncFilesModule_ProvidesSyncFileLocalDataSourceFactory.providesSyncFileLocalDataSource(SyncFilesModule_ProvideItemResponseFileBLFactory.provideItemResponseFileBL(),
          ValidationModule_ProvidesSignResponseLocalRepositoryFactory.providesSignResponseLocalRepository(validationModule),
          actionFileLocalRepository());
    }

    private SyncFileRemoteDataSource syncFileRemoteDataSource() {
      return SyncFilesModule_ProvideSyncFileRemoteDataSourceFactory.provideSyncFileRemoteDataSource(syncFilesS3Api());
    }

    /**
     * S3 file sync uses the default Retrofit client, while the sync gateway API below is built
     * from RetrofitFactory instead.
     */
    private SyncFilesS3Api syncFilesS3Api() {
      return SyncFilesModule_ProvidesApiFactory.providesApi((Retrofit) providesDefaultRetrofitClientProvider.get());
    }

    private SyncPayloadAPI syncPayloadAPI() {
      return SyncGatewayModule_ProvideSyncGatewayApiFactory.provideSyncGatewayApi(syncGatewayModule,
          (RetrofitFactory) providesRetrofitFactoryProvider.get());
    }

    private SyncPayloadRemoteDataSource syncPayloadRemoteDataSource() {
      return SyncGatewayModule_ProvidesSyncPayloadRemoteDataSourceFactory.providesSyncPayloadRemoteDataSource(syncGatewayModule,
          syncPayloadAPI());
    }

    // Static accessors give the nested components access to the private providers.
    static Provider accessChecklistTabBarConfigUseCaseProvider(SingletonCImpl impl) {
      return impl.providesChecklistTabBarConfigUseCaseProvider;
    }

    /**
     * All three task DAOs come from the one AppRoomDatabase held by
     * providesAppDataBaseProvider, so they work on the same database.
     */
    private TaskDao taskDao() {
      return TaskDaoProvider.provideTaskDao(mainAppInjection, (AppRoomDatabase) providesAppDataBaseProvider.get());
    }

    private TaskFileDao taskFileDao() {
      return TaskFileDaoProvider.provideTaskFileDao(mainAppInjection, (AppRoomDatabase) providesAppDataBaseProvider.get());
    }

    private TaskResponsibleDao taskResponsibleDao() {
      return TaskResponsibleDaoProvider.provideTaskResponsibleDao(mainAppInjection, (AppRoomDatabase) providesAppDataBaseProvider.get());
    }

    static Provider accessDataSourceProvider(SingletonCImpl impl) {
      return impl.providesDataSourceProvider;
    }

    /**
     * Update and validate use cases each get their own item response repository, built per
     * call.
     */
    private UpdateValidItemUseCase updateValidItemUseCase() {
      return ValidationModule_ProvidesUpdateValidItemUseCaseFactory.providesUpdateValidItemUseCase(validationModule,
          itemResponseRepository());
    }

    /**
     * The dump upload source needs two APIs: the dump upload API and the backup API. The
     * backup API is built from the separate API Retrofit client.
     */
    private UploadDumpDataSource uploadDumpDataSource() {
      return DumpModule_ProvidesUploadDumpDataSourceFactory.providesUploadDumpDataSource(dumpModule, dumpUploadApi(), setDatabaseBackupApi());
    }

    private UploadRepository uploadRepository() {
      return DumpModule_ProvidesUploadRepositoryFactory.providesUploadRepository(dumpModule, uploadDumpDataSource());
    }

    static Provider accessDefaultRetrofitClientProvider(SingletonCImpl impl) {
      return impl.providesDefaultRetrofitClientProvider;
    }

    private ValidateItemUseCase validateItemUseCase() {
      return ValidationModule_ProvidesValidateItemUseCaseFactory.providesValidateItemUseCase(validationModule,
          itemResponseRepository());
    }

    static Provider accessFileManagerNavigatorProvider(SingletonCImpl impl) {
      return impl.providesFileManagerNavigatorProvider;
    }

    static Provider accessFilterChecklistAnalysisInteractorProvider(SingletonCImpl impl) {
      return impl.providesFilterChecklistAnalysisInteractorProvider;
    }

    static Provider accessFilterChecklistReprovedInteractorProvider(SingletonCImpl impl) {
      return impl.providesFilterChecklistReprovedInteractorProvider;
    }

    static Provider accessIODispatcherProvider(SingletonCImpl impl) {
      return impl.providesIODispatcherProvider;
    }

    @Override
    public DumpDatabaseUseCase dumpDatabaseUseCase() {
      // Each call builds a new upload chain: data source, then repository, then use case.
      return DumpModule_ProvidesDumpDatabaseUseCaseFactory.providesDumpDatabaseUseCase(dumpModule, ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), uploadRepository());
    }

    @Override
    public ActionFileToSyncS3UseCase getActionFileToSyncS3UseCase() {
      // The action file use case pairs the shared S3 sync repository with the action file
      // local repository.
      return SyncFilesModule_ProvidesActionFileToSyncS3UseCaseFactory.providesActionFileToSyncS3UseCase(getFilesToSyncForS3Repository(),
          actionFileLocalRepository());
    }

    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      return ImmutableSet.of();
    }

    /**
     * Alias of getTaskFileUseCase. Both return a new ListTaskFileUseCase each call, over the
     * shared task file repository.
     */
    @Override
    public ListTaskFileUseCase getFileTaskUseCase() {
      return getTaskFileUseCase();
    }

    @Override
    public GetFilesToSyncForS3UseCase getFilesToSyncForS3UseCase() {
      return SyncFilesModule_ProvideGetFilesToSyncForS3UseCaseFactory.provideGetFilesToSyncForS3UseCase(getFilesToSyncForS3Repository(),
          ValidationModule_ProvidesItemResponseFileLocalRepositoryFactory.providesItemResponseFileLocalRepository(validationModule));
    }

    /**
     * Despite the name, this returns a use case, built on getS3SelfSignedLinkRepository2.
     */
    @Override
    public GetS3SelfSignedLinkUseCase getS3SelfSignedLinkRepository() {
      return SyncFilesModule_ProvidesGetS3SelfSignedLinkUseCaseFactory.providesGetS3SelfSignedLinkUseCase(getS3SelfSignedLinkRepository2());
    }

    @Override
    public GetSignaturesFilesToSyncS3UseCase getSignaturesFilesToSyncForS3UseCase() {
      return SyncFilesModule_ProvidesSignaturesFilesToS3UseCaseFactory.providesSignaturesFilesToS3UseCase(getFilesToSyncForS3Repository(),
          ValidationModule_ProvidesSignResponseLocalRepositoryFactory.providesSignResponseLocalRepository(validationModule));
    }

    @Override
    public SyncTasksUseCase getSyncTasksUseCase() {
      // The cast is needed because get() on the holder field yields an untyped value. The
      // same instance comes back as long as the holder keeps one.
      return (SyncTasksUseCase) providesGetTaskToSyncProvider.get();
    }

    @Override
    public UpdateTaskFileSyncedUseCase getTaskFileSyncedUpdateUseCase() {
      return updateTaskFileUseCase();
    }

    @Override
    public ListTaskFileUseCase getTaskFileUseCase() {
      // A new use case object each call, but the TaskFileRepository inside is the one held
      // by providesTaskFileRepositoryProvider.
      return new ListTaskFileUseCase((TaskFileRepository) providesTaskFileRepositoryProvider.get());
    }

    @Override
    public GetTaskFilesToSyncUseCase getTaskFilesToSyncUseCase() {
      return (GetTaskFilesToSyncUseCase) providesGetTaskFilesToSyncProvider.get();
    }

    @Override
    public ListTaskResponsibleUsersUseCase getTaskResponsibleUsersUseCase() {
      return new ListTaskResponsibleUsersUseCase((TaskResponsibleRepository) providesTaskResponsibleRepositoryProvider.get());
    }

    @Override
    public ValidateTaskUseCase getValidateTaskUseCase() {
      return (ValidateTaskUseCase) providesValidateTaskUseCaseProvider.get();
    }

    /**
     * Left empty, so MyApplication receives no field injection from this component.
     */
    @Override
    public void injectMyApplication(MyApplication application) {}

    @Override
    public QueueListRepository queueList() {
      // The queue repository is new each call. It combines the held datasource with the
      // result of sessionManager().
      return new QueueListRepository((QueueRepository) provideQueueListDatasourceProvider.get(), sessionManager());
    }

    /**
     * Child builders receive this component so their graphs can read its providers.
     */
    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      return new ActivityRetainedCBuilder(singletonCImpl);
    }

    @Override
    public DeviceEvaluationReporter saveLogSyncEventUseCase() {
      return LogSyncModule_ProvideSaveLogSyncEventUseCaseFactory.provideSaveLogSyncEventUseCase(syncEventModule, saveLogSyncRepository(), getDeviceInformationUseCase());
    }

    @Override
    public SaveS3UrlListUseCase saveS3UrlListUseCase() {
      return SyncFilesModule_ProvidesSaveS3UrlListUseCaseFactory.providesSaveS3UrlListUseCase(getFilesToSyncForS3Repository());
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      return new ServiceCBuilder(singletonCImpl);
    }

    @Override
    public SyncPayloadRepository syncPayloadRepository() {
      // The argument order must match the factory's parameter order: remote source, local
      // checklist response repository, payload generator, media validator, status updater,
      // error handler.
      return SyncGatewayModule_ProvidesSyncPayloadRepositoryFactory.providesSyncPayloadRepository(syncGatewayModule,
          syncPayloadRemoteDataSource(), checklistResponseLocalRepository(), payloadGenerator(),
          mediaValidator(), checklistStatusUpdater(), syncErrorHandler());
    }

    @Override
    public UpdateSignaturesFileSyncedUseCase updateSignaturesFileSyncedUseCase() {
      return SyncFilesModule_ProvidesUpdateSignatureFileSyncedUseCaseFactory.providesUpdateSignatureFileSyncedUseCase(getFilesToSyncForS3Repository());
    }

    @Override
    public UpdateItemFileResponseFileSyncedUseCase updateSyncedFileUseCase() {
      return SyncFilesModule_ProvidesUpdateItemFileResponseFileSyncedUseCaseFactory.providesUpdateItemFileResponseFileSyncedUseCase(getFilesToSyncForS3Repository());
    }

    /**
     * Same pattern as getTaskFileUseCase: a new wrapper each call over the shared repository.
     */
    @Override
    public UpdateTaskFileSyncedUseCase updateTaskFileUseCase() {
      return new UpdateTaskFileSyncedUseCase((TaskFileRepository) providesTaskFileRepositoryProvider.get());
    }

    @Override
    public UploadFilesToS3UseCase uploadFilesToS3UseCase() {
      // Uploads and the self-signed link use case both rely on
      // getS3SelfSignedLinkRepository2.
      return SyncFilesModule_ProvidesUploadFileToS3UseCaseFactory.providesUploadFileToS3UseCase(getS3SelfSignedLinkRepository2());
    }

    @Override
    public ItemValidationFactory validationFactory() {
      // This local variable shadows the field with the same value. The calls below use the
      // local and this.validationModule interchangeably.
      ValidationModule validationModule = this.validationModule;
      return ValidationModule_ProvidesItemValidationFactoryFactory.providesItemValidationFactory(validationModule,
          ValidationModule_ProvidesItemResponseFileLocalRepositoryFactory.providesItemResponseFileLocalRepository(validationModule),
          ValidationModule_ProvidesActionPlanResponseLocalRepositoryFactory.providesActionPlanResponseLocalRepository(this.validationModule),
          ValidationModule_ProvidesSignResponseLocalRepositoryFactory.providesSignResponseLocalRepository(this.validationModule),
          actionLocalRepository(),
          ValidationModule_ProvideItemResponseValidationFactoryFactory.provideItemResponseValidationFactory(this.validationModule));
    }

    /**
     * A single provider class serves many bindings by switching on id, instead of declaring one
     * class per binding. Whether an instance is shared or rebuilt on every call depends on whether
     * the field holding this provider was wrapped with DoubleCheck, not on anything in this class.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      /**
       * Fixed for the lifetime of the provider. It selects which case of get() runs.
       */
      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Each id stands for exactly one binding, and the unchecked cast to T is only correct when
        // the id matches the type of the Provider field it was created for. Renumbering a case
        // without updating the place that creates that provider returns an object of the wrong
        // type, and the failure shows up only later as a ClassCastException at the caller.
        switch (id) {
          case 0: // app.injection.di.ApiRetrofitProvider.provideApiRetrofit 
          // The OkHttpClient and MainPreferences come from their own providers, so they are
          // resolved before this Retrofit is built. Building the client in turn needs the session
          // repository and the IO dispatcher from case 1.
          return (T) ApiRetrofitProvider.provideApiRetrofit(getMainAppInjection(singletonCImpl), (OkHttpClient) getProvideChecklistOkHttpClientProvider(singletonCImpl).get(), (ApiEndpoints) getProvideMainPreferencesProvider(singletonCImpl).get());

          case 1: // app.injection.di.ClientProvider.provideClient 
          // The application Context is fetched anew on every call from the context module rather
          // than being stored here. The session repository is resolved first, so a client cannot
          // exist without a session repository.
          return (T) ClientProvider.provideClient(getMainAppInjection(singletonCImpl), (SessionSettings) getProvidesSessionRepositoryProvider(singletonCImpl).get(), ApplicationContextModule_ProvideContextFactory.provideContext(getApplicationContextModule(singletonCImpl)), (CoroutineDispatcher) accessIODispatcherProvider(singletonCImpl).get());

          case 2: // app.injection.di.SessionRepositoryProvider.provideSessionRepository 
          // Takes freshly built local session data sources on each call rather than shared
          // providers. Sharing happens only if this binding's provider field is wrapped with
          // DoubleCheck.
          return (T) SessionRepositoryProvider.provideSessionRepository(getMainAppInjection(singletonCImpl), ApplicationContextModule_ProvideContextFactory.provideContext(getApplicationContextModule(singletonCImpl)), getLocalSessionDataSourceImpl(singletonCImpl), getLocalActiveSessionDataSourceImpl(singletonCImpl));

          case 3: // br.com.rz2.checklistfacil.session.temp_injection.TempPersistenceModule_ProvideSessionRoomDatabaseFactory.provideSessionRoomDatabase 
          return (T) TempPersistenceModule_ProvideSessionRoomDatabaseFactory.provideSessionRoomDatabase(getTempPersistenceModule(singletonCImpl), ApplicationContextModule_ProvideContextFactory.provideContext(getApplicationContextModule(singletonCImpl)));

          case 4: // app.injection.di.SchedulerProvider.provideScheduler 
          // Depends only on the module instance. Repeated calls therefore return whatever the
          // module creates, and sharing comes only from the wrapping provider.
          return (T) SchedulerProvider.provideScheduler(getMainAppInjection(singletonCImpl));

          case 5: // br.com.rz2.checklistfacil.repository.temp_injection.PreferencesModule_ProvideMainPreferencesFactory.provideMainPreferences 
          return (T) PreferencesModule_ProvideMainPreferencesFactory.provideMainPreferences(getPreferencesModule(singletonCImpl));

          case 6: // app.injection.di.SessionRetrofitProvider.provideSessionRetrofit 
          // Uses the same OkHttpClient and MainPreferences providers as case 0. The session and
          // API Retrofit instances differ only in what the two module methods do with these
          // inputs.
          return (T) SessionRetrofitProvider.provideSessionRetrofit(getMainAppInjection(singletonCImpl), (OkHttpClient) getProvideChecklistOkHttpClientProvider(singletonCImpl).get(), (ApiEndpoints) getProvideMainPreferencesProvider(singletonCImpl).get());

          case 7: // br.com.rz2.checklistfacil.tasks.domain.di.TaskSingletonModule_ProvidesTaskFileRepositoryFactory.providesTaskFileRepository 
          // The repository wraps the data source from case 8. Requesting the repository therefore
          // also builds the DAO chain below it.
          return (T) TaskSingletonModule_ProvidesTaskFileRepositoryFactory.providesTaskFileRepository((TaskFileLocalDataSource) getProvidesTaskFileDataSourceProvider(singletonCImpl).get());

          case 8: // br.com.rz2.checklistfacil.tasks.domain.di.TaskSingletonModule_ProvidesTaskFileDataSourceFactory.providesTaskFileDataSource 
          return (T) TaskSingletonModule_ProvidesTaskFileDataSourceFactory.providesTaskFileDataSource(getTaskFileDao(singletonCImpl));

          case 9: // app.injection.di.DatabaseProvider.provideDatabase 
          // Opening the database needs the session repository and the IO dispatcher. A request for
          // any DAO obtained from this database also triggers the whole session chain.
          return (T) DatabaseProvider.provideDatabase(getMainAppInjection(singletonCImpl), ApplicationContextModule_ProvideContextFactory.provideContext(getApplicationContextModule(singletonCImpl)), (SessionSettings) getProvidesSessionRepositoryProvider(singletonCImpl).get(), (CoroutineDispatcher) accessIODispatcherProvider(singletonCImpl).get());

          case 10: // queue.JobDaoProvider.provideJobDao 
          // The job DAO depends on the queue database from case 11, which is built only from the
          // application Context and is independent of the session.
          return (T) JobDaoProvider.provideJobDao((QueueDatabase) getProvideQueueDatabaseProvider(singletonCImpl).get());

          case 11: // queue.QueueDatabaseProvider.provideQueueDatabase 
          return (T) QueueDatabaseProvider.provideQueueDatabase(ApplicationContextModule_ProvideContextFactory.provideContext(getApplicationContextModule(singletonCImpl)));

          case 12: // app.injection.di.RepositoryProvider.provideRepository 
          return (T) app.injection.di.RepositoryProvider.provideRepository(getMainAppInjection(singletonCImpl), (OkHttpClient) getProvideChecklistOkHttpClientProvider(singletonCImpl).get(), (MoshiConverterFactory) getProvidesMoshiConverterFactoryProvider(singletonCImpl).get(), (ApiEndpoints) getProvideMainPreferencesProvider(singletonCImpl).get());

          case 13: // app.injection.di.MoshiConverterFactoryProvider.provideMoshiConverterFactory 
          return (T) MoshiConverterFactoryProvider.provideMoshiConverterFactory(getMainAppInjection(singletonCImpl));

          case 14: // br.com.rz2.checklistfacil.tasks.domain.di.TaskSingletonModule_ProvidesGetTaskToSyncFactory.providesGetTaskToSync 
          // Combines the local task repository from case 15 with the remote sync repository from
          // case 17. Both are resolved eagerly when this use case is built.
          return (T) TaskSingletonModule_ProvidesGetTaskToSyncFactory.providesGetTaskToSync((TaskLocalRepository) getProvidesTaskRepositoryProvider(singletonCImpl).get(), (TaskSyncRepository) getProvidesSyncTaskRepositoryProvider(singletonCImpl).get());

          case 15: // br.com.rz2.checklistfacil.tasks.domain.di.TaskSingletonModule_ProvidesTaskRepositoryFactory.providesTaskRepository 
          return (T) TaskSingletonModule_ProvidesTaskRepositoryFactory.providesTaskRepository((TaskDataSource) getProvidesTaskDataSourceProvider(singletonCImpl).get());

          case 16: // br.com.rz2.checklistfacil.tasks.domain.di.TaskSingletonModule_ProvidesTaskDataSourceFactory.providesTaskDataSource 
          return (T) TaskSingletonModule_ProvidesTaskDataSourceFactory.providesTaskDataSource(getTaskDao(singletonCImpl));

          case 17: // br.com.rz2.checklistfacil.tasks.domain.di.TaskSingletonModule_ProvidesSyncTaskRepositoryFactory.providesSyncTaskRepository 
          // The sync API is created from the shared RetrofitFactory. The task-responsible API in
          // case 22 and the config repository in case 41 are created from that same factory.
          return (T) TaskSingletonModule_ProvidesSyncTaskRepositoryFactory.providesSyncTaskRepository((SyncTaskApi) getProvideSyncTaskApiProvider(singletonCImpl).get());

          case 18: // br.com.rz2.checklistfacil.tasks.domain.di.TaskSingletonModule_ProvideSyncTaskApiFactory.provideSyncTaskApi 
          return (T) TaskSingletonModule_ProvideSyncTaskApiFactory.provideSyncTaskApi((RetrofitFactory) getProvidesRetrofitFactoryProvider(singletonCImpl).get());

          case 19: // br.com.rz2.checklistfacil.tasks.domain.di.TaskSingletonModule_ProvidesGetTaskFilesToSyncFactory.providesGetTaskFilesToSync 
          return (T) TaskSingletonModule_ProvidesGetTaskFilesToSyncFactory.providesGetTaskFilesToSync((TaskFileRepository) getProvidesTaskFileRepositoryProvider(singletonCImpl).get());

          case 20: // br.com.rz2.checklistfacil.tasks.domain.di.TaskSingletonModule_ProvidesTaskResponsibleRepositoryFactory.providesTaskResponsibleRepository 
          // Needs the remote source from case 21, the local source from case 23 and the
          // ResourceProvider from case 24. The ResourceProvider comes from the field above, which
          // must already be initialized.
          return (T) TaskSingletonModule_ProvidesTaskResponsibleRepositoryFactory.providesTaskResponsibleRepository((TaskResponsibleRemoteDataSource) getProvidesTaskResponsibleRemoteDataSourceProvider(singletonCImpl).get(), (TaskResponsibleLocalDataSource) getProvidesTaskResponsibleDataSourceProvider(singletonCImpl).get(), (ResourceProvider) getProvidesResourceProvider(singletonCImpl).get());

          case 21: // br.com.rz2.checklistfacil.tasks.domain.di.TaskSingletonModule_ProvidesTaskResponsibleRemoteDataSourceFactory.providesTaskResponsibleRemoteDataSource 
          return (T) TaskSingletonModule_ProvidesTaskResponsibleRemoteDataSourceFactory.providesTaskResponsibleRemoteDataSource((TaskResponsibleApi) getProvideApiProvider(singletonCImpl).get());

          case 22: // br.com.rz2.checklistfacil.tasks.domain.di.TaskSingletonModule_ProvideApiFactory.provideApi 
          return (T) TaskSingletonModule_ProvideApiFactory.provideApi((RetrofitFactory) getProvidesRetrofitFactoryProvider(singletonCImpl).get());

          case 23: // br.com.rz2.checklistfacil.tasks.domain.di.TaskSingletonModule_ProvidesTaskResponsibleDataSourceFactory.providesTaskResponsibleDataSource 
          return (T) TaskSingletonModule_ProvidesTaskResponsibleDataSourceFactory.providesTaskResponsibleDataSource(getTaskResponsibleDao(singletonCImpl));

          case 24: // br.com.rz2.checklistfacil.tasks.domain.di.TaskSingletonModule_ProvidesResourceProviderFactory.providesResourceProvider 
          return (T) TaskSingletonModule_ProvidesResourceProviderFactory.providesResourceProvider(ApplicationContextModule_ProvideContextFactory.provideContext(getApplicationContextModule(singletonCImpl)));

          case 25: // br.com.rz2.checklistfacil.tasks.domain.di.TaskSingletonModule_ProvidesValidateTaskUseCaseFactory.providesValidateTaskUseCase 
          // Reads the same TaskLocalRepository provider as cases 14 and 39. Those three use cases
          // share one repository only if that provider is scoped.
          return (T) TaskSingletonModule_ProvidesValidateTaskUseCaseFactory.providesValidateTaskUseCase((TaskLocalRepository) getProvidesTaskRepositoryProvider(singletonCImpl).get());

          case 26: // the task form's FileManagerNavigator (filemanager.FileManagerNavigatorImpl)
          return (T) new filemanager.FileManagerNavigatorImpl();

          case 27: // addproduct.AddProductModule_ProvideAddProductRepositoryFactory.provideAddProductRepository 
          return (T) AddProductModule_ProvideAddProductRepositoryFactory.provideAddProductRepository(getAddProductModule(singletonCImpl), getAddProductRemoteDataSource(singletonCImpl));

          case 28: // app.di.ChecklistAnalysisModule_ProvideSessionDataSourceFactory.provideSessionDataSource 
          return (T) ChecklistAnalysisModule_ProvideSessionDataSourceFactory.provideSessionDataSource(getChecklistAnalysisInjection(singletonCImpl), (SessionSettings) getProvidesSessionRepositoryProvider(singletonCImpl).get());

          case 29: // app.di.ChecklistAnalysisModule_ProvideChecklistAnalysisStoreFactory.provideChecklistAnalysisStore 
          // The store and the interactor in case 33 both take the ChecklistAnalysisRepository provider.
          // In the same way, cases 35 and 37 both take the ChecklistReprovedRepository provider.
          return (T) ChecklistAnalysisModule_ProvideChecklistAnalysisStoreFactory.provideChecklistAnalysisStore(getChecklistAnalysisInjection(singletonCImpl), (ChecklistAnalysisRepository) getProvidesInAnalysisRepositoryProvider(singletonCImpl).get());

          case 30: // app.di.ChecklistAnalysisModule_ProvideChecklistAnalysisRepositoryFactory.provideChecklistAnalysisRepository 
          // The in-analysis and reproved repositories in case 36 are both built over the same
          // ChecklistAnalysisDataSource provider from case 31.
          return (T) ChecklistAnalysisModule_ProvideChecklistAnalysisRepositoryFactory.provideChecklistAnalysisRepository(getChecklistAnalysisInjection(singletonCImpl), (ChecklistAnalysisDataSource) accessDataSourceProvider(singletonCImpl).get());

          case 31: // app.di.ChecklistAnalysisModule_ProvideChecklistAnalysisDataSourceFactory.provideChecklistAnalysisDataSource 
          return (T) ChecklistAnalysisModule_ProvideChecklistAnalysisDataSourceFactory.provideChecklistAnalysisDataSource(getChecklistAnalysisInjection(singletonCImpl), (ChecklistAnalysisApi) getProvideChecklistAnalysisApiProvider(singletonCImpl).get());

          case 32: // app.di.ChecklistAnalysisModule_ProvideChecklistAnalysisApiFactory.provideChecklistAnalysisApi 
          // The analysis API is created from the default Retrofit client provider, not from
          // RetrofitFactory as the task APIs are.
          return (T) ChecklistAnalysisModule_ProvideChecklistAnalysisApiFactory.provideChecklistAnalysisApi(getChecklistAnalysisInjection(singletonCImpl), (Retrofit) accessDefaultRetrofitClientProvider(singletonCImpl).get());

          case 33: // app.di.ChecklistAnalysisModule_ProvideChecklistAnalysisInteractorFactory.provideChecklistAnalysisInteractor 
          return (T) ChecklistAnalysisModule_ProvideChecklistAnalysisInteractorFactory.provideChecklistAnalysisInteractor(getChecklistAnalysisInjection(singletonCImpl), (ChecklistAnalysisRepository) getProvidesInAnalysisRepositoryProvider(singletonCImpl).get());

          case 34: // app.di.ChecklistAnalysisModule_ProvideBaseUrlRepositoryFactory.provideBaseUrlRepository 
          return (T) ChecklistAnalysisModule_ProvideBaseUrlRepositoryFactory.provideBaseUrlRepository(getChecklistAnalysisInjection(singletonCImpl), (ApiEndpoints) getProvideMainPreferencesProvider(singletonCImpl).get());

          case 35: // app.di.ChecklistAnalysisModule_ProvideChecklistReprovedStoreFactory.provideChecklistReprovedStore 
          return (T) ChecklistAnalysisModule_ProvideChecklistReprovedStoreFactory.provideChecklistReprovedStore(getChecklistAnalysisInjection(singletonCImpl), (ChecklistReprovedRepository) getProvidesReprovedRepositoryProvider(singletonCImpl).get());

          case 36: // app.di.ChecklistAnalysisModule_ProvideChecklistReprovedRepositoryFactory.provideChecklistReprovedRepository 
          return (T) ChecklistAnalysisModule_ProvideChecklistReprovedRepositoryFactory.provideChecklistReprovedRepository(getChecklistAnalysisInjection(singletonCImpl), (ChecklistAnalysisDataSource) accessDataSourceProvider(singletonCImpl).get());

          case 37: // app.di.ChecklistAnalysisModule_ProvideChecklistReprovedInteractorFactory.provideChecklistReprovedInteractor 
          return (T) ChecklistAnalysisModule_ProvideChecklistReprovedInteractorFactory.provideChecklistReprovedInteractor(getChecklistAnalysisInjection(singletonCImpl), (ChecklistReprovedRepository) getProvidesReprovedRepositoryProvider(singletonCImpl).get());

          case 38: // br.com.rz2.checklistfacil.data_local.injection.SingletonModule_ProvideSessionPreferencesFactory.provideSessionPreferences 
          return (T) SingletonModule_ProvideSessionPreferencesFactory.provideSessionPreferences(getSingletonModule(singletonCImpl), ApplicationContextModule_ProvideContextFactory.provideContext(getApplicationContextModule(singletonCImpl)));

          case 39: // br.com.rz2.checklistfacil.tasks.domain.di.TaskSingletonModule_ProvidesTaskListUseCaseFactory.providesTaskListUseCase 
          return (T) TaskSingletonModule_ProvidesTaskListUseCaseFactory.providesTaskListUseCase((TaskLocalRepository) getProvidesTaskRepositoryProvider(singletonCImpl).get());

          case 40: // br.com.rz2.checklistfacil.tasks.domain.di.TaskSingletonModule_ProvideTaskFormUseCaseFactory.provideTaskFormUseCase 
          // Each repository is passed as a DoubleCheck.lazy, so none of them is built when the use
          // case is created. Each is built on its first get() and then cached by that Lazy. This
          // lets the form use case exist without opening the task, file or responsible data
          // stores.
          return (T) TaskSingletonModule_ProvideTaskFormUseCaseFactory.provideTaskFormUseCase(DoubleCheck.lazy(getProvidesTaskRepositoryProvider(singletonCImpl)), DoubleCheck.lazy(getProvidesTaskFileRepositoryProvider(singletonCImpl)), DoubleCheck.lazy(getProvidesTaskResponsibleRepositoryProvider(singletonCImpl)));

          case 41: // br.com.rz2.checklistfacil.session.config.domain.di.ConfigModule_ProvideRepositoryFactory.provideRepository 
          return (T) ConfigModule_ProvideRepositoryFactory.provideRepository(getConfigModule(singletonCImpl), (RetrofitFactory) getProvidesRetrofitFactoryProvider(singletonCImpl).get());

          case 42: // app.network.di.ApiProvider.provideApi 
          // Uses a named Retrofit instance resolved directly, not through a Provider field, so
          // each call asks the helper again.
          return (T) ApiProvider.provideApi(getCommonModule(singletonCImpl), getNamedRetrofit(singletonCImpl));

          // Reached only when an id has no matching case. That means a provider was created with
          // an id that is not listed here.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * The service component adds no bindings of its own and resolves everything through the
   * singleton component.
   */
  private static final class ServiceCImpl extends MyApplication_HiltComponents.ServiceC {
    private final SingletonCImpl singletonCImpl;

    private final ServiceCImpl serviceCImpl = this;

    private ServiceCImpl(SingletonCImpl singletonCImpl, Service service) {
      this.singletonCImpl = singletonCImpl;


    }
  }

  /**
   * Lives as long as the retained activity scope. Activity components created from it share its
   * lifecycle object and the singleton component.
   */
  private static final class ActivityRetainedCImpl extends MyApplication_HiltComponents.ActivityRetainedC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    /**
     * Wrapped with DoubleCheck, so every call to getActivityRetainedLifecycle on this component
     * returns the same instance.
     */
    private Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;

    private ActivityRetainedCImpl(SingletonCImpl singletonCImpl,
        SavedStateHandleHolder savedStateHandleHolderParam) {
      this.singletonCImpl = singletonCImpl;

      // The singleton reference is assigned before initialize runs, because the SwitchingProvider
      // created there captures it. The self-reference field is already set by its initializer.
      initialize(savedStateHandleHolderParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandleHolder savedStateHandleHolderParam) {
      // The wrapping with DoubleCheck.provider makes the lifecycle a single instance per retained
      // component. It is created on the first request, not here.
      this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(singletonCImpl, activityRetainedCImpl, 0));
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      // Returns a new builder on each call. Every activity component built from it is tied to this
      // retained component and to the singleton.
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return provideActivityRetainedLifecycleProvider.get();
    }

    /**
     * Follows the same id-switching scheme as the singleton provider, but its ids are local to
     * this component. Id 0 here is unrelated to id 0 in the singleton component.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Only id 0 exists in this scope. Any other id means a provider was created with a number
        // this switch does not handle.
        switch (id) {
          case 0: // dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle 
          return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Holds one provider per view model and per interface binding used by view models. The bind...
   * fields expose an implementation under its interface type, such as FileCheckerImpl under
   * FileChecker.
   */
  private static final class ViewModelCImpl extends MyApplication_HiltComponents.ViewModelC {
    private Provider<ActionsListViewModel> actionsListViewModelProvider;

    private Provider<AddProductViewModel> addProductViewModelProvider;

    private Provider<AnalyticsBiVM> analyticsBiVMProvider;

    private Provider<BaseViewModel> baseViewModelProvider;

    private Provider<CameraXViewModel> cameraXViewModelProvider;

    private Provider<ChecklistAnalysisTabScreenViewModel> checklistAnalysisTabScreenViewModelProvider;

    private Provider<ChecklistDetailsVM> checklistDetailsVMProvider;

    private Provider<ChecklistInAnalysisViewModel> checklistInAnalysisScreenViewModelProvider;

    private Provider<ChecklistReprovedScreenViewModel> checklistReprovedScreenViewModelProvider;

    private Provider<ContinuedOnWebViewModel> continuedOnWebViewModelProvider;

    private Provider<CreateActionViewModel> createActionViewModelProvider;

    private Provider<EditActionViewModel> editActionViewModelProvider;

    private Provider<FilesViewModel> filesViewModelProvider;

    private Provider<ForgotPasswordVM> forgotPasswordVMProvider;

    private Provider<ImageRecognitionCameraComposeViewModel> imageRecognitionCameraComposeViewModelProvider;

    private Provider<ItemsViewModel> itemsViewModelProvider;

    private Provider<LocalChecklistDataSource> bindChecklistDataSourceProvider;

    private Provider<LocalChecklistFileDataSource> bindChecklistFileDataSourceProvider;

    /**
     * The FileChecker binding is a separate field from fileCheckerImplProvider, so requests for
     * the interface and for the concrete class go through different providers.
     */
    private Provider<FileChecker> bindFileCheckerProvider;

    private Provider<FileCheckerImpl> fileCheckerImplProvider;

    private Provider<LocalItemFileDataSource> bindItemFileDataSourceProvider;

    private Provider<LocalItemResponseDataSource> bindItemResponseDataSourceProvider;

    private Provider<LocalItemResponseFileDataSource> bindItemResponseFileDataSourceProvider;

    private Provider<LocalChecklistResponseDataSource> bindLocalChecklistResponseDataSourceProvider;

    /**
     * Every field from here down is assigned only in the initialize methods. Each is still null
     * until the method that assigns it has run.
     */
    private Provider<LocalInAppUpdateDataSource> bindLocalInAppUpdateDataSourceProvider;

    private Provider<LocalSignResponseDataSource> bindLocalSignResponseDataSourceProvider;

    private Provider<UnitDataSource> bindLocalUnitDataSourceProvider;

    private Provider<LocalResponsibleDataSource> bindResponsibleDataSourceProvider;

    private Provider<UnitRepository> bindUnitRepositoryProvider;

    private Provider<LocalActionDataSourceImpl> localActionDataSourceImplProvider;

    private Provider<ActionDatasource> bindLocalActionDataSourceProvider;

    private Provider<LocalActionFileDataSource> bindLocalActionFileDataSourceProvider;

    private Provider<LocalSensorDataSource> bindLocalSensorDataSourceProvider;

    private Provider<RemoteSensorDataSource> bindRemoteSensorDataSourceProvider;

    private Provider<RemoteSyncFileDataSource> bindRemoteSyncFileDataSourceProvider;

    private Provider<RemoteSyncSignatureDataSource> bindRemoteSyncSignatureDataSourceProvider;

    private Provider<SensorDeviceApi> bindSensorRepositoryProvider;

    private Provider<LocationSyncPreferences> bindUserPreferencesRepositoryProvider;

    private Provider<LocalActionFileDataSourceImpl> localActionFileDataSourceImplProvider;

    private Provider<LocalChecklistDataSourceImpl> localChecklistDataSourceImplProvider;

    private Provider<LocalChecklistFileDataSourceImpl> localChecklistFileDataSourceImplProvider;

    private Provider<LocalChecklistResponseDataSourceImpl> localChecklistResponseDataSourceImplProvider;

    private Provider<LocalInAppUpdateDataSourceImpl> localInAppUpdateDataSourceImplProvider;

    private Provider<LocalItemFileDataSourceImpl> localItemFileDataSourceImplProvider;

    private Provider<LocalItemResponseDataSourceImpl> localItemResponseDataSourceImplProvider;

    private Provider<LocalItemResponseFileDataSourceImpl> localItemResponseFileDataSourceImplProvider;

    private Provider<LocalResponsibleDataSourceImpl> localResponsibleDataSourceImplProvider;

    private Provider<LocalSensorDataSourceImpl> localSensorDataSourceImplProvider;

    private Provider<LocalSignResponseDataSourceImpl> localSignResponseDataSourceImplProvider;

    private Provider<LocalUnitDataSourceImpl> localUnitDataSourceImplProvider;

    private Provider<LoginVM> loginVMProvider;

    private Provider<LoginViewModel2> loginViewModelProvider;

    private Provider<MfaValidationViewModel> mfaValidationViewModelProvider;

    private Provider<MoreMenuViewModel> moreMenuViewModelProvider;

    private Provider<NewFileManagerViewModel> newFileManagerViewModelProvider;

    private Provider<NewPictureDetailsViewModel> newPictureDetailsViewModelProvider;

    private Provider<NewPictureEditViewModel> newPictureEditViewModelProvider;

    private Provider<CameraViewModel> oldPictureCameraComposeViewModelProvider;

    private Provider<Retrofit> provideActionBaseRetrofitProvider;

    private Provider<Dao<ActionEntity, Integer>> provideActionEntityDaoProvider;

    private Provider<ActionEntityToModelMapper> provideActionEntityToModelMapperProvider;

    private Provider<Dao<ActionFile, Integer>> provideActionFileDaoProvider;

    private Provider<OkHttpClient> provideActionOkHttpClientProvider;

    private Provider<WebChecklistAnalytics> provideAnalyticsFirebaseServiceProvider;

    private Provider<Retrofit> provideApiMobileRetrofitProvider;

    private Provider<Retrofit> provideBaseRetrofitProvider;

    private Provider<FlashStateProvider> provideCameraFlashManagerProvider;

    private Provider<Retrofit> provideChecklistBaseRetrofitProvider;

    private Provider<Dao<Checklist, Integer>> provideChecklistDaoProvider;

    /**
     * Same type as provideChecklistDaoProvider, kept as a separate field. The numeric suffix only
     * tells the two apart, so do not merge them or swap their uses.
     */
    private Provider<Dao<Checklist, Integer>> provideChecklistDaoProvider2;

    private Provider<Dao<ChecklistFile, Integer>> provideChecklistFileDaoProvider;

    private Provider<OkHttpClient> provideChecklistOkHttpClientProvider;

    private Provider<Dao<ChecklistResponse, Integer>> provideChecklistResponseDaoProvider;

    private Provider<CreateActionNavigator> provideCreateActionNavigatorProvider;

    private Provider<DatabaseHelper> provideDatabaseHelperProvider;

    /**
     * Same type as provideDatabaseHelperProvider. Keep the two fields separate for the same reason
     * as the checklist DAO pair.
     */
    private Provider<DatabaseHelper> provideDatabaseHelperProvider2;

    private Provider<TokenProvider> provideEncrypterProvider;

    private Provider<AttachFileCreator> provideFileManagerServiceProvider;

    private Provider<FirebaseAnalytics> provideFirebaseAnalyticsProvider;

    private Provider<FirebaseFirestore> provideFirebaseFirestoreProvider;

    private Provider<FirebaseInstanceId> provideFirebaseInstanceIdProvider;

    /**
     * Providers are not final. They are assigned after construction, so reading any of them
     * before that setup leaves them null and get() throws.
     */
    private Provider<FirebaseInstanceService> provideFirebaseInstanceServiceProvider;

    private Provider<FusedLocationProviderClient> provideFusedLocationProviderClientProvider;

    private Provider<Geocoder> provideGeoCoderProvider;

    private Provider<InAppUpdateValidator> provideInAppUpdateValidatorProvider;

    private Provider<Dao<ItemFile, Integer>> provideItemFileDaoProvider;

    private Provider<Dao<ItemResponse, Integer>> provideItemResponseDaoProvider;

    private Provider<Dao<ItemResponseFile, Integer>> provideItemResponseFileDaoProvider;

    private Provider<LocalFileDataSource> provideLocalFileDataSourceProvider;

    private Provider<Dao<ItemAnswerWithSensorsResponse, Integer>> provideLocalSensorDataSourceProvider;

    private Provider<LocationWithAddressProvider> provideLocationWithAddressServiceProvider;

    private Provider<ErrorLogger> provideLogErrorServiceProvider;

    private Provider<ScreenTracker> provideLogIntercomServiceProvider;

    private Provider<LoginApi> provideLoginApiProvider;

    private Provider<OkHttpClient> provideLoginOkHttpClientProvider;

    private Provider<AuthRepository> provideLoginRemoteDataSourceProvider;

    private Provider<Retrofit> provideLoginRetrofitProvider;

    private Provider<MfaApi> provideMfaApiProvider;

    /**
     * Three OkHttpClient providers (general, login, presentation files) and two Retrofit
     * providers live side by side. They differ only by field name, so a swap between them
     * compiles and only shows at runtime.
     */
    private Provider<OkHttpClient> provideOkHttpClientProvider;

    /**
     * Typed as a holder of AppVersionProvider. Case 80 obtains it through getPackageInfoProvider,
     * and case 81 shows how the value is made from the application context.
     */
    private Provider<AppVersionProvider> providePackageInfoProvider;

    private Provider<Retrofit> providePresentationFilesBaseRetrofitProvider;

    private Provider<OkHttpClient> providePresentationFilesOkHttpClientProvider;

    private Provider<RecoveryFileRemoteDataSource> provideRecoveryFileRemoteDataSourceProvider;

    private Provider<RecoveryFileRemoteRepository> provideRecoveryFileRemoteRepositoryProvider;

    private Provider<RecoveryFileRepository> provideRecoveryFileRepositoryProvider;

    private Provider<RecoveryFileUseCase> provideRecoveryFileUseCaseProvider;

    private Provider<RemoteChecklistDataSource> provideRemoteChecklistDataSourceProvider;

    private Provider<RemoteInAppUpdateDataSource> provideRemoteInAppUpdateDataSourceProvider;

    /**
     * The three provideResponsibleApiProvider fields share a base name but hold different types
     * (EvaluationApi, ResponsibleApi and RecognizeImageApi). The suffix does not mean one
     * replaces another.
     */
    private Provider<EvaluationApi> provideResponsibleApiProvider;

    private Provider<ResponsibleApi> provideResponsibleApiProvider2;

    private Provider<RecognizeImageApi> provideResponsibleApiProvider3;

    private Provider<Dao<Responsible, Integer>> provideResponsibleDaoProvider;

    private Provider<ResponsibleDtoToModelMapper> provideResponsibleDtoToModelMapperProvider;

    private Provider<ResponsibleEntityToModelMapper> provideResponsibleEntityToModelMapperProvider;

    private Provider<SensorService> provideSensorServiceProvider;

    private Provider<Dao<SignResponse, Integer>> provideSignResponseDaoProvider;

    private Provider<Retrofit> provideSyncFileRetrofitProvider;

    private Provider<SyncFileService> provideSyncFileServiceProvider;

    private Provider<SyncPayloadService> provideSyncPayloadServiceProvider;

    private Provider<Dao<Unit, Integer>> provideUnitEntityDaoProvider;

    private Provider<UnitListNavigator> provideUnitListNavigatorProvider;

    private Provider<InAppUpdatePreferences> provideUserPreferencesProvider;

    private Provider<ActionsRemoteDataSource> providesActionsRemoteDataSourceImplProvider;

    private Provider<ActionsRepository> providesActionsRepositoryImplProvider;

    private Provider<UpdateRemoteSource> providesChecklistsRemoteDataSourceImplProvider;

    private Provider<TaskFormEventHandler> providesFormTaskEventHandlerProvider;

    private Provider<LoginLocalDataSource> providesLoginLocalDataSourceProvider;

    private Provider<LoginRepository> providesLoginRepositoryProvider;

    private Provider<RecognizeImageRemoteDataSource> providesPresentationFilesRemoteDataSourceImplProvider;

    private Provider<AnswerSource> providesRecognizeImageRepositoryProvider;

    private Provider<ActionRepository> providesRepositoryProvider;

    private Provider<SaveTaskFileUseCase> providesSaveFileUseCaseProvider;

    private Provider<PageSource> providesStartedChecklistRepositoryProvider;

    private Provider<ChecklistMapper> providesStartedChecklistResponseDataMapperProvider;

    private Provider<RecoveryFilesToS3ViewModel> recoveryFilesToS3ViewModelProvider;

    private Provider<RemoteSensorDataSourceImpl> remoteSensorDataSourceImplProvider;

    private Provider<RemoteSyncFileDataSourceImpl> remoteSyncFileDataSourceImplProvider;

    private Provider<RemoteSyncSignatureDataSourceImpl> remoteSyncSignatureDataSourceImplProvider;

    private Provider<RoutesViewModel> routesViewModelProvider;

    private Provider<ScheduleViewModel> scheduleViewModelProvider;

    private Provider<SensorRepositoryImpl> sensorRepositoryImplProvider;

    private Provider<SensorViewModel> sensorViewModelProvider;

    private Provider<StartedOnWebViewModel> startedOnWebViewModelProvider;

    private Provider<SessionDataViewModel> startedOnWebWebViewViewModelProvider;

    private Provider<SyncPayloadViewModel> syncPayloadViewModelProvider;

    private Provider<SyncViewModel> syncViewModelProvider;

    private Provider<TaskListViewModel> taskListViewModelProvider;

    private Provider<TaskViewModel> taskViewModelProvider;

    private Provider<UnitListViewModel> unitListComposeViewModelProvider;

    private Provider<UnitRepository> unitRepositoryImplProvider;

    private Provider<UnitViewModel> unitViewModelProvider;

    private Provider<UpdateDataVM> updateDataVMProvider;

    private Provider<UpdateSchedulesVM> updateSchedulesVMProvider;

    private Provider<UserConfigViewModel> userConfigViewModelProvider;

    private Provider<UserPreferencesRepositoryImpl> userPreferencesRepositoryImplProvider;

    private Provider<ValidateIntegrityTokenViewModel> validateIntegrityTokenViewModelProvider;

    private Provider<ValidationViewModel> validationViewModelProvider;

    /**
     * Points at this same instance. Java runs field initializers before the constructor body, so
     * this reference is already set when the initialize calls below hand it on.
     */
    private final ViewModelCImpl viewModelCImpl = this;

    /**
     * Always set for the life of this object. Every use case below that needs a dispatcher,
     * context or session goes through it.
     */
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final RepositoryModule repositoryModule;

    private final ActionModule actionModule;

    /**
     * Module instances are fixed per scope. The factories below pass them in with each call
     * rather than holding state of their own.
     */
    private final br.com.rz2.checklistfacil.repository.temp_injection.TempPersistenceModule tempPersistenceModule;

    private final ChecklistsModule checklistsModule;

    private final PersistenceModule persistenceModule;

    private final NetWorkModule netWorkModule;

    private final PresentationFilesModule presentationFilesModule;

    /**
     * Typed as di.NetworkModule, which is a different class from the NetWorkModule held in
     * netWorkModule. The two names differ only in letter case, so check the import before editing
     * either one.
     */
    private final di.NetworkModule loginModule;

    /**
     * The field name differs from the type it holds, which is di2.AppModule.
     */
    private final di2.AppModule menuMoreModule;

    private final TaskUseCaseModule taskUseCaseModule;

    private final RecoveryS3Module recoveryS3Module;

    private final ServicesModule servicesModule;

    /**
     * The parameters arrive in alphabetical order by type name, but the assignments below follow a
     * different order. Match each argument by its type, not by its position. savedStateHandle and
     * viewModelLifecycle are not stored here; they only reach the initialize steps.
     */
    private ViewModelCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActionModule actionModule,
        ChecklistsModule checklistsModule, di.NetworkModule loginModule, di2.AppModule menuMoreModule,
        NetWorkModule netWorkModule, PersistenceModule persistenceModule,
        PresentationFilesModule presentationFilesModule, RecoveryS3Module recoveryS3Module,
        RepositoryModule repositoryModule, ServicesModule servicesModule,
        TaskUseCaseModule taskUseCaseModule,
        br.com.rz2.checklistfacil.repository.temp_injection.TempPersistenceModule tempPersistenceModule,
        SavedStateHandle savedStateHandle, ViewModelLifecycle viewModelLifecycle) {
      // Every module field is assigned before the first initialize call runs. Any step that reads
      // a module through this instance, rather than through its own arguments, would see null if
      // these assignments moved below the initialize calls.
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.repositoryModule = repositoryModule;
      this.actionModule = actionModule;
      this.tempPersistenceModule = tempPersistenceModule;
      this.checklistsModule = checklistsModule;
      this.persistenceModule = persistenceModule;
      this.netWorkModule = netWorkModule;
      this.presentationFilesModule = presentationFilesModule;
      this.loginModule = loginModule;
      this.menuMoreModule = menuMoreModule;
      this.taskUseCaseModule = taskUseCaseModule;
      this.recoveryS3Module = recoveryS3Module;
      this.servicesModule = servicesModule;
      // The field setup is split across seven initialize methods that run one after another in
      // this fixed order, each with the same arguments. Keep the order when adding or moving a
      // field, because a step can only use what the steps before it have already assigned.
      initialize(actionModule, checklistsModule, loginModule, menuMoreModule, netWorkModule, persistenceModule, presentationFilesModule, recoveryS3Module, repositoryModule, servicesModule, taskUseCaseModule, tempPersistenceModule, savedStateHandle, viewModelLifecycle);
      initialize2(actionModule, checklistsModule, loginModule, menuMoreModule, netWorkModule, persistenceModule, presentationFilesModule, recoveryS3Module, repositoryModule, servicesModule, taskUseCaseModule, tempPersistenceModule, savedStateHandle, viewModelLifecycle);
      initialize3(actionModule, checklistsModule, loginModule, menuMoreModule, netWorkModule, persistenceModule, presentationFilesModule, recoveryS3Module, repositoryModule, servicesModule, taskUseCaseModule, tempPersistenceModule, savedStateHandle, viewModelLifecycle);
      initialize4(actionModule, checklistsModule, loginModule, menuMoreModule, netWorkModule, persistenceModule, presentationFilesModule, recoveryS3Module, repositoryModule, servicesModule, taskUseCaseModule, tempPersistenceModule, savedStateHandle, viewModelLifecycle);
      initialize5(actionModule, checklistsModule, loginModule, menuMoreModule, netWorkModule, persistenceModule, presentationFilesModule, recoveryS3Module, repositoryModule, servicesModule, taskUseCaseModule, tempPersistenceModule, savedStateHandle, viewModelLifecycle);
      initialize6(actionModule, checklistsModule, loginModule, menuMoreModule, netWorkModule, persistenceModule, presentationFilesModule, recoveryS3Module, repositoryModule, servicesModule, taskUseCaseModule, tempPersistenceModule, savedStateHandle, viewModelLifecycle);
      initialize7(actionModule, checklistsModule, loginModule, menuMoreModule, netWorkModule, persistenceModule, presentationFilesModule, recoveryS3Module, repositoryModule, servicesModule, taskUseCaseModule, tempPersistenceModule, savedStateHandle, viewModelLifecycle);
    }

    // Static accessors that give other nested classes access to this component's private members.
    static Provider getProvideChecklistResponseDaoProvider(ViewModelCImpl impl) {
      return impl.provideChecklistResponseDaoProvider;
    }

    /**
     * Lets other nested classes reach the private module instance this component was built with.
     * It does not create a new module.
     */
    static ServicesModule getServicesModule(ViewModelCImpl impl) {
      return impl.servicesModule;
    }

    /**
     * Unlike the field accessors, this one calls a method on the instance each time it is used.
     * Whether that returns a new object on each call depends on retrospectiveBannerUseCase().
     */
    static RetrospectiveBannerUseCase getRetrospectiveBannerUseCase(ViewModelCImpl impl) {
      return impl.retrospectiveBannerUseCase();
    }

    /**
     * Raw Provider, like the other field accessors. The caller's cast must match CreateActionNavigator.
     */
    static Provider getProvideCreateActionNavigatorProvider(ViewModelCImpl impl) {
      return impl.provideCreateActionNavigatorProvider;
    }

    static TaskUseCaseModule getTaskUseCaseModule(ViewModelCImpl impl) {
      return impl.taskUseCaseModule;
    }

    /**
     * Goes through saveActionFileFromGalleryUseCase() on each call rather than returning a stored
     * field.
     */
    static SaveActionFileUseCase getSaveActionFileFromGalleryUseCase(ViewModelCImpl impl) {
      return impl.saveActionFileFromGalleryUseCase();
    }

    /**
     * Exposes only provideDatabaseHelperProvider. The second DatabaseHelper field,
     * provideDatabaseHelperProvider2, has no accessor here.
     */
    static Provider getProvideDatabaseHelperProvider(ViewModelCImpl impl) {
      return impl.provideDatabaseHelperProvider;
    }

    // Static accessors through which the other sections reach this scope's members.
    static br.com.rz2.checklistfacil.repository.temp_injection.TempPersistenceModule accessTempPersistenceModule(ViewModelCImpl impl) {
      // Exposes the module instance itself, not a provider, so callers share this scope's
      // single module object.
      return impl.tempPersistenceModule;
    }

    /**
     * Accessors backed by a factory method build a fresh instance per call. Two calls never
     * return the same object.
     */
    static SaveActionFileListFromGalleryUseCase accessSaveActionFileListFromGalleryUseCase(ViewModelCImpl impl) {
      return impl.saveActionFileListFromGalleryUseCase();
    }

    /**
     * Accessors for provider fields return the raw Provider type, so the element type is lost.
     * Callers must cast or use it unchecked, and a wrong assumption only shows up when get()
     * is called.
     */
    static Provider accessProvideDatabaseHelperProvider2(ViewModelCImpl impl) {
      return impl.provideDatabaseHelperProvider2;
    }

    /**
     * Builds a new AccessBlockChecker per call over the current session preferences.
     */
    static AccessBlockChecker accessAccess(ViewModelCImpl impl) {
      return impl.access();
    }

    static SaveActionUseCase accessSaveActionUseCase(ViewModelCImpl impl) {
      return impl.saveActionUseCase();
    }

    static Provider accessProvideEncrypterProvider(ViewModelCImpl impl) {
      return impl.provideEncrypterProvider;
    }

    static AttachPictureToItemResponseUseCase accessAttachPictureToItemResponseUseCase(ViewModelCImpl impl) {
      return impl.attachPictureToItemResponseUseCase();
    }

    /**
     * The accessor is named after SaveAiValidationResponse but returns
     * UpdateItemResponseAiAnswerUseCase. Callers are bound to the accessor name, so keep both
     * as they are when editing either.
     */
    static UpdateItemResponseAiAnswerUseCase accessSaveAiValidationResponseUseCase(ViewModelCImpl impl) {
      return impl.saveAiValidationResponseUseCase();
    }

    static Provider accessProvideFileManagerServiceProvider(ViewModelCImpl impl) {
      return impl.provideFileManagerServiceProvider;
    }

    static AuthenticateUseCase accessAuthenticateUseCase(ViewModelCImpl impl) {
      return impl.authenticateUseCase();
    }

    static SaveItemAnswerWithSensorsResponseUseCase accessSaveItemAnswerWithSensorsResponseUseCase(ViewModelCImpl impl) {
      return impl.saveItemAnswerWithSensorsResponseUseCase();
    }

    static Provider accessProvideFirebaseAnalyticsProvider(ViewModelCImpl impl) {
      return impl.provideFirebaseAnalyticsProvider;
    }

    static CheckUpdateAvailabilityOnStoreUseCase accessCheckUpdateAvailabilityOnStoreUseCase(ViewModelCImpl impl) {
      return impl.checkUpdateAvailabilityOnStoreUseCase();
    }

    /**
     * Here the name mentions the gallery while the returned type is
     * SaveItemResponseFileUseCase. It is built by saveItemResponseFileFromGalleryUseCase.
     */
    static SaveItemResponseFileUseCase accessSaveItemResponseFileFromGalleryUseCase(ViewModelCImpl impl) {
      return impl.saveItemResponseFileFromGalleryUseCase();
    }

    static Provider accessProvideFirebaseFirestoreProvider(ViewModelCImpl impl) {
      return impl.provideFirebaseFirestoreProvider;
    }

    static CleanInSyncUseCase accessCleanInSyncUseCase(ViewModelCImpl impl) {
      return impl.cleanInSyncUseCase();
    }

    static SaveItemResponseFileListFromGalleryUseCase accessSaveItemResponseFileListFromGalleryUseCase(ViewModelCImpl impl) {
      return impl.saveItemResponseFileListFromGalleryUseCase();
    }

    static Provider accessProvideFirebaseInstanceIdProvider(ViewModelCImpl impl) {
      return impl.provideFirebaseInstanceIdProvider;
    }

    static ClearSyncAttemptUseCase accessClearChecklistSyncAttemptUseCase(ViewModelCImpl impl) {
      return impl.clearChecklistSyncAttemptUseCase();
    }

    /**
     * Returns UpdateItemAnswerUseCase despite the SaveTextItemResponseFromAi name.
     */
    static UpdateItemAnswerUseCase accessSaveTextItemResponseFromAiUseCase(ViewModelCImpl impl) {
      return impl.saveTextItemResponseFromAiUseCase();
    }

    static Provider accessProvideFirebaseInstanceServiceProvider(ViewModelCImpl impl) {
      return impl.provideFirebaseInstanceServiceProvider;
    }

    /**
     * Returns ResetItemResponseSyncUseCase. It is built from the item response repository
     * only.
     */
    static ResetItemResponseSyncUseCase accessClearItemResponseOptionUseCase(ViewModelCImpl impl) {
      return impl.clearItemResponseOptionUseCase();
    }

    static SessionSettings accessSessionRepository(ViewModelCImpl impl) {
      return impl.sessionRepository();
    }

    static Provider accessProvideFusedLocationProviderClientProvider(ViewModelCImpl impl) {
      return impl.provideFusedLocationProviderClientProvider;
    }

    static CopyVideoToInnerDirectoryUseCase accessCopyVideoToInnerDirectoryUseCase(ViewModelCImpl impl) {
      return impl.copyVideoToInnerDirectoryUseCase();
    }

    /**
     * Returns CheckUserEmailUseCase under the ShouldAskMfaCode name.
     */
    static CheckUserEmailUseCase accessShouldAskMfaCodeUseCase(ViewModelCImpl impl) {
      return impl.shouldAskMfaCodeUseCase();
    }

    static Provider accessProvideGeoCoderProvider(ViewModelCImpl impl) {
      return impl.provideGeoCoderProvider;
    }

    static Provider<EvaluationApi> getChecklistsApiProvider(ViewModelCImpl impl) {
      return impl.provideResponsibleApiProvider;
    }

    static Provider<ErrorLogger> getErrorLoggerProvider(ViewModelCImpl impl) {
      return impl.provideLogErrorServiceProvider;
    }

    static Provider<ChecklistMapper> getEvaluationMapperProvider(ViewModelCImpl impl) {
      return impl.providesStartedChecklistResponseDataMapperProvider;
    }

    static Provider<Dao<ItemAnswerWithSensorsResponse, Integer>> getProvideLocalSensorDataSourceProvider(ViewModelCImpl impl) {
      return impl.provideLocalSensorDataSourceProvider;
    }

    static Provider<RecognizeImageApi> getRecognizeImageApiProvider(ViewModelCImpl impl) {
      return impl.provideResponsibleApiProvider3;
    }

    /**
     * Returns GetItemResponseUseCase under the CreateEmptyItemResponse name.
     */
    static GetItemResponseUseCase accessCreateEmptyItemResponseUseCase(ViewModelCImpl impl) {
      return impl.createEmptyItemResponseUseCase();
    }

    static SyncChecklistUseCase accessSyncChecklistUseCase(ViewModelCImpl impl) {
      return impl.syncChecklistUseCase();
    }

    static Provider accessProvideInAppUpdateValidatorProvider(ViewModelCImpl impl) {
      return impl.provideInAppUpdateValidatorProvider;
    }

    static DeleteActionUseCase accessDeleteActionUseCase(ViewModelCImpl impl) {
      return impl.deleteActionUseCase();
    }

    static SyncChecklistWithDumpUseCase accessSyncChecklistWithDumpUseCase(ViewModelCImpl impl) {
      return impl.syncChecklistWithDumpUseCase();
    }

    static Provider accessProvideItemFileDaoProvider(ViewModelCImpl impl) {
      return impl.provideItemFileDaoProvider;
    }

    static DeleteItemResponseFileUseCase accessDeleteItemResponseFileUseCase(ViewModelCImpl impl) {
      return impl.deleteItemResponseFileUseCase();
    }

    /**
     * Returns SyncItemResponseFileUseCase under the SyncFileFromRIGallery name.
     */
    static SyncItemResponseFileUseCase accessSyncFileFromRIGalleryUseCase(ViewModelCImpl impl) {
      return impl.syncFileFromRIGalleryUseCase();
    }

    static Provider accessProvideItemResponseDaoProvider(ViewModelCImpl impl) {
      return impl.provideItemResponseDaoProvider;
    }

    static FetchInAppUpdateVersionsUseCase accessFetchInAppUpdateVersionsUseCase(ViewModelCImpl impl) {
      return impl.fetchInAppUpdateVersionsUseCase();
    }

    static SyncFileUseCase accessSyncFileUseCase(ViewModelCImpl impl) {
      return impl.syncFileUseCase();
    }

    static Provider accessProvideItemResponseFileDaoProvider(ViewModelCImpl impl) {
      return impl.provideItemResponseFileDaoProvider;
    }

    static GetActionByIdUseCase accessGetActionByIdUseCase(ViewModelCImpl impl) {
      return impl.getActionByIdUseCase();
    }

    static SyncSignatureBulkUseCase accessSyncSignatureBulkUseCase(ViewModelCImpl impl) {
      return impl.syncSignatureBulkUseCase();
    }

    static Provider accessProvideLocalSensorDataSourceProvider(ViewModelCImpl impl) {
      return impl.provideLocalSensorDataSourceProvider;
    }

    static GetActionFilesCountUseCase accessGetActionFilesCountUseCase(ViewModelCImpl impl) {
      return impl.getActionFilesCountUseCase();
    }

    static SyncSignatureUseCase accessSyncSignatureUseCase(ViewModelCImpl impl) {
      return impl.syncSignatureUseCase();
    }

    static Provider accessProvideLogErrorServiceProvider(ViewModelCImpl impl) {
      return impl.provideLogErrorServiceProvider;
    }

    static GetActionsByItemIdAndChecklistResponseIdUseCase accessGetActionsByItemIdAndChecklistResponseIdUseCase(ViewModelCImpl impl) {
      return impl.getActionsByItemIdAndChecklistResponseIdUseCase();
    }

    static UpdateItemResponseFileCaptionUseCase accessUpdateItemResponseFileCaptionUseCase(ViewModelCImpl impl) {
      return impl.updateItemResponseFileCaptionUseCase();
    }

    static Provider accessProvideLogIntercomServiceProvider(ViewModelCImpl impl) {
      return impl.provideLogIntercomServiceProvider;
    }

    /**
     * Returns GetItemResponseFilesUseCase under the GetAllChecklistItemResponseFiles name.
     */
    static GetItemResponseFilesUseCase accessGetAllChecklistItemResponseFilesUseCase(ViewModelCImpl impl) {
      return impl.getAllChecklistItemResponseFilesUseCase();
    }

    static UpdateItemResponseFileUseCase accessUpdateItemResponseFileUseCase(ViewModelCImpl impl) {
      return impl.updateItemResponseFileUseCase();
    }

    static Provider accessProvideLoginApiProvider(ViewModelCImpl impl) {
      return impl.provideLoginApiProvider;
    }

    static GetChecklistFileUseCase accessGetChecklistFileUseCase(ViewModelCImpl impl) {
      return impl.getChecklistFileUseCase();
    }

    /**
     * Returns UpdateItemOptionUseCase under the UpdateItemResponseFromAi name.
     */
    static UpdateItemOptionUseCase accessUpdateItemResponseFromAiUseCase(ViewModelCImpl impl) {
      return impl.updateItemResponseFromAiUseCase();
    }

    static Provider accessProvideLoginOkHttpClientProvider(ViewModelCImpl impl) {
      return impl.provideLoginOkHttpClientProvider;
    }

    static GetChecklistResponseReadyToSyncByAttemptUseCase accessGetChecklistResponseReadyToSyncByAttemptUseCase(ViewModelCImpl impl) {
      return impl.getChecklistResponseReadyToSyncByAttemptUseCase();
    }

    /**
     * Returns MoreMenuPresenter; the accessor keeps the long generic-derived name.
     */
    static MoreMenuPresenter accessUpdateRouteMenuUseCaseOfListOfMoreMenuModel(ViewModelCImpl impl) {
      return impl.updateRouteMenuUseCaseOfListOfMoreMenuModel();
    }

    static Provider accessProvideLoginRemoteDataSourceProvider(ViewModelCImpl impl) {
      return impl.provideLoginRemoteDataSourceProvider;
    }

    static GetChecklistResponseReadyToSyncUseCase accessGetChecklistResponseReadyToSyncUseCase(ViewModelCImpl impl) {
      return impl.getChecklistResponseReadyToSyncUseCase();
    }

    static UpdateSignResponseAfterBulkSentUseCase accessUpdateSignResponseAfterBulkSentUseCase(ViewModelCImpl impl) {
      return impl.updateSignResponseAfterBulkSentUseCase();
    }

    static Provider accessProvideLoginRetrofitProvider(ViewModelCImpl impl) {
      return impl.provideLoginRetrofitProvider;
    }

    static GetContinuedOnWebChecklistsUseCase accessGetContinuedOnWebChecklistsUseCase(ViewModelCImpl impl) {
      return impl.getContinuedOnWebChecklistsUseCase();
    }

    static UpdateSignResponseUseCase accessUpdateSignResponseUseCase(ViewModelCImpl impl) {
      return impl.updateSignResponseUseCase();
    }

    static Provider accessProvideMfaApiProvider(ViewModelCImpl impl) {
      return impl.provideMfaApiProvider;
    }

    /**
     * Returns InnerFileUseCase under the InnerFileUseCase name.
     */
    static InnerFileUseCase accessGetFileUseCase(ViewModelCImpl impl) {
      return impl.getFileUseCase();
    }

    static UpdateItemResponseTextUseCase accessUpdateTextItemResponseFromAiUseCase(ViewModelCImpl impl) {
      return impl.updateTextItemResponseFromAiUseCase();
    }

    static Provider accessProvideOkHttpClientProvider(ViewModelCImpl impl) {
      return impl.provideOkHttpClientProvider;
    }

    static GetItemFileResponseReadyToSyncUseCase accessGetItemFileResponseReadyToSyncUseCase(ViewModelCImpl impl) {
      return impl.getItemFileResponseReadyToSyncUseCase();
    }

    static UpgradePlanUseCaseImpl accessUpgradePlanUseCaseImpl(ViewModelCImpl impl) {
      return impl.upgradePlanUseCaseImpl();
    }

    static Provider accessProvidePackageInfoProvider(ViewModelCImpl impl) {
      return impl.providePackageInfoProvider;
    }

    /**
     * Returns ItemFileUseCase under the ItemFileUseCase name.
     */
    static ItemFileUseCase accessGetItemFileUseCase(ViewModelCImpl impl) {
      return impl.getItemFileUseCase();
    }

    /**
     * Returns IntegrityTokenVerifier under the ValidateIntegrityToken name.
     */
    static IntegrityTokenVerifier accessValidateIntegrityTokenUseCase(ViewModelCImpl impl) {
      return impl.validateIntegrityTokenUseCase();
    }

    /**
     * Exposes the scope's ActionModule instance for factories in other sections.
     */
    static ActionModule accessActionModule(ViewModelCImpl impl) {
      return impl.actionModule;
    }

    static Provider accessProvidePresentationFilesBaseRetrofitProvider(ViewModelCImpl impl) {
      return impl.providePresentationFilesBaseRetrofitProvider;
    }

    static GetItemResponseAnswer accessGetItemResponseAnswerUseCase(ViewModelCImpl impl) {
      return impl.getItemResponseAnswerUseCase();
    }

    /**
     * Returns AuthenticateMfaBackupUseCase under the ValidateMfaBackup name.
     */
    static AuthenticateMfaBackupUseCase accessValidateMfaBackupUseCase(ViewModelCImpl impl) {
      return impl.validateMfaBackupUseCase();
    }

    static Provider accessBindFileCheckerProvider(ViewModelCImpl impl) {
      return impl.bindFileCheckerProvider;
    }

    static Provider accessProvidePresentationFilesOkHttpClientProvider(ViewModelCImpl impl) {
      return impl.providePresentationFilesOkHttpClientProvider;
    }

    /**
     * Returns GetUploadableItemResponseFileUseCase under the
     * GetItemResponseFileByItemResponseId name.
     */
    static GetUploadableItemResponseFileUseCase accessGetItemResponseFileByItemResponseIdUseCase(ViewModelCImpl impl) {
      return impl.getItemResponseFileByItemResponseIdUseCase();
    }

    static AuthenticateMfaUseCase accessValidateMfaUseCase(ViewModelCImpl impl) {
      return impl.validateMfaUseCase();
    }

    static Provider accessBindLocalActionDataSourceProvider(ViewModelCImpl impl) {
      return impl.bindLocalActionDataSourceProvider;
    }

    static Provider accessProvideRecoveryFileRemoteDataSourceProvider(ViewModelCImpl impl) {
      return impl.provideRecoveryFileRemoteDataSourceProvider;
    }

    /**
     * Returns GetItemFileResponseUseCase under the GetItemResponseFile name.
     */
    static GetItemFileResponseUseCase accessGetItemResponseFileUseCase(ViewModelCImpl impl) {
      return impl.getItemResponseFileUseCase();
    }

    static Provider accessBindLocalSensorDataSourceProvider(ViewModelCImpl impl) {
      return impl.bindLocalSensorDataSourceProvider;
    }

    static Provider accessProvideRecoveryFileRemoteRepositoryProvider(ViewModelCImpl impl) {
      return impl.provideRecoveryFileRemoteRepositoryProvider;
    }

    static GetItemResponseFilesByItemResponseIdUseCase accessGetItemResponseFilesByItemResponseIdUseCase(ViewModelCImpl impl) {
      return impl.getItemResponseFilesByItemResponseIdUseCase();
    }

    static Provider accessBindLocalUnitDataSourceProvider(ViewModelCImpl impl) {
      return impl.bindLocalUnitDataSourceProvider;
    }

    static Provider accessProvideRecoveryFileRepositoryProvider(ViewModelCImpl impl) {
      return impl.provideRecoveryFileRepositoryProvider;
    }

    static GetItemResponseIdByItemIdAndChecklistResponseIdUseCase accessGetItemResponseIdByItemIdAndChecklistResponseIdUseCase(ViewModelCImpl impl) {
      return impl.getItemResponseIdByItemIdAndChecklistResponseIdUseCase();
    }

    static Provider accessBindRemoteSensorDataSourceProvider(ViewModelCImpl impl) {
      return impl.bindRemoteSensorDataSourceProvider;
    }

    /**
     * Each call pulls the local action file data source from its provider and wraps it through
     * repositoryModule. No repository instance is kept between calls.
     */
    private ActionFilesDatasource actionFileRepository() {
      return RepositoryModule_ProvidesActionFileRepositoryFactory.providesActionFileRepository(
          repositoryModule, bindLocalActionFileDataSourceProvider.get());
    }

    /**
     * The session-preferences provider from the singleton scope is cast to UserSessionPreferences
     * here. If that provider ever yields another type, the cast fails with ClassCastException
     * each time access() runs, not at wiring time.
     */
    private AccessBlockChecker access() {
      return new AccessBlockChecker((UserSessionPreferences) singletonCImpl.provideSessionPreferencesProvider.get());
    }

    private AttachPictureToItemResponseUseCase attachPictureToItemResponseUseCase() {
      // The arguments are positional and several share a repository shape. Keep this order:
      // app-module value, item response, item response file, checklist response, checklist
      // repository, geocoder. Swapping two repositories of a compatible type would still
      // compile but wire the wrong store.
      return new AttachPictureToItemResponseUseCase(AppCoreModule_ProvideConfigurationFactory.provideConfiguration(SingletonCImpl.getAppModule(singletonCImpl)), itemResponseRepository(),
          itemResponseFileRepository(), checklistResponseRepository(), checklistRepository(),
          provideGeoCoderProvider.get());
    }

    /**
     * The checklist file repository is rebuilt per call from the bound local checklist file
     * data source.
     */
    private ChecklistFileRepository checklistFileRepository() {
      return RepositoryModule_ProvidesChecklistFileRepositoryFactory.providesChecklistFileRepository(
          repositoryModule, bindChecklistFileDataSourceProvider.get());
    }

    /**
     * This is the RepositoryModule checklist repository used by
     * attachPictureToItemResponseUseCase. It is not the more-menu variant.
     */
    private ActionPlanRepository checklistRepository() {
      return RepositoryModule_ProvidesChecklistRepositoryFactory.providesChecklistRepository(
          repositoryModule, bindChecklistDataSourceProvider.get());
    }

    /**
     * Returned as ChecklistSyncDao. The sync-attempt and in-sync cleanup use cases below all
     * share this construction path.
     */
    private ChecklistSyncDao checklistResponseRepository() {
      return RepositoryModule_ProvidesChecklistResponseRepositoryFactory.providesChecklistResponseRepository(
          repositoryModule, bindLocalChecklistResponseDataSourceProvider.get());
    }

    private GetItemResponseUseCase createEmptyItemResponseUseCase() {
      // The app-module value comes from the singleton scope through
      // AppCoreModule_ProvideConfigurationFactory.provideConfiguration, the same way as in the other use cases that take it
      // first.
      return new GetItemResponseUseCase(AppCoreModule_ProvideConfigurationFactory.provideConfiguration(SingletonCImpl.getAppModule(singletonCImpl)), itemResponseRepository());
    }

    private CheckUpdateAvailabilityOnStoreUseCase checkUpdateAvailabilityOnStoreUseCase() {
      // The in-app update repository is built by a helper from another section and passed
      // after the app-module value.
      return new CheckUpdateAvailabilityOnStoreUseCase(AppCoreModule_ProvideConfigurationFactory.provideConfiguration(SingletonCImpl.getAppModule(singletonCImpl)), inAppUpdateRepository());
    }

    private ClearSyncAttemptUseCase clearChecklistSyncAttemptUseCase() {
      // Clearing the sync attempt only needs the checklist response repository. A fresh
      // repository is built for this use case.
      return new ClearSyncAttemptUseCase(checklistResponseRepository());
    }

    private ResetItemResponseSyncUseCase clearItemResponseOptionUseCase() {
      return new ResetItemResponseSyncUseCase(itemResponseRepository());
    }

    private DeleteItemResponseFileUseCase deleteItemResponseFileUseCase() {
      return new DeleteItemResponseFileUseCase(itemResponseFileRepository());
    }

    private DeleteActionUseCase deleteActionUseCase() {
      // Unlike the file-based use cases, this one takes the action repository straight from
      // providesRepositoryProvider, not from a RepositoryModule factory call.
      return new DeleteActionUseCase(AppCoreModule_ProvideConfigurationFactory.provideConfiguration(SingletonCImpl.getAppModule(singletonCImpl)), providesRepositoryProvider.get());
    }

    private CleanInSyncUseCase cleanInSyncUseCase() {
      // Uses the same checklist response repository path as
      // clearChecklistSyncAttemptUseCase, but a separate instance.
      return new CleanInSyncUseCase(checklistResponseRepository());
    }

    private AuthenticateUseCase authenticateUseCase() {
      // Takes only the login repository. Any network or MFA handling sits behind that
      // provider.
      return new AuthenticateUseCase(providesLoginRepositoryProvider.get());
    }

    /**
     * This ActionPlanRepository is built by di2.AppModule_ProvideChecklistRepositoryFactory from
     * menuMoreModule and a separate local data source. It is a different instance and path
     * from checklistRepository(), which goes through repositoryModule. Callers that must see
     * the same repository should not mix the two.
     */
    private ActionPlanRepository checklistRepositoryOnMoreMenuModuleChecklistRepository(
        ) {
      return di2.AppModule_ProvideChecklistRepositoryFactory.provideChecklistRepository(menuMoreModule, localChecklistDataSourceOnMoreMenuModuleLocalChecklistDataSource());
    }

    private CopyVideoToInnerDirectoryUseCase copyVideoToInnerDirectoryUseCase() {
      // The file repository comes from a helper in another section. The app-module value is
      // passed first, as in the other app-module use cases.
      return new CopyVideoToInnerDirectoryUseCase(AppCoreModule_ProvideConfigurationFactory.provideConfiguration(SingletonCImpl.getAppModule(singletonCImpl)), fileRepository());
    }

    private PreferencesStore companyDataModelToUpgradePlanUiModel() {
      // The mapper is given the application context taken from the singleton's
      // ApplicationContextModule, not a view-model-scoped context.
      return di2.AppModule_ProvideAppPreferencesFactory.provideAppPreferences(menuMoreModule,
          ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.getApplicationContextModule(singletonCImpl)));
    }

    private CompanyDataSource companyDataRemoteDataSource() {
      // The remote company data source combines the company data API with the error logger
      // provider. The logger is read through get() at each call.
      return di2.AppModule_ProvideRemoteDataSourceFactory.provideRemoteDataSource(menuMoreModule, getCompanyDataApi(), provideLogErrorServiceProvider.get());
    }

    // Static accessors used by the switching provider in other parts of this component.
    static Provider accessProvideRecoveryFileUseCaseProvider(ViewModelCImpl impl) {
      return impl.provideRecoveryFileUseCaseProvider;
    }

    /**
     * Builds a new use case on every call; nothing here caches the result.
     */
    static LocationUseCase accessGetLocationWithAddressUseCase(ViewModelCImpl impl) {
      return impl.getLocationWithAddressUseCase();
    }

    /**
     * A new use case on every call, bound to the IO dispatcher, with a freshly built repository
     * from inAppUpdateRepository().
     */
    private FetchInAppUpdateVersionsUseCase fetchInAppUpdateVersionsUseCase() {
      return new FetchInAppUpdateVersionsUseCase(
          SchedulerProvider.provideScheduler(
              SingletonCImpl.getMainAppInjection(singletonCImpl)),
          inAppUpdateRepository());
    }

    /**
     * Not cached. Each call asks RepositoryModule for a repository, but the local file data source
     * passed in is whatever provideLocalFileDataSourceProvider yields.
     */
    private FileRepository fileRepository() {
      return RepositoryModule_ProvidesFileRepositoryFactory.providesFileRepository(repositoryModule,
          provideLocalFileDataSourceProvider.get());
    }

    static Provider accessBindSensorRepositoryProvider(ViewModelCImpl impl) {
      return impl.bindSensorRepositoryProvider;
    }

    static Provider accessProvideResponsibleApiProvider(ViewModelCImpl impl) {
      return impl.provideResponsibleApiProvider;
    }

    static GetOnlyUsersResponsiblesUseCase accessGetOnlyUsersResponsiblesUseCase(ViewModelCImpl impl) {
      return impl.getOnlyUsersResponsiblesUseCase();
    }

    /**
     * The actions repository comes from a DoubleCheck provider. Every use case built here shares
     * the one repository instance of this view-model scope.
     */
    private GetActionByIdUseCase getActionByIdUseCase() {
      return new GetActionByIdUseCase(providesActionsRepositoryImplProvider.get());
    }

    /**
     * Runs on the IO dispatcher taken from the singleton component's DispatchersModule. The
     * dispatcher is looked up on each call rather than stored.
     */
    private GetActionFilesCountUseCase getActionFilesCountUseCase() {
      return new GetActionFilesCountUseCase(AppCoreModule_ProvideConfigurationFactory.provideConfiguration(SingletonCImpl.getAppModule(singletonCImpl)),
          actionFileRepository());
    }

    /**
     * Takes the cached ActionRepository and mapper from scoped providers. Only the use case object
     * itself is new per call.
     */
    private GetActionsByItemIdAndChecklistResponseIdUseCase getActionsByItemIdAndChecklistResponseIdUseCase() {
      return new GetActionsByItemIdAndChecklistResponseIdUseCase(AppCoreModule_ProvideConfigurationFactory.provideConfiguration(SingletonCImpl.getAppModule(singletonCImpl)),
          providesRepositoryProvider.get(),
          provideActionEntityToModelMapperProvider.get());
    }

    private GetItemResponseFilesUseCase getAllChecklistItemResponseFilesUseCase() {
      return new GetItemResponseFilesUseCase(itemResponseFileRepository());
    }

    private GetChecklistFileUseCase getChecklistFileUseCase() {
      return new GetChecklistFileUseCase(AppCoreModule_ProvideConfigurationFactory.provideConfiguration(SingletonCImpl.getAppModule(singletonCImpl)),
          checklistFileRepository());
    }

    private GetChecklistResponseReadyToSyncByAttemptUseCase getChecklistResponseReadyToSyncByAttemptUseCase() {
      return new GetChecklistResponseReadyToSyncByAttemptUseCase(AppCoreModule_ProvideConfigurationFactory.provideConfiguration(SingletonCImpl.getAppModule(singletonCImpl)),
          checklistResponseRepository());
    }

    private GetChecklistResponseReadyToSyncUseCase getChecklistResponseReadyToSyncUseCase() {
      return new GetChecklistResponseReadyToSyncUseCase(AppCoreModule_ProvideConfigurationFactory.provideConfiguration(SingletonCImpl.getAppModule(singletonCImpl)),
          checklistResponseRepository());
    }

    /**
     * The API object is rebuilt per call from moreMenuRetrofitRetrofit(). Whether the Retrofit
     * instance itself is reused depends on that method.
     */
    private CompanyDataApi getCompanyDataApi() {
      return di2.AppModule_ProvideChecklistApiFactory.provideChecklistApi(menuMoreModule,
          moreMenuRetrofitRetrofit());
    }

    private SessionDataSource getCompanyDataLocalRepository() {
      // The singleton accessor returns a raw Provider, so the result of get() must be cast to
      // SessionRepository. A binding of another type there would fail with ClassCastException at
      // this point, not at build time.
      return di2.AppModule_ProvideSessionDataSourceFactory.provideSessionDataSource(menuMoreModule,
          (SessionSettings) singletonCImpl.providesSessionRepositoryProvider.get());
    }

    private ChecklistGateway getCompanyDataRemoteRepository() {
      // Needs the same SessionRepository cast as above, plus a new remote data source and a new
      // mapper on each call.
      return di2.AppModule_ProvideChecklistGatewayFactory.provideChecklistGateway(menuMoreModule,
          (SessionSettings) singletonCImpl.providesSessionRepositoryProvider.get(),
          companyDataRemoteDataSource(),
          di2.AppModule_ProvideChecklistMapperFactory.provideChecklistMapper(menuMoreModule));
    }

    /**
     * Unlike getStartedOnWebChecklistsUseCase(), this use case takes no dispatcher, only the
     * shared started-checklist repository.
     */
    private GetContinuedOnWebChecklistsUseCase getContinuedOnWebChecklistsUseCase() {
      return new GetContinuedOnWebChecklistsUseCase(
          providesStartedChecklistRepositoryProvider.get());
    }

    private InnerFileUseCase getFileUseCase() {
      return new InnerFileUseCase(AppCoreModule_ProvideConfigurationFactory.provideConfiguration(SingletonCImpl.getAppModule(singletonCImpl)),
          fileRepository());
    }

    private GetItemFileResponseReadyToSyncUseCase getItemFileResponseReadyToSyncUseCase() {
      return new GetItemFileResponseReadyToSyncUseCase(AppCoreModule_ProvideConfigurationFactory.provideConfiguration(SingletonCImpl.getAppModule(singletonCImpl)),
          itemResponseFileRepository());
    }

    private ItemFileUseCase getItemFileUseCase() {
      return new ItemFileUseCase(AppCoreModule_ProvideConfigurationFactory.provideConfiguration(SingletonCImpl.getAppModule(singletonCImpl)),
          itemFileRepository());
    }

    private GetItemResponseAnswer getItemResponseAnswerUseCase() {
      return new GetItemResponseAnswer(itemResponseRepository());
    }

    private GetUploadableItemResponseFileUseCase getItemResponseFileByItemResponseIdUseCase() {
      return new GetUploadableItemResponseFileUseCase(itemResponseFileRepository());
    }

    private GetItemFileResponseUseCase getItemResponseFileUseCase() {
      return new GetItemFileResponseUseCase(AppCoreModule_ProvideConfigurationFactory.provideConfiguration(SingletonCImpl.getAppModule(singletonCImpl)),
          itemResponseFileRepository());
    }

    private GetItemResponseFilesByItemResponseIdUseCase getItemResponseFilesByItemResponseIdUseCase() {
      return new GetItemResponseFilesByItemResponseIdUseCase(AppCoreModule_ProvideConfigurationFactory.provideConfiguration(SingletonCImpl.getAppModule(singletonCImpl)),
          itemResponseFileRepository());
    }

    private GetItemResponseIdByItemIdAndChecklistResponseIdUseCase getItemResponseIdByItemIdAndChecklistResponseIdUseCase() {
      return new GetItemResponseIdByItemIdAndChecklistResponseIdUseCase(AppCoreModule_ProvideConfigurationFactory.provideConfiguration(SingletonCImpl.getAppModule(singletonCImpl)),
          itemResponseRepository());
    }

    /**
     * Uses the default dispatcher rather than IO, as does getUserSystemColorUseCase(). Swapping to
     * IO changes which thread pool runs the work.
     */
    private LocationUseCase getLocationWithAddressUseCase() {
      return new LocationUseCase(new NoRequestUseCase.Configuration(DispatchersModule_ProvideDefaultDispatcherFactory.provideDefaultDispatcher()),
          provideLocationWithAddressServiceProvider.get());
    }

    /**
     * Argument order must match the use case constructor: responsible repository, actions
     * repository, entity mapper, DTO mapper, then dispatcher.
     */
    private GetOnlyUsersResponsiblesUseCase getOnlyUsersResponsiblesUseCase() {
      return new GetOnlyUsersResponsiblesUseCase(responsibleRepository(),
          providesActionsRepositoryImplProvider.get(),
          provideResponsibleEntityToModelMapperProvider.get(),
          provideResponsibleDtoToModelMapperProvider.get(),
          AppCoreModule_ProvideConfigurationFactory.provideConfiguration(SingletonCImpl.getAppModule(singletonCImpl)));
    }

    private GetPagedUnitsUseCase getPagedUnitsUseCase() {
      return new GetPagedUnitsUseCase(AppCoreModule_ProvideConfigurationFactory.provideConfiguration(SingletonCImpl.getAppModule(singletonCImpl)),
          bindUnitRepositoryProvider.get());
    }

    /**
     * The sensor use cases all share the one cached sensor repository from
     * bindSensorRepositoryProvider.
     */
    private GetSensorDeviceUnitMeasurementUseCase getSensorDeviceUnitMeasurementUseCase() {
      return new GetSensorDeviceUnitMeasurementUseCase(
          SchedulerProvider.provideScheduler(
              SingletonCImpl.getMainAppInjection(singletonCImpl)),
          bindSensorRepositoryProvider.get());
    }

    private GetSensorDeviceUnitsUseCase getSensorDeviceUnitsUseCase() {
      return new GetSensorDeviceUnitsUseCase(
          SchedulerProvider.provideScheduler(
              SingletonCImpl.getMainAppInjection(singletonCImpl)),
          bindSensorRepositoryProvider.get());
    }

    private GetSensorDevicesUseCase getSensorDevicesUseCase() {
      return new GetSensorDevicesUseCase(
          SchedulerProvider.provideScheduler(
              SingletonCImpl.getMainAppInjection(singletonCImpl)),
          bindSensorRepositoryProvider.get());
    }

    private GetSignatureReadyToSendBulkUseCase getSignatureReadyToSendBulkUseCase() {
      return new GetSignatureReadyToSendBulkUseCase(AppCoreModule_ProvideConfigurationFactory.provideConfiguration(SingletonCImpl.getAppModule(singletonCImpl)),
          signResponseRepository());
    }

    private GetSignatureReadyToSyncUseCase getSignatureReadyToSyncUseCase() {
      return new GetSignatureReadyToSyncUseCase(AppCoreModule_ProvideConfigurationFactory.provideConfiguration(SingletonCImpl.getAppModule(singletonCImpl)),
          signResponseRepository());
    }

    private GetStartedOnWebChecklistsUseCase getStartedOnWebChecklistsUseCase() {
      return new GetStartedOnWebChecklistsUseCase(
          SchedulerProvider.provideScheduler(
              SingletonCImpl.getMainAppInjection(singletonCImpl)),
          providesStartedChecklistRepositoryProvider.get());
    }

    private GetUnitsWithDistanceComplementUseCase getUnitsWithDistanceComplementUseCase() {
      return new GetUnitsWithDistanceComplementUseCase(AppCoreModule_ProvideConfigurationFactory.provideConfiguration(SingletonCImpl.getAppModule(singletonCImpl)),
          bindUnitRepositoryProvider.get());
    }

    private GetUnitsWithDistanceUseCase getUnitsWithDistanceUseCase() {
      return new GetUnitsWithDistanceUseCase(AppCoreModule_ProvideConfigurationFactory.provideConfiguration(SingletonCImpl.getAppModule(singletonCImpl)),
          bindUnitRepositoryProvider.get());
    }

    /**
     * Default dispatcher again. The session repository comes from sessionRepository(), not from
     * the raw singleton accessor used by the menu-more methods.
     */
    private GetUserSystemColorUseCase getUserSystemColorUseCase() {
      return new GetUserSystemColorUseCase(new NoRequestUseCase.Configuration(DispatchersModule_ProvideDefaultDispatcherFactory.provideDefaultDispatcher()),
          sessionRepository());
    }

    private UseCase getWhatsAppUrlUseCase() {
      // Delegates to MenuMoreModule with the casted session repository. The module instance is the
      // one stored at construction.
      return di2.AppModule_ProvideUserRepositoryFactory.provideUserRepository(menuMoreModule,
          (SessionSettings) singletonCImpl.providesSessionRepositoryProvider.get());
    }

    static Provider accessBindUserPreferencesRepositoryProvider(ViewModelCImpl impl) {
      return impl.bindUserPreferencesRepositoryProvider;
    }

    static Provider accessProvideResponsibleApiProvider2(ViewModelCImpl impl) {
      return impl.provideResponsibleApiProvider2;
    }

    static GetPagedUnitsUseCase accessGetPagedUnitsUseCase(ViewModelCImpl impl) {
      return impl.getPagedUnitsUseCase();
    }

    /**
     * Exposes the module instance so code outside this class can call its factory methods with the
     * same module object.
     */
    static ChecklistsModule accessChecklistsModule(ViewModelCImpl impl) {
      return impl.checklistsModule;
    }

    static Provider accessProvideResponsibleApiProvider3(ViewModelCImpl impl) {
      return impl.provideResponsibleApiProvider3;
    }

    static GetSensorDeviceUnitMeasurementUseCase accessGetSensorDeviceUnitMeasurementUseCase(
        ViewModelCImpl impl) {
      return impl.getSensorDeviceUnitMeasurementUseCase();
    }

    /**
     * The three sources are pulled from their providers at call time. The repository itself is not
     * cached, so callers that need one shared instance must keep it.
     */
    private InAppUpdateService inAppUpdateRepository() {
      return RepositoryModule_ProvidesInAppUpdateRepositoryFactory.providesInAppUpdateRepository(repositoryModule,
          provideRemoteInAppUpdateDataSourceProvider.get(),
          bindLocalInAppUpdateDataSourceProvider.get(),
          provideUserPreferencesProvider.get());
    }

    /**
     * Must run before any provider is used. Every provider field starts null, and
     * SwitchingProvider looks up its dependencies through these fields when get() is called. Only
     * some module parameters are read here; the rest are kept by the constructor.
     */
    private void initialize(final ActionModule actionModuleParam, final ChecklistsModule checklistsModuleParam,
        final di.NetworkModule loginModuleParam, final di2.AppModule menuMoreModuleParam,
        final NetWorkModule netWorkModuleParam, final PersistenceModule persistenceModuleParam,
        final PresentationFilesModule presentationFilesModuleParam,
        final RecoveryS3Module recoveryS3ModuleParam,
        final RepositoryModule repositoryModuleParam, final ServicesModule servicesModuleParam,
        final TaskUseCaseModule taskUseCaseModuleParam,
        final br.com.rz2.checklistfacil.repository.temp_injection.TempPersistenceModule tempPersistenceModuleParam,
        final SavedStateHandle savedStateHandleParam,
        final ViewModelLifecycle viewModelLifecycleParam) {
      // Assignment order puts each dependency ahead of the bindings that need it. The database
      // helper comes first, then the ActionEntity DAO, then the local data source, then the
      // repository that uses them. Reordering is harmless only as long as no get() runs during
      // initialize().
      provideDatabaseHelperProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl,
          viewModelCImpl, 4));
      provideActionEntityDaoProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl,
          viewModelCImpl, 3));
      // Two fields share one SwitchingProvider. localActionDataSourceImplProvider stays unscoped
      // and gives a new implementation on each get(). bindLocalActionDataSourceProvider wraps it
      // in DoubleCheck and hands out a single cached instance, so code asking for the interface
      // sees one object.
      bindLocalActionDataSourceProvider = DoubleCheck.provider((Provider) (localActionDataSourceImplProvider = new SwitchingProvider<>(singletonCImpl,
          activityRetainedCImpl, viewModelCImpl, 2)));
      providesRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl,
          viewModelCImpl, 1));
      provideActionEntityToModelMapperProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl,
          activityRetainedCImpl, viewModelCImpl, 5));
      // View-model providers stay unwrapped. Each get() builds a new view model, and caching is
      // left to the owner of the view model.
      actionsListViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl,
          viewModelCImpl, 0);
      addProductViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl,
          6);
      analyticsBiVMProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 7);
      baseViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 8);
      cameraXViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 9);
      checklistAnalysisTabScreenViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl,
          viewModelCImpl, 10);
      checklistDetailsVMProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl,
          11);
      checklistInAnalysisScreenViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl,
          viewModelCImpl, 12);
      checklistReprovedScreenViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl,
          viewModelCImpl, 13);
      // Id 16 is set before 15 and 21 before 20, so the Firebase analytics and OkHttp client
      // providers exist before the service and Retrofit providers that use them.
      provideFirebaseAnalyticsProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl,
          viewModelCImpl, 16));
      provideAnalyticsFirebaseServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl,
          activityRetainedCImpl, viewModelCImpl, 15));
      provideChecklistOkHttpClientProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl,
          activityRetainedCImpl, viewModelCImpl, 21));
      provideChecklistBaseRetrofitProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl,
          activityRetainedCImpl, viewModelCImpl, 20));
      // The responsible API depends on the Retrofit provider assigned just above, which in turn
      // depends on the OkHttp client.
      provideResponsibleApiProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl,
          viewModelCImpl, 19));
      providesStartedChecklistResponseDataMapperProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl,
          activityRetainedCImpl, viewModelCImpl, 22));
      provideLogErrorServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl,
          viewModelCImpl, 23));
      // The remote data source (18) is set after the mapper (22) and the log error service (23),
      // and before the started-checklist repository (17) that consumes it.
      providesChecklistsRemoteDataSourceImplProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl,
          activityRetainedCImpl, viewModelCImpl, 18));
      providesStartedChecklistRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl,
          activityRetainedCImpl, viewModelCImpl, 17));
      // Assigned last because this view model needs the started-checklist repository provider
      // assigned just above.
      continuedOnWebViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl,
          viewModelCImpl, 14);
    }

    /**
     * The work of filling the provider fields is spread over numbered init methods; all must run
     * in sequence before the component hands out any object. The module and handle parameters are
     * passed through unchanged even where a method reads none of them.
     */
    private void initialize2(final ActionModule actionModuleParam, final ChecklistsModule checklistsModuleParam,
        final di.NetworkModule loginModuleParam, final di2.AppModule menuMoreModuleParam,
        final NetWorkModule netWorkModuleParam, final PersistenceModule persistenceModuleParam,
        final PresentationFilesModule presentationFilesModuleParam,
        final RecoveryS3Module recoveryS3ModuleParam,
        final RepositoryModule repositoryModuleParam, final ServicesModule servicesModuleParam,
        final TaskUseCaseModule taskUseCaseModuleParam,
        final br.com.rz2.checklistfacil.repository.temp_injection.TempPersistenceModule tempPersistenceModuleParam,
        final SavedStateHandle savedStateHandleParam,
        final ViewModelLifecycle viewModelLifecycleParam) {
      // Each provider in this component is a SwitchingProvider keyed by an integer id; the id
      // picks the branch that builds the object, so an id must match its type exactly or get()
      // returns the wrong object and fails with a ClassCastException at the use site. DoubleCheck
      // caches the first result, making these bindings one instance per ViewModelC.
      this.provideResponsibleDaoProvider = DoubleCheck.provider(new SwitchingProvider<Dao<Responsible, Integer>>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 26));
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
      this.provideActionFileDaoProvider = DoubleCheck.provider(new SwitchingProvider<Dao<ActionFile, Integer>>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 36));
      this.bindLocalActionFileDataSourceProvider = DoubleCheck.provider((Provider) (localActionFileDataSourceImplProvider = new SwitchingProvider<LocalActionFileDataSourceImpl>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 35)));
      // View model providers are not wrapped in DoubleCheck, so each get builds a new
      // CreateActionViewModel; keeping one per screen is left to the view model store, and
      // wrapping this would share one instance between owners within the component.
      this.createActionViewModelProvider = new SwitchingProvider<CreateActionViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 24);
      this.editActionViewModelProvider = new SwitchingProvider<EditActionViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 37);
      this.provideItemResponseFileDaoProvider = DoubleCheck.provider(new SwitchingProvider<Dao<ItemResponseFile, Integer>>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 40));
      this.bindItemResponseFileDataSourceProvider = DoubleCheck.provider((Provider) (localItemResponseFileDataSourceImplProvider = new SwitchingProvider<LocalItemResponseFileDataSourceImpl>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 39)));
      this.provideItemFileDaoProvider = DoubleCheck.provider(new SwitchingProvider<Dao<ItemFile, Integer>>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 42));
      this.bindItemFileDataSourceProvider = DoubleCheck.provider((Provider) (localItemFileDataSourceImplProvider = new SwitchingProvider<LocalItemFileDataSourceImpl>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 41)));
      this.provideChecklistFileDaoProvider = DoubleCheck.provider(new SwitchingProvider<Dao<ChecklistFile, Integer>>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 44));
      this.bindChecklistFileDataSourceProvider = DoubleCheck.provider((Provider) (localChecklistFileDataSourceImplProvider = new SwitchingProvider<LocalChecklistFileDataSourceImpl>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 43)));
    }

    /**
     * Continues the field setup from initialize2 with the file checking, local data source,
     * geocoder, sync-file and presentation-files bindings.
     */
    private void initialize3(final ActionModule actionModuleParam, final ChecklistsModule checklistsModuleParam,
        final di.NetworkModule loginModuleParam, final di2.AppModule menuMoreModuleParam,
        final NetWorkModule netWorkModuleParam, final PersistenceModule persistenceModuleParam,
        final PresentationFilesModule presentationFilesModuleParam,
        final RecoveryS3Module recoveryS3ModuleParam,
        final RepositoryModule repositoryModuleParam, final ServicesModule servicesModuleParam,
        final TaskUseCaseModule taskUseCaseModuleParam,
        final br.com.rz2.checklistfacil.repository.temp_injection.TempPersistenceModule tempPersistenceModuleParam,
        final SavedStateHandle savedStateHandleParam,
        final ViewModelLifecycle viewModelLifecycleParam) {
      // The FileCheckerImpl provider is kept unwrapped beside the cached FileChecker binding, the
      // same pattern as the local data source bindings: a fresh object per direct request, one
      // shared object through the interface.
      this.bindFileCheckerProvider = DoubleCheck.provider((Provider) (fileCheckerImplProvider = new SwitchingProvider<FileCheckerImpl>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 46)));
      this.provideLocalFileDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<LocalFileDataSource>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 45));
      this.provideItemResponseDaoProvider = DoubleCheck.provider(new SwitchingProvider<Dao<ItemResponse, Integer>>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 48));
      this.bindItemResponseDataSourceProvider = DoubleCheck.provider((Provider) (localItemResponseDataSourceImplProvider = new SwitchingProvider<LocalItemResponseDataSourceImpl>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 47)));
      this.provideChecklistResponseDaoProvider = DoubleCheck.provider(new SwitchingProvider<Dao<ChecklistResponse, Integer>>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 50));
      this.bindLocalChecklistResponseDataSourceProvider = DoubleCheck.provider((Provider) (localChecklistResponseDataSourceImplProvider = new SwitchingProvider<LocalChecklistResponseDataSourceImpl>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 49)));
      this.provideChecklistDaoProvider = DoubleCheck.provider(new SwitchingProvider<Dao<Checklist, Integer>>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 52));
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

    // Each SwitchingProvider id selects the binding that provider builds.
    private void initialize4(final ActionModule actionModuleParam, final ChecklistsModule checklistsModuleParam,
        final di.NetworkModule loginModuleParam, final di2.AppModule menuMoreModuleParam,
        final NetWorkModule netWorkModuleParam, final PersistenceModule persistenceModuleParam,
        final PresentationFilesModule presentationFilesModuleParam,
        final RecoveryS3Module recoveryS3ModuleParam,
        final RepositoryModule repositoryModuleParam, final ServicesModule servicesModuleParam,
        final TaskUseCaseModule taskUseCaseModuleParam,
        final br.com.rz2.checklistfacil.repository.temp_injection.TempPersistenceModule tempPersistenceModuleParam,
        final SavedStateHandle savedStateHandleParam,
        final ViewModelLifecycle viewModelLifecycleParam) {
      // Each id passed to SwitchingProvider must be unique within this class and must match the
      // binding its field declares. Reusing or swapping an id silently hands out the wrong type
      // behind an unchecked generic. The ids do not follow the order of assignment: 65, 64 and 63
      // come in descending order here, and the view model ids are interleaved with their
      // dependencies.
      this.provideResponsibleApiProvider3 = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 65));
      this.providesPresentationFilesRemoteDataSourceImplProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 64));
      this.providesRecognizeImageRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 63));
      // View model providers like this one are never passed through DoubleCheck.provider.
      this.imageRecognitionCameraComposeViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 55);
      this.itemsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 68);
      this.provideFirebaseInstanceIdProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 71));
      this.provideFirebaseInstanceServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 70));
      this.loginVMProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 69);
      // The login chain is assigned from the HTTP client (77) through the Retrofit instance (76)
      // and the API (75) up to the view model (72). It keeps its own OkHttpClient and Retrofit
      // providers, apart from provideBaseRetrofitProvider and provideApiMobileRetrofitProvider.
      this.provideLoginOkHttpClientProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 77));
      this.provideLoginRetrofitProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 76));
      this.provideLoginApiProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 75));
      this.provideMfaApiProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 78));
      this.provideLoginRemoteDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 74));
      this.providesLoginLocalDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 79));
      this.providesLoginRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 73));
      this.loginViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 72);
      this.providePackageInfoProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 81));
      this.provideLogIntercomServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 82));
      this.mfaValidationViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 80);
      // This provider is stored under the suffix 2, and its Checklist DAO is stored as
      // provideChecklistDaoProvider2. Both are distinct fields of this scope, so check the suffix
      // before wiring a dependency to them.
      this.provideDatabaseHelperProvider2 = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 85));
      this.provideChecklistDaoProvider2 = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 84));
      this.moreMenuViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 83);
      this.providesSaveFileUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 87));
      this.newFileManagerViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 86);
      this.newPictureDetailsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 88);
    }

    /**
     * Continues the assignments of initialize4 with ids 89 to 112. Splitting the work across
     * several methods only spreads out the assignments; every provider is still created once per
     * ViewModelCImpl.
     */
    private void initialize5(final ActionModule actionModuleParam, final ChecklistsModule checklistsModuleParam,
        final di.NetworkModule loginModuleParam, final di2.AppModule menuMoreModuleParam,
        final NetWorkModule netWorkModuleParam, final PersistenceModule persistenceModuleParam,
        final PresentationFilesModule presentationFilesModuleParam,
        final RecoveryS3Module recoveryS3ModuleParam,
        final RepositoryModule repositoryModuleParam, final ServicesModule servicesModuleParam,
        final TaskUseCaseModule taskUseCaseModuleParam,
        final br.com.rz2.checklistfacil.repository.temp_injection.TempPersistenceModule tempPersistenceModuleParam,
        final SavedStateHandle savedStateHandleParam,
        final ViewModelLifecycle viewModelLifecycleParam) {
      this.newPictureEditViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 89);
      this.oldPictureCameraComposeViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 90);
      this.provideRecoveryFileRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 93));
      // Base Retrofit (96) serves the recovery-file remote chain (95, 94). The use case (92) and
      // view model (91) are assigned after it.
      this.provideBaseRetrofitProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 96));
      this.provideRecoveryFileRemoteDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 95));
      this.provideRecoveryFileRemoteRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 94));
      this.provideRecoveryFileUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 92));
      this.recoveryFilesToS3ViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 91);
      this.routesViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 97);
      this.scheduleViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 98);
      // Sensor chain: Retrofit (103), service (102), remote data source (101), local DAO (105),
      // local data source (104), repository (100), view model (99).
      this.provideApiMobileRetrofitProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 103));
      this.provideSensorServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 102));
      // The inner assignment keeps the unwrapped SwitchingProvider in
      // remoteSensorDataSourceImplProvider. The outer field gets the result of DoubleCheck.provider for that
      // same provider. The two fields therefore hold different objects, and code that needs the
      // interface binding should use bindRemoteSensorDataSourceProvider.
      this.bindRemoteSensorDataSourceProvider = DoubleCheck.provider((Provider) (remoteSensorDataSourceImplProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 101)));
      this.provideLocalSensorDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 105));
      // Same split as the remote sensor data source: the unwrapped id 104 provider goes in the
      // impl field, and the result of DoubleCheck.provider goes in the bind field.
      this.bindLocalSensorDataSourceProvider = DoubleCheck.provider((Provider) (localSensorDataSourceImplProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 104)));
      // The repository impl provider field receives the unwrapped id 100 provider. Its bound
      // interface is reached only through bindSensorRepositoryProvider.
      this.bindSensorRepositoryProvider = DoubleCheck.provider((Provider) (sensorRepositoryImplProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 100)));
      this.sensorViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 99);
      this.startedOnWebViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 106);
      this.startedOnWebWebViewViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 107);
      this.syncPayloadViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 108);
      this.provideRemoteChecklistDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 110));
      this.provideFirebaseFirestoreProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 112));
    }

    /**
     * Assigns ids 109 to 130. It also writes fields such as provideUserPreferencesProvider,
     * syncViewModelProvider and the location providers, which are declared elsewhere in this
     * class.
     */
    private void initialize6(final ActionModule actionModuleParam, final ChecklistsModule checklistsModuleParam,
        final di.NetworkModule loginModuleParam, final di2.AppModule menuMoreModuleParam,
        final NetWorkModule netWorkModuleParam, final PersistenceModule persistenceModuleParam,
        final PresentationFilesModule presentationFilesModuleParam,
        final RecoveryS3Module recoveryS3ModuleParam,
        final RepositoryModule repositoryModuleParam, final ServicesModule servicesModuleParam,
        final TaskUseCaseModule taskUseCaseModuleParam,
        final br.com.rz2.checklistfacil.repository.temp_injection.TempPersistenceModule tempPersistenceModuleParam,
        final SavedStateHandle savedStateHandleParam,
        final ViewModelLifecycle viewModelLifecycleParam) {
      // In-app update chain: user preferences (114), validator (113), remote data source (111),
      // local data source (115).
      this.provideUserPreferencesProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 114));
      this.provideInAppUpdateValidatorProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 113));
      this.provideRemoteInAppUpdateDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 111));
      // Like the sensor bindings, this statement fills both the impl field and the bind field. The
      // impl field keeps the unwrapped id 115 provider.
      this.bindLocalInAppUpdateDataSourceProvider = DoubleCheck.provider((Provider) (localInAppUpdateDataSourceImplProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 115)));
      this.provideSignResponseDaoProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 117));
      this.bindLocalSignResponseDataSourceProvider = DoubleCheck.provider((Provider) (localSignResponseDataSourceImplProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 116)));
      this.provideSyncPayloadServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 119));
      this.bindRemoteSyncSignatureDataSourceProvider = DoubleCheck.provider((Provider) (remoteSyncSignatureDataSourceImplProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 118)));
      this.bindUserPreferencesRepositoryProvider = DoubleCheck.provider((Provider) (userPreferencesRepositoryImplProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 120)));
      // Id 109 falls between 108 and 110, which are assigned in initialize5. The assignment order
      // here does not follow id order.
      this.syncViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 109);
      this.taskListViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 121);
      this.providesFormTaskEventHandlerProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 123));
      this.taskViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 122);
      this.provideUnitEntityDaoProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 127));
      // The unit chain runs from DAO (127) to local data source (126), repository (125) and
      // navigator (128). Each bind field pairs with an impl field that holds the unwrapped
      // provider.
      this.bindLocalUnitDataSourceProvider = DoubleCheck.provider((Provider) (localUnitDataSourceImplProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 126)));
      this.bindUnitRepositoryProvider = DoubleCheck.provider((Provider) (unitRepositoryImplProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 125)));
      this.provideUnitListNavigatorProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 128));
      // The location client (130) is assigned before the location-with-address service (129).
      this.provideFusedLocationProviderClientProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 130));
      this.provideLocationWithAddressServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 129));
    }

    /**
     * Fills in the view-model provider fields. It only constructs SwitchingProvider objects
     * and calls get() on nothing, so the order of the assignments inside does not matter. Any
     * field read before this runs still holds null.
     */
    private void initialize7(final ActionModule actionModuleParam, final ChecklistsModule checklistsModuleParam,
        final di.NetworkModule loginModuleParam, final di2.AppModule menuMoreModuleParam,
        final NetWorkModule netWorkModuleParam, final PersistenceModule persistenceModuleParam,
        final PresentationFilesModule presentationFilesModuleParam,
        final RecoveryS3Module recoveryS3ModuleParam,
        final RepositoryModule repositoryModuleParam, final ServicesModule servicesModuleParam,
        final TaskUseCaseModule taskUseCaseModuleParam,
        final br.com.rz2.checklistfacil.repository.temp_injection.TempPersistenceModule tempPersistenceModuleParam,
        final SavedStateHandle savedStateHandleParam,
        final ViewModelLifecycle viewModelLifecycleParam) {
      // Each SwitchingProvider gets the same three component references plus an integer that
      // differs from every other one assigned here. Reusing an integer for a second field
      // would give both fields the same selector value.
      unitListComposeViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl,
          viewModelCImpl, 124);
      unitViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 131);
      updateDataVMProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 132);
      updateSchedulesVMProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl,
          133);
      userConfigViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl,
          134);
      validateIntegrityTokenViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl,
          viewModelCImpl, 135);
      validationViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl,
          136);
    }

    /**
     * Calls the factory on every invocation and stores nothing, so each caller receives
     * whatever the factory returns for the current data source.
     */
    private ItemFileRepository itemFileRepository() {
      return RepositoryModule_ProvidesItemFileRepositoryFactory.providesItemFileRepository(repositoryModule,
          bindItemFileDataSourceProvider.get());
    }

    /**
     * Like itemFileRepository, nothing is kept between calls. The data source comes from its
     * own field's get() each time.
     */
    private ItemResponseFileDao itemResponseFileRepository() {
      return RepositoryModule_ProvidesItemResponseFileRepositoryFactory.providesItemResponseFileRepository(repositoryModule,
          bindItemResponseFileDataSourceProvider.get());
    }

    /**
     * Shared by several use cases below. Each of them triggers a separate call to this method,
     * so one use case's repository object is not reused by another.
     */
    private ItemResponseRepository2 itemResponseRepository() {
      return RepositoryModule_ProvidesItemResponseRepositoryFactory.providesItemResponseRepository(repositoryModule,
          bindItemResponseDataSourceProvider.get());
    }

    // Static accessors used from code outside this component
    static di.NetworkModule accessLoginModule(ViewModelCImpl impl) {
      // Static accessors like this one let SwitchingProvider and other nested classes read
      // private state. Each returns the field exactly as it is at call time, with no null
      // check and no lazy setup.
      return impl.loginModule;
    }

    /**
     * The return type is raw, so callers must cast the result of get(), as SingletonCImpl's
     * OkHttpClient accessor is cast in moreMenuRetrofitRetrofit.
     */
    static Provider accessProvideResponsibleDaoProvider(ViewModelCImpl impl) {
      return impl.provideResponsibleDaoProvider;
    }

    static GetSensorDeviceUnitsUseCase accessGetSensorDeviceUnitsUseCase(ViewModelCImpl impl) {
      // Unlike the field accessors, this one builds a fresh use case on each call through
      // the private builder.
      return impl.getSensorDeviceUnitsUseCase();
    }

    static di2.AppModule accessMenuMoreModule(ViewModelCImpl impl) {
      return impl.menuMoreModule;
    }

    static Provider accessProvideSensorServiceProvider(ViewModelCImpl impl) {
      return impl.provideSensorServiceProvider;
    }

    static GetSensorDevicesUseCase accessGetSensorDevicesUseCase(ViewModelCImpl impl) {
      return impl.getSensorDevicesUseCase();
    }

    static NetWorkModule accessNetWorkModule(ViewModelCImpl impl) {
      return impl.netWorkModule;
    }

    static Provider accessProvideSignResponseDaoProvider(ViewModelCImpl impl) {
      return impl.provideSignResponseDaoProvider;
    }

    static GetSignatureReadyToSendBulkUseCase accessGetSignatureReadyToSendBulkUseCase(ViewModelCImpl impl) {
      return impl.getSignatureReadyToSendBulkUseCase();
    }

    /**
     * Takes the checklist DAO through MenuMoreModule rather than through
     * bindChecklistDataSourceProvider. The two paths can give different
     * LocalChecklistDataSource objects.
     */
    private LocalChecklistDataSource localChecklistDataSourceOnMoreMenuModuleLocalChecklistDataSource() {
      return di2.AppModule_ProvideLocalDataSourceFactory.provideLocalDataSource(menuMoreModule,
          provideChecklistDaoProvider2.get());
    }

    private UploadAnalyticsReporter logRegister() {
      // A new UploadAnalyticsReporter is made per call, wrapping whatever analytics object the provider
      // returns at that moment.
      return new UploadAnalyticsReporter(provideAnalyticsFirebaseServiceProvider.get());
    }

    static PersistenceModule accessPersistenceModule(ViewModelCImpl impl) {
      return impl.persistenceModule;
    }

    static Provider accessProvideSyncFileRetrofitProvider(ViewModelCImpl impl) {
      return impl.provideSyncFileRetrofitProvider;
    }

    static GetSignatureReadyToSyncUseCase accessGetSignatureReadyToSyncUseCase(ViewModelCImpl impl) {
      return impl.getSignatureReadyToSyncUseCase();
    }

    private LocalStore moreMenuModelToMoreUiModelMapper() {
      // The application context comes from the singleton component's context module. It is
      // not held in any field of this class.
      return di2.AppModule_ProvideLocalStoreFactory.provideLocalStore(
          menuMoreModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
    }

    private Retrofit moreMenuRetrofitRetrofit() {
      // The OkHttpClient comes from the singleton component, not from
      // provideActionOkHttpClientProvider. The more-menu Retrofit and the action Retrofit
      // can therefore use different clients.
      return di2.AppModule_ProvideRetrofitFactory.provideRetrofit(menuMoreModule,
          (OkHttpClient) SingletonCImpl.getProvideChecklistOkHttpClientProvider(singletonCImpl).get());
    }

    private MoreMenuUseCase moreMenuUseCaseOfListOfMoreMenuModel() {
      // The arguments are evaluated left to right. The session repository and the dependency
      // come from the singleton scope, while serviceUtils and the checklist repository are
      // built here on each call.
      return di2.AppModule_ProvideChecklistUseCaseFactory.provideChecklistUseCase(menuMoreModule,
          (SessionSettings) singletonCImpl.providesSessionRepositoryProvider.get(),
          SingletonCImpl.getGrowthBookUseCaseOfObject(singletonCImpl), serviceUtils(),
          checklistRepositoryOnMoreMenuModuleChecklistRepository());
    }

    static PresentationFilesModule accessPresentationFilesModule(ViewModelCImpl impl) {
      return impl.presentationFilesModule;
    }

    static Provider accessProvideSyncFileServiceProvider(ViewModelCImpl impl) {
      return impl.provideSyncFileServiceProvider;
    }

    static GetStartedOnWebChecklistsUseCase accessGetStartedOnWebChecklistsUseCase(ViewModelCImpl impl) {
      return impl.getStartedOnWebChecklistsUseCase();
    }

    static Provider accessProvideActionBaseRetrofitProvider(ViewModelCImpl impl) {
      return impl.provideActionBaseRetrofitProvider;
    }

    static Provider accessProvideSyncPayloadServiceProvider(ViewModelCImpl impl) {
      return impl.provideSyncPayloadServiceProvider;
    }

    static GetUnitsWithDistanceComplementUseCase accessGetUnitsWithDistanceComplementUseCase(ViewModelCImpl impl) {
      return impl.getUnitsWithDistanceComplementUseCase();
    }

    static Provider accessProvideActionEntityDaoProvider(ViewModelCImpl impl) {
      return impl.provideActionEntityDaoProvider;
    }

    static Provider accessProvideUnitEntityDaoProvider(ViewModelCImpl impl) {
      return impl.provideUnitEntityDaoProvider;
    }

    static GetUnitsWithDistanceUseCase accessGetUnitsWithDistanceUseCase(ViewModelCImpl impl) {
      return impl.getUnitsWithDistanceUseCase();
    }

    static Provider accessProvideActionFileDaoProvider(ViewModelCImpl impl) {
      return impl.provideActionFileDaoProvider;
    }

    static Provider accessProvideUnitListNavigatorProvider(ViewModelCImpl impl) {
      return impl.provideUnitListNavigatorProvider;
    }

    static GetUserSystemColorUseCase accessGetUserSystemColorUseCase(ViewModelCImpl impl) {
      return impl.getUserSystemColorUseCase();
    }

    static Provider accessProvideActionOkHttpClientProvider(ViewModelCImpl impl) {
      return impl.provideActionOkHttpClientProvider;
    }

    static Provider accessProvideUserPreferencesProvider(ViewModelCImpl impl) {
      return impl.provideUserPreferencesProvider;
    }

    static UseCase accessGetWhatsAppUrlUseCase(ViewModelCImpl impl) {
      return impl.getWhatsAppUrlUseCase();
    }

    private RecognizeImageUseCase recognizeImageUseCase() {
      // The repository provider's get() runs when this method is called, not when the field
      // was assigned.
      return new RecognizeImageUseCase(providesRecognizeImageRepositoryProvider.get());
    }

    private BulkMediaApi recoveryApi() {
      // Uses the general base Retrofit, not provideSyncFileRetrofitProvider or
      // provideActionBaseRetrofitProvider.
      return RecoveryS3Module_ProvideRecoveryApiFactory.provideRecoveryApi(recoveryS3Module,
          provideBaseRetrofitProvider.get());
    }

    private RegisterMfaDontAskAgainUseCase registerMfaDontAskAgainUseCase() {
      return new RegisterMfaDontAskAgainUseCase(providesLoginRepositoryProvider.get());
    }

    private RequestInAppUpdateUseCase requestInAppUpdateUseCase() {
      // The dispatcher is requested from the singleton dispatcher module on every call. No
      // dispatcher is cached in this component.
      return new RequestInAppUpdateUseCase(AppCoreModule_ProvideConfigurationFactory.provideConfiguration(SingletonCImpl.getAppModule(singletonCImpl)),
          inAppUpdateRepository());
    }

    private ResendMfaCodeUseCase resendMfaCodeUseCase() {
      return new ResendMfaCodeUseCase(providesLoginRepositoryProvider.get());
    }

    private ResponsibleRepository responsibleRepository() {
      return RepositoryModule_ProvidesResponsibleRepositoryFactory.providesResponsibleRepository(repositoryModule,
          bindResponsibleDataSourceProvider.get());
    }

    private RetrospectiveBannerUseCase retrospectiveBannerUseCase() {
      return new RetrospectiveBannerUseCase(
          ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
    }

    static Provider accessProvideAnalyticsFirebaseServiceProvider(ViewModelCImpl impl) {
      return impl.provideAnalyticsFirebaseServiceProvider;
    }

    static Provider accessProvidesActionsRemoteDataSourceImplProvider(ViewModelCImpl impl) {
      return impl.providesActionsRemoteDataSourceImplProvider;
    }

    static UploadAnalyticsReporter accessLogRegister(ViewModelCImpl impl) {
      return impl.logRegister();
    }

    private SaveActionFileUseCase saveActionFileFromGalleryUseCase() {
      // Both gallery save use cases for actions share actionFileRepository. The list variant
      // also needs a dispatcher and fileRepository, while the single-file variant takes
      // neither.
      return new SaveActionFileUseCase(actionFileRepository());
    }

    private SaveActionFileListFromGalleryUseCase saveActionFileListFromGalleryUseCase() {
      return new SaveActionFileListFromGalleryUseCase(AppCoreModule_ProvideConfigurationFactory.provideConfiguration(SingletonCImpl.getAppModule(singletonCImpl)),
          actionFileRepository(), fileRepository());
    }

    private SaveActionUseCase saveActionUseCase() {
      // The actions repository comes from a held provider, whereas most repositories in this
      // class come from builder methods.
      return new SaveActionUseCase(AppCoreModule_ProvideConfigurationFactory.provideConfiguration(SingletonCImpl.getAppModule(singletonCImpl)),
          providesActionsRepositoryImplProvider.get());
    }

    private UpdateItemResponseAiAnswerUseCase saveAiValidationResponseUseCase() {
      return new UpdateItemResponseAiAnswerUseCase(itemResponseRepository());
    }

    private SaveItemAnswerWithSensorsResponseUseCase saveItemAnswerWithSensorsResponseUseCase() {
      return new SaveItemAnswerWithSensorsResponseUseCase(
          ValidationModule_ProvidesDispatcherFactory.providesDispatcher(
              SingletonCImpl.getValidationModule(singletonCImpl)),
          bindSensorRepositoryProvider.get());
    }

    private SaveItemResponseFileUseCase saveItemResponseFileFromGalleryUseCase() {
      // The single-file variant runs without a dispatcher argument. The list variant below
      // adds a dispatcher and fileRepository, and both take the Geocoder from the same
      // provider.
      return new SaveItemResponseFileUseCase(itemResponseRepository(),
          itemResponseFileRepository(), checklistResponseRepository(), checklistRepository(),
          provideGeoCoderProvider.get());
    }

    private SaveItemResponseFileListFromGalleryUseCase saveItemResponseFileListFromGalleryUseCase() {
      // The constructor arguments must keep this order, matching the use case's parameter
      // list. The dispatcher comes first and fileRepository comes last.
      return new SaveItemResponseFileListFromGalleryUseCase(AppCoreModule_ProvideConfigurationFactory.provideConfiguration(SingletonCImpl.getAppModule(singletonCImpl)),
          itemResponseRepository(), itemResponseFileRepository(), checklistResponseRepository(),
          checklistRepository(), provideGeoCoderProvider.get(), fileRepository());
    }

    private UpdateItemAnswerUseCase saveTextItemResponseFromAiUseCase() {
      return new UpdateItemAnswerUseCase(itemResponseRepository());
    }

    private ServiceUtils serviceUtils() {
      return di2.AppModule_ProvideServiceUtilsFactory.provideServiceUtils(menuMoreModule,
          ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
    }

    private SessionSettings sessionRepository() {
      // Builds a session repository local to this scope from the singleton's local and
      // active session sources. moreMenuUseCaseOfListOfMoreMenuModel instead reads the
      // singleton's session repository provider, so the two are separate objects.
      return RepositoryModule_ProvidesSessionRepositoryFactory.providesSessionRepository(repositoryModule,
          ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule),
          SingletonCImpl.accessLocalSessionDataSource(singletonCImpl),
          SingletonCImpl.accessLocalActiveSessionDataSource(singletonCImpl));
    }

    private CheckUserEmailUseCase shouldAskMfaCodeUseCase() {
      return new CheckUserEmailUseCase(providesLoginRepositoryProvider.get());
    }

    private SignResponseDao signResponseRepository() {
      return RepositoryModule_ProvidesSignResponseRepositoryFactory.providesSignResponseRepository(repositoryModule,
          bindLocalSignResponseDataSourceProvider.get());
    }

    private ChecklistSyncListener syncChecklistRepository() {
      // The remote source comes first and the local checklist source second. Swapping the
      // two would not compile, since the types differ.
      return RepositoryModule_ProvidesSyncChecklistRepositoryFactory.providesSyncChecklistRepository(repositoryModule,
          provideRemoteChecklistDataSourceProvider.get(),
          bindChecklistDataSourceProvider.get());
    }

    private SyncChecklistUseCase syncChecklistUseCase() {
      // syncChecklistUseCase and syncChecklistWithDumpUseCase take the same two inputs. Each
      // call builds its own repository through syncChecklistRepository.
      return new SyncChecklistUseCase(AppCoreModule_ProvideConfigurationFactory.provideConfiguration(SingletonCImpl.getAppModule(singletonCImpl)),
          syncChecklistRepository());
    }

    private SyncChecklistWithDumpUseCase syncChecklistWithDumpUseCase() {
      return new SyncChecklistWithDumpUseCase(AppCoreModule_ProvideConfigurationFactory.provideConfiguration(SingletonCImpl.getAppModule(singletonCImpl)),
          syncChecklistRepository());
    }

    private SyncItemResponseFileUseCase syncFileFromRIGalleryUseCase() {
      // Pairs the item-response file repository with the remote sync file repository. Both
      // are created new for this use case.
      return new SyncItemResponseFileUseCase(itemResponseFileRepository(), syncFileRepository());
    }

    private FileSyncService syncFileRepository() {
      return RepositoryModule_ProvidesRemoteSyncFileRepositoryFactory.providesRemoteSyncFileRepository(repositoryModule,
          bindRemoteSyncFileDataSourceProvider.get());
    }

    private SyncFileUseCase syncFileUseCase() {
      return new SyncFileUseCase(AppCoreModule_ProvideConfigurationFactory.provideConfiguration(SingletonCImpl.getAppModule(singletonCImpl)),
          syncFileRepository());
    }

    private SyncSignatureBulkUseCase syncSignatureBulkUseCase() {
      // The bulk variant also takes checklistResponseRepository, while syncSignatureUseCase
      // takes only the signature repository.
      return new SyncSignatureBulkUseCase(AppCoreModule_ProvideConfigurationFactory.provideConfiguration(SingletonCImpl.getAppModule(singletonCImpl)),
          syncSignatureRepository(), checklistResponseRepository());
    }

    private SignatureSyncService syncSignatureRepository() {
      // Depends only on the remote signature data source. Local signature data reaches the
      // sync use cases through other repositories, not this one.
      return RepositoryModule_ProvidesSyncSignatureRepositoryFactory.providesSyncSignatureRepository(repositoryModule,
          bindRemoteSyncSignatureDataSourceProvider.get());
    }

    private SyncSignatureUseCase syncSignatureUseCase() {
      return new SyncSignatureUseCase(AppCoreModule_ProvideConfigurationFactory.provideConfiguration(SingletonCImpl.getAppModule(singletonCImpl)),
          syncSignatureRepository());
    }

    private ValidateTokenDataSource validateIntegrityTokenDataSource() {
      // Builds a new data source on every call; only the integrity token service and the error
      // logger come from providers, so their scoping decides whether those two are shared.
      return TempPersistenceModule_ProvidesUpdateUnitDataSourceFactory.providesUpdateUnitDataSource(tempPersistenceModule, (IntegrityApi) SingletonCImpl.getProvidesValidateIntegrityTokenApiProvider(singletonCImpl).get(), provideLogErrorServiceProvider.get());
    }

    private TokenSource validateIntegrityTokenRepository() {
      // Wraps a freshly built data source each time, so two calls never share one repository
      // instance.
      return TempPersistenceModule_ProvidesValidateTokenIntegrityRepositoryFactory.providesValidateTokenIntegrityRepository(tempPersistenceModule, validateIntegrityTokenDataSource());
    }

    private IntegrityTokenVerifier validateIntegrityTokenUseCase() {
      // End of the chain data source, repository, verifier; each call builds all three anew
      // through the module instance held by this component.
      return TempPersistenceModule_ProvideValidateTokenIntegrityTokenUseCaseFactory.provideValidateTokenIntegrityTokenUseCase(tempPersistenceModule, validateIntegrityTokenRepository());
    }

    private AuthenticateMfaBackupUseCase validateMfaBackupUseCase() {
      // A new use case per call, sharing whatever instance the login repository provider hands
      // out.
      return new AuthenticateMfaBackupUseCase(providesLoginRepositoryProvider.get());
    }

    private AuthenticateMfaUseCase validateMfaUseCase() {
      // Same repository provider as the backup variant, so both MFA paths read and write through
      // one source of login data.
      return new AuthenticateMfaUseCase(providesLoginRepositoryProvider.get());
    }

    private UpdateItemResponseFileCaptionUseCase updateItemResponseFileCaptionUseCase(
        ) {
      return new UpdateItemResponseFileCaptionUseCase(itemResponseFileRepository());
    }

    private UpdateItemResponseFileUseCase updateItemResponseFileUseCase() {
      // The first argument is taken from the app module held by the singleton component, so every
      // view model scope sees the value that module gives.
      return new UpdateItemResponseFileUseCase(AppCoreModule_ProvideConfigurationFactory.provideConfiguration(SingletonCImpl.getAppModule(singletonCImpl)), itemResponseFileRepository());
    }

    private UpdateItemOptionUseCase updateItemResponseFromAiUseCase() {
      // The method name says AI while the constructed type is the generic option use case; the
      // returned type is the contract callers get.
      return new UpdateItemOptionUseCase(itemResponseRepository());
    }

    private MoreMenuPresenter updateRouteMenuUseCaseOfListOfMoreMenuModel(
        ) {
      // Combines the module, service utils and a fresh menu use case; the result is typed for
      // lists of menu models, so the presenter only handles that element type.
      return di2.AppModule_ProvideMoreMenuPresenterFactory.provideMoreMenuPresenter(menuMoreModule, serviceUtils(), moreMenuUseCaseOfListOfMoreMenuModel());
    }

    private UpdateSignResponseAfterBulkSentUseCase updateSignResponseAfterBulkSentUseCase() {
      // Shares its first argument and repository source with the non-bulk variant below; only the
      // use case type differs.
      return new UpdateSignResponseAfterBulkSentUseCase(AppCoreModule_ProvideConfigurationFactory.provideConfiguration(SingletonCImpl.getAppModule(singletonCImpl)), signResponseRepository());
    }

    private UpdateSignResponseUseCase updateSignResponseUseCase() {
      // Built anew per call like the bulk variant, with the same app module value and sign
      // response repository.
      return new UpdateSignResponseUseCase(AppCoreModule_ProvideConfigurationFactory.provideConfiguration(SingletonCImpl.getAppModule(singletonCImpl)), signResponseRepository());
    }

    private UpdateItemResponseTextUseCase updateTextItemResponseFromAiUseCase() {
      // Uses the same item response repository as the option use case, so text and option updates
      // go through one repository.
      return new UpdateItemResponseTextUseCase(itemResponseRepository());
    }

    private UpgradePlanUseCaseImpl upgradePlanUseCaseImpl() {
      // Needs remote and local company data, the session and a UI mapper; each repository is built
      // on every call unless its own method returns a shared instance.
      return new UpgradePlanUseCaseImpl(AppCoreModule_ProvideConfigurationFactory.provideConfiguration(SingletonCImpl.getAppModule(singletonCImpl)), getCompanyDataRemoteRepository(), getCompanyDataLocalRepository(), sessionRepository(), companyDataModelToUpgradePlanUiModel());
    }

    // Static accessors for private members of a component instance.
    static Provider getProvideApiMobileRetrofitProvider(ViewModelCImpl impl) {
      // Returns the provider field itself, not a value, so callers decide when get runs; it stays
      // null if read before the field is assigned.
      return impl.provideApiMobileRetrofitProvider;
    }

    static Provider getProvidesChecklistsRemoteDataSourceImplProvider(ViewModelCImpl impl) {
      // Hands out the stored provider so other components can reach this binding without it being
      // public.
      return impl.providesChecklistsRemoteDataSourceImplProvider;
    }

    static LocalStore getMoreMenuModelToMoreUiModelMapper(ViewModelCImpl impl) {
      // Unlike the provider getters, this calls the factory method, so each call may yield a new
      // mapper.
      return impl.moreMenuModelToMoreUiModelMapper();
    }

    static Provider getProvideBaseRetrofitProvider(ViewModelCImpl impl) {
      // Returns the same provider field each time; null if the field has not been set yet.
      return impl.provideBaseRetrofitProvider;
    }

    static Provider getProvidesFormTaskEventHandlerProvider(ViewModelCImpl impl) {
      return impl.providesFormTaskEventHandlerProvider;
    }

    static MoreMenuUseCase getMoreMenuUseCaseOfListOfMoreMenuModel(ViewModelCImpl impl) {
      // Calls the factory method, giving a fresh use case on each call unless that method caches
      // one.
      return impl.moreMenuUseCaseOfListOfMoreMenuModel();
    }

    static Provider getProvideCameraFlashManagerProvider(ViewModelCImpl impl) {
      return impl.provideCameraFlashManagerProvider;
    }

    static Provider getProvidesLoginLocalDataSourceProvider(ViewModelCImpl impl) {
      return impl.providesLoginLocalDataSourceProvider;
    }

    static RecognizeImageUseCase getRecognizeImageUseCase(ViewModelCImpl impl) {
      // Each call builds the use case through the private factory method.
      return impl.recognizeImageUseCase();
    }

    static Provider getProvideChecklistBaseRetrofitProvider(ViewModelCImpl impl) {
      return impl.provideChecklistBaseRetrofitProvider;
    }

    static Provider getProvidesPresentationFilesRemoteDataSourceImplProvider(ViewModelCImpl impl) {
      return impl.providesPresentationFilesRemoteDataSourceImplProvider;
    }

    static BulkMediaApi getRecoveryApi(ViewModelCImpl impl) {
      // Delegates to the private factory method, so the result follows that method's scoping.
      return impl.recoveryApi();
    }

    static Provider getProvideChecklistDaoProvider(ViewModelCImpl impl) {
      return impl.provideChecklistDaoProvider;
    }

    static Provider getProvidesSaveFileUseCaseProvider(ViewModelCImpl impl) {
      return impl.providesSaveFileUseCaseProvider;
    }

    static RegisterMfaDontAskAgainUseCase getRegisterMfaDontAskAgainUseCase(ViewModelCImpl impl) {
      // A new use case may result on each call, as with the other method-backed getters.
      return impl.registerMfaDontAskAgainUseCase();
    }

    static Provider getProvideChecklistFileDaoProvider(ViewModelCImpl impl) {
      return impl.provideChecklistFileDaoProvider;
    }

    static Provider getProvidesStartedChecklistResponseDataMapperProvider(ViewModelCImpl impl) {
      return impl.providesStartedChecklistResponseDataMapperProvider;
    }

    static RequestInAppUpdateUseCase getRequestInAppUpdateUseCase(ViewModelCImpl impl) {
      // Goes through the private factory method on every call.
      return impl.requestInAppUpdateUseCase();
    }

    static Provider getProvideChecklistOkHttpClientProvider(ViewModelCImpl impl) {
      return impl.provideChecklistOkHttpClientProvider;
    }

    static RecoveryS3Module getRecoveryS3Module(ViewModelCImpl impl) {
      // Returns the module instance fixed for this component; it never changes after construction
      // since the field is final.
      return impl.recoveryS3Module;
    }

    static ResendMfaCodeUseCase getResendMfaCodeUseCase(ViewModelCImpl impl) {
      // Delegates to the private factory method each time it is called.
      return impl.resendMfaCodeUseCase();
    }

    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
      // No view models here need assisted injection, so this map is empty.
      return ImmutableMap.of();
    }

    @Override
    public Map<Class<?>, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
      // The capacity 41 must match the number of entries that follow; if a view model is added or
      // removed without changing it, the builder's size check may fail when the map is built. Keys
      // come from lazy class keys, so the classes are not loaded until a lookup needs them. The
      // map holds providers, not instances, so a view model is only made when one is asked for by
      // class.
      return LazyClassKeyMap.<javax.inject.Provider<ViewModel>>of((Map) ImmutableMap.builderWithExpectedSize(41)
          .put(LazyClassKeyProvider.br_com_rz2_checklistfacil_features_actions_presentation_ActionsListViewModel, actionsListViewModelProvider)
          .put(LazyClassKeyProvider.br_com_rz2_checklistfacil_product_presentation_viewModel_AddProductViewModel, addProductViewModelProvider)
          .put(LazyClassKeyProvider.br_com_rz2_checklistfacil_kotlin_analyticsbi_viewmodels_AnalyticsBiVM, analyticsBiVMProvider)
          .put(LazyClassKeyProvider.br_com_rz2_checklistfacil_common_viewmodels_BaseViewModel, baseViewModelProvider)
          .put(LazyClassKeyProvider.br_com_rz2_checklistfacil_activity_camerax_presentation_CameraXViewModel, cameraXViewModelProvider)
          .put(LazyClassKeyProvider.br_com_rz2_checklistfacil_checklistAnalysis_presentation_ui_viewModel_ChecklistAnalysisTabScreenViewModel, checklistAnalysisTabScreenViewModelProvider)
          .put(LazyClassKeyProvider.br_com_rz2_checklistfacil_kotlin_checklistdetails_viewmodels_ChecklistDetailsVM, checklistDetailsVMProvider)
          .put(LazyClassKeyProvider.br_com_rz2_checklistfacil_checklistAnalysis_presentation_ui_viewModel_ChecklistInAnalysisScreenViewModel, checklistInAnalysisScreenViewModelProvider)
          .put(LazyClassKeyProvider.br_com_rz2_checklistfacil_checklistAnalysis_presentation_ui_viewModel_ChecklistReprovedScreenViewModel, checklistReprovedScreenViewModelProvider)
          .put(LazyClassKeyProvider.br_com_rz2_checklistfacil_checklists_impl_presentation_viewmodels_ContinuedOnWebViewModel, continuedOnWebViewModelProvider)
          .put(LazyClassKeyProvider.br_com_rz2_checklistfacil_features_actions_presentation_CreateActionViewModel, createActionViewModelProvider)
          .put(LazyClassKeyProvider.br_com_rz2_checklistfacil_features_actions_presentation_EditActionViewModel, editActionViewModelProvider)
          .put(LazyClassKeyProvider.br_com_rz2_checklistfacil_presentation_files_viewmodels_FilesViewModel, filesViewModelProvider)
          .put(LazyClassKeyProvider.br_com_rz2_checklistfacil_kotlin_forgotpassword_viewmodels_ForgotPasswordVM, forgotPasswordVMProvider)
          .put(LazyClassKeyProvider.br_com_rz2_checklistfacil_presentation_files_presentation_viewmodels_ImageRecognitionCameraComposeViewModel, imageRecognitionCameraComposeViewModelProvider)
          .put(LazyClassKeyProvider.br_com_rz2_checklistfacil_presentation_checklists_viewmodels_ItemsViewModel, itemsViewModelProvider)
          .put(LazyClassKeyProvider.br_com_rz2_checklistfacil_kotlin_login_viewmodels_LoginVM, loginVMProvider)
          .put(LazyClassKeyProvider.br_com_rz2_checklistfacil_login_impl_presentation_viewmodels_LoginViewModel, loginViewModelProvider)
          .put(LazyClassKeyProvider.br_com_rz2_checklistfacil_login_impl_presentation_viewmodels_MfaValidationViewModel, mfaValidationViewModelProvider)
          .put(LazyClassKeyProvider.br_com_rz2_checklistfacil_moreMenu_presentation_MoreMenuViewModel, moreMenuViewModelProvider)
          .put(LazyClassKeyProvider.br_com_rz2_checklistfacil_viewmodel_NewFileManagerViewModel, newFileManagerViewModelProvider)
          .put(LazyClassKeyProvider.br_com_rz2_checklistfacil_presentation_files_viewmodels_NewPictureDetailsViewModel, newPictureDetailsViewModelProvider)
          .put(LazyClassKeyProvider.br_com_rz2_checklistfacil_presentation_files_viewmodels_NewPictureEditViewModel, newPictureEditViewModelProvider)
          .put(LazyClassKeyProvider.br_com_rz2_checklistfacil_presentation_files_presentation_viewmodels_OldPictureCameraComposeViewModel, oldPictureCameraComposeViewModelProvider)
          .put(LazyClassKeyProvider.br_com_rz2_checklistfacil_recoverys3_viewmodel_RecoveryFilesToS3ViewModel, recoveryFilesToS3ViewModelProvider)
          .put(LazyClassKeyProvider.br_com_rz2_checklistfacil_viewmodel_RoutesViewModel, routesViewModelProvider)
          .put(LazyClassKeyProvider.br_com_rz2_checklistfacil_common_viewmodels_ScheduleViewModel, scheduleViewModelProvider)
          .put(LazyClassKeyProvider.br_com_rz2_checklistfacil_presentation_checklists_viewmodels_SensorViewModel, sensorViewModelProvider)
          .put(LazyClassKeyProvider.br_com_rz2_checklistfacil_checklists_impl_presentation_viewmodels_StartedOnWebViewModel, startedOnWebViewModelProvider)
          .put(LazyClassKeyProvider.br_com_rz2_checklistfacil_checklists_impl_presentation_viewmodels_StartedOnWebWebViewViewModel, startedOnWebWebViewViewModelProvider)
          .put(LazyClassKeyProvider.br_com_rz2_checklistfacil_syncGateway_presentation_SyncPayloadViewModel, syncPayloadViewModelProvider)
          .put(LazyClassKeyProvider.br_com_rz2_checklistfacil_common_viewmodels_SyncViewModel, syncViewModelProvider)
          .put(LazyClassKeyProvider.br_com_rz2_checklistfacil_tasks_presentation_viewModel_TaskListViewModel, taskListViewModelProvider)
          .put(LazyClassKeyProvider.br_com_rz2_checklistfacil_tasks_presentation_viewModel_TaskViewModel, taskViewModelProvider)
          .put(LazyClassKeyProvider.br_com_rz2_checklistfacil_units_impl_presentation_viewmodels_UnitListComposeViewModel, unitListComposeViewModelProvider)
          .put(LazyClassKeyProvider.br_com_rz2_checklistfacil_viewmodel_UnitViewModel, unitViewModelProvider)
          .put(LazyClassKeyProvider.br_com_rz2_checklistfacil_kotlin_updatedata_viewmodels_UpdateDataVM, updateDataVMProvider)
          .put(LazyClassKeyProvider.br_com_rz2_checklistfacil_kotlin_updatedata_viewmodels_UpdateSchedulesVM, updateSchedulesVMProvider)
          .put(LazyClassKeyProvider.br_com_rz2_checklistfacil_session_config_presentation_UserConfigViewModel, userConfigViewModelProvider)
          .put(LazyClassKeyProvider.br_com_rz2_checklistfacil_common_security_viewModel_ValidateIntegrityTokenViewModel, validateIntegrityTokenViewModelProvider)
          .put(LazyClassKeyProvider.br_com_rz2_checklistfacil_kotlin_validation_viewModel_ValidationViewModel, validationViewModelProvider).build());
    }

    /**
     * One class serves every binding in this component, picked by id, instead of a separate
     * provider class per binding.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ViewModelCImpl viewModelCImpl;

      /**
       * Selects which binding get builds; it must match an id the dispatch knows, and an unknown
       * one can only fail at get time.
       */
      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          ViewModelCImpl viewModelCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        // The three component references are kept so the chosen binding can reach singleton,
        // retained and view model scoped dependencies.
        this.id = id;
      }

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
          return (T) new ActionsListViewModel(ViewModelCImpl.accessGetUserSystemColorUseCase(viewModelCImpl), new UserSystemColorConverter(), viewModelCImpl.getActionsByItemIdAndChecklistResponseIdUseCase(), new GetActionsByItemIdAndChecklistResponseIdConverter(), viewModelCImpl.deleteActionUseCase(), new DeleteActionConverter());

          case 1 :
          // Reads the bound local action data source before calling the factory. Building that
          // source in turn needs the action entity DAO and the database helper, so those resolve
          // first.
          return (T) ActionModule_ProvidesRepositoryFactory.providesRepository(viewModelCImpl.actionModule, viewModelCImpl.bindLocalActionDataSourceProvider.get());

          case 2 : // br.com.rz2.checklistfacil.repository.temp_injection.LocalActionDataSourceImpl
          // Needs the action entity DAO. Case 3 derives that DAO from the database helper that
          // case 4 produces.
          return (T) new LocalActionDataSourceImpl(viewModelCImpl.provideActionEntityDaoProvider.get());

          case 3 :
          // Every DAO branch takes the database helper from the same getter, as cases 26, 36, 40,
          // 42, 44, 48, 50 and 52 do. A change to how that helper is made reaches all of them.
          return (T) TempPersistenceModule_ProvideActionEntityDaoFactory.provideActionEntityDao(viewModelCImpl.tempPersistenceModule, viewModelCImpl.provideDatabaseHelperProvider.get());

          case 4 :
          // Gets the context from the application context module through ApplicationContextModule_ProvideContextFactory.provideContext. Most
          // context-taking branches use this call, while case 6 uses ApplicationContextModule_ProvideApplicationFactory.provideApplication. The two are not
          // interchangeable without checking what each returns.
          return (T) TempPersistenceModule_ProvideDatabaseHelperFactory.provideDatabaseHelper(viewModelCImpl.tempPersistenceModule, ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.getApplicationContextModule(singletonCImpl)));

          case 5 :
          return (T) ActionModule_ProvideActionEntityToModelMapperFactory.provideActionEntityToModelMapper(viewModelCImpl.actionModule);

          case 6 : // product.addproduct.viewmodel.AddProductViewModel
          // Unlike the other branches, this context comes through ApplicationContextModule_ProvideApplicationFactory.provideApplication. The repository is held
          // by the singleton component, so every AddProductViewModel shares it.
          return (T) new AddProductViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(SingletonCImpl.getApplicationContextModule(singletonCImpl)), singletonCImpl.providesAddProductRepositoryProvider.get());

          case 7 : // br.com.rz2.checklistfacil.kotlin.analyticsbi.viewmodels.AnalyticsBiVM
          return (T) new AnalyticsBiVM();

          case 8 : // br.com.rz2.checklistfacil.common.viewmodels.BaseViewModel
          return (T) new BaseViewModel(ViewModelCImpl.accessGetUserSystemColorUseCase(viewModelCImpl), new UserSystemColorConverter());

          case 9 : // br.com.rz2.checklistfacil.activity.camerax.presentation.CameraXViewModel
          return (T) new CameraXViewModel();

          case 10 : // app.checklist.reproved.ChecklistAnalysisTabScreenViewModel
          return (T) new ChecklistAnalysisTabScreenViewModel(singletonCImpl.providesChecklistTabBarConfigUseCaseProvider.get());

          case 11 : // br.com.rz2.checklistfacil.kotlin.checklistdetails.viewmodels.ChecklistDetailsVM
          return (T) new ChecklistDetailsVM();

          case 12 : // app.checklist.reproved.ChecklistInAnalysisViewModel
          // Both reproved and in-analysis screens share the same web view URL interactor from the
          // singleton component. NetworkManagerImpl_Factory.newInstance() runs on every construction, so each
          // view model gets its own result.
          return (T) new ChecklistInAnalysisViewModel(singletonCImpl.providesInAnalysisUseCaseProvider.get(), singletonCImpl.providesFilterChecklistAnalysisInteractorProvider.get(), SingletonCImpl.getProvideGetWebViewUrlInteractorProvider(singletonCImpl).get(), NetworkManagerImpl_Factory.newInstance());

          case 13 : // app.checklist.reproved.ChecklistReprovedScreenViewModel
          return (T) new ChecklistReprovedScreenViewModel(singletonCImpl.providesReprovedInteractorProvider.get(), singletonCImpl.providesFilterChecklistReprovedInteractorProvider.get(), SingletonCImpl.getProvideGetWebViewUrlInteractorProvider(singletonCImpl).get(), NetworkManagerImpl_Factory.newInstance());

          case 14 : // checklist.continuedonweb.presentation.ContinuedOnWebViewModel
          // Fetches the analytics service first. Case 15 builds it from the application context,
          // the Firebase analytics instance of case 16 and the session repository.
          return (T) new ContinuedOnWebViewModel(viewModelCImpl.provideAnalyticsFirebaseServiceProvider.get(), viewModelCImpl.getContinuedOnWebChecklistsUseCase());

          case 15 :
          // Depends on the session repository as well as Firebase analytics, so analytics needs
          // the session binding to be resolvable.
          return (T) TempPersistenceModule_ProvideAnalyticsFirebaseServiceFactory.provideAnalyticsFirebaseService(viewModelCImpl.tempPersistenceModule, ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.getApplicationContextModule(singletonCImpl)), viewModelCImpl.provideFirebaseAnalyticsProvider.get(), viewModelCImpl.sessionRepository());

          case 16 :
          return (T) TempPersistenceModule_ProvideFirebaseAnalyticsFactory.provideFirebaseAnalytics(viewModelCImpl.tempPersistenceModule);

          case 17 :
          // This is the top of a chain: the remote data source of case 18 needs the API of case
          // 19. That API needs the Retrofit of case 20, which needs the OkHttp client of case 21
          // and the singleton API endpoints.
          return (T) ChecklistsRepositoryFactory.create(viewModelCImpl.checklistsModule, viewModelCImpl.providesChecklistsRemoteDataSourceImplProvider.get());

          case 18 :
          return (T) ChecklistsModule_ProvidesChecklistsRemoteDataSourceImplFactory.providesChecklistsRemoteDataSourceImpl(viewModelCImpl.checklistsModule, ViewModelCImpl.getChecklistsApiProvider(viewModelCImpl).get(), ViewModelCImpl.getEvaluationMapperProvider(viewModelCImpl).get(), ViewModelCImpl.getErrorLoggerProvider(viewModelCImpl).get());

          case 19 :
          return (T) ChecklistsModule_ProvideChecklistsApiFactory.provideChecklistsApi(viewModelCImpl.checklistsModule, viewModelCImpl.provideChecklistBaseRetrofitProvider.get());

          case 20 :
          // The base URLs come from the singleton endpoints provider. Cases 30, 60, 66 and 96 read
          // the same provider, so all these Retrofit instances follow one endpoint setting.
          return (T) ChecklistsModule_ProvideChecklistBaseRetrofitFactory.provideChecklistBaseRetrofit(viewModelCImpl.checklistsModule, viewModelCImpl.provideChecklistOkHttpClientProvider.get(), SingletonCImpl.getProvideMainPreferencesProvider(singletonCImpl).get());

          case 21 :
          // Takes the session repository and the application context, as cases 31 and 67 do for
          // their own clients. Each feature builds its own client rather than sharing one.
          return (T) ChecklistsModule_ProvideChecklistOkHttpClientFactory.provideChecklistOkHttpClient(viewModelCImpl.checklistsModule, viewModelCImpl.sessionRepository(), ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.getApplicationContextModule(singletonCImpl)));

          case 22 :
          return (T) ChecklistsModule_ProvidesStartedChecklistResponseDataMapperFactory.providesStartedChecklistResponseDataMapper(viewModelCImpl.checklistsModule);

          case 23 :
          return (T) TempPersistenceModule_ProvideLogErrorServiceFactory.provideLogErrorService(viewModelCImpl.tempPersistenceModule);

          case 24 : // br.com.rz2.checklistfacil.features.actions.presentation.CreateActionViewModel
          // Takes twelve constructor arguments in a fixed positional order. Several share types,
          // such as the converters and use cases, so reordering must follow the constructor
          // exactly.
          return (T) new CreateActionViewModel(ViewModelCImpl.accessGetUserSystemColorUseCase(viewModelCImpl), new UserSystemColorConverter(), ViewModelCImpl.accessGetOnlyUsersResponsiblesUseCase(viewModelCImpl), new GetOnlyUsersResponsiblesConverter(), viewModelCImpl.saveActionUseCase(), new SaveActionConverter(), viewModelCImpl.provideCreateActionNavigatorProvider.get(), viewModelCImpl.getActionFilesCountUseCase(), new GetActionFilesCountConverter(), viewModelCImpl.deleteActionUseCase(), new DeleteActionConverter(), NetworkManagerImpl_Factory.newInstance());

          case 25 : // br.com.rz2.checklistfacil.repository.temp_injection.LocalResponsibleDataSourceImpl
          return (T) new LocalResponsibleDataSourceImpl(viewModelCImpl.sessionRepository(), viewModelCImpl.provideResponsibleDaoProvider.get());

          case 26 :
          return (T) TempPersistenceModule_ProvideResponsibleDaoFactory.provideResponsibleDao(viewModelCImpl.tempPersistenceModule, viewModelCImpl.provideDatabaseHelperProvider.get());

          case 27 :
          // Combines the same bound local action data source used in case 1 with the remote data
          // source of case 28, which sits on the action Retrofit of cases 29 and 30.
          return (T) ActionModule_ProvidesActionsRepositoryImplFactory.providesActionsRepositoryImpl(viewModelCImpl.actionModule, viewModelCImpl.bindLocalActionDataSourceProvider.get(), viewModelCImpl.providesActionsRemoteDataSourceImplProvider.get());

          case 28 :
          return (T) ActionModule_ProvidesActionsRemoteDataSourceImplFactory.providesActionsRemoteDataSourceImpl(viewModelCImpl.actionModule, viewModelCImpl.provideResponsibleApiProvider2.get(), ViewModelCImpl.getErrorLoggerProvider(viewModelCImpl).get());

          case 29 :
          return (T) ActionModule_ProvideResponsibleApiFactory.provideResponsibleApi(viewModelCImpl.actionModule, viewModelCImpl.provideActionBaseRetrofitProvider.get());

          case 30 :
          return (T) ActionModule_ProvideActionBaseRetrofitFactory.provideActionBaseRetrofit(viewModelCImpl.actionModule, viewModelCImpl.provideActionOkHttpClientProvider.get(), SingletonCImpl.getProvideMainPreferencesProvider(singletonCImpl).get());

          case 31 :
          return (T) ActionModule_ProvideActionOkHttpClientFactory.provideActionOkHttpClient(viewModelCImpl.actionModule, viewModelCImpl.sessionRepository(), ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.getApplicationContextModule(singletonCImpl)));

          case 32 :
          return (T) ActionModule_ProvideResponsibleEntityToModelMapperFactory.provideResponsibleEntityToModelMapper(viewModelCImpl.actionModule);

          case 33 :
          return (T) ActionModule_ProvideResponsibleDtoToModelMapperFactory.provideResponsibleDtoToModelMapper(viewModelCImpl.actionModule);

          case 34 :
          return (T) TempPersistenceModule_ProvideCreateActionNavigatorFactory.provideCreateActionNavigator(viewModelCImpl.tempPersistenceModule);

          case 35 : // br.com.rz2.checklistfacil.repository.temp_injection.LocalActionFileDataSourceImpl
          return (T) new LocalActionFileDataSourceImpl(viewModelCImpl.provideActionFileDaoProvider.get());

          case 36 :
          return (T) TempPersistenceModule_ProvideActionFileDaoFactory.provideActionFileDao(viewModelCImpl.tempPersistenceModule, viewModelCImpl.provideDatabaseHelperProvider.get());

          case 37 : // br.com.rz2.checklistfacil.features.actions.presentation.EditActionViewModel
          // Same collaborators as CreateActionViewModel in case 24, passed in a different order
          // that matches EditActionViewModel's own constructor.
          return (T) new EditActionViewModel(ViewModelCImpl.accessGetUserSystemColorUseCase(viewModelCImpl), new UserSystemColorConverter(), viewModelCImpl.getActionByIdUseCase(), viewModelCImpl.deleteActionUseCase(), new DeleteActionConverter(), viewModelCImpl.provideCreateActionNavigatorProvider.get(), ViewModelCImpl.accessGetOnlyUsersResponsiblesUseCase(viewModelCImpl), new GetOnlyUsersResponsiblesConverter(), viewModelCImpl.getActionFilesCountUseCase(), new GetActionFilesCountConverter(), viewModelCImpl.saveActionUseCase(), new SaveActionConverter(), NetworkManagerImpl_Factory.newInstance());

          case 38 : // br.com.rz2.checklistfacil.presentation_files.viewmodels.FilesViewModel
          // Has twenty-one positional arguments that alternate use cases with freshly made mappers
          // and factories. Each new call gives this view model private instances, and the final
          // argument is the session repository.
          return (T) new FilesViewModel(viewModelCImpl.getItemResponseFileUseCase(), new ItemResponseFileConverter(), viewModelCImpl.updateItemResponseFileUseCase(), new UpdateItemResponseFileConverter(), viewModelCImpl.getItemFileUseCase(), new ItemFileConverter(), viewModelCImpl.getChecklistFileUseCase(), new ChecklistFileConverter(), viewModelCImpl.getFileUseCase(), new FileConverter(), viewModelCImpl.attachPictureToItemResponseUseCase(), new AttachPictureToItemResponseConverter(), viewModelCImpl.getItemResponseFilesByItemResponseIdUseCase(), new GetItemResponseFilesByItemResponseIdConverter(), viewModelCImpl.createEmptyItemResponseUseCase(), new CreateEmptyItemResponseConverter(), viewModelCImpl.getItemResponseIdByItemIdAndChecklistResponseIdUseCase(), new GetItemResponseIdByItemIdAndChecklistResponseIdConverter(), viewModelCImpl.copyVideoToInnerDirectoryUseCase(), new CopyVideoToInnerDirectoryConverter(), viewModelCImpl.sessionRepository());

          case 39 : // br.com.rz2.checklistfacil.repository.temp_injection.LocalItemResponseFileDataSourceImpl
          return (T) new LocalItemResponseFileDataSourceImpl(viewModelCImpl.provideItemResponseFileDaoProvider.get());

          case 40 :
          return (T) TempPersistenceModule_ProvideItemResponseFileDaoFactory.provideItemResponseFileDao(viewModelCImpl.tempPersistenceModule, viewModelCImpl.provideDatabaseHelperProvider.get());

          case 41 : // br.com.rz2.checklistfacil.repository.local.temp_injection.LocalItemFileDataSourceImpl
          return (T) new LocalItemFileDataSourceImpl(viewModelCImpl.provideItemFileDaoProvider.get());

          case 42 :
          return (T) TempPersistenceModule_ProvideItemFileDaoFactory.provideItemFileDao(viewModelCImpl.tempPersistenceModule, viewModelCImpl.provideDatabaseHelperProvider.get());

          case 43 : // br.com.rz2.checklistfacil.repository.local.temp_injection.LocalChecklistFileDataSourceImpl
          return (T) new LocalChecklistFileDataSourceImpl(viewModelCImpl.provideChecklistFileDaoProvider.get());

          case 44 :
          return (T) TempPersistenceModule_ProvideChecklistFileDaoFactory.provideChecklistFileDao(viewModelCImpl.tempPersistenceModule, viewModelCImpl.provideDatabaseHelperProvider.get());

          case 45 :
          // The file data source needs the application context and the bound file checker, which
          // case 46 creates with no arguments.
          return (T) PersistenceModule_ProvideLocalFileDataSourceFactory.provideLocalFileDataSource(viewModelCImpl.persistenceModule, ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.getApplicationContextModule(singletonCImpl)), viewModelCImpl.bindFileCheckerProvider.get());

          case 46 : // files.FileCheckerImpl
          return (T) new FileCheckerImpl();

          case 47 : // br.com.rz2.checklistfacil.repository.local.temp_injection.LocalItemResponseDataSourceImpl
          return (T) new LocalItemResponseDataSourceImpl(viewModelCImpl.provideItemResponseDaoProvider.get());

          case 48 :
          return (T) TempPersistenceModule_ProvideItemResponseDaoFactory.provideItemResponseDao(viewModelCImpl.tempPersistenceModule, viewModelCImpl.provideDatabaseHelperProvider.get());

          case 49 : // br.com.rz2.checklistfacil.repository.temp_injection.LocalChecklistResponseDataSourceImpl
          return (T) new LocalChecklistResponseDataSourceImpl(viewModelCImpl.provideChecklistResponseDaoProvider.get());

          case 50 :
          return (T) TempPersistenceModule_ProvideChecklistResponseDaoFactory.provideChecklistResponseDao(viewModelCImpl.tempPersistenceModule, viewModelCImpl.provideDatabaseHelperProvider.get());

          case 51 : // br.com.rz2.checklistfacil.repository.temp_injection.LocalChecklistDataSourceImpl
          return (T) new LocalChecklistDataSourceImpl(viewModelCImpl.provideChecklistDaoProvider.get());

          case 52 :
          return (T) TempPersistenceModule_ProvideChecklistDaoFactory.provideChecklistDao(viewModelCImpl.tempPersistenceModule, viewModelCImpl.provideDatabaseHelperProvider.get());

          case 53 :
          return (T) NetWorkModule_ProvideGeoCoderFactory.provideGeoCoder(viewModelCImpl.netWorkModule, ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.getApplicationContextModule(singletonCImpl)));

          case 54 : // br.com.rz2.checklistfacil.kotlin.forgotpassword.viewmodels.ForgotPasswordVM
          return (T) new ForgotPasswordVM();

          case 55 : // app.imagerecognition.camera.ImageRecognitionCameraComposeViewModel
          return (T) new ImageRecognitionCameraComposeViewModel(viewModelCImpl.provideCameraFlashManagerProvider.get(), viewModelCImpl.saveItemResponseFileFromGalleryUseCase(), viewModelCImpl.provideFileManagerServiceProvider.get(), viewModelCImpl.deleteItemResponseFileUseCase(), viewModelCImpl.getItemResponseFileByItemResponseIdUseCase(), viewModelCImpl.syncFileFromRIGalleryUseCase(), ViewModelCImpl.getRecognizeImageUseCase(viewModelCImpl), viewModelCImpl.clearItemResponseOptionUseCase(), viewModelCImpl.updateItemResponseFileCaptionUseCase(), viewModelCImpl.getAllChecklistItemResponseFilesUseCase(), viewModelCImpl.getItemResponseAnswerUseCase());

          case 56 :
          return (T) TempPersistenceModule_ProvideCameraFlashManagerFactory.provideCameraFlashManager(viewModelCImpl.tempPersistenceModule);

          case 57 :
          return (T) TempPersistenceModule_ProvideFileManagerServiceFactory.provideFileManagerService(viewModelCImpl.tempPersistenceModule);

          case 58 : // br.com.rz2.checklistfacil.data_remote.source.sync.RemoteSyncFileDataSourceImpl
          // Needs the sync file service of case 59, which is created from the Retrofit of case 60,
          // plus the session repository and a log register.
          return (T) new RemoteSyncFileDataSourceImpl(viewModelCImpl.provideSyncFileServiceProvider.get(), viewModelCImpl.sessionRepository(), ViewModelCImpl.accessLogRegister(viewModelCImpl));

          case 59 :
          return (T) NetWorkModule_ProvideSyncFileServiceFactory.provideSyncFileService(viewModelCImpl.netWorkModule, viewModelCImpl.provideSyncFileRetrofitProvider.get());

          case 60 :
          // The sync file Retrofit and the base Retrofit of case 96 both read the same
          // getOkHttpClientProvider getter, so they share that client binding.
          return (T) NetWorkModule_ProvideSyncFileRetrofitFactory.provideSyncFileRetrofit(viewModelCImpl.netWorkModule, viewModelCImpl.provideOkHttpClientProvider.get(), SingletonCImpl.getProvideMainPreferencesProvider(singletonCImpl).get());

          case 61 :
          // Unlike the feature clients, this client is configured with the encrypter of case 62.
          // Case 62 needs both the application context and the session repository.
          return (T) NetWorkModule_ProvideOkHttpClientFactory.provideOkHttpClient(viewModelCImpl.netWorkModule, viewModelCImpl.provideEncrypterProvider.get());

          case 62 :
          return (T) TempPersistenceModule_ProvideEncrypterFactory.provideEncrypter(viewModelCImpl.tempPersistenceModule, ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.getApplicationContextModule(singletonCImpl)), viewModelCImpl.sessionRepository());

          case 63 :
          // Recognition follows the same chain as the checklists: data source, API, Retrofit and
          // then a client built from the session repository and the context, in cases 64 to 67.
          return (T) PresentationFilesModule_ProvidesRecognizeImageRepositoryFactory.providesRecognizeImageRepository(viewModelCImpl.presentationFilesModule, viewModelCImpl.providesPresentationFilesRemoteDataSourceImplProvider.get());

          case 64 :
          return (T) PresentationFilesModule_ProvidesPresentationFilesRemoteDataSourceImplFactory.providesPresentationFilesRemoteDataSourceImpl(viewModelCImpl.presentationFilesModule, ViewModelCImpl.getRecognizeImageApiProvider(viewModelCImpl).get());

          case 65 :
          return (T) PresentationFilesModule_ProvideRecognizeImageApiFactory.provideRecognizeImageApi(viewModelCImpl.presentationFilesModule, viewModelCImpl.providePresentationFilesBaseRetrofitProvider.get());

          case 66 :
          return (T) PresentationFilesModule_ProvidePresentationFilesBaseRetrofitFactory.providePresentationFilesBaseRetrofit(viewModelCImpl.presentationFilesModule, viewModelCImpl.providePresentationFilesOkHttpClientProvider.get(), SingletonCImpl.getProvideMainPreferencesProvider(singletonCImpl).get());

          case 67 :
          return (T) PresentationFilesModule_ProvidePresentationFilesOkHttpClientFactory.providePresentationFilesOkHttpClient(viewModelCImpl.presentationFilesModule, viewModelCImpl.sessionRepository(), ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.getApplicationContextModule(singletonCImpl)));

          case 68 : // items.viewmodel.ItemsViewModel
          return (T) new ItemsViewModel(viewModelCImpl.updateItemResponseFromAiUseCase(), viewModelCImpl.updateTextItemResponseFromAiUseCase(), viewModelCImpl.saveTextItemResponseFromAiUseCase(), viewModelCImpl.saveAiValidationResponseUseCase());

          case 69 : // br.com.rz2.checklistfacil.kotlin.login.viewmodels.LoginVM
          return (T) new LoginVM(singletonCImpl.provideSessionPreferencesProvider.get(), viewModelCImpl.provideFirebaseInstanceServiceProvider.get());

          case 70 :
          return (T) TempPersistenceModule_ProvideFirebaseInstanceServiceFactory.provideFirebaseInstanceService(viewModelCImpl.tempPersistenceModule, viewModelCImpl.provideFirebaseInstanceIdProvider.get());

          case 71 :
          return (T) TempPersistenceModule_ProvideFirebaseInstanceIdFactory.provideFirebaseInstanceId(viewModelCImpl.tempPersistenceModule);

          case 72 : // app.login.LoginViewModel2
          return (T) new LoginViewModel2(viewModelCImpl.authenticateUseCase(), viewModelCImpl.shouldAskMfaCodeUseCase());

          case 73 :
          return (T) ComponentModule_ProvideComponentFactory.provideComponent(viewModelCImpl.loginModule, viewModelCImpl.provideLoginRemoteDataSourceProvider.get(), viewModelCImpl.providesLoginLocalDataSourceProvider.get());

          case 74 :
          // The login remote data source combines the login API, the MFA API, the Firebase
          // instance service and the error logger. The Firebase instance service is the same
          // binding that LoginVM reads in case 69.
          return (T) TempPersistenceModule_ProvideLoginRemoteDataSourceFactory.provideLoginRemoteDataSource(viewModelCImpl.tempPersistenceModule, viewModelCImpl.provideLoginApiProvider.get(), viewModelCImpl.provideMfaApiProvider.get(), viewModelCImpl.provideFirebaseInstanceServiceProvider.get(), ViewModelCImpl.getErrorLoggerProvider(viewModelCImpl).get());

          case 75 :
          return (T) ApiServiceModule_ProvideApiServiceFactory.provideApiService(viewModelCImpl.loginModule, viewModelCImpl.provideLoginRetrofitProvider.get());

          case 76 :
          // The login Retrofit takes the application context and the login client, but not the
          // singleton endpoints provider that the other Retrofit branches use.
          return (T) RetrofitModule_ProvideRetrofitFactory.provideRetrofit(viewModelCImpl.loginModule, ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.getApplicationContextModule(singletonCImpl)), viewModelCImpl.provideLoginOkHttpClientProvider.get());

          case 77 :
          // The login client takes only the module, with no session repository or context. This
          // sets it apart from the feature clients built from the session in cases 21, 31 and 67.
          return (T) OkHttpClientModule_ProvideHttpClientFactory.provideHttpClient(viewModelCImpl.loginModule);

          case 78 :
          // The MFA API and the login API of case 75 are both created from the same login Retrofit
          // getter.
          return (T) ApiModule_ProvideApiFactory.provideApi(viewModelCImpl.loginModule, viewModelCImpl.provideLoginRetrofitProvider.get());

          case 79 :
          return (T) ContextModule_ProvideStorageFactory.provideStorage(viewModelCImpl.loginModule, ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.getApplicationContextModule(singletonCImpl)));

          case 80 : // app.login.MfaValidationViewModel
          // Reads the package info provider that case 81 builds from the application context, and
          // the log intercom service of case 82.
          return (T) new MfaValidationViewModel(viewModelCImpl.validateMfaUseCase(), viewModelCImpl.validateMfaBackupUseCase(), ViewModelCImpl.getResendMfaCodeUseCase(viewModelCImpl), ViewModelCImpl.getRegisterMfaDontAskAgainUseCase(viewModelCImpl), viewModelCImpl.providePackageInfoProvider.get(), viewModelCImpl.provideLogIntercomServiceProvider.get());

          case 81 :
          return (T) TempPersistenceModule_ProvidePackageInfoProviderFactory.providePackageInfoProvider(viewModelCImpl.tempPersistenceModule, ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.getApplicationContextModule(singletonCImpl)));

          case 82 :
          return (T) TempPersistenceModule_ProvideLogIntercomServiceFactory.provideLogIntercomService(viewModelCImpl.tempPersistenceModule);

          case 83 : // app.moreMenu.MoreMenuViewModel
          return (T) new MoreMenuViewModel(ViewModelCImpl.getMoreMenuUseCaseOfListOfMoreMenuModel(viewModelCImpl), viewModelCImpl.updateRouteMenuUseCaseOfListOfMoreMenuModel(), viewModelCImpl.upgradePlanUseCaseImpl(), ViewModelCImpl.accessGetWhatsAppUrlUseCase(viewModelCImpl), ViewModelCImpl.getMoreMenuModelToMoreUiModelMapper(viewModelCImpl), ViewModelCImpl.getRetrospectiveBannerUseCase(viewModelCImpl));

          case 84 :
          // Uses getDatabaseHelperProvider2, a different getter from the one the DAO branches use.
          // Changes to the other database helper binding do not reach this branch, and the reverse
          // is also true.
          return (T) di2.AppModule_ProvideChecklistDaoFactory.provideChecklistDao(viewModelCImpl.menuMoreModule, viewModelCImpl.provideDatabaseHelperProvider2.get());

          case 85 :
          return (T) di2.AppModule_ProvideDatabaseHelperFactory.provideDatabaseHelper(viewModelCImpl.menuMoreModule, ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.getApplicationContextModule(singletonCImpl)));

          case 86 : // br.com.rz2.checklistfacil.viewmodel.NewFileManagerViewModel
          // The save file use case comes from the task use case module with the singleton's task
          // file repository. Cases 88 and 89 read the same getter.
          return (T) new NewFileManagerViewModel(viewModelCImpl.providesSaveFileUseCaseProvider.get());

          case 87 :
          // The task file repository is held by the singleton component, so save file use cases
          // created here share it.
          return (T) TaskUseCaseModule_ProvidesSaveFileUseCaseFactory.providesSaveFileUseCase(ViewModelCImpl.getTaskUseCaseModule(viewModelCImpl), singletonCImpl.providesTaskFileRepositoryProvider.get());

          case 88 : // presentation.files.viewmodels.NewPictureDetailsViewModel
          // Both the item response gallery save and the action gallery save are passed in,
          // together with the shared save file use case.
          return (T) new NewPictureDetailsViewModel(viewModelCImpl.getItemResponseFileUseCase(), new ItemResponseFileConverter(), viewModelCImpl.saveItemResponseFileFromGalleryUseCase(), ViewModelCImpl.getSaveActionFileFromGalleryUseCase(viewModelCImpl), viewModelCImpl.providesSaveFileUseCaseProvider.get());

          case 89 : // presentation.files.viewmodels.NewPictureEditViewModel
          return (T) new NewPictureEditViewModel(viewModelCImpl.saveItemResponseFileListFromGalleryUseCase(), new SaveItemResponseFileListFromGalleryConverter(), viewModelCImpl.saveActionFileListFromGalleryUseCase(), new SaveActionFileListFromGalleryConverter(), viewModelCImpl.providesSaveFileUseCaseProvider.get());

          case 90 : // viewmodel.CameraViewModel
          return (T) new CameraViewModel(viewModelCImpl.provideCameraFlashManagerProvider.get());

          case 91 : // recovery.RecoveryFileViewModel
          return (T) new RecoveryFilesToS3ViewModel(viewModelCImpl.provideRecoveryFileUseCaseProvider.get());

          case 92 :
          // Needs the local repository of case 93, the remote repository of case 94 and the use case
          // configuration of the singleton app module. Case 94 in turn needs the data source of
          // case 95, which is built on the recovery API.
          return (T) RecoveryS3Module_ProvideRecoveryFileUseCaseFactory.provideRecoveryFileUseCase(ViewModelCImpl.getRecoveryS3Module(viewModelCImpl), viewModelCImpl.provideRecoveryFileRepositoryProvider.get(), viewModelCImpl.provideRecoveryFileRemoteRepositoryProvider.get(), AppCoreModule_ProvideConfigurationFactory.provideConfiguration(SingletonCImpl.getAppModule(singletonCImpl)));

          case 93 :
          return (T) RecoveryS3Module_ProvideRecoveryFileRepositoryFactory.provideRecoveryFileRepository(ViewModelCImpl.getRecoveryS3Module(viewModelCImpl));

          case 94 :
          return (T) RecoveryS3Module_ProvideRecoveryFileRemoteRepositoryFactory.provideRecoveryFileRemoteRepository(ViewModelCImpl.getRecoveryS3Module(viewModelCImpl), viewModelCImpl.provideRecoveryFileRemoteDataSourceProvider.get());

          case 95 :
          return (T) RecoveryS3Module_ProvideRecoveryFileRemoteDataSourceFactory.provideRecoveryFileRemoteDataSource(ViewModelCImpl.getRecoveryS3Module(viewModelCImpl), ViewModelCImpl.getRecoveryApi(viewModelCImpl));

          case 96 :
          // Built from the same OkHttp getter as the sync file Retrofit, together with the
          // singleton endpoints.
          return (T) NetWorkModule_ProvideBaseRetrofitFactory.provideBaseRetrofit(viewModelCImpl.netWorkModule, viewModelCImpl.provideOkHttpClientProvider.get(), SingletonCImpl.getProvideMainPreferencesProvider(singletonCImpl).get());

          case 97 : // br.com.rz2.checklistfacil.viewmodel.RoutesViewModel
          return (T) new RoutesViewModel();

          case 98 : // br.com.rz2.checklistfacil.common.viewmodels.ScheduleViewModel
          return (T) new ScheduleViewModel(viewModelCImpl.provideAnalyticsFirebaseServiceProvider.get());

          case 99 : // items.viewmodel.SensorViewModel
          // Each sensor mapper is created new, and the sensor repository comes from the
          // component's getter.
          return (T) new SensorViewModel(ViewModelCImpl.accessGetSensorDevicesUseCase(viewModelCImpl), new SensorDevicesConverter(), ViewModelCImpl.accessGetSensorDeviceUnitsUseCase(viewModelCImpl), new SensorDeviceUnitsConverter(), ViewModelCImpl.accessGetSensorDeviceUnitMeasurementUseCase(viewModelCImpl), new SensorDeviceUnitMeasurementConverter(), viewModelCImpl.saveItemAnswerWithSensorsResponseUseCase(), new SaveItemAnswerWithSensorsResponseConverter(), viewModelCImpl.bindSensorRepositoryProvider.get());

          // An id outside 0 to 99 means a SwitchingProvider was built with a number this switch
          // does not know. It fails at once with an AssertionError carrying the id, so the bad
          // number is visible. Adding a binding needs a new case here and a matching id where the
          // provider is created.
          default: throw new AssertionError(id);
        }
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // The id's hundreds digit picks the bucket method, so ids 100 to 199 go to get1 and 0 to
        // 99 to get0; an id of 250 falls to the default and throws.
        switch (id / 100) {
          case 0: {
            return get0();
          }
          case 1: {
            return get1();
          }
          default: {
            // Any id outside the known buckets is a wiring error in the graph, so it fails loudly
            // with the id in the message instead of returning null.
            throw new AssertionError(id);
          }
        }
      }

      @SuppressWarnings("unchecked")
      private T get1() {
        // Each case builds one binding; the switch is on the full id, so a new binding in this
        // bucket needs a case number from 100 to 199 that no other case uses.
        switch (id) {
          case 100: // br.com.rz2.checklistfacil.data_repository.checklists.repository.SensorRepositoryImpl
          // The sensor repository takes the remote source first and the local source second;
          // swapping the two providers would not type check, because each argument is cast to its
          // interface.
          return (T) new SensorRepositoryImpl((RemoteSensorDataSource) viewModelCImpl.bindRemoteSensorDataSourceProvider.get(), (LocalSensorDataSource) viewModelCImpl.bindLocalSensorDataSourceProvider.get());

          case 101: // br.com.rz2.checklistfacil.data_remote.checklists.source.RemoteSensorDataSourceImpl
          return (T) new RemoteSensorDataSourceImpl((SensorService) viewModelCImpl.provideSensorServiceProvider.get(), viewModelCImpl.sessionRepository(), (ErrorLogger) ViewModelCImpl.getErrorLoggerProvider(viewModelCImpl).get());

          case 102: // br.com.rz2.checklistfacil.data_remote.checklists.apiservice.SensorService
          // The sensor service is built on the mobile API Retrofit instance (id 103), not on the
          // base Retrofit instance used by the sync payload service (id 119).
          return (T) NetWorkModule_ProvideSensorServiceFactory.provideSensorService(viewModelCImpl.netWorkModule, (Retrofit) viewModelCImpl.provideApiMobileRetrofitProvider.get());

          case 103: // Retrofit
          // The mobile API Retrofit instance wraps the shared OkHttpClient, so any interceptors
          // set on that client apply to sensor calls too.
          return (T) NetWorkModule_ProvideApiMobileRetrofitFactory.provideApiMobileRetrofit(viewModelCImpl.netWorkModule, (OkHttpClient) viewModelCImpl.provideOkHttpClientProvider.get());

          case 104: // br.com.rz2.checklistfacil.repository.temp_injection.LocalSensorDataSourceImpl
          return (T) new LocalSensorDataSourceImpl((Dao) ViewModelCImpl.getProvideLocalSensorDataSourceProvider(viewModelCImpl).get(), (Dao) viewModelCImpl.provideItemResponseDaoProvider.get());

          case 105:
          // Local sensor data source provider built from the database helper; case 104 builds the
          // implementation class directly from two DAOs instead.
          return (T) TempPersistenceModule_ProvideLocalSensorDataSourceFactory.provideLocalSensorDataSource(viewModelCImpl.tempPersistenceModule, (DatabaseHelper) viewModelCImpl.provideDatabaseHelperProvider.get());

          case 106: // StartedOnWebViewModel
          // A new converter is made on each call; only the analytics service and use case come
          // from shared providers.
          return (T) new StartedOnWebViewModel((WebChecklistAnalytics) viewModelCImpl.provideAnalyticsFirebaseServiceProvider.get(), ViewModelCImpl.accessGetStartedOnWebChecklistsUseCase(viewModelCImpl), new GetStartedOnWebChecklistsConverter());

          case 107: // checklist.startedonweb.presentation.SessionDataViewModel
          return (T) new SessionDataViewModel(viewModelCImpl.sessionRepository());

          case 108: // br.com.rz2.checklistfacil.syncGateway.presentation.SyncPayloadViewModel
          // The sync payload repository comes from the singleton component, so every
          // SyncPayloadViewModel built here shares it.
          return (T) new SyncPayloadViewModel(singletonCImpl.syncPayloadRepository());

          case 109: // br.com.rz2.checklistfacil.common.viewmodels.SyncViewModel
          // The argument order must match the SyncViewModel constructor exactly: most use cases
          // are paired with a fresh converter right after them, while the dump, clear-attempt and
          // clean-in-sync use cases have no converter. The location preferences come last, from
          // the user preferences repository provider (id 120).
          return (T) new SyncViewModel(ViewModelCImpl.accessGetItemFileResponseReadyToSyncUseCase(viewModelCImpl), new GetItemFileResponseReadyToSyncConverter(), viewModelCImpl.syncFileUseCase(), new SyncFileConverter(), viewModelCImpl.updateItemResponseFileUseCase(), new UpdateItemResponseFileConverter(), ViewModelCImpl.accessGetChecklistResponseReadyToSyncUseCase(viewModelCImpl), new GetChecklistResponseReadyToSyncConverter(), ViewModelCImpl.accessGetChecklistResponseReadyToSyncByAttemptUseCase(viewModelCImpl), new GetChecklistResponseReadyToSyncByAttemptConverter(), viewModelCImpl.syncChecklistUseCase(), new SyncChecklistConverter(), viewModelCImpl.syncChecklistWithDumpUseCase(), viewModelCImpl.checkUpdateAvailabilityOnStoreUseCase(), new CheckUpdateAvailabilityOnStoreConverter(), viewModelCImpl.fetchInAppUpdateVersionsUseCase(), new FetchInAppUpdateVersionsConverter(), viewModelCImpl.requestInAppUpdateUseCase(), new RequestInAppUpdateConverter(), ViewModelCImpl.accessGetSignatureReadyToSyncUseCase(viewModelCImpl), new GetSignatureReadyToSyncConverter(), viewModelCImpl.syncSignatureUseCase(), new SyncSignatureConverter(), viewModelCImpl.updateSignResponseUseCase(), new UpdateSignResponseConverter(), ViewModelCImpl.accessGetSignatureReadyToSendBulkUseCase(viewModelCImpl), new GetSignatureReadyToSendBulkConverter(), viewModelCImpl.syncSignatureBulkUseCase(), new SyncSignatureBulkConverter(), viewModelCImpl.updateSignResponseAfterBulkSentUseCase(), new UpdateSignResponseAfterBulkSentConverter(), viewModelCImpl.clearChecklistSyncAttemptUseCase(), viewModelCImpl.cleanInSyncUseCase(), (LocationSyncPreferences) viewModelCImpl.bindUserPreferencesRepositoryProvider.get());

          case 110: // remote checklist data source
          // The remote checklist implementation is created new on each call and handed to the
          // module, which returns the bound data source.
          return (T) TempPersistenceModule_ProvideRemoteChecklistDataSourceFactory.provideRemoteChecklistDataSource(viewModelCImpl.tempPersistenceModule, new RemoteChecklistDataSourceImpl());

          case 111: // remote in-app update data source
          // The remote in-app update source needs the application context, Firestore (id 112) and
          // the validator (id 113), so those bindings are resolved before it.
          return (T) TempPersistenceModule_ProvideRemoteInAppUpdateDataSourceFactory.provideRemoteInAppUpdateDataSource(viewModelCImpl.tempPersistenceModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), (FirebaseFirestore) viewModelCImpl.provideFirebaseFirestoreProvider.get(), (InAppUpdateValidator) viewModelCImpl.provideInAppUpdateValidatorProvider.get());

          case 112: // com.google.firebase.firestore.FirebaseFirestore
          return (T) TempPersistenceModule_ProvideFirebaseFirestoreFactory.provideFirebaseFirestore(viewModelCImpl.tempPersistenceModule);

          case 113: // InAppUpdateValidator
          // The validator depends on the preferences from id 114; cases 111 and 115 both reach it
          // through the same validator provider.
          return (T) PersistenceModule_ProvideInAppUpdateValidatorFactory.provideInAppUpdateValidator(viewModelCImpl.persistenceModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), (InAppUpdatePreferences) viewModelCImpl.provideUserPreferencesProvider.get());

          case 114: // InAppUpdatePreferences
          // The InAppUpdatePreferences binding is produced by the user preferences factory from
          // the application context alone.
          return (T) PersistenceModule_ProvideUserPreferencesFactory.provideUserPreferences(viewModelCImpl.persistenceModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 115: // br.com.rz2.checklistfacil.data_local.source.inappupdate.LocalInAppUpdateDataSourceImpl
          // The local in-app update source shares the validator provider with case 111.
          return (T) new LocalInAppUpdateDataSourceImpl((InAppUpdateValidator) viewModelCImpl.provideInAppUpdateValidatorProvider.get());

          case 116: // br.com.rz2.checklistfacil.repository.temp_injection.LocalSignResponseDataSourceImpl
          return (T) new LocalSignResponseDataSourceImpl((Dao) viewModelCImpl.provideSignResponseDaoProvider.get());

          case 117: // sign response DAO
          // The sign response DAO comes from the shared database helper, like the sensor DAO and
          // the unit DAO in case 127.
          return (T) TempPersistenceModule_ProvideSignResponseDaoFactory.provideSignResponseDao(viewModelCImpl.tempPersistenceModule, (DatabaseHelper) viewModelCImpl.provideDatabaseHelperProvider.get());

          case 118: // br.com.rz2.checklistfacil.data_remote.source.sync.RemoteSyncSignatureDataSourceImpl
          // The signature remote source uses both the payload and file sync services plus the
          // session and error logger; the session repository is built fresh per call, not taken
          // from a provider.
          return (T) new RemoteSyncSignatureDataSourceImpl((SyncPayloadService) viewModelCImpl.provideSyncPayloadServiceProvider.get(), (SyncFileService) viewModelCImpl.provideSyncFileServiceProvider.get(), viewModelCImpl.sessionRepository(), (ErrorLogger) ViewModelCImpl.getErrorLoggerProvider(viewModelCImpl).get());

          case 119: // br.com.rz2.checklistfacil.data_remote.networking.sync.SyncPayloadService
          // The sync payload service uses the base Retrofit instance, unlike the sensor service in
          // case 102.
          return (T) NetWorkModule_ProvideSyncPayloadServiceFactory.provideSyncPayloadService(viewModelCImpl.netWorkModule, (Retrofit) viewModelCImpl.provideBaseRetrofitProvider.get());

          case 120: // br.com.rz2.checklistfacil.repository.temp_injection.UserPreferencesRepositoryImpl
          // Built from the Application itself rather than a Context; this one instance serves as
          // the LocationSyncPreferences in cases 109 and 129.
          return (T) new UserPreferencesRepositoryImpl(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule));

          case 121: // br.com.rz2.checklistfacil.tasks.presentation.viewModel.TaskListViewModel
          return (T) new TaskListViewModel((TaskListUseCase) singletonCImpl.providesTaskListUseCaseProvider.get());

          case 122: // br.com.rz2.checklistfacil.tasks.presentation.viewModel.TaskViewModel
          // The task list use case is a singleton-scoped provider, so this view model and
          // TaskListViewModel (case 121) receive the same instance.
          return (T) new TaskViewModel((TaskFormEventHandler) viewModelCImpl.providesFormTaskEventHandlerProvider.get(), (TaskListUseCase) singletonCImpl.providesTaskListUseCaseProvider.get());

          case 123: // br.com.rz2.checklistfacil.tasks.presentation.viewModel.TaskFormEventHandler
          // The form event handler wraps the singleton task form use case.
          return (T) TaskUseCaseModule_ProvidesFormTaskEventHandlerFactory.providesFormTaskEventHandler(viewModelCImpl.taskUseCaseModule, (TaskFormUseCase) singletonCImpl.provideTaskFormUseCaseProvider.get());

          case 124: // UnitListViewModel
          // Use cases and converters alternate here as well; the access value and the navigator
          // are the only arguments without a converter next to them.
          return (T) new UnitListViewModel(ViewModelCImpl.accessGetPagedUnitsUseCase(viewModelCImpl), new PagedUnitsConverter(), viewModelCImpl.access(), ViewModelCImpl.accessGetUnitsWithDistanceUseCase(viewModelCImpl), new UnitsWithDistanceConverter(), (UnitListNavigator) viewModelCImpl.provideUnitListNavigatorProvider.get(), ViewModelCImpl.accessGetLocationWithAddressUseCase(viewModelCImpl), new LocationWithAddressConverter(), ViewModelCImpl.accessGetUnitsWithDistanceComplementUseCase(viewModelCImpl), new UnitsWithDistanceComplementConverter());

          case 125: // UnitRepository
          // The unit repository reads only from the local unit data source (id 126).
          return (T) new UnitRepository((UnitDataSource) viewModelCImpl.bindLocalUnitDataSourceProvider.get());

          case 126: // br.com.rz2.checklistfacil.repository.temp_injection.LocalUnitDataSourceImpl
          return (T) new LocalUnitDataSourceImpl((Dao) viewModelCImpl.provideUnitEntityDaoProvider.get());

          case 127: // unit entity DAO
          return (T) TempPersistenceModule_ProvideUnitEntityDaoFactory.provideUnitEntityDao(viewModelCImpl.tempPersistenceModule, (DatabaseHelper) viewModelCImpl.provideDatabaseHelperProvider.get());

          case 128: // UnitListNavigator
          return (T) TempPersistenceModule_ProvideUnitListNavigatorFactory.provideUnitListNavigator(viewModelCImpl.tempPersistenceModule);

          case 129: // location with address service
          // The address service needs the context, the fused location client (id 130), a Geocoder,
          // and the location sync preferences shared with SyncViewModel.
          return (T) ServicesModule_ProvideLocationWithAddressServiceFactory.provideLocationWithAddressService(viewModelCImpl.servicesModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), (FusedLocationProviderClient) viewModelCImpl.provideFusedLocationProviderClientProvider.get(), (Geocoder) ViewModelCImpl.accessProvideGeoCoderProvider(viewModelCImpl).get(), (LocationSyncPreferences) viewModelCImpl.bindUserPreferencesRepositoryProvider.get());

          case 130: // com.google.android.gms.location.FusedLocationProviderClient
          return (T) NetWorkModule_ProvideFusedLocationProviderClientFactory.provideFusedLocationProviderClient(viewModelCImpl.netWorkModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 131: // br.com.rz2.checklistfacil.viewmodel.UnitViewModel
          // Cases 131 to 133 have no constructor dependencies and are built new on each call.
          return (T) new UnitViewModel();

          case 132: // br.com.rz2.checklistfacil.kotlin.updatedata.viewmodels.UpdateDataVM
          return (T) new UpdateDataVM();

          case 133: // br.com.rz2.checklistfacil.kotlin.updatedata.viewmodels.UpdateSchedulesVM
          return (T) new UpdateSchedulesVM();

          case 134: // br.com.rz2.checklistfacil.session.config.presentation.UserConfigViewModel
          return (T) new UserConfigViewModel((UserConfigRepository) SingletonCImpl.getProvideRepositoryProvider(singletonCImpl).get());

          case 135: // ValidateIntegrityTokenViewModel
          // The token generator use case comes from the singleton component, while the validation
          // use case is built by this view model component.
          return (T) new ValidateIntegrityTokenViewModel(singletonCImpl.integrityTokenGeneratorUseCase(), viewModelCImpl.validateIntegrityTokenUseCase());

          case 136: // br.com.rz2.checklistfacil.kotlin.validation.viewModel.ValidationViewModel
          // Every local repository and the dispatcher come from the same validation module
          // instance held by the singleton component; the argument order must match the
          // ValidationViewModel constructor.
          return (T) new ValidationViewModel(singletonCImpl.validateItemUseCase(), singletonCImpl.updateValidItemUseCase(), singletonCImpl.validationFactory(), ValidationModule_ProvidesItemLocalRepositoryFactory.providesItemLocalRepository(singletonCImpl.validationModule), ValidationModule_ProvidesItemValidationLocalRepositoryFactory.providesItemValidationLocalRepository(singletonCImpl.validationModule), ValidationModule_ProvidesItemResponseLocalRepositoryFactory.providesItemResponseLocalRepository(singletonCImpl.validationModule), ValidationModule_ProvidesItemOptionLocalRepositoryFactory.providesItemOptionLocalRepository(singletonCImpl.validationModule), ValidationModule_ProvidesItemResponseOptionLocalRepositoryFactory.providesItemResponseOptionLocalRepository(singletonCImpl.validationModule), ValidationModule_ProvidesDispatcherFactory.providesDispatcher(singletonCImpl.validationModule));

          // An id in the 100s with no case here is a wiring error as well and throws with its id.
          default: {
            throw new AssertionError(id);
          }
        }
      }
    }

    /**
     * Maps each view model's key to the class name that is looked up at runtime; keeping the names
     * as static strings lets the key table refer to classes without loading them up front.
     */
    private static final class LazyClassKeyProvider {
      static String br_com_rz2_checklistfacil_activity_camerax_presentation_CameraXViewModel = "br.com.rz2.checklistfacil.activity.camerax.presentation.CameraXViewModel";

      static String br_com_rz2_checklistfacil_checklistAnalysis_presentation_ui_viewModel_ChecklistAnalysisTabScreenViewModel = "app.checklist.reproved.ChecklistAnalysisTabScreenViewModel";

      static String br_com_rz2_checklistfacil_checklistAnalysis_presentation_ui_viewModel_ChecklistInAnalysisScreenViewModel = "app.checklist.reproved.ChecklistInAnalysisViewModel";

      static String br_com_rz2_checklistfacil_checklistAnalysis_presentation_ui_viewModel_ChecklistReprovedScreenViewModel = "app.checklist.reproved.ChecklistReprovedScreenViewModel";

      static String br_com_rz2_checklistfacil_checklists_impl_presentation_viewmodels_ContinuedOnWebViewModel = "checklist.continuedonweb.presentation.ContinuedOnWebViewModel";

      static String br_com_rz2_checklistfacil_checklists_impl_presentation_viewmodels_StartedOnWebViewModel = "checklist.startedonweb.presentation.StartedOnWebViewModel";

      static String br_com_rz2_checklistfacil_checklists_impl_presentation_viewmodels_StartedOnWebWebViewViewModel = "checklist.startedonweb.presentation.SessionDataViewModel";

      static String br_com_rz2_checklistfacil_common_security_viewModel_ValidateIntegrityTokenViewModel = "app.security.integrity2.ValidateIntegrityTokenViewModel";

      static String br_com_rz2_checklistfacil_common_viewmodels_BaseViewModel = "br.com.rz2.checklistfacil.common.viewmodels.BaseViewModel";

      static String br_com_rz2_checklistfacil_common_viewmodels_ScheduleViewModel = "br.com.rz2.checklistfacil.common.viewmodels.ScheduleViewModel";

      static String br_com_rz2_checklistfacil_common_viewmodels_SyncViewModel = "br.com.rz2.checklistfacil.common.viewmodels.SyncViewModel";

      static String br_com_rz2_checklistfacil_features_actions_presentation_ActionsListViewModel = "br.com.rz2.checklistfacil.features.actions.presentation.ActionsListViewModel";

      static String br_com_rz2_checklistfacil_features_actions_presentation_CreateActionViewModel = "br.com.rz2.checklistfacil.features.actions.presentation.CreateActionViewModel";

      static String br_com_rz2_checklistfacil_features_actions_presentation_EditActionViewModel = "br.com.rz2.checklistfacil.features.actions.presentation.EditActionViewModel";

      static String br_com_rz2_checklistfacil_kotlin_analyticsbi_viewmodels_AnalyticsBiVM = "br.com.rz2.checklistfacil.kotlin.analyticsbi.viewmodels.AnalyticsBiVM";

      static String br_com_rz2_checklistfacil_kotlin_checklistdetails_viewmodels_ChecklistDetailsVM = "br.com.rz2.checklistfacil.kotlin.checklistdetails.viewmodels.ChecklistDetailsVM";

      static String br_com_rz2_checklistfacil_kotlin_forgotpassword_viewmodels_ForgotPasswordVM = "br.com.rz2.checklistfacil.kotlin.forgotpassword.viewmodels.ForgotPasswordVM";

      static String br_com_rz2_checklistfacil_kotlin_login_viewmodels_LoginVM = "br.com.rz2.checklistfacil.kotlin.login.viewmodels.LoginVM";

      static String br_com_rz2_checklistfacil_kotlin_updatedata_viewmodels_UpdateDataVM = "br.com.rz2.checklistfacil.kotlin.updatedata.viewmodels.UpdateDataVM";

      static String br_com_rz2_checklistfacil_kotlin_updatedata_viewmodels_UpdateSchedulesVM = "br.com.rz2.checklistfacil.kotlin.updatedata.viewmodels.UpdateSchedulesVM";

      /**
       * The string value, not the field name, is the key that is matched against a view model's
       * class name at lookup. If a class is renamed or moved and this value is not updated, its
       * binding is no longer found. Several values here do not match their field names, so compare
       * the values themselves before editing.
       */
      static String br_com_rz2_checklistfacil_kotlin_validation_viewModel_ValidationViewModel = "br.com.rz2.checklistfacil.kotlin.validation.viewModel.ValidationViewModel";

      static String br_com_rz2_checklistfacil_presentation_files_presentation_viewmodels_ImageRecognitionCameraComposeViewModel = "app.imagerecognition.camera.ImageRecognitionCameraComposeViewModel";

      static String br_com_rz2_checklistfacil_presentation_files_viewmodels_NewPictureDetailsViewModel = "presentation.files.viewmodels.NewPictureDetailsViewModel";

      static String br_com_rz2_checklistfacil_presentation_files_presentation_viewmodels_OldPictureCameraComposeViewModel = "viewmodel.CameraViewModel";

      static String br_com_rz2_checklistfacil_presentation_checklists_viewmodels_ItemsViewModel = "items.viewmodel.ItemsViewModel";

      static String br_com_rz2_checklistfacil_tasks_presentation_viewModel_TaskViewModel = "br.com.rz2.checklistfacil.tasks.presentation.viewModel.TaskViewModel";

      static String br_com_rz2_checklistfacil_product_presentation_viewModel_AddProductViewModel = "product.addproduct.viewmodel.AddProductViewModel";

      static String br_com_rz2_checklistfacil_presentation_files_viewmodels_NewPictureEditViewModel = "presentation.files.viewmodels.NewPictureEditViewModel";

      static String br_com_rz2_checklistfacil_tasks_presentation_viewModel_TaskListViewModel = "br.com.rz2.checklistfacil.tasks.presentation.viewModel.TaskListViewModel";

      static String br_com_rz2_checklistfacil_presentation_files_viewmodels_FilesViewModel = "presentation.files.viewmodels.FilesViewModel";

      static String br_com_rz2_checklistfacil_syncGateway_presentation_SyncPayloadViewModel = "br.com.rz2.checklistfacil.syncGateway.presentation.SyncPayloadViewModel";

      static String br_com_rz2_checklistfacil_presentation_checklists_viewmodels_SensorViewModel = "items.viewmodel.SensorViewModel";

      static String br_com_rz2_checklistfacil_units_impl_presentation_viewmodels_UnitListComposeViewModel = "units.list.viewmodel.UnitListViewModel";

      static String br_com_rz2_checklistfacil_recoverys3_viewmodel_RecoveryFilesToS3ViewModel = "recovery.RecoveryFilesToS3ViewModel";

      static String br_com_rz2_checklistfacil_login_impl_presentation_viewmodels_LoginViewModel = "app.login.LoginViewModel2";

      static String br_com_rz2_checklistfacil_viewmodel_RoutesViewModel = "br.com.rz2.checklistfacil.viewmodel.RoutesViewModel";

      static String br_com_rz2_checklistfacil_viewmodel_UnitViewModel = "br.com.rz2.checklistfacil.viewmodel.UnitViewModel";

      static String br_com_rz2_checklistfacil_session_config_presentation_UserConfigViewModel = "br.com.rz2.checklistfacil.session.config.presentation.UserConfigViewModel";

      static String br_com_rz2_checklistfacil_login_impl_presentation_viewmodels_MfaValidationViewModel = "app.login.MfaValidationViewModel";

      static String br_com_rz2_checklistfacil_viewmodel_NewFileManagerViewModel = "br.com.rz2.checklistfacil.viewmodel.NewFileManagerViewModel";

      static String br_com_rz2_checklistfacil_moreMenu_presentation_MoreMenuViewModel = "app.moreMenu.MoreMenuViewModel";

      CameraXViewModel br_com_rz2_checklistfacil_activity_camerax_presentation_CameraXViewModel2;

      ChecklistAnalysisTabScreenViewModel br_com_rz2_checklistfacil_checklistAnalysis_presentation_ui_viewModel_ChecklistAnalysisTabScreenViewModel2;

      ChecklistInAnalysisViewModel br_com_rz2_checklistfacil_checklistAnalysis_presentation_ui_viewModel_ChecklistInAnalysisScreenViewModel2;

      ChecklistReprovedScreenViewModel br_com_rz2_checklistfacil_checklistAnalysis_presentation_ui_viewModel_ChecklistReprovedScreenViewModel2;

      ContinuedOnWebViewModel br_com_rz2_checklistfacil_checklists_impl_presentation_viewmodels_ContinuedOnWebViewModel2;

      StartedOnWebViewModel br_com_rz2_checklistfacil_checklists_impl_presentation_viewmodels_StartedOnWebViewModel2;

      SessionDataViewModel br_com_rz2_checklistfacil_checklists_impl_presentation_viewmodels_StartedOnWebWebViewViewModel2;

      ValidateIntegrityTokenViewModel br_com_rz2_checklistfacil_common_security_viewModel_ValidateIntegrityTokenViewModel2;

      BaseViewModel br_com_rz2_checklistfacil_common_viewmodels_BaseViewModel2;

      ScheduleViewModel br_com_rz2_checklistfacil_common_viewmodels_ScheduleViewModel2;

      SyncViewModel br_com_rz2_checklistfacil_common_viewmodels_SyncViewModel2;

      ActionsListViewModel br_com_rz2_checklistfacil_features_actions_presentation_ActionsListViewModel2;

      CreateActionViewModel br_com_rz2_checklistfacil_features_actions_presentation_CreateActionViewModel2;

      EditActionViewModel br_com_rz2_checklistfacil_features_actions_presentation_EditActionViewModel2;

      AnalyticsBiVM br_com_rz2_checklistfacil_kotlin_analyticsbi_viewmodels_AnalyticsBiVM2;

      ChecklistDetailsVM br_com_rz2_checklistfacil_kotlin_checklistdetails_viewmodels_ChecklistDetailsVM2;

      ForgotPasswordVM br_com_rz2_checklistfacil_kotlin_forgotpassword_viewmodels_ForgotPasswordVM2;

      LoginVM br_com_rz2_checklistfacil_kotlin_login_viewmodels_LoginVM2;

      UpdateDataVM br_com_rz2_checklistfacil_kotlin_updatedata_viewmodels_UpdateDataVM2;

      UpdateSchedulesVM br_com_rz2_checklistfacil_kotlin_updatedata_viewmodels_UpdateSchedulesVM2;

      ValidationViewModel br_com_rz2_checklistfacil_kotlin_validation_viewModel_ValidationViewModel2;

      LoginViewModel2 br_com_rz2_checklistfacil_login_impl_presentation_viewmodels_LoginViewModel2;

      MfaValidationViewModel br_com_rz2_checklistfacil_login_impl_presentation_viewmodels_MfaValidationViewModel2;

      MoreMenuViewModel br_com_rz2_checklistfacil_moreMenu_presentation_MoreMenuViewModel2;

      ItemsViewModel br_com_rz2_checklistfacil_presentation_checklists_viewmodels_ItemsViewModel2;

      SensorViewModel br_com_rz2_checklistfacil_presentation_checklists_viewmodels_SensorViewModel2;

      ImageRecognitionCameraComposeViewModel br_com_rz2_checklistfacil_presentation_files_presentation_viewmodels_ImageRecognitionCameraComposeViewModel2;

      CameraViewModel br_com_rz2_checklistfacil_presentation_files_presentation_viewmodels_OldPictureCameraComposeViewModel2;

      FilesViewModel br_com_rz2_checklistfacil_presentation_files_viewmodels_FilesViewModel2;

      NewPictureDetailsViewModel br_com_rz2_checklistfacil_presentation_files_viewmodels_NewPictureDetailsViewModel2;

      NewPictureEditViewModel br_com_rz2_checklistfacil_presentation_files_viewmodels_NewPictureEditViewModel2;

      AddProductViewModel br_com_rz2_checklistfacil_product_presentation_viewModel_AddProductViewModel2;

      RecoveryFilesToS3ViewModel br_com_rz2_checklistfacil_recoverys3_viewmodel_RecoveryFilesToS3ViewModel2;

      UserConfigViewModel br_com_rz2_checklistfacil_session_config_presentation_UserConfigViewModel2;

      SyncPayloadViewModel br_com_rz2_checklistfacil_syncGateway_presentation_SyncPayloadViewModel2;

      TaskListViewModel br_com_rz2_checklistfacil_tasks_presentation_viewModel_TaskListViewModel2;

      TaskViewModel br_com_rz2_checklistfacil_tasks_presentation_viewModel_TaskViewModel2;

      UnitListViewModel br_com_rz2_checklistfacil_units_impl_presentation_viewmodels_UnitListComposeViewModel2;

      NewFileManagerViewModel br_com_rz2_checklistfacil_viewmodel_NewFileManagerViewModel2;

      RoutesViewModel br_com_rz2_checklistfacil_viewmodel_RoutesViewModel2;

      UnitViewModel br_com_rz2_checklistfacil_viewmodel_UnitViewModel2;
    }
  }

  /**
   * Activity-scoped component. It keeps references to the singleton and activity-retained
   * components, so objects cached there outlive this activity while objects cached here do not.
   */
  private static final class ActivityCImpl extends MyApplication_HiltComponents.ActivityC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Held as a field so it can be passed to SwitchingProvider and the child builders as the
     * owning activity component. This component and every child built from it therefore share one
     * scope.
     */
    private final ActivityCImpl activityCImpl = this;

    private Provider<ScreenTracker> provideLogIntercomServiceProvider;

    /**
     * The activity is passed only to initialize, and no field keeps it.
     */
    private ActivityCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        Activity activityParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      initialize(activityParam);
    }

    private void initialize(final Activity activityParam) {
      // DoubleCheck caches the first result, so every injection through this activity component
      // receives the same ScreenTracker, created on first use rather than at construction. Index 0
      // selects the ScreenTracker binding inside SwitchingProvider. Changing the index without
      // changing that switch would hand out the wrong object or fail at runtime.
      this.provideLogIntercomServiceProvider = DoubleCheck.provider(new SwitchingProvider<ScreenTracker>(singletonCImpl, activityRetainedCImpl, activityCImpl, 0));
    }

    /**
     * This injects the activity-scoped ScreenTracker into the activity and returns the same
     * instance so the call can be chained.
     */
    private ChecklistAnalysisComponentActivity injectChecklistAnalysisComponentActivity2(
        ChecklistAnalysisComponentActivity instance) {
      // This uses the cached provider from initialize, so calling it before initialize has run
      // would throw a NullPointerException.
      ChecklistAnalysisComponentActivity_MembersInjector.injectLogIntercomService(instance, provideLogIntercomServiceProvider.get());
      return instance;
    }

    /**
     * Same contract as the analysis activity injector: the shared ScreenTracker is injected and
     * the same instance is returned.
     */
    private ContinuedOnWebChecklistsActivity injectContinuedOnWebChecklistsActivity2(
        ContinuedOnWebChecklistsActivity instance) {
      ContinuedOnWebChecklistsActivity_MembersInjector.injectLogIntercomService(instance, provideLogIntercomServiceProvider.get());
      return instance;
    }

    /**
     * Same contract as the analysis activity injector: the shared ScreenTracker is injected and
     * the same instance is returned.
     */
    private StartedOnWebChecklistsActivity injectStartedOnWebChecklistsActivity2(
        StartedOnWebChecklistsActivity instance) {
      StartedOnWebChecklistsActivity_MembersInjector.injectLogIntercomService(instance, provideLogIntercomServiceProvider.get());
      return instance;
    }

    /**
     * This injects the singleton-scoped navigator and returns the same activity instance.
     */
    private TaskActivity injectTaskActivity2(TaskActivity instance) {
      // The navigator comes from the singleton component, so every activity shares one provider
      // for it. The cast narrows the provider's result to the type the injector expects. A binding
      // of another type would fail here with a ClassCastException.
      TaskActivity_MembersInjector.injectFileManagerNavigator(instance, (FileManagerNavigator) singletonCImpl.providesFileManagerNavigatorProvider.get());
      return instance;
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      // Each call returns a new builder. Fragments built from it share this activity's component
      // and therefore its cached ScreenTracker.
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // The factory pairs the set of view model keys with a fresh ViewModelCBuilder. A view model
      // class whose key is missing from that set is not created by this factory.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      // Each call returns a new builder, so each view model component it builds is separate. Only
      // bindings from the singleton and activity-retained parents are shared.
      return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    /**
     * Returns the set of view model classes this activity may create through the Hilt view model
     * factory. Each key is a fully qualified class name string, not a Class object.
     * LazyClassKeyMap turns a Class lookup into a lookup by that class's name, so no view model
     * class has to be loaded just to build this map. The string therefore has to match the runtime
     * name of the class exactly, or the lookup misses. Each value comes from the matching key
     * module or key provider.
     */
    @Override
    public Map<Class<?>, Boolean> getViewModelKeys() {
      // The builder is sized for 41 entries, which is the number of put calls in this chain; keep
      // the two in step when adding or removing a view model. ImmutableMap rejects duplicate keys
      // when it is built, so two entries resolving to the same class name string fail here at
      // runtime rather than silently overwriting each other.
      return LazyClassKeyMap.of(ImmutableMap.<String, Boolean>builderWithExpectedSize(41).put(LazyClassKeyProvider.br_com_rz2_checklistfacil_features_actions_presentation_ActionsListViewModel, ActionsListViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.br_com_rz2_checklistfacil_product_presentation_viewModel_AddProductViewModel, AddProductViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.br_com_rz2_checklistfacil_kotlin_analyticsbi_viewmodels_AnalyticsBiVM, AnalyticsBiVM_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.br_com_rz2_checklistfacil_common_viewmodels_BaseViewModel, BaseViewModelKeyProvider.provide()).put(LazyClassKeyProvider.br_com_rz2_checklistfacil_activity_camerax_presentation_CameraXViewModel, CameraXViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.br_com_rz2_checklistfacil_checklistAnalysis_presentation_ui_viewModel_ChecklistAnalysisTabScreenViewModel, ChecklistAnalysisTabScreenViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.br_com_rz2_checklistfacil_kotlin_checklistdetails_viewmodels_ChecklistDetailsVM, ChecklistDetailsVM_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.br_com_rz2_checklistfacil_checklistAnalysis_presentation_ui_viewModel_ChecklistInAnalysisScreenViewModel, ChecklistInAnalysisViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.br_com_rz2_checklistfacil_checklistAnalysis_presentation_ui_viewModel_ChecklistReprovedScreenViewModel, ChecklistReprovedScreenViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.br_com_rz2_checklistfacil_checklists_impl_presentation_viewmodels_ContinuedOnWebViewModel, ContinuedOnWebViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.br_com_rz2_checklistfacil_features_actions_presentation_CreateActionViewModel, CreateActionViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.br_com_rz2_checklistfacil_features_actions_presentation_EditActionViewModel, EditActionViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.br_com_rz2_checklistfacil_presentation_files_viewmodels_FilesViewModel, FilesViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.br_com_rz2_checklistfacil_kotlin_forgotpassword_viewmodels_ForgotPasswordVM, ForgotPasswordVM_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.br_com_rz2_checklistfacil_presentation_files_presentation_viewmodels_ImageRecognitionCameraComposeViewModel, ImageRecognitionCameraComposeViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.br_com_rz2_checklistfacil_presentation_checklists_viewmodels_ItemsViewModel, ItemsViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.br_com_rz2_checklistfacil_kotlin_login_viewmodels_LoginVM, LoginVM_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.br_com_rz2_checklistfacil_login_impl_presentation_viewmodels_LoginViewModel, LoginViewModel2_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.br_com_rz2_checklistfacil_login_impl_presentation_viewmodels_MfaValidationViewModel, MfaValidationViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.br_com_rz2_checklistfacil_moreMenu_presentation_MoreMenuViewModel, MoreMenuKeyProvider.provide()).put(LazyClassKeyProvider.br_com_rz2_checklistfacil_viewmodel_NewFileManagerViewModel, NewFileManagerViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.br_com_rz2_checklistfacil_presentation_files_viewmodels_NewPictureDetailsViewModel, NewPictureDetailsViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.br_com_rz2_checklistfacil_presentation_files_viewmodels_NewPictureEditViewModel, NewPictureEditViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.br_com_rz2_checklistfacil_presentation_files_presentation_viewmodels_OldPictureCameraComposeViewModel, OldPictureCameraComposeKeyProvider.provide()).put(LazyClassKeyProvider.br_com_rz2_checklistfacil_recoverys3_viewmodel_RecoveryFilesToS3ViewModel, RecoveryFilesToS3KeyProvider.provide()).put(LazyClassKeyProvider.br_com_rz2_checklistfacil_viewmodel_RoutesViewModel, RoutesViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.br_com_rz2_checklistfacil_common_viewmodels_ScheduleViewModel, ScheduleViewModelKeyProvider.provide()).put(LazyClassKeyProvider.br_com_rz2_checklistfacil_presentation_checklists_viewmodels_SensorViewModel, SensorViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.br_com_rz2_checklistfacil_checklists_impl_presentation_viewmodels_StartedOnWebViewModel, StartedOnWebViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.br_com_rz2_checklistfacil_checklists_impl_presentation_viewmodels_StartedOnWebWebViewViewModel, SessionDataViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.br_com_rz2_checklistfacil_syncGateway_presentation_SyncPayloadViewModel, SyncPayloadViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.br_com_rz2_checklistfacil_common_viewmodels_SyncViewModel, SyncViewModelKeyProvider.provide()).put(LazyClassKeyProvider.br_com_rz2_checklistfacil_tasks_presentation_viewModel_TaskListViewModel, TaskListViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.br_com_rz2_checklistfacil_tasks_presentation_viewModel_TaskViewModel, TaskViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.br_com_rz2_checklistfacil_units_impl_presentation_viewmodels_UnitListComposeViewModel, UnitListComposeKeyProvider.provide()).put(LazyClassKeyProvider.br_com_rz2_checklistfacil_viewmodel_UnitViewModel, UnitViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.br_com_rz2_checklistfacil_kotlin_updatedata_viewmodels_UpdateDataVM, UpdateDataVM_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.br_com_rz2_checklistfacil_kotlin_updatedata_viewmodels_UpdateSchedulesVM, UpdateSchedulesVM_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.br_com_rz2_checklistfacil_session_config_presentation_UserConfigViewModel, UserConfigViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.br_com_rz2_checklistfacil_common_security_viewModel_ValidateIntegrityTokenViewModel, ValidateIntegrityTokenViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.br_com_rz2_checklistfacil_kotlin_validation_viewModel_ValidationViewModel, ValidationViewModel_HiltModules.KeyModule.provide()).build());
    }

    /**
     * Most inject methods below have empty bodies: this component injects no members into these
     * activities. They still exist because the component interface declares one per entry point,
     * and each activity calls its own method during Hilt setup.
     */
    @Override
    public void injectActionsListActivity(ActionsListActivity actionsListActivity) {
    }

    @Override
    public void injectAddProductActivity(AddProductActivity addProductActivity) {
    }

    @Override
    public void injectSearchActivity(SearchActivity searchActivity) {
    }

    @Override
    public void injectCreateActionActivity(CreateActionActivity createActionActivity) {
    }

    @Override
    public void injectEditActionActivity(EditActionActivity editActionActivity) {
    }

    @Override
    public void injectMainActivity(MainActivity mainActivity) {
    }

    @Override
    public void injectStartedOnWebWebViewActivity(
        StartedOnWebWebViewActivity startedOnWebWebViewActivity) {
    }

    @Override
    public void injectLoginActivity(LoginActivity loginActivity) {
    }

    @Override
    public void injectMfaValidationActivity(MfaValidationActivity mfaValidationActivity) {
    }

    @Override
    public void injectSettingsActivity(SettingsActivity settingsActivity) {
    }

    @Override
    public void injectChecklistActivityVersion2(
        ChecklistActivityVersion2 checklistActivityVersion2) {
    }

    @Override
    public void injectFileManagerActivity(FileManagerActivity fileManagerActivity) {
    }

    @Override
    public void injectOldPictureCameraComposeActivity(
        OldPictureCameraComposeActivity oldPictureCameraComposeActivity) {
    }

    @Override
    public void injectImageRecognitionCameraComposeActivity(
        ImageRecognitionCameraComposeActivity imageRecognitionCameraComposeActivity) {
    }

    @Override
    public void injectNewPictureDetailsActivity(
        NewPictureDetailsActivity newPictureDetailsActivity) {
    }

    @Override
    public void injectNewPictureEditActivity(NewPictureEditActivity newPictureEditActivity) {
    }

    @Override
    public void injectDashboardsActivity(DashboardsActivity dashboardsActivity) {
    }

    @Override
    public void injectUnitListComposeActivity(UnitListComposeActivity unitListComposeActivity) {
    }

    @Override
    public void injectCameraXActivity(CameraXActivity cameraXActivity) {
    }

    @Override
    public void injectAnalyticsBiActivity(AnalyticsBiActivity analyticsBiActivity) {
    }

    @Override
    public void injectNewUpdateDataActivity(NewUpdateDataActivity newUpdateDataActivity) {
    }

    /**
     * This one, like the few others below that delegate, forwards to a private helper that
     * performs actual member injection for the activity.
     */
    @Override
    public void injectChecklistAnalysisComponentActivity(
        ChecklistAnalysisComponentActivity checklistAnalysisComponentActivity) {
      injectChecklistAnalysisComponentActivity2(checklistAnalysisComponentActivity);
    }

    @Override
    public void injectStartedOnWebChecklistsActivity(
        StartedOnWebChecklistsActivity startedOnWebChecklistsActivity) {
      injectStartedOnWebChecklistsActivity2(startedOnWebChecklistsActivity);
    }

    @Override
    public void injectContinuedOnWebChecklistsActivity(
        ContinuedOnWebChecklistsActivity continuedOnWebChecklistsActivity) {
      injectContinuedOnWebChecklistsActivity2(continuedOnWebChecklistsActivity);
    }

    @Override
    public void injectTaskActivity(TaskActivity taskActivity) {
      injectTaskActivity2(taskActivity);
    }

    @Override
    public void injectChecklistActivity(ChecklistActivity checklistActivity) {
    }

    @Override
    public void injectConclusionActivity(ConclusionActivity conclusionActivity) {
    }

    /**
     * Each call creates a new builder for a view-scoped child component. It is given this activity
     * component together with its ancestors, so views built from it can resolve bindings from all
     * enclosing scopes.
     */
    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      return new ViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    /**
     * Holds the class name strings used as keys in getViewModelKeys. They are kept as fields
     * rather than inlined so every lookup refers to one definition. Each value must equal the
     * runtime name of the view model class, which may differ from the field name. Edit these only
     * together with the classes they name.
     */
    private static final class LazyClassKeyProvider {
      static String br_com_rz2_checklistfacil_features_actions_presentation_ActionsListViewModel = "br.com.rz2.checklistfacil.features.actions.presentation.ActionsListViewModel";

      static String br_com_rz2_checklistfacil_kotlin_analyticsbi_viewmodels_AnalyticsBiVM = "br.com.rz2.checklistfacil.kotlin.analyticsbi.viewmodels.AnalyticsBiVM";

      static String br_com_rz2_checklistfacil_common_viewmodels_BaseViewModel = "br.com.rz2.checklistfacil.common.viewmodels.BaseViewModel";

      static String br_com_rz2_checklistfacil_activity_camerax_presentation_CameraXViewModel = "br.com.rz2.checklistfacil.activity.camerax.presentation.CameraXViewModel";

      static String br_com_rz2_checklistfacil_checklistAnalysis_presentation_ui_viewModel_ChecklistAnalysisTabScreenViewModel = "app.checklist.reproved.ChecklistAnalysisTabScreenViewModel";

      static String br_com_rz2_checklistfacil_kotlin_checklistdetails_viewmodels_ChecklistDetailsVM = "br.com.rz2.checklistfacil.kotlin.checklistdetails.viewmodels.ChecklistDetailsVM";

      static String br_com_rz2_checklistfacil_checklistAnalysis_presentation_ui_viewModel_ChecklistInAnalysisScreenViewModel = "app.checklist.reproved.ChecklistInAnalysisViewModel";

      static String br_com_rz2_checklistfacil_checklistAnalysis_presentation_ui_viewModel_ChecklistReprovedScreenViewModel = "app.checklist.reproved.ChecklistReprovedScreenViewModel";

      static String br_com_rz2_checklistfacil_checklists_impl_presentation_viewmodels_ContinuedOnWebViewModel = "checklist.continuedonweb.presentation.ContinuedOnWebViewModel";

      static String br_com_rz2_checklistfacil_features_actions_presentation_CreateActionViewModel = "br.com.rz2.checklistfacil.features.actions.presentation.CreateActionViewModel";

      static String br_com_rz2_checklistfacil_features_actions_presentation_EditActionViewModel = "br.com.rz2.checklistfacil.features.actions.presentation.EditActionViewModel";

      static String br_com_rz2_checklistfacil_kotlin_forgotpassword_viewmodels_ForgotPasswordVM = "br.com.rz2.checklistfacil.kotlin.forgotpassword.viewmodels.ForgotPasswordVM";

      static String br_com_rz2_checklistfacil_presentation_files_presentation_viewmodels_ImageRecognitionCameraComposeViewModel = "app.imagerecognition.camera.ImageRecognitionCameraComposeViewModel";

      static String br_com_rz2_checklistfacil_presentation_checklists_viewmodels_ItemsViewModel = "items.viewmodel.ItemsViewModel";

      static String br_com_rz2_checklistfacil_kotlin_login_viewmodels_LoginVM = "br.com.rz2.checklistfacil.kotlin.login.viewmodels.LoginVM";

      static String br_com_rz2_checklistfacil_login_impl_presentation_viewmodels_LoginViewModel = "app.login.LoginViewModel2";

      static String br_com_rz2_checklistfacil_login_impl_presentation_viewmodels_MfaValidationViewModel = "app.login.MfaValidationViewModel";

      static String br_com_rz2_checklistfacil_moreMenu_presentation_MoreMenuViewModel = "app.moreMenu.MoreMenuViewModel";

      static String br_com_rz2_checklistfacil_presentation_files_presentation_viewmodels_OldPictureCameraComposeViewModel = "viewmodel.CameraViewModel";

      static String br_com_rz2_checklistfacil_common_viewmodels_ScheduleViewModel = "br.com.rz2.checklistfacil.common.viewmodels.ScheduleViewModel";

      static String br_com_rz2_checklistfacil_presentation_checklists_viewmodels_SensorViewModel = "items.viewmodel.SensorViewModel";

      static String br_com_rz2_checklistfacil_checklists_impl_presentation_viewmodels_StartedOnWebViewModel = "checklist.startedonweb.presentation.StartedOnWebViewModel";

      static String br_com_rz2_checklistfacil_checklists_impl_presentation_viewmodels_StartedOnWebWebViewViewModel = "checklist.startedonweb.presentation.SessionDataViewModel";

      static String br_com_rz2_checklistfacil_common_viewmodels_SyncViewModel = "br.com.rz2.checklistfacil.common.viewmodels.SyncViewModel";

      static String br_com_rz2_checklistfacil_kotlin_updatedata_viewmodels_UpdateDataVM = "br.com.rz2.checklistfacil.kotlin.updatedata.viewmodels.UpdateDataVM";

      static String br_com_rz2_checklistfacil_kotlin_updatedata_viewmodels_UpdateSchedulesVM = "br.com.rz2.checklistfacil.kotlin.updatedata.viewmodels.UpdateSchedulesVM";

      static String br_com_rz2_checklistfacil_common_security_viewModel_ValidateIntegrityTokenViewModel = "app.security.integrity2.ValidateIntegrityTokenViewModel";

      static String br_com_rz2_checklistfacil_kotlin_validation_viewModel_ValidationViewModel = "br.com.rz2.checklistfacil.kotlin.validation.viewModel.ValidationViewModel";

      /**
       * Some keys are short class names and others are fully qualified. Each must equal the
       * name of the class it stands for, whichever form that is.
       */
      static String br_com_rz2_checklistfacil_presentation_files_viewmodels_FilesViewModel = "presentation.files.viewmodels.FilesViewModel";

      static String br_com_rz2_checklistfacil_presentation_files_viewmodels_NewPictureDetailsViewModel = "presentation.files.viewmodels.NewPictureDetailsViewModel";

      static String br_com_rz2_checklistfacil_presentation_files_viewmodels_NewPictureEditViewModel = "presentation.files.viewmodels.NewPictureEditViewModel";

      static String br_com_rz2_checklistfacil_product_presentation_viewModel_AddProductViewModel = "product.addproduct.viewmodel.AddProductViewModel";

      static String br_com_rz2_checklistfacil_recoverys3_viewmodel_RecoveryFilesToS3ViewModel = "recovery.RecoveryFilesToS3ViewModel";

      static String br_com_rz2_checklistfacil_session_config_presentation_UserConfigViewModel = "br.com.rz2.checklistfacil.session.config.presentation.UserConfigViewModel";

      static String br_com_rz2_checklistfacil_syncGateway_presentation_SyncPayloadViewModel = "br.com.rz2.checklistfacil.syncGateway.presentation.SyncPayloadViewModel";

      static String br_com_rz2_checklistfacil_tasks_presentation_viewModel_TaskListViewModel = "br.com.rz2.checklistfacil.tasks.presentation.viewModel.TaskListViewModel";

      static String br_com_rz2_checklistfacil_tasks_presentation_viewModel_TaskViewModel = "br.com.rz2.checklistfacil.tasks.presentation.viewModel.TaskViewModel";

      static String br_com_rz2_checklistfacil_units_impl_presentation_viewmodels_UnitListComposeViewModel = "units.list.viewmodel.UnitListViewModel";

      static String br_com_rz2_checklistfacil_viewmodel_NewFileManagerViewModel = "br.com.rz2.checklistfacil.viewmodel.NewFileManagerViewModel";

      static String br_com_rz2_checklistfacil_viewmodel_RoutesViewModel = "br.com.rz2.checklistfacil.viewmodel.RoutesViewModel";

      static String br_com_rz2_checklistfacil_viewmodel_UnitViewModel = "br.com.rz2.checklistfacil.viewmodel.UnitViewModel";

      /**
       * Each field below is typed with the view-model that goes with the key of the same
       * name. The keys and these fields are kept in step by name.
       */
      CameraXViewModel br_com_rz2_checklistfacil_activity_camerax_presentation_CameraXViewModel2;

      ChecklistAnalysisTabScreenViewModel br_com_rz2_checklistfacil_checklistAnalysis_presentation_ui_viewModel_ChecklistAnalysisTabScreenViewModel2;

      ChecklistInAnalysisViewModel br_com_rz2_checklistfacil_checklistAnalysis_presentation_ui_viewModel_ChecklistInAnalysisScreenViewModel2;

      ChecklistReprovedScreenViewModel br_com_rz2_checklistfacil_checklistAnalysis_presentation_ui_viewModel_ChecklistReprovedScreenViewModel2;

      ContinuedOnWebViewModel br_com_rz2_checklistfacil_checklists_impl_presentation_viewmodels_ContinuedOnWebViewModel2;

      StartedOnWebViewModel br_com_rz2_checklistfacil_checklists_impl_presentation_viewmodels_StartedOnWebViewModel2;

      SessionDataViewModel br_com_rz2_checklistfacil_checklists_impl_presentation_viewmodels_StartedOnWebWebViewViewModel2;

      ValidateIntegrityTokenViewModel br_com_rz2_checklistfacil_common_security_viewModel_ValidateIntegrityTokenViewModel2;

      BaseViewModel br_com_rz2_checklistfacil_common_viewmodels_BaseViewModel2;

      ScheduleViewModel br_com_rz2_checklistfacil_common_viewmodels_ScheduleViewModel2;

      SyncViewModel br_com_rz2_checklistfacil_common_viewmodels_SyncViewModel2;

      ActionsListViewModel br_com_rz2_checklistfacil_features_actions_presentation_ActionsListViewModel2;

      CreateActionViewModel br_com_rz2_checklistfacil_features_actions_presentation_CreateActionViewModel2;

      EditActionViewModel br_com_rz2_checklistfacil_features_actions_presentation_EditActionViewModel2;

      AnalyticsBiVM br_com_rz2_checklistfacil_kotlin_analyticsbi_viewmodels_AnalyticsBiVM2;

      ChecklistDetailsVM br_com_rz2_checklistfacil_kotlin_checklistdetails_viewmodels_ChecklistDetailsVM2;

      ForgotPasswordVM br_com_rz2_checklistfacil_kotlin_forgotpassword_viewmodels_ForgotPasswordVM2;

      LoginVM br_com_rz2_checklistfacil_kotlin_login_viewmodels_LoginVM2;

      UpdateDataVM br_com_rz2_checklistfacil_kotlin_updatedata_viewmodels_UpdateDataVM2;

      UpdateSchedulesVM br_com_rz2_checklistfacil_kotlin_updatedata_viewmodels_UpdateSchedulesVM2;

      ValidationViewModel br_com_rz2_checklistfacil_kotlin_validation_viewModel_ValidationViewModel2;

      LoginViewModel2 br_com_rz2_checklistfacil_login_impl_presentation_viewmodels_LoginViewModel2;

      MfaValidationViewModel br_com_rz2_checklistfacil_login_impl_presentation_viewmodels_MfaValidationViewModel2;

      MoreMenuViewModel br_com_rz2_checklistfacil_moreMenu_presentation_MoreMenuViewModel2;

      ItemsViewModel br_com_rz2_checklistfacil_presentation_checklists_viewmodels_ItemsViewModel2;

      SensorViewModel br_com_rz2_checklistfacil_presentation_checklists_viewmodels_SensorViewModel2;

      ImageRecognitionCameraComposeViewModel br_com_rz2_checklistfacil_presentation_files_presentation_viewmodels_ImageRecognitionCameraComposeViewModel2;

      CameraViewModel br_com_rz2_checklistfacil_presentation_files_presentation_viewmodels_OldPictureCameraComposeViewModel2;

      FilesViewModel br_com_rz2_checklistfacil_presentation_files_viewmodels_FilesViewModel2;

      NewPictureDetailsViewModel br_com_rz2_checklistfacil_presentation_files_viewmodels_NewPictureDetailsViewModel2;

      NewPictureEditViewModel br_com_rz2_checklistfacil_presentation_files_viewmodels_NewPictureEditViewModel2;

      AddProductViewModel br_com_rz2_checklistfacil_product_presentation_viewModel_AddProductViewModel2;

      RecoveryFilesToS3ViewModel br_com_rz2_checklistfacil_recoverys3_viewmodel_RecoveryFilesToS3ViewModel2;

      UserConfigViewModel br_com_rz2_checklistfacil_session_config_presentation_UserConfigViewModel2;

      SyncPayloadViewModel br_com_rz2_checklistfacil_syncGateway_presentation_SyncPayloadViewModel2;

      TaskListViewModel br_com_rz2_checklistfacil_tasks_presentation_viewModel_TaskListViewModel2;

      TaskViewModel br_com_rz2_checklistfacil_tasks_presentation_viewModel_TaskViewModel2;

      UnitListViewModel br_com_rz2_checklistfacil_units_impl_presentation_viewmodels_UnitListComposeViewModel2;

      NewFileManagerViewModel br_com_rz2_checklistfacil_viewmodel_NewFileManagerViewModel2;

      RoutesViewModel br_com_rz2_checklistfacil_viewmodel_RoutesViewModel2;

      UnitViewModel br_com_rz2_checklistfacil_viewmodel_UnitViewModel2;
    }

    /**
     * Provider that picks its binding by an integer id instead of using one provider class per
     * binding. The id is fixed at construction, and get switches on it on every call.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ActivityCImpl activityCImpl;

      /**
       * This must be an id handled in get; any other value makes get throw.
       */
      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          ActivityCImpl activityCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.activityCImpl = activityCImpl;
        this.id = id;
      }

      /**
       * get returns a fresh result from the factory each time, with no caching at this level. The
       * unchecked cast is sound only if the id was paired with a Provider of the matching type
       * when the provider was constructed.
       */
      @Override
      @SuppressWarnings("unchecked")
      public T get() {
        switch (id) {
          case 0:
          // This is the only binding served here. It is obtained through the static factory
          // method, so it needs none of the held component references.
          return (T) LogIntercomModule_ProvideLogIntercomServiceFactory.provideLogIntercomService();

          // Reaching this case means the provider was built with an id this switch does not
          // handle. It is reported as an AssertionError carrying the bad id, not a null result.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Component for a plain view inside an activity. It keeps the parents it was built with, and
   * the view passed in is not stored.
   */
  private static final class ViewCImpl extends MyApplication_HiltComponents.ViewC {
    /**
     * Self reference, kept alongside the parent references, so a child builder can be handed
     * the current component.
     */
    private final ViewCImpl viewCImpl = this;

    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    /**
     * The view parameter is accepted to match the builder's call. Nothing in this constructor
     * keeps it.
     */
    private ViewCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }
  }

  /**
   * Fragment-scoped component under one activity. Its parents are fixed for its whole life.
   */
  private static final class FragmentCImpl extends MyApplication_HiltComponents.FragmentC {
    /**
     * Self reference so the view-with-fragment builder can be handed this component, as done
     * in viewWithFragmentComponentBuilder.
     */
    private final FragmentCImpl fragmentCImpl = this;

    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private FragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        Fragment fragmentParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public void injectChecklistFragment(ChecklistFragment checklistFragment) {

    }

    @Override
    public void injectListChecklistCompletedListFragment(
        ListChecklistCompletedListFragment listChecklistCompletedListFragment) {

    }

    @Override
    public void injectListChecklistScheduledListFragment(
        ListChecklistScheduledListFragment listChecklistScheduledListFragment) {

    }

    @Override
    public void injectMoreFragment(MoreFragment moreFragment) {

    }

    /**
     * Fragments use their activity's factory rather than one of their own, so view-models they
     * get come through the activity-level setup.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    /**
     * Every call returns a new builder tied to this fragment and its parents. Nothing is
     * cached between calls.
     */
    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      return new ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }
  }

  /**
   * Component for a view hosted by a fragment. It keeps all four enclosing components so
   * bindings from any of them stay reachable.
   */
  private static final class ViewWithFragmentCImpl extends MyApplication_HiltComponents.ViewWithFragmentC {
    private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private ViewWithFragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }
  }

  /**
   * Builds a service component straight under the singleton. Services have no activity or
   * fragment parent.
   */
  private static final class ServiceCBuilder implements MyApplication_HiltComponents.ServiceC.Builder {
    private final SingletonCImpl singletonCImpl;

    private Service service;

    private ServiceCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    /**
     * Stores the service passed in and returns this builder so calls can be chained. Call it
     * before build, since build uses the stored value.
     */
    @Override
    public ServiceCBuilder service(Service service) {
      this.service = (Service) Preconditions.checkNotNull(service);
      return this;
    }

    /**
     * The service is checked against Service.class before the component is made from it.
     */
    @Override
    public MyApplication_HiltComponents.ServiceC build() {
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(singletonCImpl, service);
    }
  }

  /**
   * Builder for one view-model component. It needs a saved-state handle and a lifecycle, both
   * set before build.
   */
  private static final class ViewModelCBuilder implements MyApplication_HiltComponents.ViewModelC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private SavedStateHandle savedStateHandle;

    private ViewModelLifecycle viewModelLifecycle;

    private ViewModelCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    /**
     * A later call replaces the stored handle. Only the last value reaches build.
     */
    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle savedStateHandle) {
      this.savedStateHandle = (SavedStateHandle) Preconditions.checkNotNull(savedStateHandle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      this.viewModelLifecycle = (ViewModelLifecycle) Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    /**
     * Both inputs are checked first, in the order they are passed on. The component is only
     * made after the two checks.
     */
    @Override
    public MyApplication_HiltComponents.ViewModelC build() {
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      // Every build creates fresh module instances, so no module object is shared between
      // two view-model components. The order of the arguments must match the ViewModelCImpl
      // constructor.
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, new ActionModule(), new ChecklistsModule(), new di.NetworkModule(), new di2.AppModule(), new NetWorkModule(), new PersistenceModule(), new PresentationFilesModule(), new RecoveryS3Module(), new RepositoryModule(), new ServicesModule(), new TaskUseCaseModule(), new br.com.rz2.checklistfacil.repository.temp_injection.TempPersistenceModule(), savedStateHandle, viewModelLifecycle);
    }
  }

  /**
   * Builder for a view component under an activity. The parents are fixed at construction and
   * only the view is set later.
   */
  private static final class ViewCBuilder implements MyApplication_HiltComponents.ViewC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private View view;

    private ViewCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public ViewCBuilder view(View view) {
      this.view = (View) Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public MyApplication_HiltComponents.ViewC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view);
    }
  }

  /**
   * Like ViewCBuilder, but it also carries the fragment, so the resulting component is scoped
   * under that fragment.
   */
  private static final class ViewWithFragmentCBuilder implements MyApplication_HiltComponents.ViewWithFragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private View view;

    private ViewWithFragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    @Override
    public ViewWithFragmentCBuilder view(View view) {
      this.view = (View) Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public MyApplication_HiltComponents.ViewWithFragmentC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
  }

  /**
   * Builder for a fragment component. A new fragment component is made for each build call.
   */
  private static final class FragmentCBuilder implements MyApplication_HiltComponents.FragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private Fragment fragment;

    private FragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      this.fragment = (Fragment) Preconditions.checkNotNull(fragment);
      return this;
    }

    /**
     * The fragment passed in is checked against Fragment.class before the component is created
     * from it.
     */
    @Override
    public MyApplication_HiltComponents.FragmentC build() {
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  /**
   * Builder for an activity component. It carries the singleton and activity-retained parents.
   */
  private static final class ActivityCBuilder implements MyApplication_HiltComponents.ActivityC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private Activity activity;

    private ActivityCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      this.activity = (Activity) Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public MyApplication_HiltComponents.ActivityC build() {
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
    }
  }

  /**
   * Builder for the activity-retained component. Its only input is the saved-state handle
   * holder.
   */
  private static final class ActivityRetainedCBuilder implements MyApplication_HiltComponents.ActivityRetainedC.Builder {
    private final SingletonCImpl singletonCImpl;

    private SavedStateHandleHolder savedStateHandleHolder;

    private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ActivityRetainedCBuilder savedStateHandleHolder(
        SavedStateHandleHolder savedStateHandleHolder) {
      this.savedStateHandleHolder = (SavedStateHandleHolder) Preconditions.checkNotNull(savedStateHandleHolder);
      return this;
    }

    /**
     * The holder must have been set through savedStateHandleHolder, because build hands the
     * stored value to the new component.
     */
    @Override
    public MyApplication_HiltComponents.ActivityRetainedC build() {
      Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
      return new ActivityRetainedCImpl(singletonCImpl, savedStateHandleHolder);
    }
  }
}
