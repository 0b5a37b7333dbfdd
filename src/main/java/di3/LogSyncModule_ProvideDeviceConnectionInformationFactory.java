/*
 * Supplies a DeviceConnectionInformationUseCase by passing the Context from contextProvider to
 * LogSyncModule.provideDeviceConnectionInformation. Its type is one of the two inputs the device
 * information factory in this package combines, alongside the hardware use case.
 */
package di3;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import android.content.Context;

import device.info.DeviceConnectionInformationUseCase;

import javax.inject.Provider;

/**
 * Asks the module for the connection information use case built on the injected context. Calls the
 * module again on each get().
 */
public final class LogSyncModule_ProvideDeviceConnectionInformationFactory implements Factory<DeviceConnectionInformationUseCase> {
  private final LogSyncModule module;

  /**
   * Read anew on each get(). The Context is not held by the factory.
   */
  private final Provider<Context> contextProvider;

  public LogSyncModule_ProvideDeviceConnectionInformationFactory(LogSyncModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public DeviceConnectionInformationUseCase get() {
    return provideDeviceConnectionInformation(module, contextProvider.get());
  }

  public static LogSyncModule_ProvideDeviceConnectionInformationFactory create(LogSyncModule module, Provider<Context> contextProvider) {
    return new LogSyncModule_ProvideDeviceConnectionInformationFactory(module, contextProvider);
  }

  /**
   * A null use case from the module is turned into a NullPointerException, so nothing downstream
   * is handed null through this path.
   */
  public static DeviceConnectionInformationUseCase provideDeviceConnectionInformation(LogSyncModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideDeviceConnectionInformation(context));
  }
}
