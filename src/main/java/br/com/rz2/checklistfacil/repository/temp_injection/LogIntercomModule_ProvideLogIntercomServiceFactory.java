/*
 * Hands out the ScreenTracker made by the LogIntercomModule singleton. Both get() and the static
 * provideLogIntercomService() go through the same null-checked path.
 */
package br.com.rz2.checklistfacil.repository.temp_injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.analytics2.ScreenTracker;

public final class LogIntercomModule_ProvideLogIntercomServiceFactory implements Factory<ScreenTracker> {
  @Override
  public ScreenTracker get() {
    return provideLogIntercomService();
  }

  public static LogIntercomModule_ProvideLogIntercomServiceFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ScreenTracker provideLogIntercomService() {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so a
    // null ScreenTracker never reaches an injection site.
    return Preconditions.checkNotNullFromProvides(LogIntercomModule.INSTANCE.provideLogIntercomService());
  }

  private static final class InstanceHolder {
    private static final LogIntercomModule_ProvideLogIntercomServiceFactory INSTANCE = new LogIntercomModule_ProvideLogIntercomServiceFactory();
  }
}
