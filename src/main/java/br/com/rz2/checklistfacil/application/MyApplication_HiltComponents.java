/*
 * Declares the Hilt component tree for the application as abstract classes, each listing the
 * injector and entry-point interfaces its implementation must satisfy. Control flows downward
 * through builders: SingletonC hands out builders for ActivityRetainedC and ServiceC,
 * ActivityRetainedC hands out the ActivityC builder, ActivityC hands out builders for FragmentC,
 * ViewC and ViewModelC, and FragmentC leads to ViewWithFragmentC. Each nested Builder first
 * receives the Android object or handles its component is tied to, and then build() creates the
 * component. The builder-module interfaces bind each nested Builder to the generic builder type
 * that Hilt's component managers ask for.
 */
package br.com.rz2.checklistfacil.application;

import android.app.Activity;
import android.app.Service;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;

import br.com.rz2.checklistfacil.activity.ChecklistActivityVersion2_GeneratedInjector;
import br.com.rz2.checklistfacil.activity.ChecklistActivity_GeneratedInjector;
import br.com.rz2.checklistfacil.activity.ConclusionActivity_GeneratedInjector;
import br.com.rz2.checklistfacil.activity.FileManagerActivity_GeneratedInjector;
import br.com.rz2.checklistfacil.activity.MainActivity_GeneratedInjector;
import br.com.rz2.checklistfacil.activity.NewPictureDetailsActivity_GeneratedInjector;
import br.com.rz2.checklistfacil.activity.NewPictureEditActivity_GeneratedInjector;
import br.com.rz2.checklistfacil.activity.SearchActivity_GeneratedInjector;
import br.com.rz2.checklistfacil.activity.camerax.presentation.CameraXActivity_GeneratedInjector;
import br.com.rz2.checklistfacil.checklistAnalysis.presentation.ui.compose.ChecklistAnalysisComponentActivity;
import br.com.rz2.checklistfacil.checklists.impl.presentation.ui.activities.ContinuedOnWebChecklistsActivity;
import br.com.rz2.checklistfacil.checklists.impl.presentation.ui.activities.StartedOnWebChecklistsActivity;
import br.com.rz2.checklistfacil.checklists.impl.presentation.ui.activities.StartedOnWebWebViewActivity;
import br.com.rz2.checklistfacil.dashboards.activity.DashboardsActivity_GeneratedInjector;
import br.com.rz2.checklistfacil.features.actions.presentation.ActionsListActivity_GeneratedInjector;
import br.com.rz2.checklistfacil.features.actions.presentation.CreateActionActivity_GeneratedInjector;
import br.com.rz2.checklistfacil.features.actions.presentation.EditActionActivity_GeneratedInjector;
import br.com.rz2.checklistfacil.fragments.ChecklistFragment;
import br.com.rz2.checklistfacil.fragments.ListChecklistCompletedListFragment;
import br.com.rz2.checklistfacil.fragments.ListChecklistScheduledListFragment;
import br.com.rz2.checklistfacil.kotlin.analyticsbi.views.AnalyticsBiActivity_GeneratedInjector;
import br.com.rz2.checklistfacil.kotlin.login.views.LoginActivity_GeneratedInjector;
import br.com.rz2.checklistfacil.kotlin.settings.views.SettingsActivity_GeneratedInjector;
import br.com.rz2.checklistfacil.kotlin.syncFiles.domain.di.SyncFilesWorkerEntryPoint;
import br.com.rz2.checklistfacil.kotlin.updatedata.views.NewUpdateDataActivity_GeneratedInjector;
import br.com.rz2.checklistfacil.kotlin.validation.domain.di.ValidationEntryPoint;
import br.com.rz2.checklistfacil.login.impl.presentation.ui.activities.MfaValidationActivity;
import br.com.rz2.checklistfacil.moreMenu.presentation.MoreFragment;
import br.com.rz2.checklistfacil.presentation_files.presentation.ui.activities.ImageRecognitionCameraComposeActivity;
import br.com.rz2.checklistfacil.presentation_files.presentation.ui.activities.OldPictureCameraComposeActivity;
import br.com.rz2.checklistfacil.product.presentation.activity.AddProductActivity;
import br.com.rz2.checklistfacil.syncGateway.domain.di.SyncGatewayEntryPoint;
import br.com.rz2.checklistfacil.tasks.domain.di.GetTaskSyncEntryPoint;
import br.com.rz2.checklistfacil.tasks.domain.di.TaskEntryPoint;
import br.com.rz2.checklistfacil.tasks.presentation.activity.TaskActivity_GeneratedInjector;
import br.com.rz2.checklistfacil.units.impl.presentation.ui.activities.UnitListComposeActivity;

