/*
 * Static Dagger factory method exposing AppModule.provideIoDispatcher as the CoroutineDispatcher
 * binding, and rejecting null through checkNotNullFromProvides.
 */
package app.injection.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineDispatcher;

public abstract class SchedulerProvider implements Factory<CoroutineDispatcher> {
  public static CoroutineDispatcher provideScheduler(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideIoDispatcher());
  }
}
