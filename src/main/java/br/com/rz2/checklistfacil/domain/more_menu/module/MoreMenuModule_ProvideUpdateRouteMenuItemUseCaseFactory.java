/*
 * Supplies the module's update-route menu item use case from ServiceUtils and the menu-list use
 * case. Each get() reads both sources and delegates to the static method. That method calls the
 * module's method and passes its result through b.d before returning it.
 */
package br.com.rz2.checklistfacil.domain.more_menu.module;

import br.com.rz2.checklistfacil.domain.more_menu.model.MoreMenuModel;
import br.com.rz2.checklistfacil.kotlin.utils.ServiceUtils;

import com.microsoft.clarity.bc.b;
import com.microsoft.clarity.ov.a;

import java.util.List;

public final class MoreMenuModule_ProvideUpdateRouteMenuItemUseCaseFactory implements a {
   private final a<com.microsoft.clarity.bc.a<List<MoreMenuModel>>> moreMenuUseCaseProvider;
   private final MoreMenuModule module;
   private final a<ServiceUtils> serviceUtilsProvider;

   /**
    * ServiceUtils comes before the menu use case here, in create and in the static method.
    */
   public MoreMenuModule_ProvideUpdateRouteMenuItemUseCaseFactory(MoreMenuModule module, a<ServiceUtils> serviceUtilsProvider, a<com.microsoft.clarity.bc.a<List<MoreMenuModel>>> moreMenuUseCaseProvider) {
      this.module = module;
      this.serviceUtilsProvider = serviceUtilsProvider;
      this.moreMenuUseCaseProvider = moreMenuUseCaseProvider;
   }

   public static MoreMenuModule_ProvideUpdateRouteMenuItemUseCaseFactory create(MoreMenuModule module, a<ServiceUtils> serviceUtilsProvider, a<com.microsoft.clarity.bc.a<List<MoreMenuModel>>> moreMenuUseCaseProvider) {
      return new MoreMenuModule_ProvideUpdateRouteMenuItemUseCaseFactory(module, serviceUtilsProvider, moreMenuUseCaseProvider);
   }

   public static b<List<MoreMenuModel>> provideUpdateRouteMenuItemUseCase(MoreMenuModule module, ServiceUtils serviceUtils, com.microsoft.clarity.bc.a<List<MoreMenuModel>> moreMenuUseCase) {
      // The simple name b already refers to the imported return type, so the other b class has to
      // be written out in full here.
      return com.microsoft.clarity.ss.b.d(module.provideUpdateRouteMenuItemUseCase(serviceUtils, moreMenuUseCase));
   }

   @Override
   public b<List<MoreMenuModel>> get() {
      return provideUpdateRouteMenuItemUseCase(this.module, this.serviceUtilsProvider.get(), this.moreMenuUseCaseProvider.get());
   }
}
