/*
 * Produces a DeviceEvaluationReporter from a DeviceInformationRepository and a
 * DeviceInformationUseCase, the types that end the log event chain and the device information
 * chain in this package. get() requests the repository, then the use case, and passes both to
 * LogSyncModule.provideSaveLogSyncEventUseCase. Nothing is cached, so each get() rebuilds the
 * reporter and re-requests both inputs.
 */
package di3;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import device.info.DeviceEvaluationReporter;
import device.info.DeviceInformationUseCase;
import repository.DeviceInformationRepository;

import javax.inject.Provider;

/**
 * Builds the evaluation reporter from the repository and the device information use case through
 * the module. Calls the module again on each get().
 */
public final class LogSyncModule_ProvideSaveLogSyncEventUseCaseFactory implements Factory<DeviceEvaluationReporter> {
  private final LogSyncModule module;

  private final Provider<DeviceInformationRepository> repositoryProvider;

  private final Provider<DeviceInformationUseCase> getDeviceInformationUseCaseProvider;

  public LogSyncModule_ProvideSaveLogSyncEventUseCaseFactory(LogSyncModule module, Provider<DeviceInformationRepository> repositoryProvider, Provider<DeviceInformationUseCase> getDeviceInformationUseCaseProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.getDeviceInformationUseCaseProvider = getDeviceInformationUseCaseProvider;
  }

  /**
   * Java evaluates the arguments left to right, so the repository is resolved before the use case.
   * An exception while getting the repository leaves the use case provider untouched.
   */
  @Override
  public DeviceEvaluationReporter get() {
    return provideSaveLogSyncEventUseCase(module, repositoryProvider.get(), getDeviceInformationUseCaseProvider.get());
  }

  public static LogSyncModule_ProvideSaveLogSyncEventUseCaseFactory create(LogSyncModule module, Provider<DeviceInformationRepository> repositoryProvider, Provider<DeviceInformationUseCase> getDeviceInformationUseCaseProvider) {
    return new LogSyncModule_ProvideSaveLogSyncEventUseCaseFactory(module, repositoryProvider, getDeviceInformationUseCaseProvider);
  }

  /**
   * Throws NullPointerException if the module returns null instead of a reporter.
   */
  public static DeviceEvaluationReporter provideSaveLogSyncEventUseCase(LogSyncModule instance, DeviceInformationRepository repository, DeviceInformationUseCase getDeviceInformationUseCase) {
    return Preconditions.checkNotNullFromProvides(instance.provideSaveLogSyncEventUseCase(repository, getDeviceInformationUseCase));
  }
}
