package br.com.rz2.checklistfacil.application;

import Dh.c_2;

import android.app.Activity;
import android.app.Service;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import di2.AppModule;
import br.com.rz2.checklistfacil.activity.camerax.presentation.CameraXViewModel;
import br.com.rz2.checklistfacil.common.viewmodels.BaseViewModel;
import br.com.rz2.checklistfacil.common.viewmodels.ScheduleViewModel;
import br.com.rz2.checklistfacil.common.viewmodels.SyncViewModel;
import br.com.rz2.checklistfacil.data_local.injection.PersistenceModule;
import br.com.rz2.checklistfacil.data_remote.injection.NetWorkModule;
import br.com.rz2.checklistfacil.data_repository.injection.RepositoryModule;
import br.com.rz2.checklistfacil.data_repository.injection.ServicesModule;
import br.com.rz2.checklistfacil.features.actions.domain.di.ActionModule;
import br.com.rz2.checklistfacil.features.actions.presentation.ActionsListViewModel;
import br.com.rz2.checklistfacil.features.actions.presentation.CreateActionViewModel;
import br.com.rz2.checklistfacil.features.actions.presentation.EditActionViewModel;
import br.com.rz2.checklistfacil.fragments.ChecklistFragment;
import br.com.rz2.checklistfacil.fragments.ListChecklistCompletedListFragment;
import br.com.rz2.checklistfacil.fragments.ListChecklistScheduledListFragment;
import br.com.rz2.checklistfacil.kotlin.analyticsbi.viewmodels.AnalyticsBiVM;
import br.com.rz2.checklistfacil.kotlin.checklistdetails.viewmodels.ChecklistDetailsVM;
import br.com.rz2.checklistfacil.kotlin.forgotpassword.viewmodels.ForgotPasswordVM;
import br.com.rz2.checklistfacil.kotlin.login.viewmodels.LoginVM;
import br.com.rz2.checklistfacil.kotlin.updatedata.viewmodels.UpdateDataVM;
import br.com.rz2.checklistfacil.kotlin.updatedata.viewmodels.UpdateSchedulesVM;
import br.com.rz2.checklistfacil.kotlin.validation.viewModel.ValidationViewModel;
import br.com.rz2.checklistfacil.moreMenu.presentation.MoreFragment;
import br.com.rz2.checklistfacil.session.config.presentation.UserConfigViewModel;
import br.com.rz2.checklistfacil.syncGateway.presentation.SyncPayloadViewModel;
import br.com.rz2.checklistfacil.tasks.domain.di.TaskUseCaseModule;
import br.com.rz2.checklistfacil.tasks.presentation.viewModel.TaskListViewModel;
import br.com.rz2.checklistfacil.tasks.presentation.viewModel.TaskViewModel;
import br.com.rz2.checklistfacil.viewmodel.NewFileManagerViewModel;
import br.com.rz2.checklistfacil.viewmodel.RoutesViewModel;
import br.com.rz2.checklistfacil.viewmodel.UnitViewModel;
import app.checklist.reproved.JalriRaViewModel;
import app.checklist.reproved.ChecklistInAnalysisViewModel;
import app.checklist.reproved.ChecklistReprovedScreenViewModel;
import checklists.ContinuedOnWebViewModel;
import checklist.calmevex.presentation.CalmeVexViewModel;
import checklists.StartedOnWebWebViewViewModel;
import items.viewmodel.ItemsViewModel;
import items.viewmodel.SensorViewModel;
import common.CommonModule;
import files.FilesModule;
import app.imagerecognition.camera.ImageRecognitionCameraComposeViewModel;
import filescamera.OldPictureCameraComposeViewModel;
import login.LoginViewModel;
import app.login.MfaValidationViewModel;
import app.moreMenu.MoreMenuViewModel;
import di.NetworkModule;
import recovery.RecoveryModule;
import security.ValidateIntegrityTokenViewModel;

/**
 * Root of the component tree. Every nested component and builder holds its ancestors, from the
 * singleton down, so each child can reach bindings of any wider scope.
 */
public final class DaggerMyApplication_HiltComponents_SingletonC {

    /**
     * Activity-scoped component. Fragment, view and view-model builders below are created with a
     * reference to it.
     */
    private static final class ActivityCImpl extends MyApplication_HiltComponents.ActivityC {

        // Class-name keys for the lazily keyed view-model bindings.
        private static final class LazyClassKeyProvider {
            /**
             * Some keys are short class names and others are fully qualified. Each must equal the
             * name of the class it stands for, whichever form that is.
             */
            static String br_com_rz2_checklistfacil_presentation_files_viewmodels_FilesViewModel = "Ta.a";

