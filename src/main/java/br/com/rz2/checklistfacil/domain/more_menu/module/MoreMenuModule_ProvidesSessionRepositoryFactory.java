/*
 * Supplies the session repository that the more-menu factories take as their first input. The
 * module builds it from a Context and two local session data sources. Each get() reads all three
 * sources and delegates to providesSessionRepository, which calls the module's method and returns
 * its result after passing it through b.d. The static method can also be called directly with
 * ready values.
 */
package br.com.rz2.checklistfacil.domain.more_menu.module;

import android.content.Context;

import br.com.rz2.checklistfacil.data_repository.data_source.local.sessions.LocalActiveSessionDataSource;
import br.com.rz2.checklistfacil.data_repository.data_source.local.sessions.LocalSessionDataSource;

import com.microsoft.clarity.ov.a;
import com.microsoft.clarity.ss.b;

public final class MoreMenuModule_ProvidesSessionRepositoryFactory implements a {
   private final a<Context> contextProvider;
   private final a<LocalActiveSessionDataSource> localActiveSessionDataSourceProvider;
   private final a<LocalSessionDataSource> localSessionDataSourceProvider;
   private final MoreMenuModule module;

   /**
    * The order is module, Context, session data source, then active session data source, matching
    * create and the static method.
    */
   public MoreMenuModule_ProvidesSessionRepositoryFactory(MoreMenuModule module, a<Context> contextProvider, a<LocalSessionDataSource> localSessionDataSourceProvider, a<LocalActiveSessionDataSource> localActiveSessionDataSourceProvider) {
      this.module = module;
      this.contextProvider = contextProvider;
      this.localSessionDataSourceProvider = localSessionDataSourceProvider;
      this.localActiveSessionDataSourceProvider = localActiveSessionDataSourceProvider;
   }

   public static MoreMenuModule_ProvidesSessionRepositoryFactory create(MoreMenuModule module, a<Context> contextProvider, a<LocalSessionDataSource> localSessionDataSourceProvider, a<LocalActiveSessionDataSource> localActiveSessionDataSourceProvider) {
      return new MoreMenuModule_ProvidesSessionRepositoryFactory(module, contextProvider, localSessionDataSourceProvider, localActiveSessionDataSourceProvider);
   }

   public static com.microsoft.clarity.mb.a providesSessionRepository(MoreMenuModule module, Context context, LocalSessionDataSource localSessionDataSource, LocalActiveSessionDataSource localActiveSessionDataSource) {
      return b.d(module.providesSessionRepository(context, localSessionDataSource, localActiveSessionDataSource));
   }

   @Override
   public com.microsoft.clarity.mb.a get() {
      // All three sources are read on every call, in parameter order, before the module is asked
      // for the repository.
      return providesSessionRepository(this.module, this.contextProvider.get(), this.localSessionDataSourceProvider.get(), this.localActiveSessionDataSourceProvider.get());
   }
}
