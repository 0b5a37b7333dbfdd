/*
 * Builds a DeviceInformationUseCase from a hardware use case and a connection use case, each
 * obtained from its provider at get() time. The static method calls
 * LogSyncModule.provideDeviceInformation and checks its result for null. The result has the type
 * that the evaluation reporter factory asks for.
 */
package di3;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import device.info.DeviceConnectionInformationUseCase;
import device.info.DeviceHardwareInformationUseCase;
import device.info.DeviceInformationUseCase;

import javax.inject.Provider;

/**
 * Combines the hardware and connection use cases through the module. Calls the module again on
 * each get().
 */
public final class LogSyncModule_ProvideDeviceInformationUseCaseFactory implements Factory<DeviceInformationUseCase> {
  private final LogSyncModule module;

  private final Provider<DeviceHardwareInformationUseCase> getDeviceHardwareInformationUseCaseProvider;

  private final Provider<DeviceConnectionInformationUseCase> getDeviceConnectionInformationUseCaseProvider;

  public LogSyncModule_ProvideDeviceInformationUseCaseFactory(LogSyncModule module, Provider<DeviceHardwareInformationUseCase> getDeviceHardwareInformationUseCaseProvider, Provider<DeviceConnectionInformationUseCase> getDeviceConnectionInformationUseCaseProvider) {
    this.module = module;
    this.getDeviceHardwareInformationUseCaseProvider = getDeviceHardwareInformationUseCaseProvider;
    this.getDeviceConnectionInformationUseCaseProvider = getDeviceConnectionInformationUseCaseProvider;
  }

  /**
   * Hardware is fetched before connection. If the hardware provider throws, the connection
   * provider is never asked.
   */
  @Override
  public DeviceInformationUseCase get() {
    return provideDeviceInformationUseCase(module, getDeviceHardwareInformationUseCaseProvider.get(), getDeviceConnectionInformationUseCaseProvider.get());
  }

  public static LogSyncModule_ProvideDeviceInformationUseCaseFactory create(LogSyncModule module, Provider<DeviceHardwareInformationUseCase> getDeviceHardwareInformationUseCaseProvider, Provider<DeviceConnectionInformationUseCase> getDeviceConnectionInformationUseCaseProvider) {
    return new LogSyncModule_ProvideDeviceInformationUseCaseFactory(module, getDeviceHardwareInformationUseCaseProvider, getDeviceConnectionInformationUseCaseProvider);
  }

  /**
   * Argument order follows the module method, hardware first and connection second. Swapping them
   * would not compile, since the types differ.
   */
  public static DeviceInformationUseCase provideDeviceInformationUseCase(LogSyncModule instance, DeviceHardwareInformationUseCase getDeviceHardwareInformationUseCase, DeviceConnectionInformationUseCase getDeviceConnectionInformationUseCase) {
    return Preconditions.checkNotNullFromProvides(instance.provideDeviceInformation(getDeviceHardwareInformationUseCase, getDeviceConnectionInformationUseCase));
  }
}