            static String br_com_rz2_checklistfacil_presentation_files_viewmodels_NewPictureDetailsViewModel = "Ta.c";

            static String br_com_rz2_checklistfacil_presentation_files_viewmodels_NewPictureEditViewModel = "Ta.e";

            static String br_com_rz2_checklistfacil_product_presentation_viewModel_AddProductViewModel = "ab.a";

            static String br_com_rz2_checklistfacil_recoverys3_viewmodel_RecoveryFilesToS3ViewModel = "ob.a";

            static String br_com_rz2_checklistfacil_session_config_presentation_UserConfigViewModel = "br.com.rz2.checklistfacil.session.config.presentation.UserConfigViewModel";

            static String br_com_rz2_checklistfacil_syncGateway_presentation_SyncPayloadViewModel = "br.com.rz2.checklistfacil.syncGateway.presentation.SyncPayloadViewModel";

            static String br_com_rz2_checklistfacil_tasks_presentation_viewModel_TaskListViewModel = "br.com.rz2.checklistfacil.tasks.presentation.viewModel.TaskListViewModel";

            static String br_com_rz2_checklistfacil_tasks_presentation_viewModel_TaskViewModel = "br.com.rz2.checklistfacil.tasks.presentation.viewModel.TaskViewModel";

            static String br_com_rz2_checklistfacil_units_impl_presentation_viewmodels_UnitListComposeViewModel = "Rb.a";

            static String br_com_rz2_checklistfacil_viewmodel_NewFileManagerViewModel = "br.com.rz2.checklistfacil.viewmodel.NewFileManagerViewModel";

            static String br_com_rz2_checklistfacil_viewmodel_RoutesViewModel = "br.com.rz2.checklistfacil.viewmodel.RoutesViewModel";

            static String br_com_rz2_checklistfacil_viewmodel_UnitViewModel = "br.com.rz2.checklistfacil.viewmodel.UnitViewModel";

            /**
             * Each field below is typed with the view-model that goes with the key of the same
             * name. The keys and these fields are kept in step by name.
             */
            CameraXViewModel br_com_rz2_checklistfacil_activity_camerax_presentation_CameraXViewModel2;

            JalriRaViewModel br_com_rz2_checklistfacil_jalriRa_presentation_ui_viewModel_JalriRaTabScreenViewModel2;

            ChecklistInAnalysisViewModel br_com_rz2_checklistfacil_jalriRa_presentation_ui_viewModel_ChecklistInAnalysisScreenViewModel2;

            ChecklistReprovedScreenViewModel br_com_rz2_checklistfacil_jalriRa_presentation_ui_viewModel_ChecklistReprovedScreenViewModel2;

            ContinuedOnWebViewModel br_com_rz2_checklistfacil_checklists_impl_presentation_viewmodels_ContinuedOnWebViewModel2;

            CalmeVexViewModel br_com_rz2_checklistfacil_checklists_impl_presentation_viewmodels_CalmeVexViewModel2;

            StartedOnWebWebViewViewModel br_com_rz2_checklistfacil_checklists_impl_presentation_viewmodels_CalmeVexWebViewViewModel2;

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

            LoginViewModel br_com_rz2_checklistfacil_login_impl_presentation_viewmodels_LoginViewModel2;

            MfaValidationViewModel br_com_rz2_checklistfacil_login_impl_presentation_viewmodels_MfaValidationViewModel2;

            MoreMenuViewModel br_com_rz2_checklistfacil_moreMenu_presentation_MoreMenuViewModel2;

            ItemsViewModel br_com_rz2_checklistfacil_presentation_checklists_viewmodels_ItemsViewModel2;

            SensorViewModel br_com_rz2_checklistfacil_presentation_checklists_viewmodels_SensorViewModel2;

            ImageRecognitionCameraComposeViewModel br_com_rz2_checklistfacil_presentation_files_presentation_viewmodels_ImageRecognitionCameraComposeViewModel2;

            OldPictureCameraComposeViewModel br_com_rz2_checklistfacil_presentation_files_presentation_viewmodels_OldPictureCameraComposeViewModel2;

            Ta.a_2 br_com_rz2_checklistfacil_presentation_files_viewmodels_FilesViewModel2;

            Ta.c_2 br_com_rz2_checklistfacil_presentation_files_viewmodels_NewPictureDetailsViewModel2;

            Ta.e_2 br_com_rz2_checklistfacil_presentation_files_viewmodels_NewPictureEditViewModel2;

            ab.a_2 br_com_rz2_checklistfacil_product_presentation_viewModel_AddProductViewModel2;

            ob.a_2 br_com_rz2_checklistfacil_recoverys3_viewmodel_RecoveryFilesToS3ViewModel2;

