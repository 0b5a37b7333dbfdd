/*
 * Dagger factory for CameraFlashManagerImpl, which takes no dependencies; every get call builds a
 * new instance through newInstance.
 */
package br.com.rz2.checklistfacil.repository.temp_injection;

import dagger.internal.Factory;

public final class CameraFlashManagerImpl_Factory implements Factory<CameraFlashManagerImpl> {
  @Override
  public CameraFlashManagerImpl get() {
    return newInstance();
  }

  public static CameraFlashManagerImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CameraFlashManagerImpl newInstance() {
    return new CameraFlashManagerImpl();
  }

  /**
   * Holder idiom: the shared factory is created on first use of create, made thread-safe by class
   * initialization.
   */
  private static final class InstanceHolder {
    private static final CameraFlashManagerImpl_Factory INSTANCE = new CameraFlashManagerImpl_Factory();
  }
}
