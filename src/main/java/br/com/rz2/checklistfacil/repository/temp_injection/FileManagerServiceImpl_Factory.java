/*
 * Dagger factory for FileManagerServiceImpl with no inputs: get delegates to newInstance, which
 * creates a new service each time.
 */
package br.com.rz2.checklistfacil.repository.temp_injection;

import dagger.internal.Factory;

public final class FileManagerServiceImpl_Factory implements Factory<FileManagerServiceImpl> {
  @Override
  public FileManagerServiceImpl get() {
    return newInstance();
  }

  public static FileManagerServiceImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FileManagerServiceImpl newInstance() {
    return new FileManagerServiceImpl();
  }

  /**
   * The lazily created singleton factory returned by create; it is safe to share because it holds
   * no state.
   */
  private static final class InstanceHolder {
    private static final FileManagerServiceImpl_Factory INSTANCE = new FileManagerServiceImpl_Factory();
  }
}