import br.com.rz2.checklistfacil.checklistAnalysis.presentation.ui.compose.ChecklistAnalysisComponentActivity_GeneratedInjector;

import br.com.rz2.checklistfacil.checklists.impl.presentation.ui.activities.ContinuedOnWebChecklistsActivity_GeneratedInjector;
import br.com.rz2.checklistfacil.checklists.impl.presentation.ui.activities.StartedOnWebChecklistsActivity_GeneratedInjector;
import br.com.rz2.checklistfacil.checklists.impl.presentation.ui.activities.StartedOnWebWebViewActivity_GeneratedInjector;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponent;

import app.dump3.DumpDatabaseUseCase;
import app.dump2.DumpDatabaseComponent;

import br.com.rz2.checklistfacil.fragments.ChecklistFragment_GeneratedInjector;
import br.com.rz2.checklistfacil.fragments.ListChecklistCompletedListFragment_GeneratedInjector;
import br.com.rz2.checklistfacil.fragments.ListChecklistScheduledListFragment_GeneratedInjector;

import java.util.Map;
import java.util.Set;

import org.jetbrains.annotations.NotNull;

import br.com.rz2.checklistfacil.login.impl.presentation.ui.activities.MfaValidationActivity_GeneratedInjector;

import device.info.DeviceEvaluationReporter;
import di3.LogSyncComponent;

import br.com.rz2.checklistfacil.moreMenu.presentation.MoreFragment_GeneratedInjector;

import br.com.rz2.checklistfacil.presentation_files.presentation.ui.activities.ImageRecognitionCameraComposeActivity_GeneratedInjector;
import br.com.rz2.checklistfacil.presentation_files.presentation.ui.activities.OldPictureCameraComposeActivity_GeneratedInjector;

import br.com.rz2.checklistfacil.product.presentation.activity.AddProductActivity_GeneratedInjector;

import queuelist.QueueListInterface;
import entrypoint.QueueRepositoryEntryPoint;

import br.com.rz2.checklistfacil.units.impl.presentation.ui.activities.UnitListComposeActivity_GeneratedInjector;

/**
 * Holder class only: the private constructor prevents instances, and everything of use lives in
 * the nested types.
 */
public final class MyApplication_HiltComponents {
  private MyApplication_HiltComponents() {
  }

  /**
   * Exposes ActivityRetainedC.Builder as ActivityRetainedComponentBuilder, the type returned by
   * SingletonC.retainedComponentBuilder(), so callers only see the generic builder.
   */
  interface ActivityRetainedCBuilderModule {
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Exposes ActivityC.Builder as the ActivityComponentBuilder returned by
   * ActivityRetainedC.activityComponentBuilder().
   */
  interface ActivityCBuilderModule {
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Exposes FragmentC.Builder as the FragmentComponentBuilder returned by
   * ActivityC.fragmentComponentBuilder().
   */
  interface FragmentCBuilderModule {
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Exposes ViewC.Builder as the ViewComponentBuilder returned by
   * ActivityC.viewComponentBuilder().
   */
  interface ViewCBuilderModule {
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Exposes ViewWithFragmentC.Builder as the builder returned by
   * FragmentC.viewWithFragmentComponentBuilder().
   */
  interface ViewWithFragmentCBuilderModule {
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * Exposes ViewModelC.Builder as the ViewModelComponentBuilder returned by
   * ActivityC.getViewModelComponentBuilder().
   */
  interface ViewModelCBuilderModule {
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Exposes ServiceC.Builder as the ServiceComponentBuilder returned by
   * SingletonC.serviceComponentBuilder().
   */
  interface ServiceCBuilderModule {
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  /**
   * Root of the tree at application level. Besides injecting the application through
   * MyApplication_GeneratedInjector, it implements the app's entry-point interfaces, so code that
   * is not itself injected can still fetch objects from the application graph through the
   * accessors below.
   */
  public abstract static class SingletonC implements MyApplication_GeneratedInjector,
      DumpDatabaseComponent,
      SyncFilesWorkerEntryPoint,
      ValidationEntryPoint,
      QueueRepositoryEntryPoint,
      LogSyncComponent,
      SyncGatewayEntryPoint,
      GetTaskSyncEntryPoint,
      TaskEntryPoint,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      GeneratedComponent {
    @Override
    @NotNull
    public abstract DumpDatabaseUseCase dumpDatabaseUseCase();

    /**
     * Raw-typed set that Hilt's FragmentGetContextFix reads to decide whether its
     * Fragment.getContext() fix is switched off.
     */
    @Override
    public abstract Set getDisableFragmentGetContextFix();

    /**
     * Entry-point accessor that gives non-injected code the QueueListInterface from the
     * application graph, declared non-null.
     */
    @Override
    @NotNull
    public abstract QueueListInterface queueList();

    /**
     * Start of the chain below: Hilt's activity-retained component manager calls this to build an
     * ActivityRetainedC, which lasts across an activity's configuration changes.
     */
    @Override
    public abstract ActivityRetainedComponentBuilder retainedComponentBuilder();

    /**
     * Entry-point accessor that returns a DeviceEvaluationReporter under this name, declared
     * non-null for its callers.
     */
    @Override
    @NotNull
    public abstract DeviceEvaluationReporter saveLogSyncEventUseCase();

    /**
     * Entry to the service branch: a service takes this builder, passes itself to
     * ServiceC.Builder.service, and then calls build().
     */
    public abstract ServiceComponentBuilder serviceComponentBuilder();
  }

