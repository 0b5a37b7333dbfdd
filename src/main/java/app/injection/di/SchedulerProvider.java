package app.injection.di;

import Sk.L_2;

/**
 * Static provider for the module's IO dispatcher.
 */
public abstract class SchedulerProvider implements Dh.d_2 {
  public static L_2 provideScheduler(AppModule instance) {
    return Dh.c_2.d(instance.provideIoDispatcher());
  }
}
