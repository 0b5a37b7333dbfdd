/*
 * Builds MoreMenuUseCaseImpl from three injected sources held in final fields. The constructor and
 * create only store them. Each get() calls get() on all three and passes the results to
 * newInstance, so every get() yields a new MoreMenuUseCaseImpl. Callers that already hold the
 * three values can call newInstance directly.
 */
package br.com.rz2.checklistfacil.domain.more_menu;

import br.com.rz2.checklistfacil.kotlin.utils.ServiceUtils;

import com.microsoft.clarity.ov.a;

public final class MoreMenuUseCaseImpl_Factory implements a {
   private final a<com.microsoft.clarity.yb.a<Boolean>> growthBookUseCaseProvider;
   private final a<com.microsoft.clarity.mb.a> sessionRepositoryProvider;
   private final a<ServiceUtils> serviceUtilsProvider;

   /**
    * Create, newInstance and get all take or pass the inputs in this order: session repository,
    * Boolean use case, ServiceUtils. This differs from the order the fields are declared in.
    */
   public MoreMenuUseCaseImpl_Factory(a<com.microsoft.clarity.mb.a> sessionRepositoryProvider, a<com.microsoft.clarity.yb.a<Boolean>> growthBookUseCaseProvider, a<ServiceUtils> serviceUtilsProvider) {
      this.sessionRepositoryProvider = sessionRepositoryProvider;
      this.growthBookUseCaseProvider = growthBookUseCaseProvider;
      this.serviceUtilsProvider = serviceUtilsProvider;
   }

   public static MoreMenuUseCaseImpl_Factory create(a<com.microsoft.clarity.mb.a> sessionRepositoryProvider, a<com.microsoft.clarity.yb.a<Boolean>> growthBookUseCaseProvider, a<ServiceUtils> serviceUtilsProvider) {
      return new MoreMenuUseCaseImpl_Factory(sessionRepositoryProvider, growthBookUseCaseProvider, serviceUtilsProvider);
   }

   public static MoreMenuUseCaseImpl newInstance(com.microsoft.clarity.mb.a sessionRepository, com.microsoft.clarity.yb.a<Boolean> growthBookUseCase, ServiceUtils serviceUtils) {
      return new MoreMenuUseCaseImpl(sessionRepository, growthBookUseCase, serviceUtils);
   }

   @Override
   public MoreMenuUseCaseImpl get() {
      return newInstance(this.sessionRepositoryProvider.get(), this.growthBookUseCaseProvider.get(), this.serviceUtilsProvider.get());
   }
}