  /**
   * Sits between SingletonC and ActivityC; its lifecycle spans an activity's configuration
   * changes, and activityComponentBuilder() creates a fresh ActivityC for each new Activity
   * instance.
   */
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    @Override
    public abstract ActivityComponentBuilder activityComponentBuilder();

    /**
     * Gives retained-scope code the lifecycle object on which it can register listeners for when
     * this scope is cleared.
     */
    @Override
    public abstract ActivityRetainedLifecycle getActivityRetainedLifecycle();

    /**
     * Obtained from SingletonC.retainedComponentBuilder(); savedStateHandleHolder supplies the
     * holder from which this scope's saved-state handles are taken, and build() returns the
     * component.
     */
    interface Builder extends ActivityRetainedComponentBuilder {
      @Override
      ActivityRetainedComponent build();

      @Override
      ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder holder);
    }
  }

  /**
   * Component for a single Android service, built from SingletonC.serviceComponentBuilder().
   */
  public abstract static class ServiceC implements ServiceComponent,
      GeneratedComponent {
    /**
     * service(...) binds the Service instance, and build() then creates the component around it.
     */
    interface Builder extends ServiceComponentBuilder {
      @Override
      ServiceComponent build();

      ServiceComponentBuilder service(Service service);
    }
  }

  /**
   * Per-activity component that implements the injector interface of each activity listed here, so
   * one ActivityC type can inject any of them. It is also the parent from which fragment, view and
   * ViewModel components are built.
   */
  public abstract static class ActivityC implements ChecklistActivityVersion2_GeneratedInjector,
      ChecklistActivity_GeneratedInjector,
      ConclusionActivity_GeneratedInjector,
      FileManagerActivity_GeneratedInjector,
      MainActivity_GeneratedInjector,
      NewPictureDetailsActivity_GeneratedInjector,
      NewPictureEditActivity_GeneratedInjector,
      SearchActivity_GeneratedInjector,
      CameraXActivity_GeneratedInjector,
      ChecklistAnalysisComponentActivity_GeneratedInjector,
      ContinuedOnWebChecklistsActivity_GeneratedInjector,
      StartedOnWebChecklistsActivity_GeneratedInjector,
      StartedOnWebWebViewActivity_GeneratedInjector,
      DashboardsActivity_GeneratedInjector,
      ActionsListActivity_GeneratedInjector,
      CreateActionActivity_GeneratedInjector,
      EditActionActivity_GeneratedInjector,
      AnalyticsBiActivity_GeneratedInjector,
      LoginActivity_GeneratedInjector,
      SettingsActivity_GeneratedInjector,
      NewUpdateDataActivity_GeneratedInjector,
      MfaValidationActivity_GeneratedInjector,
      ImageRecognitionCameraComposeActivity_GeneratedInjector,
      OldPictureCameraComposeActivity_GeneratedInjector,
      AddProductActivity_GeneratedInjector,
      TaskActivity_GeneratedInjector,
      UnitListComposeActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    // Hilt's fragment component manager calls this to create a FragmentC for a fragment hosted by
    // this activity.
    @Override
    public abstract FragmentComponentBuilder fragmentComponentBuilder();

    // Supplies the factory that Hilt's default ViewModel factories use when the activity asks for
    // a ViewModel.
    @Override
    public abstract DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory();

    // Builder from which each ViewModel created through the activity's factory gets its own
    // ViewModelC.
    @Override
    public abstract ViewModelComponentBuilder getViewModelComponentBuilder();

    // Raw map that Hilt checks to tell which ViewModel classes it can create itself; any other
    // class is left to the activity's default factory.
    @Override
    public abstract Map getViewModelKeys();

