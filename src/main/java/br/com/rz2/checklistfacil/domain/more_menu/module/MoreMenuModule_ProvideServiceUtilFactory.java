/*
 * Supplies the ServiceUtils that the more-menu and update-route factories take as input, built by
 * the module from a Context. get() reads the Context source on each call and passes it, with the
 * stored module, to provideServiceUtil. That method returns the module's result after passing it
 * through b.d.
 */
package br.com.rz2.checklistfacil.domain.more_menu.module;

import android.content.Context;

import br.com.rz2.checklistfacil.kotlin.utils.ServiceUtils;

import com.microsoft.clarity.ov.a;
import com.microsoft.clarity.ss.b;

public final class MoreMenuModule_ProvideServiceUtilFactory implements a {
   private final a<Context> contextProvider;
   private final MoreMenuModule module;

   public MoreMenuModule_ProvideServiceUtilFactory(MoreMenuModule module, a<Context> contextProvider) {
      this.module = module;
      this.contextProvider = contextProvider;
   }

   public static MoreMenuModule_ProvideServiceUtilFactory create(MoreMenuModule module, a<Context> contextProvider) {
      return new MoreMenuModule_ProvideServiceUtilFactory(module, contextProvider);
   }

   public static ServiceUtils provideServiceUtil(MoreMenuModule module, Context context) {
      return b.d(module.provideServiceUtil(context));
   }

   @Override
   public ServiceUtils get() {
      return provideServiceUtil(this.module, this.contextProvider.get());
   }
}
