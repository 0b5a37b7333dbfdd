/*
 * Builds UpdateRouteMenuUseCaseImpl from a ServiceUtils source and a source of the menu-list use
 * case. Nothing is read at construction. Each get() pulls one value from each source and calls
 * newInstance, so every get() yields a new instance.
 */
package br.com.rz2.checklistfacil.domain.more_menu;

import br.com.rz2.checklistfacil.domain.more_menu.model.MoreMenuModel;
import br.com.rz2.checklistfacil.kotlin.utils.ServiceUtils;

import com.microsoft.clarity.ov.a;

import java.util.List;

public final class UpdateRouteMenuUseCaseImpl_Factory implements a {
   private final a<com.microsoft.clarity.bc.a<List<MoreMenuModel>>> moreMenuUseCaseProvider;
   private final a<ServiceUtils> serviceUtilsProvider;

   /**
    * ServiceUtils comes first and the menu use case second, here and in create, newInstance and
    * get. This is the reverse of the field order.
    */
   public UpdateRouteMenuUseCaseImpl_Factory(a<ServiceUtils> serviceUtilsProvider, a<com.microsoft.clarity.bc.a<List<MoreMenuModel>>> moreMenuUseCaseProvider) {
      this.serviceUtilsProvider = serviceUtilsProvider;
      this.moreMenuUseCaseProvider = moreMenuUseCaseProvider;
   }

   public static UpdateRouteMenuUseCaseImpl_Factory create(a<ServiceUtils> serviceUtilsProvider, a<com.microsoft.clarity.bc.a<List<MoreMenuModel>>> moreMenuUseCaseProvider) {
      return new UpdateRouteMenuUseCaseImpl_Factory(serviceUtilsProvider, moreMenuUseCaseProvider);
   }

   public static UpdateRouteMenuUseCaseImpl newInstance(ServiceUtils serviceUtils, com.microsoft.clarity.bc.a<List<MoreMenuModel>> moreMenuUseCase) {
      return new UpdateRouteMenuUseCaseImpl(serviceUtils, moreMenuUseCase);
   }

   @Override
   public UpdateRouteMenuUseCaseImpl get() {
      return newInstance(this.serviceUtilsProvider.get(), this.moreMenuUseCaseProvider.get());
   }
}