    // These inject methods restate the ones from the injector interfaces listed above; each one
    // performs member injection on the activity it is given.
    @Override
    public abstract void injectAddProductActivity(AddProductActivity activity);

    @Override
    public abstract void injectChecklistAnalysisComponentActivity(ChecklistAnalysisComponentActivity activity);

    @Override
    public abstract void injectContinuedOnWebChecklistsActivity(ContinuedOnWebChecklistsActivity activity);

    @Override
    public abstract void injectImageRecognitionCameraComposeActivity(ImageRecognitionCameraComposeActivity activity);

    @Override
    public abstract void injectMfaValidationActivity(MfaValidationActivity activity);

    @Override
    public abstract void injectOldPictureCameraComposeActivity(OldPictureCameraComposeActivity activity);

    @Override
    public abstract void injectStartedOnWebChecklistsActivity(StartedOnWebChecklistsActivity activity);

    @Override
    public abstract void injectStartedOnWebWebViewActivity(StartedOnWebWebViewActivity activity);

    @Override
    public abstract void injectUnitListComposeActivity(UnitListComposeActivity activity);

    // Builder for ViewC, used for views that belong to this activity and not to a fragment.
    public abstract ViewComponentBuilder viewComponentBuilder();

    // Used by Hilt's activity component manager: activity(...) binds the Activity, and build()
    // then creates this component.
    interface Builder extends ActivityComponentBuilder {
      @Override
      ActivityComponentBuilder activity(Activity activity);

      @Override
      ActivityComponent build();
    }
  }

  /**
   * Per-fragment component built from ActivityC, so fragments can receive activity-level objects.
   * It injects the four fragments listed here and leads on to ViewWithFragmentC.
   */
  public abstract static class FragmentC implements ChecklistFragment_GeneratedInjector,
      ListChecklistCompletedListFragment_GeneratedInjector,
      ListChecklistScheduledListFragment_GeneratedInjector,
      MoreFragment_GeneratedInjector,
      FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      GeneratedComponent {
    /**
     * Supplies the ViewModel factory used when a fragment requests a ViewModel.
     */
    @Override
    public abstract DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory();

    @Override
    public abstract void injectChecklistFragment(ChecklistFragment fragment);

    @Override
    public abstract void injectListChecklistCompletedListFragment(ListChecklistCompletedListFragment fragment);

    @Override
    public abstract void injectListChecklistScheduledListFragment(ListChecklistScheduledListFragment fragment);

    @Override
    public abstract void injectMoreFragment(MoreFragment fragment);

    /**
     * Builder for views created inside a fragment; these views need the fragment's graph and not
     * only the activity's.
     */
    public abstract ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder();

    /**
     * Obtained from ActivityC.fragmentComponentBuilder(); fragment(...) binds the Fragment before
     * build() is called.
     */
    interface Builder extends FragmentComponentBuilder {
      @Override
      FragmentComponent build();

      @Override
      FragmentComponentBuilder fragment(Fragment fragment);
    }
  }

  /**
   * Component for views attached directly to an activity, created from
   * ActivityC.viewComponentBuilder().
   */
  public abstract static class ViewC implements ViewComponent,
      GeneratedComponent {
    interface Builder extends ViewComponentBuilder {
      @Override
      ViewComponent build();

      /**
       * view(...) binds the View instance before build() is called.
       */
      ViewComponentBuilder view(View view);
    }
  }

  /**
   * One component is created per ViewModel; through ViewModelFactoriesEntryPoint it exposes the
   * maps that HiltViewModelFactory uses to create ViewModels.
   */
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    /**
     * Factories for ViewModels that need assisted parameters when they are created.
     */
    @Override
    public abstract Map getHiltViewModelAssistedMap();

    /**
     * Providers for ordinary Hilt ViewModels; HiltViewModelFactory looks up the requested class in
     * this map.
     */
    @Override
    public abstract Map getHiltViewModelMap();

    /**
     * Both values are set before build(): savedStateHandle gives the ViewModel its
     * SavedStateHandle, and viewModelLifecycle lets scoped objects find out when the ViewModel is
     * cleared.
     */
    interface Builder extends ViewModelComponentBuilder {
      @Override
      ViewModelComponent build();

      @Override
      ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle);

      @Override
      ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle lifecycle);
    }
  }

  /**
   * Component for views inside a fragment, built from
   * FragmentC.viewWithFragmentComponentBuilder().
   */
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    interface Builder extends ViewWithFragmentComponentBuilder {
      @Override
      ViewWithFragmentComponent build();

      /**
       * view(...) binds the View before build() is called.
       */
      ViewWithFragmentComponentBuilder view(View view);
    }
  }
}
