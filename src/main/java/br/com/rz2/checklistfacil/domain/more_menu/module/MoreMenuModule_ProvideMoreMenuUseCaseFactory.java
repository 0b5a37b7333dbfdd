/*
 * Supplies the module's more-menu use case from a session repository, a Boolean use case and
 * ServiceUtils, the same three inputs MoreMenuUseCaseImpl_Factory takes. get() reads each source
 * once per call and delegates to the static provideMoreMenuUseCase, which calls the module method
 * and returns its result through b.d. The returned type is the menu use case type that both
 * update-route factories take as input.
 */
package br.com.rz2.checklistfacil.domain.more_menu.module;

import br.com.rz2.checklistfacil.domain.more_menu.model.MoreMenuModel;
import br.com.rz2.checklistfacil.kotlin.utils.ServiceUtils;

import com.microsoft.clarity.ov.a;
import com.microsoft.clarity.ss.b;

import java.util.List;

public final class MoreMenuModule_ProvideMoreMenuUseCaseFactory implements a {
   private final a<com.microsoft.clarity.yb.a<Boolean>> growthBookUseCaseProvider;
   private final MoreMenuModule module;
   private final a<com.microsoft.clarity.mb.a> sessionRepositoryProvider;
   private final a<ServiceUtils> serviceUtilsProvider;

   /**
    * The module comes first, then the three sources in the same order as the static method's
    * parameters.
    */
   public MoreMenuModule_ProvideMoreMenuUseCaseFactory(MoreMenuModule module, a<com.microsoft.clarity.mb.a> sessionRepositoryProvider, a<com.microsoft.clarity.yb.a<Boolean>> growthBookUseCaseProvider, a<ServiceUtils> serviceUtilsProvider) {
      this.module = module;
      this.sessionRepositoryProvider = sessionRepositoryProvider;
      this.growthBookUseCaseProvider = growthBookUseCaseProvider;
      this.serviceUtilsProvider = serviceUtilsProvider;
   }

   public static MoreMenuModule_ProvideMoreMenuUseCaseFactory create(MoreMenuModule module, a<com.microsoft.clarity.mb.a> sessionRepositoryProvider, a<com.microsoft.clarity.yb.a<Boolean>> growthBookUseCaseProvider, a<ServiceUtils> serviceUtilsProvider) {
      return new MoreMenuModule_ProvideMoreMenuUseCaseFactory(module, sessionRepositoryProvider, growthBookUseCaseProvider, serviceUtilsProvider);
   }

   public static com.microsoft.clarity.bc.a<List<MoreMenuModel>> provideMoreMenuUseCase(MoreMenuModule module, com.microsoft.clarity.mb.a sessionRepository, com.microsoft.clarity.yb.a<Boolean> growthBookUseCase, ServiceUtils serviceUtils) {
      return b.d(module.provideMoreMenuUseCase(sessionRepository, growthBookUseCase, serviceUtils));
   }

   @Override
   public com.microsoft.clarity.bc.a<List<MoreMenuModel>> get() {
      // Each source is read on every call, so whether values repeat depends on those sources, not
      // on this class.
      return provideMoreMenuUseCase(this.module, this.sessionRepositoryProvider.get(), this.growthBookUseCaseProvider.get(), this.serviceUtilsProvider.get());
   }
}
