/*
 * Supplies a DeviceHardwareInformationUseCase from LogSyncModule.provideDeviceHardwareInformation,
 * given the Context that contextProvider returns. Its type is the hardware input that the device
 * information factory combines.
 */
package di3;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import android.content.Context;

import device.info.DeviceHardwareInformationUseCase;

import javax.inject.Provider;

/**
 * Asks the module for the hardware information use case built on the injected context. Calls the
 * module again on each get().
 */
public final class LogSyncModule_ProvideDeviceHardwareInformationFactory implements Factory<DeviceHardwareInformationUseCase> {
  private final LogSyncModule module;

  private final Provider<Context> contextProvider;

  public LogSyncModule_ProvideDeviceHardwareInformationFactory(LogSyncModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  /**
   * Each call fetches the Context and invokes the module again. Repeated calls are not
   * de-duplicated here.
   */
  @Override
  public DeviceHardwareInformationUseCase get() {
    return provideDeviceHardwareInformation(module, contextProvider.get());
  }

  public static LogSyncModule_ProvideDeviceHardwareInformationFactory create(LogSyncModule module, Provider<Context> contextProvider) {
    return new LogSyncModule_ProvideDeviceHardwareInformationFactory(module, contextProvider);
  }

  /**
   * Passes the module result through checkNotNullFromProvides, which throws rather than returning
   * null.
   */
  public static DeviceHardwareInformationUseCase provideDeviceHardwareInformation(LogSyncModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideDeviceHardwareInformation(context));
  }
}
