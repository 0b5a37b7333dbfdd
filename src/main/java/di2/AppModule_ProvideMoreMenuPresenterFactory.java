/*
 * Supplies a MoreMenuPresenter typed over List<MoreMenuModel>. It fetches ServiceUtils and a
 * MoreMenuUseCase from their providers and passes both to AppModule.provideMoreMenuPresenter. Both
 * values are requested afresh on each get(), ServiceUtils first, before the module is called.
 */
package di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.moremenu.MoreMenuUseCase;
import app.moremenu.contract.MoreMenuPresenter;
import br.com.rz2.checklistfacil.kotlin.utils.ServiceUtils;
import java.util.List;
import menu.model.MoreMenuModel;

import javax.inject.Provider;

/**
 * Creates the more-menu presenter that swaps the route entry of the menu.
 */
public final class AppModule_ProvideMoreMenuPresenterFactory implements Factory<MoreMenuPresenter<List<MoreMenuModel>>> {
  private final AppModule module;

  private final Provider<ServiceUtils> serviceUtilsProvider;

  /**
   * Whatever this provider returns is handed over as is. If it builds a new use case per call,
   * each presenter gets its own.
   */
  private final Provider<MoreMenuUseCase> moreMenuUseCaseProvider;

  public AppModule_ProvideMoreMenuPresenterFactory(AppModule module, Provider<ServiceUtils> serviceUtilsProvider, Provider<MoreMenuUseCase> moreMenuUseCaseProvider) {
    this.module = module;
    this.serviceUtilsProvider = serviceUtilsProvider;
    this.moreMenuUseCaseProvider = moreMenuUseCaseProvider;
  }

  @Override
  public MoreMenuPresenter<List<MoreMenuModel>> get() {
    return provideMoreMenuPresenter(module, serviceUtilsProvider.get(), moreMenuUseCaseProvider.get());
  }

  public static AppModule_ProvideMoreMenuPresenterFactory create(AppModule module, Provider<ServiceUtils> serviceUtilsProvider, Provider<MoreMenuUseCase> moreMenuUseCaseProvider) {
    return new AppModule_ProvideMoreMenuPresenterFactory(module, serviceUtilsProvider, moreMenuUseCaseProvider);
  }

  /**
   * The full generic type MoreMenuPresenter<List<MoreMenuModel>> is the binding key. A null result
   * is turned into a NullPointerException.
   */
  public static MoreMenuPresenter<List<MoreMenuModel>> provideMoreMenuPresenter(AppModule instance, ServiceUtils serviceUtils, MoreMenuUseCase moreMenuUseCase) {
    return Preconditions.checkNotNullFromProvides(instance.provideMoreMenuPresenter(serviceUtils, moreMenuUseCase));
  }
}
