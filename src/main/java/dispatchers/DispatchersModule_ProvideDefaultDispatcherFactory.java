/*
 * Hands the dispatcher from DispatchersModule to the dependency graph; get() and the static
 * provideDefaultDispatcher() both call the module function directly.
 */
package dispatchers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Provides the default dispatcher of the object module; no module instance is needed.
 */
public final class DispatchersModule_ProvideDefaultDispatcherFactory implements Factory<CoroutineDispatcher> {
  @Override
  public CoroutineDispatcher get() {
    return provideDefaultDispatcher();
  }

  public static DispatchersModule_ProvideDefaultDispatcherFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CoroutineDispatcher provideDefaultDispatcher() {
    // checkNotNullFromProvides throws if the module returns null, so a missing dispatcher fails
    // here.
    return Preconditions.checkNotNullFromProvides(DispatchersModule.provideDefaultDispatcher());
  }

  /**
   * The holder builds the one shared factory lazily, on the first create().
   */
  private static final class InstanceHolder {
    private static final DispatchersModule_ProvideDefaultDispatcherFactory INSTANCE = new DispatchersModule_ProvideDefaultDispatcherFactory();
  }
}