            UserConfigViewModel br_com_rz2_checklistfacil_session_config_presentation_UserConfigViewModel2;

            SyncPayloadViewModel br_com_rz2_checklistfacil_syncGateway_presentation_SyncPayloadViewModel2;

            TaskListViewModel br_com_rz2_checklistfacil_tasks_presentation_viewModel_TaskListViewModel2;

            TaskViewModel br_com_rz2_checklistfacil_tasks_presentation_viewModel_TaskViewModel2;

            Rb.a_2 br_com_rz2_checklistfacil_units_impl_presentation_viewmodels_UnitListComposeViewModel2;

            NewFileManagerViewModel br_com_rz2_checklistfacil_viewmodel_NewFileManagerViewModel2;

            RoutesViewModel br_com_rz2_checklistfacil_viewmodel_RoutesViewModel2;

            UnitViewModel br_com_rz2_checklistfacil_viewmodel_UnitViewModel2;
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
        public zh.a_2.c_2 getHiltInternalFactoryFactory() {
            return activityCImpl.getHiltInternalFactoryFactory();
        }

        /**
         * Every call returns a new builder tied to this fragment and its parents. Nothing is
         * cached between calls.
         */
        @Override
        public yh.g_2 viewWithFragmentComponentBuilder() {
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
            this.service = (Service) c_2.b(service);
            return this;
        }

        /**
         * The service is checked against Service.class before the component is made from it.
         */
        @Override
        public MyApplication_HiltComponents.ServiceC build() {
            c_2.a(service, Service.class);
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

        private uh.c_2 viewModelLifecycle;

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
            this.savedStateHandle = (SavedStateHandle) c_2.b(savedStateHandle);
            return this;
        }

        @Override
        public ViewModelCBuilder viewModelLifecycle(uh.c_2 viewModelLifecycle) {
            this.viewModelLifecycle = (uh.c_2) c_2.b(viewModelLifecycle);
            return this;
        }

        /**
         * Both inputs are checked first, in the order they are passed on. The component is only
         * made after the two checks.
         */
        @Override
        public MyApplication_HiltComponents.ViewModelC build() {
            c_2.a(savedStateHandle, SavedStateHandle.class);
            c_2.a(viewModelLifecycle, uh.c_2.class);
            // Every build creates fresh module instances, so no module object is shared between
            // two view-model components. The order of the arguments must match the ViewModelCImpl
            // constructor.
            return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, new ActionModule(), new CommonModule(), new NetworkModule(), new AppModule(), new NetWorkModule(), new PersistenceModule(), new FilesModule(), new RecoveryModule(), new RepositoryModule(), new ServicesModule(), new TaskUseCaseModule(), new br.com.rz2.checklistfacil.repository.temp_injection.TempPersistenceModule(), savedStateHandle, viewModelLifecycle);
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
            this.view = (View) c_2.b(view);
            return this;
        }

        @Override
        public MyApplication_HiltComponents.ViewC build() {
            c_2.a(view, View.class);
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
            this.view = (View) c_2.b(view);
            return this;
        }

        @Override
        public MyApplication_HiltComponents.ViewWithFragmentC build() {
            c_2.a(view, View.class);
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
            this.fragment = (Fragment) c_2.b(fragment);
            return this;
        }

        /**
         * The fragment passed in is checked against Fragment.class before the component is created
         * from it.
         */
        @Override
        public MyApplication_HiltComponents.FragmentC build() {
            c_2.a(fragment, Fragment.class);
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
            this.activity = (Activity) c_2.b(activity);
            return this;
        }

        @Override
        public MyApplication_HiltComponents.ActivityC build() {
            c_2.a(activity, Activity.class);
            return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
        }
    }

    /**
     * Builder for the activity-retained component. Its only input is the saved-state handle
     * holder.
     */
    private static final class ActivityRetainedCBuilder implements MyApplication_HiltComponents.ActivityRetainedC.Builder {
        private final SingletonCImpl singletonCImpl;

        private Ah.g_2 savedStateHandleHolder;

        private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
            this.singletonCImpl = singletonCImpl;
        }

        @Override
        public ActivityRetainedCBuilder savedStateHandleHolder(
                Ah.g_2 savedStateHandleHolder) {
            this.savedStateHandleHolder = (Ah.g_2) c_2.b(savedStateHandleHolder);
            return this;
        }

        /**
         * The holder must have been set through savedStateHandleHolder, because build hands the
         * stored value to the new component.
         */
        @Override
        public MyApplication_HiltComponents.ActivityRetainedC build() {
            c_2.a(savedStateHandleHolder, Ah.g_2.class);
            return new ActivityRetainedCImpl(singletonCImpl, savedStateHandleHolder);
        }
    }
}
