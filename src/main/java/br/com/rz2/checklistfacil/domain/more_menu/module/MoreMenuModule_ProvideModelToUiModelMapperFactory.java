/*
 * Supplies the module's model-to-UI mapper. The module object is held directly, while the Context
 * comes from a source read anew on every get(). The static method calls
 * module.provideModelToUiModelMapper and returns that result after passing it through b.d, and it
 * can be used without a factory instance.
 */
package br.com.rz2.checklistfacil.domain.more_menu.module;

import android.content.Context;

import com.microsoft.clarity.ov.a;
import com.microsoft.clarity.ss.b;

public final class MoreMenuModule_ProvideModelToUiModelMapperFactory implements a {
   private final a<Context> contextProvider;
   private final MoreMenuModule module;

   public MoreMenuModule_ProvideModelToUiModelMapperFactory(MoreMenuModule module, a<Context> contextProvider) {
      this.module = module;
      this.contextProvider = contextProvider;
   }

   public static MoreMenuModule_ProvideModelToUiModelMapperFactory create(MoreMenuModule module, a<Context> contextProvider) {
      return new MoreMenuModule_ProvideModelToUiModelMapperFactory(module, contextProvider);
   }

   public static com.microsoft.clarity.uc.a provideModelToUiModelMapper(MoreMenuModule module, Context context) {
      return b.d(module.provideModelToUiModelMapper(context));
   }

   @Override
   public com.microsoft.clarity.uc.a get() {
      return provideModelToUiModelMapper(this.module, this.contextProvider.get());
   }
}
