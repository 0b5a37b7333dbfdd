/*
 * Assembles a MoreMenuUseCase from four dependencies: session settings, a feature toggle, service
 * utilities and an ActionPlanRepository. Each is fetched from its own provider at get() time and
 * forwarded unchanged to AppModule.provideChecklistUseCase. Every get() repeats all four lookups
 * and the module call. The factory holds only the module and the providers.
 */
package di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.actionplan.repo.ActionPlanRepository;
import app.moremenu.MoreMenuUseCase;
import app.session.SessionSettings;
import br.com.rz2.checklistfacil.kotlin.utils.ServiceUtils;
import feature.FeatureToggle;

import javax.inject.Provider;

/**
 * Creates the more-menu use case.
 */
public final class AppModule_ProvideChecklistUseCaseFactory implements Factory<MoreMenuUseCase> {
  private final AppModule module;

  private final Provider<SessionSettings> sessionRepositoryProvider;

  /**
   * Typed FeatureToggle<Object>, so this dependency only matches a binding declared with exactly
   * that generic argument.
   */
  private final Provider<FeatureToggle<Object>> growthBookUseCaseProvider;

  private final Provider<ServiceUtils> serviceUtilsProvider;

  private final Provider<ActionPlanRepository> ChecklistRepositoryProvider;

  public AppModule_ProvideChecklistUseCaseFactory(AppModule module, Provider<SessionSettings> sessionRepositoryProvider, Provider<FeatureToggle<Object>> growthBookUseCaseProvider, Provider<ServiceUtils> serviceUtilsProvider, Provider<ActionPlanRepository> ChecklistRepositoryProvider) {
    this.module = module;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.growthBookUseCaseProvider = growthBookUseCaseProvider;
    this.serviceUtilsProvider = serviceUtilsProvider;
    this.ChecklistRepositoryProvider = ChecklistRepositoryProvider;
  }

  /**
   * Providers are called in field order, session first and repository last. An exception from any
   * of them stops the chain before the module is reached.
   */
  @Override
  public MoreMenuUseCase get() {
    return provideChecklistUseCase(module, sessionRepositoryProvider.get(), growthBookUseCaseProvider.get(), serviceUtilsProvider.get(), ChecklistRepositoryProvider.get());
  }

  public static AppModule_ProvideChecklistUseCaseFactory create(AppModule module, Provider<SessionSettings> sessionRepositoryProvider, Provider<FeatureToggle<Object>> growthBookUseCaseProvider, Provider<ServiceUtils> serviceUtilsProvider, Provider<ActionPlanRepository> ChecklistRepositoryProvider) {
    return new AppModule_ProvideChecklistUseCaseFactory(module, sessionRepositoryProvider, growthBookUseCaseProvider, serviceUtilsProvider, ChecklistRepositoryProvider);
  }

  /**
   * Usable without a factory instance by code that already holds the four values. The result still
   * passes Dagger's non-null check.
   */
  public static MoreMenuUseCase provideChecklistUseCase(AppModule instance, SessionSettings sessionRepository, FeatureToggle<Object> growthBookUseCase, ServiceUtils serviceUtils, ActionPlanRepository ChecklistRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideChecklistUseCase(sessionRepository, growthBookUseCase, serviceUtils, ChecklistRepository));
  }
}
